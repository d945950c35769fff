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
    /**
     * Static helpers only; never instantiated.
     */
    private Host() {}

    static BackendServer start() {
        BackendServer server = BackendServer.shared();
        // The server is shared by all tests in the process, so its data and recorded SMS codes go
        // back to the seed state here.
        server.reset();
        // The login lives in the UserInfoManager singleton, which outlives the test that logged
        // in.
        UserInfoManager.INSTANCE.logout();
        // the device has no position until a test places it
        System.clearProperty("shaoxing.location");
        // a location chosen in the hidden override lasts as long as the process
        LocationManager.Companion.setUseSettingLocation(false);
        LocationManager.Companion.setMLocationInfo(null);
        // Tests wait for a nonzero latitude as the sign that a fix has arrived, so it must start
        // at zero.
        LocationManager.Companion.setMLatitude(0);
        LocationManager.Companion.setMLongitude(0);
        // events posted by an earlier test's screens may still wait in the bus, which would hold
        // back every later post of the same event: a fresh process starts with an empty bus
        try {
            java.lang.reflect.Field events = LiveDataBus.class.getDeclaredField("mLiveDataHashMap");
            events.setAccessible(true);
            ((java.util.Map<?, ?>) events.get(LiveDataBus.getInstance())).clear();
            // the arrival reminder's polling ends with the process that started it
            java.lang.reflect.Field reminder = app.solvetro.StationReminder.class.getDeclaredField("instance");
            reminder.setAccessible(true);
            Object running = reminder.get(null);
            // Only a reminder that was actually started has a scheduler to stop. The field is then
            // cleared so a later test does not see the stopped reminder.
            if (running != null) {
                java.lang.reflect.Field scheduler = app.solvetro.StationReminder.class.getDeclaredField("scheduler");
                scheduler.setAccessible(true);
                ((java.util.concurrent.ExecutorService) scheduler.get(running)).shutdownNow();
                reminder.set(null, null);
            }
            // the mini-program service of a fresh process: none open, no package versions listed yet
            java.lang.reflect.Field engine = com.fenvolin.common.uni.UniApp.class.getDeclaredField("appEngine");
            engine.setAccessible(true);
            Object uni = engine.get(com.fenvolin.common.uni.UniApp.INSTANCE);
            java.lang.reflect.Field closed = uni.getClass().getDeclaredField("isCloseFinshed");
            closed.setAccessible(true);
            closed.set(uni, true);
            java.lang.reflect.Field versions = uni.getClass().getDeclaredField("mLocalWgtVersionInfos");
            versions.setAccessible(true);
            ((java.util.List<?>) versions.get(uni)).clear();
            // the databases a fresh process opens anew, from its own (empty) storage
            for (Class<?> db : new Class<?>[] {com.fenvolin.soltaria.db.SelriFenDatabase.class, com.fenvolin.soltaria.db.HistoryLineDatabase.class,
                    com.fenvolin.soltaria.db.SearchHistoryDatabase.class, com.fenvolin.soltaria.db.PlanHistoryDatabase.class,
                    com.fenvolin.soltaria.db.CommonPoiAddressDatabase.class}) {
                // Each of these database classes keeps its open instance in a static field named
                // instance. Clearing it keeps a later test from reusing a handle opened in an
                // earlier one.
                java.lang.reflect.Field instance = db.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // If a field is missing, the tests fail here instead of running on state left over
            // from earlier tests.
            throw new IllegalStateException(e);
        }
        // Returned so tests can query the server, for example for the SMS code it sent.
        return server;
    }

    /** the device placed at "latitude,longitude[,city]" (the location stand-in's setting), the app allowed to locate it */
    static void placeDevice(String location) {
        // The location layer reads this property, so the position must be set before the app asks
        // for a fix.
        System.setProperty("shaoxing.location", location);
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
