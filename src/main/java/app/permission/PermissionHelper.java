package app.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Where a permission request runs: an Activity or a plain Context. The requests ask it for the
 * context, whether to show a rationale, and to start the settings pages.
 */
public abstract class PermissionHelper {

    public abstract Context getContext();

    public abstract boolean shouldShowRequestPermissionRationale(String permission);

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

    /**
     * Whether the app may install packages: always before API 26 (O), afterwards only when the
     * user has allowed this app to install unknown apps.
     */
    public boolean hasInstallPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        return getContext().getPackageManager().canRequestPackageInstalls();
    }
}
