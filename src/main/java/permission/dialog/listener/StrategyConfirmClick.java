/*
 * Dialog click handler that holds a strategy, a raw ArrayList of permissions and a consumer. On
 * confirm it calls the strategy's requestPermissions with the list, the consumer and the clicked
 * dialog. Cancel goes to the shared no-op default.
 */
package permission.dialog.listener;

import android.app.Dialog;

import com.fenvolin.common.utils.permission.Consumer;
import com.fenvolin.common.utils.permission.PermissionCornerDialog;
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy;

import java.util.ArrayList;

import permission.dialog.PermissionCallbackDefaults;

/**
 * 确认点击：把权限清单和回调交给策略处理。
 */

public final class StrategyConfirmClick implements PermissionCornerDialog.DialogClick {


    public final PermissionStrategy strategy;


    /**
     * A raw ArrayList with no element type. Only the reference is kept, so changes the caller
     * makes to the list before confirm are what the strategy receives.
     */
    public final ArrayList permissions;


    public final Consumer consumer;

    /**
     * 构造确认点击回调。
     *
     * @param strategy 当前策略实例
     * @param permsToRequest 权限清单
     * @param cb 最终回调
     */
    public StrategyConfirmClick(PermissionStrategy strategy,
                                ArrayList permsToRequest,
                                Consumer cb) {
        this.strategy = strategy;
        this.permissions = permsToRequest;
        this.consumer = cb;
    }

    @Override
    public final void clickOk(Dialog dialog) {
        strategy.requestPermissions(permissions, consumer, dialog);
    }

    @Override
    public void onCancel() {
        PermissionCallbackDefaults.onCancelDefault(this);
    }


}
