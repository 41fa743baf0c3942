/*
 * Decides, on the caller's thread, whether a share platform can be used: the panel always can, and
 * a known platform can when the package PlatformType gives for it is installed. init and
 * checkPlatformInit pass that answer to the callback at once, and getInstance hands out one lazily
 * made instance.
 */
package com.zentezo.component.share.lzsharesdk

import android.content.Context
import android.content.pm.PackageManager
import com.zentezo.component.share.lzsharebase.constant.PlatformType

/**
 * Readies a platform before a share: the share panel is always ready; a platform is ready when
 * its app is installed.
 */
class LzShareManager private constructor() {

    companion object {
        private val shareManager: LzShareManager by lazy { LzShareManager() }

        @JvmStatic
        fun getInstance(): LzShareManager = shareManager
    }

    fun init(context: Context, platform: Int, callback: (Boolean) -> Unit) {
        callback.invoke(isPlatformReady(context, platform))
    }

    fun checkPlatformInit(context: Context, platform: Int, callback: (Boolean) -> Unit) = init(context, platform, callback)

    fun isPlatformReady(context: Context, platform: Int): Boolean {
        if (platform == PlatformType.KEY_SHARE) {
            return true
        }
        val packageName = PlatformType.getPlatformPackage(platform) ?: return false
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false; a found package means ready.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
