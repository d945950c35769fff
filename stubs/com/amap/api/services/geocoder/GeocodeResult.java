// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.geocoder;

/** The answer to a search by name; the app never asks one, so none is ever given. */
public class GeocodeResult {
    GeocodeResult() {}
}
