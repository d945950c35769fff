package scan.core;

/**
 * NoopScanCallbacks 扫码回调的空实现
 *
 */

public final class NoopScanCallbacks {

    /**
     * 空实现，不做任何处理
     *
     * @param scanResultCallback 扫码回调
     */
    public static void ignoreScanResult(ScanOptions.ScanResultCallback scanResultCallback) {
        // no-op
    }
}
