/*
 * Gives static access to the market channel key, the Android API level and the app's own version
 * code and name. The key is kept in one companion field, so the instance setter and the static
 * getter share a single value. The version lookups read the package info of the given context's
 * own package. They fall back to 0 or an empty string when that package cannot be found.
 */
package com.dorvinia.cylavik.itnet.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

class MobileUtils {
    /**
     * Writes the shared companion field, so the value is visible through marketKey from any
     * instance; the last call wins.
     */
    fun setMerketKey(merketKey: String?) {
        channelId = merketKey
    }

    companion object {
        private var channelId: String? = null

        /**
         * Stays null until setMerketKey has been called at least once.
         */
        val marketKey: String?
            get() {
                MethodTracer.j(19048)
                val key = channelId
                MethodTracer.m(19048)
                return key
            }

        /**
         * Build.VERSION.SDK is the API level as a string, e.g. "30".
         */
        val androidVersionNum: String
            get() {
                MethodTracer.j(19047)
                val sdk = Build.VERSION.SDK
                MethodTracer.m(19047)
                return sdk
            }

        /**
         * Only PackageManager.NameNotFoundException is swallowed, giving 0; any other exception
         * reaches the caller.
         */
        fun getVersionCodeFromManifest(context: Context): Int {
            MethodTracer.j(19046)
            var versionCode = 0
            var packageManager: PackageManager
            try {
                packageManager = context.packageManager
                versionCode = PrivacyMethodProcessor.getPackageInfo(packageManager, context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
            }

            MethodTracer.m(19046)
            return versionCode
        }

        /**
         * Returns "" when the package is not found; other exceptions propagate.
         */
        fun getVersionNameFromManifest(context: Context): String {
            MethodTracer.j(19049)
            var versionName = ""

            var packageManager: PackageManager
            try {
                packageManager = context.packageManager
                versionName = PrivacyMethodProcessor.getPackageInfo(packageManager, context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }

            MethodTracer.m(19049)
            return versionName
        }
    }
}
