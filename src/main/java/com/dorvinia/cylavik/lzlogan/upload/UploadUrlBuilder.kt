/*
 * Assembles the query-string URLs for the log service's command check, file uploads and sync
 * report. Each builder appends device, user, app and system fields from Logz, AppInfoUtils2 and
 * Build to an endpoint derived from hostUrl. Values are concatenated as given. A builder returns
 * an empty string when its file or Uri is missing or unreadable, or when it catches an exception.
 */
package com.dorvinia.cylavik.lzlogan.upload

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.logging.AppInfoUtils2
import app.logging.LogFileUtils
import app.logging.Md5Utils
import com.zentezo.component.basetool.env.Environments
import com.dorvinia.cylavik.lzlogan.Logz
import java.io.File
import java.io.IOException

object UploadUrlBuilder {

    /**
     * Mutable, and hostUrl and every endpoint property are getters, so a new value is used by the
     * next URL built.
     */
    var baseUrl: String =
        "https://logs.example"

    var debugBaseUrl: String =
        "https://logs.example"

    /**
     * Starts with & so it can only follow a query already opened with ?; builders append it only
     * in flash debug mode.
     */
    private val flashDebugModelParam: String = "&flash_debug_model_enable=true"

    // The debug host is used while flash debug mode is on
    val hostUrl: String
        get() = if (Environments.isFlashDebugMode()) debugBaseUrl else baseUrl

    val checkCmdUrl: String
        get() = hostUrl + "/check_log_cmd"

    val thirdUploadUrl: String
        get() = hostUrl + "/log_third_upload"

    /**
     * Used only by buildCheckCommandUrl, which has no debug=0/1 flag; outside flash debug mode it
     * adds nothing.
     */
    private val debugParam: String
        get() = if (Environments.isFlashDebugMode()) flashDebugModelParam else ""

    val logUploadUrl: String
        get() = hostUrl + "/log_upload"

    val syncReportUrl: String
        get() = hostUrl + "/log_sync_report"

    /**
     * Any exception while reading the fields is logged and yields an empty string. An empty
     * Logz.appId is sent as appId=0, and the timestamp goes in unchanged, so 42 gives
     * &timestamp=42.
     */
    fun buildCheckCommandUrl(timestamp: Long): String {
        try {
            return checkCmdUrl +
                    "?deviceId=" + Logz.deviceId +
                    "&userId=" + Logz.userId +
                    "&platform=android" +
                    "&appId=" + (if (TextUtils.isEmpty(Logz.appId)) "0" else Logz.appId) +
                    "&appVer=" + AppInfoUtils2.getVersionName(Logz.context) +
                    "&timestamp=" + timestamp +
                    "&bizId=" + Logz.bizld +
                    "&style=1" +
                    "&logZVersion=3.7.1" +
                    debugParam
        } catch (e: Exception) {
            Logz.e(e.toString())
        }
        return ""
    }

    /**
     * Returns an empty string when the file does not exist. Only IOException, such as one from
     * hashing the file for md5, is caught and logged; other exceptions reach the caller. The
     * request is tagged type=2.
     */
    fun buildThirdUploadUrl(logFile: File, tag: String, syncId: String?): String {
        try {
            logFile.also { file ->
                if (file.exists()) {
                    var url = thirdUploadUrl +
                            "?deviceId=" + Logz.deviceId +
                            "&name=" + file.name +
                            "&userId=" + Logz.userId +
                            "&tag=" + tag +
                            "&appVer=" + AppInfoUtils2.getVersionName(Logz.context) +
                            "&systemVer=" + Build.VERSION.RELEASE +
                            "&platform=android" +
                            "&appId=" + (if (TextUtils.isEmpty(Logz.appId)) "0" else Logz.appId) +
                            "&md5=" + Md5Utils.fileMd5(file) +
                            "&bizId=" + Logz.bizld +
                            "&type=2"
                    // A null syncId leaves the parameter out instead of sending an empty value.
                    if (syncId != null) {
                        url += ("&syncId=" + syncId)
                    }
                    // In flash debug mode this adds &debug=1&flash_debug_model_enable=true,
                    // otherwise only &debug=0.
                    url +=
                            if (Environments.isFlashDebugMode()) "&debug=1" + flashDebugModelParam
                            else "&debug=0"
                    return url
                }
            }
        } catch (e: IOException) {
            Logz.e(e.toString())
        }
        return ""
    }

    /**
     * Gives an empty string for a null Uri or one LogFileUtils reports unreadable. The md5 is
     * computed from the Uri's content stream, while name comes from fileName rather than the Uri.
     * Any exception is logged and gives an empty string.
     */
    fun buildLogUploadUrl(context: Context, uri: Uri?, tag: String?, syncId: String?, fileName: String?): String {
        try {
            uri?.takeIf { LogFileUtils.isUriReadable(context, it) }?.also { u ->
                val md5 = Md5Utils.streamMd5(context.contentResolver.openInputStream(u))
                var url = logUploadUrl +
                        "?deviceId=" + Logz.deviceId +
                        "&phoneModel=" + AppInfoUtils2.getDeviceModel() +
                        "&appVer=" + AppInfoUtils2.getVersionName(context) +
                        "&systemVer=" + Build.VERSION.RELEASE +
                        "&platform=android" +
                        "&name=" + fileName +
                        "&appId=" + (if (TextUtils.isEmpty(Logz.appId)) "0" else Logz.appId) +
                        "&md5=" + md5 +
                        "&userId=" + Logz.userId +
                        "&bizId=" + Logz.bizld
                if (syncId != null) {
                    url += ("&syncId=" + syncId)
                }
                url +=
                        if (Environments.isFlashDebugMode()) "&debug=1" + flashDebugModelParam
                        else "&debug=0"
                return url
            }
        } catch (e: Exception) {
            Logz.e(e.toString())
        }
        return ""
    }

    /**
     * Shares the third-upload endpoint but marks the request type=4 and always includes syncId,
     * which is non-null here; a missing file or an IOException gives an empty string.
     */
    fun buildWalrusUploadUrl(walrusFile: File, tag: String, syncId: String): String {
        try {
            walrusFile.also { file ->
                if (file.exists()) {
                    val url = thirdUploadUrl +
                            "?deviceId=" + Logz.deviceId +
                            "&name=" + file.name +
                            "&userId=" + Logz.userId +
                            "&tag=" + tag +
                            "&appVer=" + AppInfoUtils2.getVersionName(Logz.context) +
                            "&systemVer=" + Build.VERSION.RELEASE +
                            "&platform=android" +
                            "&appId=" + (if (TextUtils.isEmpty(Logz.appId)) "0" else Logz.appId) +
                            "&md5=" + Md5Utils.fileMd5(file) +
                            "&bizId=" + Logz.bizld +
                            "&type=4" +
                            "&syncId=" + syncId
                    return url +
                            if (Environments.isFlashDebugMode()) "&debug=1" + flashDebugModelParam
                            else "&debug=0"
                }
            }
        } catch (e: IOException) {
            Logz.e(e.toString())
        }
        return ""
    }

    /**
     * Carries no file name or md5, and its debug flag never includes the flash debug parameter;
     * only IOException is caught.
     */
    fun buildSyncReportUrl(): String {
        try {
            val url = syncReportUrl +
                    "?deviceId=" + Logz.deviceId +
                    "&phoneModel=" + AppInfoUtils2.getDeviceModel() +
                    "&appVer=" + AppInfoUtils2.getVersionName(Logz.context) +
                    "&systemVer=" + Build.VERSION.RELEASE +
                    "&platform=android" +
                    "&appId=" + (if (TextUtils.isEmpty(Logz.appId)) "0" else Logz.appId) +
                    "&userId=" + Logz.userId +
                    "&bizId=" + Logz.bizld
            return url +
                    if (Environments.isFlashDebugMode()) "&debug=1"
                    else "&debug=0"
        } catch (e: IOException) {
            Logz.e(e.toString())
        }
        return ""
    }
}
