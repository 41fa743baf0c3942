/*
 * Opens a settings screen where the user can manage this app's permissions, choosing a
 * vendor-specific screen by the device manufacturer string. jumpToPermissionSettings picks one of
 * six vendor methods or, for any other manufacturer, the standard application details screen. Each
 * vendor method builds an intent with an explicit component or a custom action and carries the
 * package name. If startActivity throws, for example because no activity matches, the method falls
 * back to jumpToAppDetailsSettings. That fallback catches its own failure too, so no exception
 * leaves this object.
 */
package com.zentezo.hy.basic.common.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.zentezo.hy.basic.utils.BasicLogUtil

/**
 * 权限跳转
 */
object PermissionJumpUtil {


    fun jumpToVivoSettings(activity: Activity) {
        kotlin.runCatching {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            // The explicit component targets one settings activity directly; if it is absent on
            // the device, startActivity throws and the failure handler runs.
            val comp = ComponentName(
                "com.android.settings",
                "com.vivo.permissionmanager.activity.PurviewTabActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        }.onFailure {
            // Falls back to the generic details screen, as every vendor method does on failure.
            jumpToAppDetailsSettings(activity)
        }
    }


    fun jumpToOppoSettings(activity: Activity) {
        kotlin.runCatching {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            val comp = ComponentName(
                "com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        }.onFailure {
            jumpToAppDetailsSettings(activity)
        }
    }

    fun jumpToXiaomiSettings(activity: Activity) {
        kotlin.runCatching {
            // This variant uses its own action, an extra keyed "extra_pkgname" instead of
            // "packageName", and sets no NEW_TASK flag.
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", activity.packageName)
            val comp = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        }.onFailure {
            jumpToAppDetailsSettings(activity)
        }
    }


    fun jumpToHuaweiSettings(activity: Activity) {
        kotlin.runCatching {
            val intent = Intent()
            // Only an action is set, with no component, so the system resolves the target; if
            // nothing matches, startActivity throws and the fallback runs.
            intent.action = "com.huawei.systemmanager.action.ACCESSIBILITY_SETTINGS"
            intent.putExtra("packageName", activity.packageName)
            activity.startActivity(intent)

        }.onFailure {
            jumpToAppDetailsSettings(activity)
        }
    }


    fun jumpToOnePlusSettings(activity: Activity) {
        kotlin.runCatching {
            val intent = Intent()
            intent.action = "com.oneplus.security.action.PERMISSION"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            activity.startActivity(intent)
        }.onFailure {
            jumpToAppDetailsSettings(activity)
        }
    }


    fun jumpToMeizuSettings(activity: Activity) {
        kotlin.runCatching {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", activity.packageName)
            activity.startActivity(intent)
        }.onFailure {
            jumpToAppDetailsSettings(activity)
        }
    }


    /*** * 跳往app详情设置页面、 */
    fun jumpToAppDetailsSettings(activity: Activity) {
        runCatching {
            //跳转APP设置页面
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a "package:" URI, for example package name com.example.app becomes
            // package:com.example.app, which the details screen uses to pick the app.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }.onFailure {
            // Last resort: the error is only printed, and the user stays on the current screen.
            it.printStackTrace()
        }

    }

    /**
     * 跳转到权限设置页面
     */

    fun jumpToPermissionSettings(activity: Activity) {
        val manufacturer = Build.MANUFACTURER
        // Matching is exact and case-sensitive: a value that differs from a listed string only in
        // letter case goes to the else branch.
        when (manufacturer) {
            "Xiaomi" -> jumpToXiaomiSettings(activity)
            "OPPO" -> jumpToOppoSettings(activity)
            "vivo" -> jumpToVivoSettings(activity)
            "Meizu" -> jumpToMeizuSettings(activity)
            "OnePlus" -> jumpToOnePlusSettings(activity)
            "HUAWEI" -> jumpToHuaweiSettings(activity)
            else -> {
                // 其他机型进入系统 详情设置页面
                jumpToAppDetailsSettings(activity)
                // Records that the generic screen was used because the manufacturer matched none
                // of the listed strings.
                BasicLogUtil.permissionFlowLog.info(
                    "BasicPermissionJumpManagementUtil",
                    "goToPermissionSetting",
                    "目前暂不支持此系统，跳转系统默认权限设置页面"
                )
            }
        }
    }
}
