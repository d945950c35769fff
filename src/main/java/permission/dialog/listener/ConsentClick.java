/*
 * Dialog click handler whose confirm passes the stored consumer and the clicked dialog to
 * PermissionStrategy.notifyGranted. Cancel goes to the shared no-op default.
 */
package permission.dialog.listener;

import android.app.Dialog;

import com.fenvolin.common.utils.permission.Consumer;
import com.fenvolin.common.utils.permission.PermissionCornerDialog;
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy;

import permission.dialog.PermissionCallbackDefaults;

/**
 * 确认点击：直接通知策略已授权。
 */

public final class ConsentClick implements PermissionCornerDialog.DialogClick {

    public final Consumer consumer;

    /**
     * 构造授权点击回调。
     *
     * @param cb 目标回调
     */
    public ConsentClick(Consumer cb) {
        // Stored as given, null included, and read only when confirm is clicked.
        this.consumer = cb;
    }

    @Override
    public final void clickOk(Dialog dialog) {
        PermissionStrategy.notifyGranted(consumer, dialog);
    }

    @Override
    public void onCancel() {
        PermissionCallbackDefaults.onCancelDefault(this);
    }

}
