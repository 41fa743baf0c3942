/*
 * Checks Android runtime permissions and, in the request variants, asks the user for the ones not
 * yet granted. Each method returns true only when every requested permission is already held.
 * Permissions are named through PermissionEnum, whose constants carry Manifest permission strings.
 * Activity overloads send the request through PrivacyMethodProcessor, Fragment overloads through
 * the fragment itself, and both pass requestCode along unchanged. Below API 23 the methods report
 * true without checking, since permissions there are granted at install. A false result means the
 * permission is not known to be held, so the caller must not go ahead yet.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * 6.0动态申请权限工具类
 */
public class PermissionUtil {

    /**
     * Each constant carries its Manifest permission string in permission, and every overload
     * builds its request array from these strings. Adding a constant is enough to make a new
     * permission usable through all of them.
     */
    public enum PermissionEnum {
        RECORD(Manifest.permission.RECORD_AUDIO),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        CAMERA(Manifest.permission.CAMERA),
        READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        READ_SMS(Manifest.permission.READ_SMS),
        RECE_SMS(Manifest.permission.RECEIVE_SMS);

        public final String permission;

        PermissionEnum(String permission) {
            this.permission = permission;
        }

        public String getPermission() {
            return permission;
        }
    }

    /**
     * 检查权限，未授予时发起申请
     *
     * @return 有权限的情况下返回{true}， 没有权限返回{false}
     */
    public static boolean requestPermission(Activity activity, int requestCode, PermissionEnum permission) {
        // Every return path calls MethodTracer.exit with the same id that was passed to enter, so
        // any new early return must do the same.
        MethodTracer.enter(88873);
        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88873);
            return true;
        }
        // A request is issued only when the permission is missing. The method returns false at
        // once without waiting, so the user's answer is not known when it returns.
        if (ContextCompat.checkSelfPermission(activity, permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            PrivacyMethodProcessor.requestPermissions(activity, new String[]{permission.getPermission()}, requestCode);
            MethodTracer.exit(88873);
            return false;
        } else {
            MethodTracer.exit(88873);
            return true;
        }
    }

    /**
     * Behaves exactly like the single-permission requestPermission: check, request if missing, and
     * report whether the permission was already held.
     */
    public static boolean requestPermissionIfNeeded(Activity activity, int requestCode, PermissionEnum permission) {
        return requestPermission(activity, requestCode, permission);
    }

    /**
     * 只检查权限，不发起申请
     *
     * @return 有权限的情况下返回{true}， 没有权限返回{false}
     */
    public static boolean checkPermission(Activity activity, int requestCode, PermissionEnum permission) {
        // Unlike requestPermission, nothing is shown to the user when the check fails, so after a
        // false result the caller decides whether to request.
        MethodTracer.enter(88872);
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88872);
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            MethodTracer.exit(88872);
            return false;
        } else {
            MethodTracer.exit(88872);
            return true;
        }
    }

    public static boolean requestPermission(Activity activity, int requestCode, PermissionEnum permission1, PermissionEnum permission2) {
        MethodTracer.enter(88874);
        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88874);
            return true;
        }
        // The || chain stops at the first denied permission, and any denial requests both
        // permissions, even one already granted. For example, with CAMERA granted and RECORD
        // denied, the array {CAMERA, RECORD} is still sent.
        if (ContextCompat.checkSelfPermission(activity, permission1.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, permission2.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            PrivacyMethodProcessor.requestPermissions(activity, new String[]{permission1.getPermission(), permission2.getPermission()}, requestCode);
            MethodTracer.exit(88874);
            return false;
        } else {
            MethodTracer.exit(88874);
            return true;
        }
    }

    public static boolean requestPermission(Activity activity, int requestCode, PermissionEnum permission1, PermissionEnum permission2, PermissionEnum permission3) {
        MethodTracer.enter(88875);
        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88875);
            return true;
        }
        // Same rule with three permissions: a single denied entry causes all three strings to be
        // sent in one request.
        if (ContextCompat.checkSelfPermission(activity, permission1.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, permission2.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, permission3.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            PrivacyMethodProcessor.requestPermissions(activity, new String[]{permission1.getPermission(), permission2.getPermission(), permission3.getPermission()}, requestCode);
            MethodTracer.exit(88875);
            return false;
        } else {
            MethodTracer.exit(88875);
            return true;
        }
    }

    /**
     * Unlike the fixed-arity overloads, only the permissions still denied go into the request, and
     * null entries are skipped. An empty array, or one holding only nulls, returns true.
     */
    public static boolean requestPermission(Activity activity, int requestCode, PermissionEnum... permissions) {
        MethodTracer.enter(88876);
        boolean result = true;
        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            result = true;
            MethodTracer.exit(88876);
            return result;
        }
        try {
            String[] permissionsString;
            // Collects the Manifest strings of denied permissions in argument order. A denied
            // permission listed twice is added twice.
            List<String> permissionNeedCheck = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                PermissionEnum permission = permissions[i];
                if (permission == null)
                    continue;
                if (ContextCompat.checkSelfPermission(activity, permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                    permissionNeedCheck.add(permission.getPermission());
                }
            }
            if (permissionNeedCheck.size() > 0) {
                // The list is copied into a String[] for the request. For example, [CAMERA,
                // RECORD] with only RECORD denied yields a one-element array holding the audio
                // permission.
                permissionsString = new String[permissionNeedCheck.size()];
                for (int i = 0; i < permissionNeedCheck.size(); i++) {
                    permissionsString[i] = permissionNeedCheck.get(i);
                }
                PrivacyMethodProcessor.requestPermissions(activity, permissionsString, requestCode);
                result = false;
                MethodTracer.exit(88876);
                return result;
            } else {//没有需要检测的权限，就执行相应的方案
                result = true;
                MethodTracer.exit(88876);
                return result;
            }
        } catch (Exception e) {
            // Any exception from the checks or the request is logged and swallowed. Control then
            // falls through to return false, so the caller treats the permissions as not held.
            Logz.e(e);
        }

        result = false;
        MethodTracer.exit(88876);
        return result;
    }

    /**
     * Fragment variants test the fragment's context before the API level. A detached fragment with
     * no context returns false even below API 23, and no request is made.
     */
    public static boolean requestPermission(Fragment fragment, int requestCode, PermissionEnum permission) {
        MethodTracer.enter(88877);
        if (fragment.getContext() == null) {
            MethodTracer.exit(88877);
            return false;
        }

        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88877);
            return true;
        }
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the fragment, so the answer is delivered to that fragment
            // rather than to its host activity.
            fragment.requestPermissions(new String[]{permission.getPermission()}, requestCode);
            MethodTracer.exit(88877);
            return false;
        } else {
            MethodTracer.exit(88877);
            return true;
        }
    }

    public static boolean requestPermission(Fragment fragment, int requestCode, PermissionEnum permission1, PermissionEnum permission2) {
        MethodTracer.enter(88878);
        if (fragment.getContext() == null) {
            MethodTracer.exit(88878);
            return false;
        }

        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88878);
            return true;
        }
        // As in the Activity overload, any denial requests both permissions together.
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission1.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission2.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{permission1.getPermission(), permission2.getPermission()}, requestCode);
            MethodTracer.exit(88878);
            return false;
        } else {
            MethodTracer.exit(88878);
            return true;
        }
    }

    public static boolean requestPermission(Fragment fragment, int requestCode, PermissionEnum permission1, PermissionEnum permission2, PermissionEnum permission3) {
        MethodTracer.enter(88879);
        if (fragment.getContext() == null) {
            MethodTracer.exit(88879);
            return false;
        }

        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88879);
            return true;
        }
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission1.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission2.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission3.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{permission1.getPermission(), permission2.getPermission(), permission3.getPermission()}, requestCode);
            MethodTracer.exit(88879);
            return false;
        } else {
            MethodTracer.exit(88879);
            return true;
        }
    }

    /**
     * All six arguments must be non-null, because each one is dereferenced with getPermission()
     * and a null throws NullPointerException. On any denial all six strings are requested,
     * including those already granted.
     */
    public static boolean requestPermission(Fragment fragment, int requestCode, PermissionEnum permission1, PermissionEnum permission2, PermissionEnum permission3,
                                            PermissionEnum permission4, PermissionEnum permission5, PermissionEnum permission6) {
        MethodTracer.enter(88881);
        if (fragment.getContext() == null) {
            MethodTracer.exit(88881);
            return false;
        }

        //低于23的api 默认不需要检测动态权限
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(88881);
            return true;
        }

        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission1.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission2.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission3.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission4.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission5.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), permission6.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{permission1.getPermission(), permission2.getPermission(), permission3.getPermission(),
                    permission4.getPermission(), permission5.getPermission(), permission6.getPermission()}, requestCode);
            MethodTracer.exit(88881);
            return false;
        } else {
            MethodTracer.exit(88881);
            return true;
        }
    }
}
