/*
 * Integer keys PermissionStrategy uses to look up each permission's title, text and name.
 */
package com.fenvolin.common.utils.permission.privacy;

public interface PrivacyLevel {
    int CAMERA = 1;
    int WRITE_EXTERNAL_STORAGE = 2;
    int ACCESS_FINE_LOCATION = 3;
    int READ_PHONE_STATE = 4;
}
