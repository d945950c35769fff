// Stand-in for the uni-app mini-program runtime (io.dcloud), written for this project: a host program
// that is not rebuilt. It puts a mini-program package (a .wgt zip with its manifest.json) in place,
// reports its version, and "opens" the app as UniMPActivity, a plain screen naming the app and page.
// The app's native calls come in through UniMPActivity.sendNativeEvent, as the runtime would send them.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    public interface InitCallback { void onInitFinished(boolean success); }
    public interface JSCallback { void invoke(Object data); }
    public interface EventCallback { void onUniMPEventReceive(String appId, String event, Object data, JSCallback callback); }
    public interface CloseCallback { void onClose(String appId); }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private Context context;
    EventCallback eventCallback;
    CloseCallback closeCallback;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, InitCallback callback) {
        this.context = context.getApplicationContext();
        callback.onInitFinished(true);
    }

    public void setOnUniMPEventCallBack(EventCallback callback) {
        eventCallback = callback;
    }

    public void setUniMPOnCloseCallBack(CloseCallback callback) {
        closeCallback = callback;
    }

    private File runDir(String appId) {
        return new File(context.getFilesDir(), "unimp/" + appId);
    }

    /** The version ({"name", "code"}) of the package in place, or null when there is none. */
    public JSONObject getAppVersionInfo(String appId) {
        File manifest = new File(runDir(appId), "manifest.json");
        if (context == null || !manifest.exists()) return null;
        try {
            return new JSONObject(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8))
                    .getJSONObject("version");
        } catch (Exception e) {
            return null;
        }
    }

    /** Unpacks the package at configuration.wgtPath into the app's run folder. */
    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callback) {
        File dir = runDir(appId);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(configuration.wgtPath))) {
            boolean any = false;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) continue;
                out.getParentFile().mkdirs();
                Files.copy((InputStream) zip, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                any = true;
            }
            if (callback != null) callback.onCallBack(any ? 1 : -1, null);
        } catch (Exception e) {
            if (callback != null) callback.onCallBack(-1, e.getMessage());
        }
    }

    /** Opens a mini-program whose package is in place; throws when there is none. */
    public void openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (getAppVersionInfo(appId) == null) throw new IllegalStateException("mini-program not in place: " + appId);
        Intent intent = new Intent(context, UniMPActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(UniMPActivity.APP_ID, appId)
                .putExtra(UniMPActivity.PATH, configuration.redirectPath)
                .putExtra(UniMPActivity.SPLASH, configuration.splashClass == null ? null : configuration.splashClass.getName())
                .putExtra(UniMPActivity.EXTRA_DATA, configuration.extraData == null ? null : configuration.extraData.toString());
        context.startActivity(intent);
    }

    /** Starts a native screen on behalf of a running mini-program. */
    public void startActivityForUniMPTask(String appId, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
