/*
 * Holds a granted-permission list and an all-granted flag, with no accessors.
 */
package com.fenvolin.common.utils.permission;

import java.util.List;

public class Permission {
    private List<String> granted;

    private boolean isAll;
}
