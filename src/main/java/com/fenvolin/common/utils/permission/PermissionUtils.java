package com.fenvolin.common.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission checks for CcPermissions and PermissionStrategy.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * The permissions of the list that the app does not hold yet.
     */
    public static ArrayList<String> getFailPermissions(Context context, List<String> permissions) {
        // Keeps the order of the input, duplicates included. An empty list gives an empty result.
        ArrayList<String> fail = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                fail.add(permission);
            }
        }
        return fail;
    }
}
