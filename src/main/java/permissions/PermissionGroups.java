package permissions;

/**
 * Runtime permissions that are asked for together.
 */
public final class PermissionGroups {
    public static final String[] STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private PermissionGroups() {
    }
}
