package com.fenvolin.shaoxing;

import backend.BackendServer;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.common.manager.LocationManager;
import com.fenvolin.common.manager.UserInfoManager;

/**
 * The host's side of a run: the backend stand-in is up and back at its seed state, and the app starts
 * as a fresh process would (Robolectric keeps the app's singletons from test to test; a stored login
 * is gone with the storage it came from).
 */
final class Host {
    private Host() {}

    static BackendServer start() {
        BackendServer server = BackendServer.shared();
        server.reset();
        UserInfoManager.INSTANCE.logout();
        // a location chosen in the hidden override lasts as long as the process
        LocationManager.Companion.setUseSettingLocation(false);
        LocationManager.Companion.setMLocationInfo(null);
        // events posted by an earlier test's screens may still wait in the bus, which would hold
        // back every later post of the same event: a fresh process starts with an empty bus
        try {
            java.lang.reflect.Field events = LiveDataBus.class.getDeclaredField("mLiveDataHashMap");
            events.setAccessible(true);
            ((java.util.Map<?, ?>) events.get(LiveDataBus.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }
}
