/*
 * Implements ProgressCallback for the scan screen. onProgress hands the raw value and this bridge
 * to ProgressUtil.onProgress. onProgressChanged forwards a show flag and a percent to the owning
 * ScanViewController's updateProgress.
 */
package scan.core;

import app.scan.core.progress.ProgressUtil;
import app.scan.core.progress.callback.ProgressCallback;

/**
 * 扫码进度回调桥接：把 (show, percent) 转发给 ScanViewController。
 */

public final class ScanProgressBridge implements ProgressCallback {

    public final ScanViewController owner;

    /**
     * 创建 show/percent 转发桥。
     *
     * @param owner 扫码页控制器
     */
    public ScanProgressBridge(ScanViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(float value) {
        ProgressUtil.onProgress(this, value);
    }

    @Override
    public final void onProgressChanged(boolean show, float percent) {
        owner.updateProgress(show, percent);
    }
}
