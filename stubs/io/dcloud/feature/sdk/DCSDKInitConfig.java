// Stand-in for the uni-app mini-program runtime (io.dcloud), written for this project.
package io.dcloud.feature.sdk;

/** The runtime's look settings; this stand-in keeps them without drawing a menu capsule. */
public class DCSDKInitConfig {
    boolean capsule;
    String menuFontSize, menuFontColor, menuFontWeight;
    boolean enableBackground;

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) { config.capsule = capsule; return this; }
        public Builder setMenuDefFontSize(String size) { config.menuFontSize = size; return this; }
        public Builder setMenuDefFontColor(String color) { config.menuFontColor = color; return this; }
        public Builder setMenuDefFontWeight(String weight) { config.menuFontWeight = weight; return this; }
        public Builder setEnableBackground(boolean enable) { config.enableBackground = enable; return this; }
        public DCSDKInitConfig build() { return config; }
    }
}
