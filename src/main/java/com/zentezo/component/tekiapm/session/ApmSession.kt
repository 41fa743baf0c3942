/*
 * Builds a monitoring session: the constructor at once force-reports a session-start event with
 * device facts, then registers app-state watchers. reportSessionConfig turns a remote-config
 * result into a flat map, keeps it in configReportMap and force-reports it. The watchers share
 * backTime: the background watcher sets it, and the foreground watcher reads it to re-send the
 * stored config map with new_session set to false. That re-send only happens if
 * reportSessionConfig has run and the app was away for more than 30 seconds.
 */
package com.zentezo.component.tekiapm.session

import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.config.ApmRemoteConfig
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter
import com.zentezo.component.tekiapm.utils.DeviceScoreUtil
import com.zentezo.component.tekiapm.utils.getRamSize
import com.zentezo.component.tekiapm.utils.getRom
import com.zentezo.component.tekiapm.utils.isRooted
import java.util.UUID

class ApmSession(val sessionId: String, context: Context) {

    val startTime = System.currentTimeMillis()
    /**
     * Holds the elapsedRealtime of the last move to the background; 0 means it never went there,
     * so the foreground watcher does nothing.
     */
    private var backTime = 0L
    /**
     * Stays null until reportSessionConfig runs, so an early return to the foreground sends
     * nothing.
     */
    private var configReportMap: MutableMap<String, Any?>? = null

    companion object {
        private const val EVENT_INFRA_TEKI_APM_SESSION_START = "EVENT_INFRA_TEKI_APM_SESSION_START"
        fun create(context: Context): ApmSession {
            // A 32-character hex id, since the four dashes are removed.
            val sessionId = UUID.randomUUID().toString().replace("-", "")
            val session = ApmSession(sessionId, context)
            return session
        }

        private const val TAG = "ApmSession"
    }

    init {
        // This runs after startTime is set, because that property is declared above the init
        // block.
        reportSessionEvent(context)
        installOverTimeSession()
    }

    private fun installOverTimeSession() {
        AppStateWatcher.addBackgroundWatcher(
        ){
           backTime =
                    SystemClock.elapsedRealtime()
        }
        // Re-report the config when the app returns after more than 30 seconds in the background
        AppStateWatcher.addForegroundWatcher(
        ){
            if (backTime != 0L){
                // Integer seconds: leaving at 10_000 ms and returning at 45_500 ms gives 35, which
                // triggers a report, while a 30_999 ms gap gives 30 and does not.
                val lastTime = (SystemClock.elapsedRealtime() - backTime) / 1000
                if (lastTime > 30 && configReportMap != null){
                    // This changes the stored map, so every later re-send also carries false.
                    configReportMap!!["new_session"] = false
                    ApmReporter.forceReport("EVENT_INFRA_TEKI_APM_CONFIG", configReportMap!!)
                }
            }
        }
    }

    private fun reportSessionEvent(context: Context) {
        // A failure in any device query is logged here and does not escape the constructor.
        try {
            val deviceScore = DeviceScoreUtil.getDeviceScore(context)


            val map = hashMapOf<String, Any?>()
            map["start_t"] = startTime
            map["elapsed_t"] = SystemClock.elapsedRealtime()
            map["apm_sdk_v"] = "0.14.2"
            map["apm_session"] = sessionId
            map["root"] = isRooted()
            map["rom"] = getRom()
            map["cpu"] = Build.CPU_ABI
            map["ram"] = getRamSize()
            map["brand"] = Build.BRAND
            // The value is width then height, for example "1080*2340".
            val resolution = context.resources.displayMetrics.widthPixels.toString() + "*" + context.resources.displayMetrics.heightPixels.toString()
            map["resolution"] = resolution
            map["cpu_freq"] = deviceScore.cpuFreq
            map["disk_space"] = deviceScore.diskSize
            ApmLog.d(TAG, "reportSessionEvent, data = $map")
            ApmReporter.forceReport(eventName = EVENT_INFRA_TEKI_APM_SESSION_START, data = map)
        } catch (e: Exception) {
            ApmLog.e(TAG, "failed to report session event", e)
        }
    }

    fun reportSessionConfig(result: ApmRemoteConfig.ConfigResult){
        var data = mutableMapOf<String,Any?>("apm_session" to TekiApm.getSessionId(),"apm_sdk_v" to "0.14.2")
        result.apply {
            data["msg"] = msg
            data["msg"] = msg
            data["rcode"] = rcode
            data["brand"] = Build.BRAND
            val rawData = result.get()
            if (rawData != null) {
                runCatching {
                    // Two levels are walked. For {"block":{"anr":{"enable":true}}}, data["anr"]
                    // becomes true, and entries that are disabled or are not objects are skipped.
                    // runCatching stops JSON errors, and flags already added are kept.
                    rawData.keys().asSequence().mapNotNull {
                        rawData.optJSONObject(it)
                    }.forEach {  obj ->
                        obj.keys().forEach {
                            val obj = obj.optJSONObject(it)
                            if (obj != null && obj.optBoolean("enable")){
                                data[it] = true
                            }

                        }
                    }
                }
            }
          }
        // The map is kept so the foreground watcher can send it again.
        configReportMap = data
        ApmReporter.forceReport("EVENT_INFRA_TEKI_APM_CONFIG", data)
    }
}
