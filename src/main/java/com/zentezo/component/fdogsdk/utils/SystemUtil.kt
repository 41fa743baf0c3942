package com.zentezo.component.fdogsdk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * App and device facts the update check sends and the installer needs.
 */
object SystemUtil {

    /**
     * 0 when the context is null or the package cannot be read.
     */
    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        if (context == null) return 0
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * The device's ABIs, most preferred first, joined with commas.
     */
    @JvmStatic
    fun getSupportAbiList(): String = Build.SUPPORTED_ABIS.joinToString(",")

    @JvmStatic
    fun getPackageName(context: Context?): String = context?.packageName ?: ""

    @JvmStatic
    fun getAppName(context: Context): String? {
        return context.applicationInfo.loadLabel(context.packageManager)?.toString()
    }

    /**
     * The launcher icon's resource id.
     */
    @JvmStatic
    fun getAppIcon(context: Context): Int = context.applicationInfo.icon

    /**
     * An intent that opens the package installer on the apk. From Android 7 the file goes out as a
     * content uri of the app's FileProvider (authority: package name + ".fileprovider").
     */
    @JvmStatic
    fun createInstallApkIntent(context: Context, filePath: String): Intent {
        val file = File(filePath)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
