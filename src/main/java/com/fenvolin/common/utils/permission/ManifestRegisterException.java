/*
 * Unchecked exception for permissions absent from the manifest; a null message gives generic text,
 * otherwise the message is followed by a fixed suffix.
 */
package com.fenvolin.common.utils.permission;

public final class ManifestRegisterException extends RuntimeException {
    public ManifestRegisterException(String message) {
        super(message == null ? "No permissions are registered in the manifest file" : message + ": Permissions are not registered in the manifest file");
    }
}
