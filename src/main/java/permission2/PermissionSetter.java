package permission2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.permission.PermissionHelper;

/**
 * Opens this app's details page in the system settings, for a result with the given request code.
 */
public class PermissionSetter {
    public PermissionHelper source;

    public PermissionSetter(PermissionHelper source) {
        this.source = source;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", source.getContext().getPackageName(), null));
        source.startActivityForResult(intent, requestCode);
    }
}
