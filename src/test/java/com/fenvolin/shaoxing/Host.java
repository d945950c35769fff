package com.fenvolin.shaoxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import androidx.test.core.app.ApplicationProvider;
import backend.BackendServer;
import com.liulishuo.filedownloader.services.FileDownloadService;
import org.robolectric.Robolectric;

/**
 * What the device does for the app and Robolectric does not: the backend stand-in is up, and a bound
 * service of the app's own is started and handed over (FileDownloader's download service).
 */
final class Host {
    private Host() {}

    static BackendServer start() {
        BackendServer server = BackendServer.shared();
        server.reset();
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName download = new ComponentName(app, FileDownloadService.SharedMainProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().get()
                .onBind(new Intent().setComponent(download));
        shadowOf(app).setComponentNameAndServiceForBindService(download, binder);
        return server;
    }
}
