/*
 * Keeps push state in SpUtil preferences and registers the device with the server. Setters and
 * getters store each vendor token (Xiaomi, Huawei, Meizu), the user-center token and a
 * supports-custom-push flag under fixed keys, with "" or false when nothing is stored.
 * getPushChannel and getThirdPushToken both branch on RomUtil.getName() to pick the vendor channel
 * code and the matching stored token. uploadTokenNoLogin and uploadTokenWithLogin both send those
 * values through the bindUserToken call. A device-bound flag stops repeated no-login uploads after
 * one succeeds.
 */
package com.fenvolin.common.utils;

import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.base.BaseRequestParam;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.common.network.NetworkScheduler;

import androidx.collection.ArrayMap;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

public class CustomPushUtils {

    private static final String SP_KEY_SUPPORT_CUSTOM_PUSH = "sp_key_support_custom_push";
    private static final String SP_KEY_USERCENTER_JPUSH_TOKEN = "sp_key_usercenter_jpush_token";
    private static final String SP_KEY_THIRD_HUAWEI_PUSH_TOKEN = "sp_key_third_huawei_push_token";
    private static final String SP_KEY_THIRD_MI_PUSH_TOKEN = "sp_key_third_mi_push_token";
    private static final String SP_KEY_THIRD_MEIZU_PUSH_TOKEN = "sp_key_third_meizu_push_token";
    /**
     * Written only by setPushTokenBindedToDevice after a no-login upload emits a response; read by
     * asPushTokenBindedToDevice to skip later no-login uploads.
     */
    private static final String SP_KEY_PUSH_TOKEN_BINDED_TO_DEVICE = "sp_key_push_token_binded_to_device";

    /**
     * Channel codes are strings sent as the pushChannel request field; getPushChannel returns only
     * the vendor codes "3" to "7".
     */
    public static final String PUSH_CHANNEL_JIGUANG = "1";
    public static final String PUSH_CHANNEL_MPAAS = "2";
    public static final String PUSH_CHANNEL_XIAOMI = "3";
    public static final String PUSH_CHANNEL_HUAWEI = "4";
    public static final String PUSH_CHANNEL_VIVO = "5";
    public static final String PUSH_CHANNEL_OPPO = "6";
    public static final String PUSH_CHANNEL_MEIZU = "7";

    private static final String TAG = "CustomPushUtils";

    /**
     * Returns the empty string whatever the app state; the stored user-center token is read
     * separately through getSPUserCenterJPushToken.
     */
    public static String getJPushToken() {
        BaseApp.Companion.getBaseApp();
        String jPushToken = "";
        return jPushToken;
    }

    /**
     * Maps the ROM name to a channel code, for example "EMUI" gives "4" and "OPPO" gives "6"; any
     * other name, including null, falls through to "".
     */
    public static String getPushChannel() {
        String pushChannel = "";
        String romName = RomUtil.getName();
        if ("MIUI".equals(romName)) {
            pushChannel = PUSH_CHANNEL_XIAOMI;
        } else if ("EMUI".equals(romName)) {
            pushChannel = PUSH_CHANNEL_HUAWEI;
        } else if ("VIVO".equals(romName)) {
            pushChannel = PUSH_CHANNEL_VIVO;
        } else if ("FLYME".equals(romName)) {
            pushChannel = PUSH_CHANNEL_MEIZU;
        } else if ("OPPO".equals(romName)) {
            pushChannel = PUSH_CHANNEL_OPPO;
        }
        return pushChannel;
    }

    public static String getSPUserCenterJPushToken() {
        return SpUtil.INSTANCE.getString(SP_KEY_USERCENTER_JPUSH_TOKEN, "");
    }

    /**
     * Covers fewer ROMs than getPushChannel: VIVO and OPPO devices get "" here even though they
     * have channel codes. A ROM with no stored token also yields "".
     */
    public static String getThirdPushToken() {
        String romName = RomUtil.getName();
        if ("MIUI".equals(romName)) {
            return getXmPushToken();
        }

        if ("EMUI".equals(romName)) {
            return getHwPushToken();
        }

        if ("FLYME".equals(romName)) {
            return getMzPushToken();
        }

        return "";
    }

    public static String getMzPushToken() {
        return SpUtil.INSTANCE.getString(SP_KEY_THIRD_MEIZU_PUSH_TOKEN, "");
    }

    public static String getXmPushToken() {
        return SpUtil.INSTANCE.getString(SP_KEY_THIRD_MI_PUSH_TOKEN, "");
    }

    public static boolean isSupportedCustomPush() {
        return SpUtil.INSTANCE.getBoolean(SP_KEY_SUPPORT_CUSTOM_PUSH, false);
    }

    public static String getHwPushToken() {
        return SpUtil.INSTANCE.getString(SP_KEY_THIRD_HUAWEI_PUSH_TOKEN, "");
    }

    public static void setHwPushToken(String pushToken) {
        SpUtil.INSTANCE.put(SP_KEY_THIRD_HUAWEI_PUSH_TOKEN, pushToken);
    }

    public static void setMzPushToken(String pushToken) {
        SpUtil.INSTANCE.put(SP_KEY_THIRD_MEIZU_PUSH_TOKEN, pushToken);
    }

    /**
     * Kept private so only a completed bind in uploadToken sets the flag; nothing in this class
     * clears it again.
     */
    private static void setPushTokenBindedToDevice(boolean asPushTokenBindedToDevice) {
        SpUtil.INSTANCE.put(SP_KEY_PUSH_TOKEN_BINDED_TO_DEVICE, asPushTokenBindedToDevice);
    }

    public static void setSPUserCenterJPushToken(String jPushToken) {
        SpUtil.INSTANCE.put(SP_KEY_USERCENTER_JPUSH_TOKEN, jPushToken);
    }

    public static void setSupportedCustomPush(boolean supportedCustomPush) {
        SpUtil.INSTANCE.put(SP_KEY_SUPPORT_CUSTOM_PUSH, supportedCustomPush);
    }

    public static void setXmPushToken(String pushToken) {
        SpUtil.INSTANCE.put(SP_KEY_THIRD_MI_PUSH_TOKEN, pushToken);
    }

    public static void uploadPushTokenAfterLogin() {
    }

    /**
     * Sends an empty parameter map through addCommonParamWithMap; the callbacks take no action, so
     * neither the result nor an error changes any stored state.
     */
    public static void unbindUserToken() {
        Map<String, Object> map = new ArrayMap<>();
        BaseRequestParam baseRequestParam = new BaseRequestParam();

        ApiClient.Companion.getInstance().createRetrofit(ICommonApi.class)
                .unbindUserToken(baseRequestParam.addCommonParamWithMap(map))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new DisposableObserver<ApiResponse<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<Boolean> date) {
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Puts the three values into a map under the keys pushToken, thirdPushToken and pushChannel,
     * passes it through addCommonParamWithMap, and sends it with bindUserToken. The flag argument
     * decides whether a response marks the device as bound.
     */
    private static void uploadToken(String pushChannel, String thirdPushToken, String pushToken, boolean uploadPushTokenBindToDevice) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("pushToken", pushToken);
        map.put("thirdPushToken", thirdPushToken);
        map.put("pushChannel", pushChannel);

        BaseRequestParam baseRequestParam = new BaseRequestParam();

        ApiClient.Companion.getInstance().createRetrofit(ICommonApi.class)
                .bindUserToken(baseRequestParam.addCommonParamWithMap(map))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new DisposableObserver<ApiResponse<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<Boolean> date) {
                        // Any emitted response sets the flag, whatever its Boolean body holds. An
                        // error reaches onError instead, so the flag stays false and the next
                        // no-login call sends again.
                        if (uploadPushTokenBindToDevice) {
                            setPushTokenBindedToDevice(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends only while the device-bound flag is false. The first call that gets a response sets
     * it, and every later call then returns without a request.
     */
    public static void uploadTokenNoLogin(String pushChannel, String thirdPushToken, String pushToken) {
        if (!asPushTokenBindedToDevice()) {
            uploadToken(pushChannel, thirdPushToken, pushToken, true);
        }
    }

    /**
     * Always sends and never reads or sets the device-bound flag, so it can be repeated after
     * login.
     */
    public static void uploadTokenWithLogin(String pushChannel, String thirdPushToken, String pushToken) {
        uploadToken(pushChannel, thirdPushToken, pushToken, false);
    }

    /**
     * Defaults to false when the key was never written, so a fresh install always makes its first
     * no-login upload.
     */
    private static boolean asPushTokenBindedToDevice() {
        return SpUtil.INSTANCE.getBoolean(SP_KEY_PUSH_TOKEN_BINDED_TO_DEVICE, false);
    }
}
