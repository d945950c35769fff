/*
 * Maps each supported privacy type to a dialog title, a rationale text from resources and an
 * Android permission name, then checks which of the requested permissions are not yet granted. If
 * none are missing, the consumer gets accept(null, true) at once. Otherwise a
 * PermissionCornerDialog is shown, and its click listener receives the consumer and, for two of
 * the three listeners, this strategy, so it can call back runOperation or requestPermissions.
 * Those calls pass the permission names to CcPermissions.with(activity).request(consumer). The
 * lookup table is static and is filled in the constructor, so an instance must be built before any
 * request.
 */
package com.fenvolin.common.utils.permission.privacy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.fenvolin.common.R;
import com.fenvolin.common.utils.permission.CcPermissions;
import com.fenvolin.common.utils.permission.Consumer;
import com.fenvolin.common.utils.permission.PermissionCornerDialog;
import com.fenvolin.common.utils.permission.PermissionUtils;

import permission.dialog.listener.ConsentClick;
import permission.dialog.listener.RequestClick;
import permission.dialog.listener.StrategyConfirmClick;

import java.util.ArrayList;
import java.util.HashMap;

public class PermissionStrategy {

    private Activity mFragmentActivity;
    /**
     * Shared by all instances, but every constructor replaces it, so the titles and texts come
     * from the most recently passed activity's resources. Each array holds title, rationale text
     * and permission name at the INDEX_ positions below.
     */
    private static HashMap<Integer, String[]> permissionTitle;
    /**
     * Positions inside each permissionTitle array; all three arrays put in init follow this order.
     */
    private final int INDEX_TITLE = 0;
    private final int INDEX_CONTENT = 1;
    private final int INDEX_REQUESTMODE = 2;

    /**
     * @param activity 弹窗和请求权限提供Activity
     */
    public PermissionStrategy(Activity activity) {
        mFragmentActivity = activity;
        init();
    }

    /**
     * Requests only the single permission mapped to type; runOperation reaches it from a dialog
     * click.
     */
    private void operateWithDialog(int type, Consumer consumer, Dialog dialog) {
        operation(type, consumer);
    }

    /**
     * Does nothing when consumer is null; otherwise reports success with a null first argument and
     * true. The request methods pass null for dialog here.
     */
    public static void notifyGranted(Consumer consumer, Dialog dialog) {
        if (consumer != null) {
            consumer.accept(null, true);
        }
    }

    /**
     * Every list element must be a String, or toArray into a String array throws
     * ArrayStoreException.
     */
    private void requestPermissionList(ArrayList list, Consumer consumer, Dialog dialog) {
        CcPermissions.with(getActivity()).permission((String[]) list.toArray(new String[]{})).request(consumer);
    }

    private Activity getActivity() {
        return mFragmentActivity;
    }

    /**
     * Resolves a string resource id through the activity, so the activity must be non-null when
     * init runs.
     */
    private String getContent(int privacyContent) {
        return getActivity().getResources().getString(privacyContent);
    }

    /**
     * Only three types are put in the table; any other key makes request and requestOnlyDialog
     * throw.
     */
    private void init() {
        permissionTitle = new HashMap<>();
        permissionTitle.put(PrivacyLevel.WRITE_EXTERNAL_STORAGE, new String[]{"存储", getContent(R.string.privacy_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE});
        permissionTitle.put(PrivacyLevel.CAMERA, new String[]{"拍照", getContent(R.string.privacy_camera), Manifest.permission.CAMERA});
        permissionTitle.put(PrivacyLevel.ACCESS_FINE_LOCATION, new String[]{"定位", getContent(R.string.privacy_location), Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * The type must be a table key, otherwise get returns null and indexing it throws
     * NullPointerException.
     */
    private void operation(int type, Consumer consumer) {
        CcPermissions.with(getActivity()).permission(permissionTitle.get(type)[INDEX_REQUESTMODE]).request(consumer);
    }

    /**
     * The click listener gets this instance, the type and the consumer, so it can start the real
     * request once the dialog is answered.
     */
    private void popUpModel(String hint, int type, Consumer consumer) {
        PermissionCornerDialog dialog2 = new PermissionCornerDialog(getActivity());
        dialog2.setTitle(permissionTitle.get(type)[INDEX_TITLE])
                .setContent(hint)
                .setDialogClick(new RequestClick(this, type, consumer))
                .show();
    }

    public static PermissionStrategy with(Activity activity) {
        return new PermissionStrategy(activity);
    }

    /**
     * 请求单个权限，未授权时先弹窗说明
     *
     * @param hint     弹窗显示的隐私政策内容
     * @param type     区分不同权限的类型
     * @param consumer 回调对象
     */
    public void request(String hint, int type, Consumer consumer) {
        // Fails early with IllegalArgumentException for keys missing from the table.
        if (!permissionTitle.containsKey(type)) {
            throw new IllegalArgumentException("没有约定的类型，请添加！！！");
        }
        ArrayList list = new ArrayList();
        String permission = permissionTitle.get(type)[INDEX_REQUESTMODE];

        list.add(permission);

        // Checks a one-element list; a null or empty result means already granted, and then no
        // dialog is shown.
        ArrayList fail = PermissionUtils.getFailPermissions(getActivity(), list);

        if (fail == null || fail.size() == 0) {
            notifyGranted(consumer, null);
        } else {
            popUpModel(hint, type, consumer);
        }

    }

    /**
     * Uses the same check as request, but its ConsentClick receives only the consumer, not this
     * strategy or the type.
     */
    public void requestOnlyDialog(String hint, int type, Consumer consumer) {
        if (!permissionTitle.containsKey(type)) {
            throw new IllegalArgumentException("没有约定的类型，请添加！！！");
        }
        String permission = permissionTitle.get(type)[INDEX_REQUESTMODE];
        ArrayList arrayList = new ArrayList();
        arrayList.add(permission);
        ArrayList fail = PermissionUtils.getFailPermissions(getActivity(), arrayList);

        if (fail == null || fail.size() == 0) {
            notifyGranted(consumer, null);
        } else {
            new PermissionCornerDialog(getActivity()).setTitle(permissionTitle.get(type)[INDEX_TITLE])
                    .setContent(hint)
                    .setDialogClick(new ConsentClick(consumer))
                    .show();
        }
    }

    /**
     * 处理多权限请求
     *
     * @param hint     隐私政策显示的信息
     * @param consumer 回调
     * @param type     各个权限类型
     */
    public void requestulti(String hint, Consumer consumer, int... type) {

        ArrayList arrayList = new ArrayList();
        StringBuilder titleBuilder = new StringBuilder();
        // Example: types CAMERA and ACCESS_FINE_LOCATION give title "拍照、定位" and a list of the
        // camera and fine-location permissions; a single type gets no separator.
        for (int i = 0; i < type.length; i++) {
            String pression = permissionTitle.get(type[i])[INDEX_REQUESTMODE];
            arrayList.add(pression);
            titleBuilder.append(permissionTitle.get(type[i])[INDEX_TITLE]);
            if (type.length > 1) {
                if (i < type.length - 1) {
                    titleBuilder.append("、");
                }
            }
        }
        String title = titleBuilder.toString();
        ArrayList<String> fail = PermissionUtils.getFailPermissions(getActivity(), arrayList);
        if (fail == null || fail.size() == 0) {
            notifyGranted(consumer, null);
        } else {
            // The full list, including permissions that are already granted, goes to
            // StrategyConfirmClick, not just the failed ones.
            PermissionCornerDialog dialog2 = new PermissionCornerDialog(getActivity());
            dialog2.setTitle(title)
                    .setContent(hint)
                    .setDialogClick(new StrategyConfirmClick(this, arrayList, consumer))
                    .show();
        }
    }


    // 供弹窗点击回调调用
    public void runOperation(int type, Consumer consumer, Dialog dialog) {
        operateWithDialog(type, consumer, dialog);
    }

    /**
     * Entry point for dialog listeners that hold a list of permission names instead of one type.
     */
    public void requestPermissions(ArrayList permission, Consumer consumer, Dialog dialog) {
        requestPermissionList(permission, consumer, dialog);
    }
}
