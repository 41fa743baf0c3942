package com.zentezo.component.tekiapm.crash.util

import android.content.Context
import android.os.Build
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.crash.TKCrashTracer
import com.zentezo.component.tekiapm.utils.AppInfoUtils
import java.io.File
import java.util.Date
import org.json.JSONObject

/**
 * The info file kept beside a crash log (its path plus "_info"): a JSON object of what the crash
 * report carries besides the log.
 */
object RelateInfoUtil {

    /** Creates the info file of the crash log at tombstonePath; null when it can't be created. */
    fun createInfoFile(tombstonePath: String): File? = runCatching {
        File(tombstonePath + "_info").takeIf { it.exists() || it.createNewFile() }
    }.getOrNull()

    fun getRelateInfo(context: Context?, startTime: Date, crashTime: Date, crashType: String): JSONObject =
        JSONObject().apply {
            put("crash_type", crashType)
            put("start_time", startTime.time)
            put("crash_time", crashTime.time)
            put("apm_session", TekiApm.getSessionId())
            put("app_id", TekiApm.getAppId())
            put("app_version", TKCrashTracer.getAppVersion())
            put("package", context?.packageName)
            put("page", AppInfoUtils.getTopActivityName())
            put("foreground", AppStateWatcher.isForeground == true)
            put("brand", Build.BRAND)
            put("model", Build.MODEL)
            put("os_version", Build.VERSION.RELEASE)
        }

    fun writeRelateInfo(infoFile: File, info: String) {
        infoFile.writeText(info)
    }
}
