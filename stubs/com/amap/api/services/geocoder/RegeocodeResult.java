// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.geocoder;

/** The answer to a RegeocodeQuery. */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) { this.address = address; }

    public RegeocodeAddress getRegeocodeAddress() { return address; }
}
