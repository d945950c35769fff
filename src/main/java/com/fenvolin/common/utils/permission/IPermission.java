package com.fenvolin.common.utils.permission;

import java.util.List;

/**
 * Callback contract for a permission request: one accept and two noPermission variants, the latter
 * adding the permanently denied list.
 */
public interface IPermission {

    /**
     *请求成功后的回调方法，或者说授权成功后的回调
     *
     * @param allGrantedPermission  所有授权的权限
     * @param areAllRequestPermissionGranted 是否所有权限都授权
     */
    void accept(List<String> allGrantedPermission, boolean areAllRequestPermissionGranted);

    /**
     * 请求失败的回调方法
     *
     * @param allDeniedPermissions 请求失败的权限
     * @param isPrompt 是否弹出阻止再次请求弹窗
     */
    void noPermission(List<String> allDeniedPermissions, boolean isPrompt);

    /**
     * 请求失败的回调方法
     *
     * @param allDeniedPermissions 请求失败的权限
     * @param isPrompt 是否弹出阻止再次请求弹窗
     * @param foreverDenyPermissions 永久拒绝的权限
     */
    void noPermission(List<String> allDeniedPermissions, boolean isPrompt, List<String> foreverDenyPermissions);
}
