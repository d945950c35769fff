// Stand-in for the uni-app mini-program runtime (io.dcloud), written for this project.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

/** How a mini-program opens: its splash view class, the page to open (null: its first page), data for it. */
public class UniMPOpenConfiguration {
    public Class<?> splashClass;
    public String redirectPath;
    public JSONObject extraData;
}
