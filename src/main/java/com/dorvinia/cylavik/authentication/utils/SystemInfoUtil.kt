/*
 * Reports the OS API level as text and the app's version code, which is read through
 * PrivacyMethodProcessor.getPackageInfo with flags 0.
 */
package com.dorvinia.cylavik.authentication.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

object SystemInfoUtil {

  val osVersion: String
    get() = "Android " + Build.VERSION.SDK_INT

  val versionCode: Int
    get() = getAppVersionCode(AppContextHolder.getContext())

  fun getAppVersionCode(context: Context) : Int {
    try {
      return PrivacyMethodProcessor.getPackageInfo(context.packageManager, context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
      Logz.e(e)
    }
    // Reached only when the package is not found; other exceptions propagate to the caller.
    return 0
  }

}
