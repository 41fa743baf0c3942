/*
 * Checks whether READ_EXTERNAL_STORAGE is already granted and, when it is not, passes the
 * WRITE_EXTERNAL_STORAGE entry to PermissionUtil with request code 999. Both methods return true
 * only when the read permission is held; a null activity or a missing permission gives false.
 */
package com.zentezo.hy.basic.utils;

import android.app.Activity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.permission.PermissionChecker2;

public final class StoragePermissionHelper {
    public static final StoragePermissionHelper INSTANCE = new StoragePermissionHelper();

    /**
     * Asks through requestPermissionIfNeeded when the read permission is missing; both outcomes of
     * that call return false, so false only says access was not granted at call time.
     */
    public final boolean checkAndRequestStoragePermission(Activity activity) {
        MethodTracer.i(47688);
        if (activity != null) {
            boolean isGone = PermissionChecker2.hasPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE");
            if (isGone) {
                MethodTracer.o(47688);
                return true;
            } else if (PermissionUtil.requestPermissionIfNeeded(activity, 999, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
                MethodTracer.o(47688);
                return false;
            } else {
                MethodTracer.o(47688);
                return false;
            }
        } else {
            MethodTracer.o(47688);
            return false;
        }
    }

    /**
     * Returns true only when the read permission is already held. The result of the
     * PermissionUtil.checkPermission call never changes the return value.
     */
    public final boolean requestStoragePermission(Activity activity) {
        MethodTracer.i(47689);
        if (activity != null) {
            boolean isGone = PermissionChecker2.hasPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE");
            if (isGone) {
                MethodTracer.o(47689);
                return true;
            } else if (PermissionUtil.checkPermission(activity, 999, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
                MethodTracer.o(47689);
                return false;
            } else {
                MethodTracer.o(47689);
                return false;
            }
        } else {
            MethodTracer.o(47689);
            return false;
        }
    }
}
