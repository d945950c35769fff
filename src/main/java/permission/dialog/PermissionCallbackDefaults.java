/*
 * Gives permission dialog click handlers a shared cancel handler that ignores its argument and
 * does nothing.
 */
package permission.dialog;

import com.fenvolin.common.utils.permission.PermissionCornerDialog;

/**
 * 权限弹窗的默认空回调实现。
 */

public final class PermissionCallbackDefaults {

    public static void onCancelDefault(PermissionCornerDialog.DialogClick cb) {
        // no-op
    }
}
