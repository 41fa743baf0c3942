/*
 * Reports whether every given permission is granted to the current process. A null context on API
 * 23 or later counts as not granted.
 */
package app.sysutil;

import android.content.Context;
import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class PermissionUtils {
    public static boolean checkPermissions(Context context, String... permissions) {
        MethodTracer.i(113276);
        // Before API 23, permissions are granted at install time, so this returns true without
        // checking.
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.o(113276);
            return true;
        } else if (context == null) {
            MethodTracer.o(113276);
            return false;
        } else {
            for (String permission : permissions) {
                // -1 is PERMISSION_DENIED. An empty permission list returns true.
                if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == -1) {
                    MethodTracer.o(113276);
                    return false;
                }
            }
            MethodTracer.o(113276);
            return true;
        }
    }
}
