/*
 * Checks the manifest, reports at once when every permission is already held, and otherwise adds a
 * view-less RequestFragment that carries the missing list, the full list and the callback. The
 * fragment asks the system when it is attached, rechecks the full list when the answer comes,
 * reports through the callback and then removes itself.
 */
package com.fenvolin.common.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Requests runtime permissions for an activity: with(activity).permission(...).request(callback).
 * Held permissions are granted at once; the others are asked for, and the callback hears which
 * were granted and which denied (and which denied for good, no longer asked by the system).
 */
@SuppressWarnings("deprecation")
public final class CcPermissions {
    private final Activity activity;
    private String[] permissions = new String[0];

    private CcPermissions(Activity activity) {
        this.activity = activity;
    }

    public static CcPermissions with(Activity activity) {
        return new CcPermissions(activity);
    }

    /**
     * Replaces rather than appends: a second call drops the permissions given earlier.
     */
    public CcPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(IPermission callback) {
        // Runs first, so an undeclared permission throws ManifestRegisterException before anything
        // is asked; with no permissions set the check passes and the callback hears an empty list
        // as all granted.
        checkManifest();
        ArrayList<String> fail = PermissionUtils.getFailPermissions(activity, Arrays.asList(permissions));
        if (fail.isEmpty()) {
            callback.accept(Arrays.asList(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = fail.toArray(new String[0]);
        fragment.callback = callback;
        fragment.all = permissions;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "CcPermissions").commitAllowingStateLoss();
    }

    /** every permission asked for must be declared in the manifest */
    private void checkManifest() {
        List<String> declared = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) declared.addAll(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            throw new ManifestRegisterException(null);
        }
        for (String permission : permissions) {
            if (!declared.contains(permission)) throw new ManifestRegisterException(permission);
        }
    }

    /** asks the system for the permissions once attached, reports the answer and removes itself */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5151;
        String[] permissions;
        String[] all;
        IPermission callback;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // The fields are set before the fragment is added, so they are in place by the time it
            // attaches.
            if (permissions != null) requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> forever = new ArrayList<>();
            // Walks the full list and reads the live state instead of the results array, so
            // permissions held before the request are reported as granted too.
            for (String permission : all) {
                if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // Checked after the user has answered: a denied permission whose rationale
                    // would no longer be shown counts as denied for good.
                    if (!shouldShowRequestPermissionRationale(permission)) forever.add(permission);
                }
            }
            // Both callbacks can fire: with two of three granted, accept gets the two with false,
            // then noPermission gets the third.
            if (!granted.isEmpty()) callback.accept(granted, denied.isEmpty());
            if (!denied.isEmpty()) {
                if (forever.isEmpty()) callback.noPermission(denied, false);
                else callback.noPermission(denied, true, forever);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
