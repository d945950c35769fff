// Stand-in for the uni-app mini-program runtime (io.dcloud), written for this project: the screen of
// an opened mini-program. It shows the app's splash view (when one is given) over the app id and page;
// sendNativeEvent is the mini-program calling the host app, as the runtime would pass it on.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

public class UniMPActivity extends Activity {
    static final String APP_ID = "unimp_app_id", PATH = "unimp_path", SPLASH = "unimp_splash", EXTRA_DATA = "unimp_extra_data";

    /** A splash view class named in UniMPOpenConfiguration.splashClass. */
    public interface SplashView {
        View getSplashView(Context context, String appId);
    }

    public String getAppId() {
        return getIntent().getStringExtra(APP_ID);
    }

    public String getPath() {
        return getIntent().getStringExtra(PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView page = new TextView(this);
        page.setText(getAppId() + "\n" + (getPath() == null ? "" : getPath()));
        root.addView(page);
        String splash = getIntent().getStringExtra(SPLASH);
        if (splash != null) {
            try {
                View view = ((SplashView) Class.forName(splash).newInstance()).getSplashView(this, getAppId());
                root.addView(view);
                view.postDelayed(() -> root.removeView(view), 1000);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        setContentView(root);
    }

    /** The mini-program's call of a host method: data is a JSON text or object, the answer goes to callback. */
    public void sendNativeEvent(String event, Object data, DCUniMPSDK.JSCallback callback) {
        DCUniMPSDK sdk = DCUniMPSDK.getInstance();
        if (sdk.eventCallback == null) return;
        Object args = data instanceof String ? JSON.parseObject((String) data) : data;
        sdk.eventCallback.onUniMPEventReceive(getAppId(), event, args, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DCUniMPSDK sdk = DCUniMPSDK.getInstance();
        if (sdk.closeCallback != null) sdk.closeCallback.onClose(getAppId());
    }
}
