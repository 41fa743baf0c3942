package permissions;

import android.Manifest;

/**
 * Runtime permissions that are asked for together.
 */
public final class PermissionGroups {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionGroups() {
    }
}
