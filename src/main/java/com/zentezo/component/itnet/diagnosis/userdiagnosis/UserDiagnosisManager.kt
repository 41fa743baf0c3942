/*
 * Runs a user-triggered network diagnosis and reports the results. `start` checks the
 * preconditions, then launches a coroutine on the IO dispatcher that holds `lock` throughout. That
 * coroutine gathers network info and URLs, runs the DNS, ping, HTTP and traceroute tasks one after
 * another, and sends each result to the observer as it arrives. It then fires a separate coroutine
 * to upload the summary. All runs share one `task` object, which tracks the running job, its
 * trigger type and its callback, and which `stop` and `isRunning` read.
 */
package com.zentezo.component.itnet.diagnosis.userdiagnosis

import android.content.Context
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.zentezo.component.basetool.network.ConnectivityUtils
import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.appContext
import com.zentezo.component.itnet.base.ext.toJson
import com.zentezo.component.itnet.base.hasValidatedCapabilities
import com.zentezo.component.itnet.base.isDozeMode
import com.zentezo.component.itnet.base.isForeground
import com.zentezo.component.itnet.base.isLightDozeMode
import com.zentezo.component.itnet.base.isNetAvailable
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.base.utils.RdsUtils
import com.zentezo.component.itnet.diagnosis.DiagnosisPolicy
import com.zentezo.component.itnet.diagnosis.ITNetDiagnosis
import com.zentezo.component.itnet.diagnosis.entity.HttpAvg
import com.zentezo.component.itnet.diagnosis.entity.HttpIdentify
import com.zentezo.component.itnet.diagnosis.entity.HttpPing
import com.zentezo.component.itnet.diagnosis.entity.HttpResult
import com.zentezo.component.itnet.diagnosis.entity.NetworkInfo
import com.zentezo.component.itnet.diagnosis.entity.PingAvg
import com.zentezo.component.itnet.diagnosis.helper.NetHelper
import com.zentezo.component.itnet.diagnosis.userdiagnosis.task.UserDiagnosisHttpTask
import com.zentezo.component.itnet.diagnosis.userdiagnosis.task.UserDiagnosisPingTask
import com.zentezo.component.itnet.diagnosis.userdiagnosis.task.UserDiagnosisTask
import com.zentezo.component.itnet.diagnosis.userdiagnosis.task.UserDiagnosisTraceTask
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.getUrlCenter
import com.zentezo.component.itnet.ping.PingResult
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

object UserDiagnosisManager : CoroutineScope {

    private const val TAG = "Diagnosis.UserDiagnosisManager"

    private const val EVENT_DIAGNOSIS = "EVENT_NET_DIAGNOSIS"

    /**
     * Trigger types are ordered by priority: a higher value passed to start preempts a running
     * diagnosis with a lower value, so manual (2) beats push (1), error (0) and startup (-1).
     */
    const val DIAGNOSIS_BY_STARTUP = -1

    const val DIAGNOSIS_BY_ERROR = 0

    const val DIAGNOSIS_BY_PUSH = 1

    const val DIAGNOSIS_BY_MANAL = 2

    /**
     * Serialises the body of each launched diagnosis, so that the fields of the shared task are
     * written and reset by one run at a time.
     */
    private val lock = Mutex()

    /**
     * One shared holder reused by every run; start writes its job, callback, triggerType and
     * diagnosisId, and each completed run resets them.
     */
    private var task = UserDiagnosisTask()

    /**
     * Returns true once the diagnosis coroutine is launched, and false when a precondition fails
     * or another run is active; the observer gets CANCEL only when the main app id is missing.
     * Each exit path closes the MethodTracer entry with the same number.
     */
    internal fun start(
        triggerType: Int,
        diagnosisId: String,
        observer: ((type: UserDiagnosisType, result: Any?) -> Unit)? = null
    ): Boolean {
        MethodTracer.i(73580)
        val mainIdentity = ITNetDiagnosis.mainAppId
        if (mainIdentity == null) {
            observer?.invoke(UserDiagnosisType.CANCEL, null)
            LogUtils.warn(TAG, "diagnosis identity get null,start failed")
            MethodTracer.o(73580)
            return false
        }
        // Manual diagnosis skips the network, doze and foreground checks, so it can run even when
        // automatic triggers would be refused.
        if (triggerType != DIAGNOSIS_BY_MANAL) {
            if (!isNetAvailable() || isDozeMode() || isLightDozeMode()) {
                LogUtils.info(TAG, "network is unavailable or is doze mode!")
                MethodTracer.o(73580)
                return false
            }
            if (!isForeground() && !hasValidatedCapabilities()) {
                LogUtils.info(TAG, "app is not foreground and network is not validated")
                MethodTracer.o(73580)
                return false
            }
        }

        // Preemption: a higher-priority trigger stops the current task first. A finished task has
        // triggerType 999, so no real trigger type exceeds it and an idle task is never stopped
        // here.
        if (triggerType > task.triggerType) {
            stop()
        }
        // This is checked after the possible stop, so an equal or lower-priority request fails
        // while a run is active.
        if (isRunning) {
            LogUtils.warn(TAG, "There are other tasks in running! The triggerType=${task.triggerType}")
            MethodTracer.o(73580)
            return false
        }

        task.job = launch {
            lock.withLock {
                task.callback = observer
                task.triggerType = triggerType
                task.diagnosisId = diagnosisId
                // The URL list is the policy's diagnosis URLs followed by each tenant's sorted
                // REQ_RESP, UPLOAD and PUSH URLs; a null tenant is looked up with an empty app id
                // and a null host app.
                val urls = DiagnosisPolicy.diagnosisURLs().toMutableList()
                ITNetDiagnosis.tenants.forEach { identity ->
                    urls.addAll(
                        ITNet.get(identity?.appId ?: "", identity?.hostApp)
                            .getUrlCenter()
                            .listSortedUrls(UrlCenter.Module.REQ_RESP)
                    )
                    urls.addAll(
                        ITNet.get(identity?.appId ?: "", identity?.hostApp)
                            .getUrlCenter()
                            .listSortedUrls(UrlCenter.Module.UPLOAD)
                    )
                    urls.addAll(
                        ITNet.get(identity?.appId ?: "", identity?.hostApp)
                            .getUrlCenter()
                            .listSortedUrls(UrlCenter.Module.PUSH)
                    )
                }

                LogUtils.info(TAG, "diagnosis urls=$urls")

                val diagnosisResults = mutableMapOf<String, Any>()
                /**
                 * 网络信息
                 */
                val networkInfo = netWorkInfo
                diagnosisResults["networkInfo"] = networkInfo
                observer?.invoke(UserDiagnosisType.INFO, networkInfo)

                // The DNS task pings the device's local DNS servers rather than the collected
                // URLs.
                val dnsTask = UserDiagnosisPingTask(NetHelper.getLocalDnsServers(appContext).toTypedArray())
                // 内部过滤端口
                val pingTask =
                    UserDiagnosisPingTask(
                        urls.mapNotNull {
                            // URLs with no parsable host are dropped by mapNotNull; duplicates are
                            // removed so that each host is pinged and traced once.
                            getHostFromUrl(it)
                        }.distinct().toTypedArray()
                    )
                val httpTask =
                    UserDiagnosisHttpTask(
                        urls.mapNotNull {
                            // HTTP probes target only scheme plus authority, so different paths on
                            // the same server collapse to one probe after distinct().
                            pathFilter(it)
                        }.distinct().toTypedArray()
                    )
                val traceTask =
                    UserDiagnosisTraceTask(
                        urls.mapNotNull {
                            getHostFromUrl(it)
                        }.distinct().toTypedArray()
                    )

                val tasks = listOf(dnsTask, pingTask, httpTask, traceTask)

                // Tasks run sequentially in this list order, and the index picks how each result
                // is stored. Reordering the list would store results under the wrong keys and
                // break the casts below.
                tasks.forEachIndexed { index, absDiagnosisTask ->
                    val result = absDiagnosisTask.run()
                    when (index) {
                        /**
                         * 检测dns
                         */
                        0 -> {
                            diagnosisResults["dns"] = result
                            observer?.invoke(UserDiagnosisType.DNS, result)
                            LogUtils.debug(TAG, "diagnosis dns task is completed,result=${result.toJson()}")
                        }
                        /**
                         * 发起ping
                         */
                        1 -> {
                            diagnosisResults["ping"] = result
                            diagnosisResults["pingAvg"] = computePingAvg(result)
                            observer?.invoke(UserDiagnosisType.PING, result)
                            LogUtils.debug(
                                TAG,
                                "diagnosis ping task is completed. diagnosisId=$diagnosisId, result=${result.toJson()}"
                            )
                        }

                        /**
                         * 检测http
                         */
                        2 -> {
                            // The HTTP task's result is treated as a list of HttpResult. The
                            // stored averages use the raw result, while the observer and the
                            // upload get the extracted HttpPing list.
                            val (httpResults, identifyResults) = handleHttpResponse(result as List<HttpResult>)
                            diagnosisResults["http"] = httpResults
                            diagnosisResults["httpAvg"] = computeHttpAvg(result)

                            observer?.invoke(UserDiagnosisType.HTTP, httpResults)
                            identifyResults?.let {
                                diagnosisResults["reqResp"] = it
                                observer?.invoke(UserDiagnosisType.REQRESP, it)
                            }
                            LogUtils.debug(
                                TAG,
                                "diagnosis http task is completed. diagnosisId=$diagnosisId, result=${
                                    diagnosisResults["http"].toJson()
                                }"
                            )
                        }
                        /**
                         * 执行诊断路由
                         */
                        else -> {
                            diagnosisResults["traceroute"] = result
                            observer?.invoke(UserDiagnosisType.TRACEROUTE, result)
                            LogUtils.debug(TAG, "diagnosis traceroute task is completed")
                        }
                    }
                }

                /** 诊断日志上报 */
                this@UserDiagnosisManager.launch {
                    val realTimeStats = hashMapOf<String, Any?>()

                    realTimeStats["triggerType"] = triggerType
                    realTimeStats["diagnosisId"] = diagnosisId
                    realTimeStats["scoreLevel"] = getScoreLevels()

                    realTimeStats["networkInfo"] = diagnosisResults["networkInfo"]?.toJson()
                    realTimeStats["dns"] = diagnosisResults["dns"]?.toJson()
                    realTimeStats["ping"] = diagnosisResults["ping"]?.toJson()
                    realTimeStats["http"] = diagnosisResults["http"]?.toJson()
                    realTimeStats["traceroute"] = diagnosisResults["traceroute"]?.toJson()
                    realTimeStats["reqResp"] = diagnosisResults["reqResp"]?.toJson()

                    // These casts rely on indexes 1 and 2 having run, which always happens once
                    // the loop above finishes.
                    val pingAvg = diagnosisResults["pingAvg"] as PingAvg
                    realTimeStats["pingAvgScore"] = pingAvg.avgScore
                    realTimeStats["pingAvgScoreLevel"] = pingAvg.avgScoreLevel
                    realTimeStats["pingAvgDelayed"] = pingAvg.avgDelayed
                    realTimeStats["pingAvgLoss"] = pingAvg.avgLoss

                    val httpAvg = diagnosisResults["httpAvg"] as HttpAvg
                    realTimeStats["httpAvgScore"] = httpAvg.avgScore
                    realTimeStats["httpAvgScoreLevel"] = httpAvg.avgScoreLevel
                    realTimeStats["httpAvgCost"] = httpAvg.avgCost
                    realTimeStats["httpAvgConnectivity"] = httpAvg.avgConnectivity

                    RdsUtils.statRealtime(
                        EVENT_DIAGNOSIS,
                        realTimeStats
                    )
                }

                // Resetting triggerType to 999 marks the task idle for the priority check in
                // start; the job is cancelled and cleared, so isRunning no longer reports this
                // run.
                task.callback = null
                task.triggerType = 999
                task.job?.cancel()
                task.job = null
            }
        }

        MethodTracer.o(73580)
        return true
    }

    /**
     * With the default Int.MAX_VALUE, any running task is stopped; with a specific type, only a
     * task of that same trigger type is stopped.
     */
    internal fun stop(triggerType: Int = Int.MAX_VALUE) {
        MethodTracer.i(73585)
        if (triggerType != Int.MAX_VALUE &&
            triggerType != task.triggerType
        ) {
            LogUtils.info(TAG, "stop() triggerType not match the task triggerType!")
            MethodTracer.o(73585)
            return
        }
        task.stop()
        MethodTracer.o(73585)
    }

    val isRunning: Boolean
        get() {
            MethodTracer.i(73584)
            val isRunning = task.isRunning
            MethodTracer.o(73584)
            return isRunning
        }

    /**
     * A new context with a new SupervisorJob is built on each access, so every launch on this
     * object is independent. A failure is logged by the handler instead of cancelling other runs.
     */
    override val coroutineContext: CoroutineContext
        get() {
            MethodTracer.i(73578)
            val context = SupervisorJob() + Dispatchers.IO +
                CoroutineExceptionHandler { _, e ->
                    MethodTracer.i(73569)
                    LogUtils.error(TAG, e.stackTraceToString())
                    MethodTracer.o(73569)
                }
            MethodTracer.o(73578)
            return context
        }

    /**
     * Built fresh on each read. Signal level is read only on API 28 and above and is "-1"
     * otherwise; a null signalStrength becomes the string "null". An empty operator name becomes
     * "none", and a network type printing as NETWORK_WIFI is stored as WIFI.
     */
    internal val netWorkInfo: NetworkInfo
        get() {
            MethodTracer.i(73579)
            val manager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val allNetwork = NetHelper.getAllNetwork(appContext)
            var level = "-1"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                level = manager.signalStrength?.level.toString()
            }
            val operatorName: String = manager.networkOperatorName.ifEmpty { null } ?: "none"
            val networkType =
                ConnectivityUtils.getNetworkType(appContext).toString().replace("NETWORK_", "")

            val result = NetworkInfo(
                NetHelper.getIPAddress(true) ?: "none",
                NetHelper.getIPAddress(false) ?: "none",
                operatorName,
                NetHelper.getConnectType(),
                networkType,
                level,
                NetHelper.getProxyHost() ?: "none",
                allNetwork
            )
            MethodTracer.o(73579)
            return result
        }

    /**
     * Returns null when the URL has no host or parsing throws, and the callers drop such entries.
     */
    private fun getHostFromUrl(url: String): String? {
        MethodTracer.i(73582)
        var res: String? = null
        try {
            res = Uri.parse(url).host
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MethodTracer.o(73582)
        return res
    }

    private fun pathFilter(url: String): String {
        MethodTracer.i(73583)
        try {
            val uri = Uri.parse(url)
            if (uri.scheme == null || uri.encodedAuthority == null) {
                MethodTracer.o(73583)
                return url
            }
            val builder = Uri.Builder()
            when (uri.scheme) {
                "ws" -> builder.scheme("http")
                "wss" -> builder.scheme("https")
                else -> builder.scheme(uri.scheme)
            }
            builder.encodedAuthority(uri.encodedAuthority)
            val result = builder.build().toString()
            LogUtils.info(TAG, "pathFilter() url=$url, result=$result")
            MethodTracer.o(73583)
            return result
        } catch (e: Exception) {
            MethodTracer.o(73583)
            return url
        }
    }

    /**
     * Score and connectivity are divided by the full list size, so entries that are not HttpResult
     * or that lack a pingResult count as zero. Cost averages only probes with a non-zero success
     * rate. For example, scores 80 and 40 with success rates 1 and 0 and an avg of 120 give score
     * 60.00, connectivity 0.50 and cost 120.
     */
    private fun computeHttpAvg(httpResults: List<Any>): HttpAvg {
        MethodTracer.i(73590)
        var totalScore = 0f
        var totalSuccessRate = 0f
        val list = arrayListOf<Float>()
        httpResults.forEach {
            if (it !is HttpResult) return@forEach
            it.pingResult?.let { ping ->
                totalScore += ping.score
                totalSuccessRate += ping.successRate
                // Counted in the totals above but excluded from the cost average, since a fully
                // failed probe has no meaningful latency.
                if (ping.successRate == 0f) return@forEach
                list += ping.avg
            }
        }
        // Formatting to two decimals and parsing back rounds the value, so 66.666 becomes 66.67.
        val avgScore = String.format(Locale.ROOT, "%.2f", totalScore / httpResults.size).toFloat()
        val avgConnectivity =
            String.format(Locale.ROOT, "%.2f", totalSuccessRate / httpResults.size).toFloat()
        val scoreLevel = DiagnosisScore.getLevel(avgScore).value
        val avgCost = if (list.size == 0) 0L else list.sum().div(list.size).toLong()
        val avg = HttpAvg(avgScore, scoreLevel, avgConnectivity, avgCost)
        MethodTracer.o(73590)
        return avg
    }

    /**
     * Score and loss are averaged over every element. Delay averages only hosts with loss below 1
     * and a non-zero avg. For example, scores 80 and 60 with losses 0 and 1 and avgs 30 and 0 give
     * score 70.00, loss 0.50 and delay 30.
     */
    private fun computePingAvg(pingResults: List<Any>): PingAvg {
        MethodTracer.i(73589)
        var totalScore = 0f
        var totalLoss = 0f
        val list = arrayListOf<Float>()
        pingResults.forEach {
            if (it !is PingResult) return@forEach
            totalScore += it.score
            totalLoss += it.loss
            if (it.loss == 1f) return@forEach
            if (it.avg == 0f) return@forEach
            list += it.avg
        }
        val avgScore = String.format(Locale.ROOT, "%.2f", totalScore / pingResults.size).toFloat()
        val avgLoss = String.format(Locale.ROOT, "%.2f", totalLoss / pingResults.size).toFloat()
        val scoreLevel = DiagnosisScore.getLevel(avgScore).value
        val avgDelayed = if (list.size == 0) 0L else list.sum().div(list.size).toLong()
        val avg = PingAvg(avgScore, scoreLevel, avgDelayed, avgLoss)
        MethodTracer.o(73589)
        return avg
    }

    /**
     * Serialises the level table to JSON and keeps the text between the first "[" and the first
     * "]", so "[1,2,3]" becomes "1,2,3".
     */
    private fun getScoreLevels(): String {
        MethodTracer.i(73588)
        val levels = DiagnosisScore.levels.toJson().substringAfter("[").substringBefore("]")
        MethodTracer.o(73588)
        return levels
    }
    /**
     * Collects every non-null pingResult. Identify results are kept only from an entry whose first
     * identify host parses to the compared host; a later matching entry overwrites an earlier one,
     * and the value stays null if none match.
     */
    private fun handleHttpResponse(result: List<HttpResult>): Pair<List<HttpPing>, List<HttpIdentify>?> {
        MethodTracer.i(73587)
        val httpPingResults = arrayListOf<HttpPing>()
        var identifyResults: List<HttpIdentify>? = null
        result.forEach {
            it.pingResult?.let { ping ->
                httpPingResults += ping
            }

            it.identifyResults?.let { identify ->
                if (Uri.parse(identify[0].host ?: "").host !=
                    "captive.apple.com"
                ) {
                    return@forEach
                }
                identifyResults = identify
            }
        }
        val pair = Pair(httpPingResults, identifyResults)
        MethodTracer.o(73587)
        return pair
    }
}
