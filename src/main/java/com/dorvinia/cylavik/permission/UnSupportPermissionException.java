package com.dorvinia.cylavik.permission;

/**
 * Thrown when a job needs permissions the app has not been granted; carries the permissions asked.
 */
public class UnSupportPermissionException extends Exception {

    public final String[] permissions;

    public UnSupportPermissionException(String message, String[] permissions) {
        super(message);
        this.permissions = permissions;
    }
}
