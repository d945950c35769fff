// Stand-in for the uni-app mini-program runtime (io.dcloud), written for this project.
package io.dcloud.feature.unimp.config;

/** Where the mini-program package (.wgt) to put in place lies. */
public class UniMPReleaseConfiguration {
    public String wgtPath;
}
