package com.fenvolin.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The kind of network the device is on.
 */
public class NetWorkUtils {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    private final Context context;

    public NetWorkUtils(Context context) {
        this.context = context;
    }

    /**
     * NET_WIFI on Wi-Fi (or Ethernet), NET_MOBILE on a cellular network, NET_NONE without one.
     */
    public int getNetType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        // No active network and no capabilities both mean NET_NONE.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) return NET_NONE;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NET_WIFI;
        // Any transport that is not Wi-Fi or Ethernet counts as NET_MOBILE.
        return NET_MOBILE;
    }
}
