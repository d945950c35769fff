package scan.core;

import com.google.zxing.Result;

/**
 * 扫码需要的 option
 *
 */

public abstract class ScanOptions implements ScanControl, ScanStateHolder {
    /**
     * Mutable static key; changing it changes the key for every scanner.
     */
    public static String SCAN_RESULT_KEY = "SCAN_RESULT";
    /**
     * Defaults used until the setters change them: flash off, beep on.
     */
    public boolean flashEnabled = false;
    /**
     * The abstract setters return the options so calls can be chained.
     */
    public boolean beepEnabled = true;

    /**
     * 扫码结果回调
     *
     */
    public interface ScanResultCallback {
        /**
         * 识别成功的回调
         *
         * @param result 扫码结果
         */
        boolean onScanResultCallback(Result result);

        /**
         * 识别失败的回调
         */
        void onScanResultFailure();
    }

    /**
     * 扫码结果回调
     *
     * @param scanResultCallback 扫码结果回调
     */
    abstract public ScanOptions setScanResultCallback(ScanResultCallback scanResultCallback);

    /**
     * 设置初始化闪光灯状态
     *
     * @param flashEnabled true 打开，false 关闭
     */
    abstract public ScanOptions setFlashEnabled(boolean flashEnabled);

    /**
     * 识别成功是否需要提示音
     *
     * @param beepEnabled true 有声音，false 无声音
     */
    abstract public ScanOptions setBeepEnabled(boolean beepEnabled);

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public boolean isBeepEnabled() {
        return beepEnabled;
    }
}
