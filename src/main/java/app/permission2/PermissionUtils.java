package app.permission2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods related to permissions
 */
public abstract class PermissionUtils {
    
    /**
     * @return list of permissions that have been denied
     */
    public static List getDeniedPermissions(Activity activity, String... permissions) {
        // Keeps the request order and any duplicates; passing no permissions gives an empty list.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * @return Activity for given object
     */
    public static Activity getActivity(Object from) {
        // Fragment.getActivity may be null when detached; any other object type also gives null.
        if (from instanceof Activity) {
            return (Activity) from;
        } else if (from instanceof Fragment) {
            return ((Fragment) from).getActivity();
        }else if (from instanceof android.app.Fragment) {
            return ((android.app.Fragment) from).getActivity();
        }
        return null;
    }

    /**
     * @return whether rational ui should be displayed for the permission
     */
    public static boolean shouldShowRationale(Object from, String permission) {
        // Supports the same three owner types; anything else reports no rationale.
        if (from instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) from, permission);
        } else if (from instanceof Fragment) {
            return ((Fragment) from).shouldShowRequestPermissionRationale(permission);
        } else if (from instanceof android.app.Fragment) {
            return ((android.app.Fragment) from).shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    /**
     * Is current SDK version at least M
     */
    public static boolean isMarshmallowOrLater() {
        // Runtime permission checks apply only from API 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Checks whether a collection is null or empty.
     */
    public static boolean isEmpty(List collection) {
        // Null and empty are treated alike.
        return collection == null || collection.isEmpty();
    }
}
