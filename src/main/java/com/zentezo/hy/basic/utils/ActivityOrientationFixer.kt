/*
 * Clears the requested screen orientation held in an Activity's ActivityInfo through reflection,
 * and only when the device runs exactly API level 26; every other level leaves the activity
 * untouched.
 */
package com.zentezo.hy.basic.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

/**
 *@Description: 解决Android8.0页面方向崩溃处理
 */
object ActivityOrientationFixer {

    @JvmStatic
    fun unlockOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            unlockOrientationByReflection(activity)
        }
    }

    fun unlockOrientationByReflection(activity: Activity) {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(activity) as ActivityInfo
            // This changes the object read from the field in place, so nothing has to be written
            // back to the activity.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        }catch (e: Throwable){
            // 反射失败时忽略
        }
    }
}
