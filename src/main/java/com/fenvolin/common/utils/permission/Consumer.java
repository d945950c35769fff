/*
 * Gives each IPermission callback an empty body, so a subclass overrides only the callbacks it
 * needs and the others do nothing.
 */
package com.fenvolin.common.utils.permission;

import java.util.List;

/**
 * 权限回调的空实现，子类只需重写需要的方法
 */

public abstract class Consumer implements IPermission {

    @Override
    public void accept(List<String> grantedPermission, boolean areAllGranted) {
    }

    @Override
    public void noPermission(List<String> deniedPermissions, boolean isPrompt) {
    }

    @Override
    public void noPermission(List<String> allDeniedPermissions, boolean isPrompt, List<String> foreverDenyPermissions) {
    }

}
