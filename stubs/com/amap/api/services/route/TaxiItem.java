// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

/** A taxi ride of a plan: where it starts and ends, and its time in seconds. Never produced here: plans ride buses only. */
public class TaxiItem {
    private final String mSname, mTname;
    private final float duration;

    TaxiItem(String mSname, String mTname, float duration) {
        this.mSname = mSname;
        this.mTname = mTname;
        this.duration = duration;
    }

    public String getmSname() { return mSname; }
    public String getmTname() { return mTname; }
    public float getDuration() { return duration; }
}
