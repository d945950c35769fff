/*
 * Dialog click handler that takes a strategy, a request code and a consumer at construction. On
 * confirm it hands all three, plus the clicked dialog, to the strategy's runOperation. Cancel goes
 * to the shared no-op default.
 */
package permission.dialog.listener;

import android.app.Dialog;

import com.fenvolin.common.utils.permission.Consumer;
import com.fenvolin.common.utils.permission.PermissionCornerDialog;
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy;

import permission.dialog.PermissionCallbackDefaults;

/**
 * 确认点击：按请求码交给策略处理。
 */

public final class RequestClick implements PermissionCornerDialog.DialogClick {

    public final PermissionStrategy strategy;
    public final int requestCode;
    public final Consumer consumer;

    /**
     * 构造请求点击回调。
     *
     * @param strategy 当前策略实例
     * @param requestCode 请求码
     * @param cb 最终回调
     */
    public RequestClick(PermissionStrategy strategy, int requestCode, Consumer cb) {
        this.strategy = strategy;
        this.requestCode = requestCode;
        this.consumer = cb;
    }

    @Override
    public final void clickOk(Dialog dialog) {
        // This handler does not dismiss the dialog itself; it only passes the dialog on with the
        // other values.
        strategy.runOperation(requestCode, consumer, dialog);
    }

    @Override
    public void onCancel() {
        PermissionCallbackDefaults.onCancelDefault(this);
    }


}
