// Stand-in for the uni-app mini-program runtime (io.dcloud), written for this project.
package io.dcloud.feature.unimp.config;

/** Answer of releaseWgtToRunPath: code 1 when the package is in place, -1 when it could not be read. */
public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object data);
}
