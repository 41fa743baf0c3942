/*
 * Queues log-file upload tasks and sends them one at a time over OkHttp, with a separate blocking
 * path for short text events. upload() adds a task and calls notifyTaskRunning, which checks
 * connectivity and the circuit breaker, then passes tasks to realUpload while a slot is free.
 * Every finish path calls releaseTaskRunning, which frees the slot and usually starts the next
 * task. Failures go through doOnUploadFail, which retries the same task with growing delays, puts
 * it back in the queue, or stops the queue once the total failure budget is spent. A network
 * watcher registered in init restarts the queue after a random delay when an earlier check held it
 * back.
 */
package com.dorvinia.cylavik.rds.upload

import android.net.NetworkCapabilities
import android.os.Build

import com.google.gson.JsonSyntaxException
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.NetStateWatcher
import com.dorvinia.cylavik.rds.config.getOkHttpClient
import com.dorvinia.cylavik.rds.delegate.RDSAgentDelegate
import com.dorvinia.cylavik.rds.protocal.RDSHeader
import com.dorvinia.cylavik.rds.upload.circuitbreaker.CircuitBreaker
import com.dorvinia.cylavik.rds.upload.circuitbreaker.RDSCircuitBreaker
import com.dorvinia.cylavik.rds.upload.model.UploadResponse
import com.dorvinia.cylavik.rds.util.d
import com.dorvinia.cylavik.rds.util.e
import com.dorvinia.cylavik.rds.util.fileToMD5
import com.dorvinia.cylavik.rds.util.getGson
import com.dorvinia.cylavik.rds.util.i
import com.dorvinia.cylavik.rds.util.w

import java.io.IOException
import java.util.LinkedList
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 上传器核心逻辑
 * 1、批量上传（maxRunningTask 个文件一起上传，其中一个上传成功 or 失败，就会再上传一个）
 * 2、如果上传失败，会根据策略进行重传，每次重传间隔逐渐增大（2 => 4 => 8）
 * 3、上传成功会通过回调通知
 * 4、支持断网继续上传
 */
internal class RDSSender {

    companion object {
        private const val TAG = "RDSSender"
    }

    private val maxRunningTask = 1      // 一个文件上传完的成功回来之后，才进行下一个。

    private val nextTaskList = LinkedList<UploadTask>()         // 等待上传的任务
    private val overFailList = LinkedList<UploadTask>()         // 记录超过重试次数的失败任务
    private val runningTask = AtomicInteger(0)                  // 正在执行的任务
    private var totalFailTime = 0                               // 总失败次数
    private var onUploadCallback: OnUploadCallback? = null      // 外部添加的上传回调处理

    /**
     * Set whenever notifyTaskRunning holds back because of the network, so only a held-back queue
     * is restarted when connectivity returns.
     */
    private var notifyAfterNetAvailable = AtomicBoolean(false)

    init {
        // The flag is cleared before the delayed restart is posted, so repeated connectivity
        // callbacks during the delay do not stack up extra restarts.
        NetStateWatcher.addNetStateWatcher {
            if (it && notifyAfterNetAvailable.get()) {
                val delay = getRandomDelay()
                d(TAG, "网络恢复，随机延迟 ${delay / 1000}s 后尝试上传")
                notifyAfterNetAvailable.set(false)
                RDSAgentDelegate.instance.MH?.postDelayed({
                    notifyTaskRunning()
                }, delay)
            }
        }
    }

    /**
     * 服务熔断器，熔断状态下暂停上传
     */
    private fun getCircuitBreaker(): CircuitBreaker? {
        return RDSCircuitBreaker.instance
    }

    fun setOnUploadCallback(onUploadCallback: OnUploadCallback?) {
        this.onUploadCallback = onUploadCallback
    }

    /**
     * 外部调用上传接口，当有任务可用时，检查执行的任务数量，合适继续执行新任务
     */
    @Synchronized
    fun upload(task: UploadTask?) {
        if (task == null)
            return
        nextTaskList.add(task)
        notifyTaskRunning()
    }

    private fun getRandomUploadInterval(): IntRange {
        return RDSAgentDelegate.instance.rdsConfig.uploadDelay
    }

    /**
     * Picks a whole number of seconds from the configured range and converts it to milliseconds;
     * with a range of 5..10 and a pick of 7, the delay is 7000.
     */
    private fun getRandomDelay(): Long {
        return getRandomUploadInterval().random() * 1000L
    }

    /**
     * 通知任务可以运行了
     */
    private fun notifyTaskRunning() {
        if (!NetStateWatcher.isConnected) {
            i("无网络，等待网络恢复再上传")
            notifyAfterNetAvailable.set(true)
            return
        }
        // Holds back only on API 23 and above, with the app in the background, and when
        // capabilities exist but lack VALIDATED; null capabilities give null here, which is not
        // true, so the upload goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && AppStateWatcher.isForeground == false
            && NetStateWatcher.capabilities?.contains(NetworkCapabilities.NET_CAPABILITY_VALIDATED)?.not() == true
        ) {
            i("后台可能无网络（没有NetworkCapabilities.NET_CAPABILITY_VALIDATED能力），等待网络恢复再上传")
            notifyAfterNetAvailable.set(true)
            return
        }
        val circuitBreaker = getCircuitBreaker()
        if (circuitBreaker == null) {
            w("熔断器未初始化，正常不应该执行该逻辑")
            return
        }
        if (!circuitBreaker.isServiceHealthy()) {
            i("已处于熔断状态，暂不启动上传")
            return
        }
        // With maxRunningTask at 1, at most one upload is in flight. removeLast takes the newest
        // task, while failed tasks go back with addFirst, so newer work runs before them.
        while (runningTask.get() < maxRunningTask && nextTaskList.isNotEmpty()) {
            try {
                val task = nextTaskList.removeLast()
                runningTask.incrementAndGet()
                try {
                    // If realUpload throws, the slot taken just above is released, and that
                    // release calls back into notifyTaskRunning to try the next task.
                    realUpload(task)
                } catch (e: Exception) {
                    e(TAG, "error when realUpload()", e)
                    releaseTaskRunning()
                }
            } catch (e: Exception) {
                // Stops the loop if the list emptied between the isNotEmpty check and removeLast.
                if (e is NoSuchElementException) break
                e(TAG, "error when notifyTaskRunning()", e)
                releaseTaskRunning()
            }
        }
    }

    /**
     * 每次调用结束上传的时候解锁，用于后面回调，可继续上传下一个
     */
    private fun releaseTaskRunning(needNotify: Boolean = true) {
        // Must be paired with exactly one incrementAndGet from notifyTaskRunning; needNotify false
        // frees the slot without starting anything, which doOnUploadFail uses when the total
        // failure budget is spent.
        runningTask.decrementAndGet()
        if (needNotify) {
            notifyTaskRunning()
        }
    }

    /**
     * 实际执行上传任务
     */
    private fun realUpload(task: UploadTask) {
        val rdsInfo = task.rdsFile.headerContent
        // Each local check below frees the slot before calling onFailure with type 2 and false, so
        // the queue moves on without a retry.
        if (rdsInfo.isNullOrEmpty()) {
            releaseTaskRunning()
            e(TAG, "upload ------ 头文件信息读取失败：${task.rdsFile}")
            onUploadCallback?.onFailure(task, "头文件信息读取失败", 2, false)
            return
        }
        val file = task.rdsFile.logFile
        if (!file.exists() || file.length() <= 0) {
            i(TAG, "upload ------ 文件为空：${task.rdsFile}")
            releaseTaskRunning()
            onUploadCallback?.onFailure(task, "文件为空", 2, false)
            return
        }
        // 计算文件 md5，用于服务端校验
        val md5 = fileToMD5(file.path)
        if (md5.isNullOrEmpty()) {
            i(TAG, "upload ------ 文件 MD5 信息读取失败：${task.rdsFile}")
            releaseTaskRunning()
            onUploadCallback?.onFailure(task, "文件 MD5 信息读取失败", 2, false)
            return
        }
        val url = RDSAgentDelegate.instance.rdsEnvConfig.getHost() + "/v2/postArchive"
        val builder = getDebugUrl(url, RDSAgentDelegate.instance.debug)
            ?.build()
        if (builder == null) {
            i(TAG, "upload ------ URL 解析失败：$url")
            releaseTaskRunning()
            onUploadCallback?.onFailure(task, "URL 解析失败", 2, false)
            return
        }
        val request = Request.Builder()
            .a("Content-Type", "application/octet-stream")
            // 自定义请求头，用于服务端判断
            .a("RDSInfo", rdsInfo)
            .a("RDSMD5", md5)
            .h(RequestBody.create(MediaType.g("application/octet-stream"), file))
            .url(builder)
            .build()

        // md5 and uploadUrl are stored on the task before the call starts, so callbacks receiving
        // the task can read them.
        task.md5 = md5
        task.uploadUrl = builder.toString()

        i(TAG, "upload ------ host = ${request.url().h()}")
        d(TAG, "upload ------\n rdsInfo:${rdsInfo}\n rdsmd5:$md5\n file:${file.name}")
        val call = getOkHttpClient().newCall(request)
        onUploadCallback?.onStart(task)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // On an I/O failure, the retry decision runs before the circuit breaker is told; a
                // successful response updates the breaker first.
                doOnUploadFail(
                    task, "${e.javaClass.name}: ${e.message ?: "IOException"}",
                    0
                )
                getCircuitBreaker()?.onUploadResponse(null, e)
            }

            override fun onResponse(call: Call, response: Response) {
                getCircuitBreaker()?.onUploadResponse(response, null)
                // When p() is false, the HTTP status and message become the failure reason with
                // type 0.
                if (!response.p()) {
                    val not200 = "response code: ${response.code()}, message: ${response.message()}"
                    doOnUploadFail(task, not200, 0)
                } else {
                    // 200 理论上是成功的
                    val responseString = response.body()?.string()
                    i(TAG, "上传返回：$responseString")
                    // Gson returns null for a null or empty body; result is then null,
                    // result?.rcode is null and not in the list, so that case goes to the rcode
                    // failure branch.
                    val result = try {
                        getGson().fromJson(responseString, UploadResponse::class.java)
                    } catch (e: JsonSyntaxException) {
                        e(TAG, "parse upload response error", e)
                        doOnUploadFail(
                            task, "parse upload response error: ${e.message}",
                            1
                        )
                        return
                    }
                    // rcode 0 and 3 both count as success; the total failure count is reset, and
                    // the slot is freed before onSuccess runs.
                    if (listOf(0, 3).contains(result?.rcode)) {
                        // 读取返回结果，发现是成功
                        totalFailTime = 0
                        releaseTaskRunning()
                        onUploadCallback?.onSuccess(task)
                    } else {
                        // rcode 异常，按上传失败处理
                        doOnUploadFail(
                            task, "rcode: ${result?.rcode}, msg: ${result?.msg}",
                            1
                        )
                    }
                }
            }
        })

    }

    /**
     * 根据重传次数获取重传的间隔时间
     */
    private fun getRetryInterval(retryTime: Int): Long {
        // Called after retryTime is incremented, so the first retry waits 2000 ms, the second 4000
        // ms, and any later retry 8000 ms.
        return when (retryTime) {
            1 -> 2000
            2 -> 4000
            else -> 8000
        }
    }

    /**
     * 上传失败回调，根据失败的次数进行重传
     * 超过单个任务重传次数的，延迟后放回等待队列，并记录到 overFailList 中
     */
    @Synchronized
    private fun doOnUploadFail(task: UploadTask, reason: String, errorType: Int) {
        // This counter is shared by all tasks and reset only by a successful upload.
        totalFailTime++
        val rdsConfig = RDSAgentDelegate.instance
        // Once the shared budget is exceeded, the task goes back to the front, and the slot is
        // freed without a restart; nothing uploads again until upload() or the network watcher
        // calls notifyTaskRunning.
        if (totalFailTime > rdsConfig.rdsConfig.getTotalRetryTime()) {
            nextTaskList.addFirst(task)
            releaseTaskRunning(needNotify = false)
        } else {
            // While under the per-task limit, the slot stays held and the same task is sent again
            // after the interval, so the queue does not move during retries. For example, with a
            // limit of 2, the task waits 2 s, then 4 s, then takes the branch below.
            if (task.retryTime < rdsConfig.rdsConfig.getSingleRetryTime()) {
                task.retryTime++
                rdsConfig.MH?.postDelayed({
                    realUpload(task)
                }, getRetryInterval(task.retryTime))
            } else {
                // After 3 s the slot is released, and that release starts notifyTaskRunning before
                // addFirst runs. retryTime is not reset, so this task skips straight to this
                // branch if it fails again.
                rdsConfig.MH?.postDelayed({
                    releaseTaskRunning()
                    nextTaskList.addFirst(task)
                    overFailList.add(task)
                }, 3000)
            }
        }
        // Always passes true, whichever branch above was taken, and logs the running count after
        // that decision.
        onUploadCallback?.onFailure(task, reason, errorType, true)
        i(
            TAG,
            "upload ------ 上传失败，${task.rdsFile}，重试次数${task.retryTime}，总失败次数$totalFailTime，当前执行的任务个数：${runningTask}"
        )
    }

    /**
     * 发送实时打点
     */
    fun send(content: String): Boolean {
        // Blocks the calling thread until the response arrives. runCatching is inline, so each
        // return leaves send directly; any exception reaches onFailure, which informs the breaker
        // and returns false.
        return runCatching {
            val rdsInfo = RDSHeader.instance.toString()
            val body = RequestBody.create(MediaType.e("text/plain"), content)
            val host = RDSAgentDelegate.instance.rdsEnvConfig.getHost()
            val url = "$host/v2/postInstant"
            val builderUrl = getDebugUrl(url, RDSAgentDelegate.instance.debug)
                ?.build()
            if (builderUrl == null) {
                i(TAG, "upload ------ URL 解析失败：$url")
                return false
            }
            val request = Request.Builder()
                .h(body)
                .e("RDSInfo", rdsInfo)
                .e("RDSMD5", Md5Util.getStringMD5String(content))
                .url(builderUrl)
                .build()
            val call = getOkHttpClient().newCall(request)
            d("request: $request")
            val response = call.execute()
            val responseJsonBody = response.body()?.string()
            d("实时打点返回：$responseJsonBody")
            // The breaker sees every response that arrives, before its status is checked.
            getCircuitBreaker()?.onUploadResponse(response, null)
            if (!response.p()) {
                e(TAG, "response code: ${response.code()}, message: ${response.message()}")
                return false
            }
            val result = try {
                getGson().fromJson(responseJsonBody, UploadResponse::class.java)
            } catch (e: JsonSyntaxException) {
                e(TAG, "result:$responseJsonBody")
                e(TAG, e.message ?: "JsonSyntaxException", e)
                // 解析出错，返回数据异常
                UploadResponse(-1, null)
            }
            // 接口返回 0 或 3 视为成功
            val (rcode, _) = result
            return listOf(0, 3).contains(rcode)
        }.onFailure {
            e(TAG, "${it.javaClass.name}: ${it.message ?: "IOException"}", it)
            getCircuitBreaker()?.onUploadResponse(null, it)
            return false
        }.getOrThrow()
    }

    /**
     * Returns null only when HttpUrl.l cannot parse the url; callers treat that as a URL parse
     * failure. Otherwise d is applied with the flag name and isDebug as text, and if that yields
     * null, a fresh builder from the same parse is used instead.
     */
    private fun getDebugUrl(url: String, isDebug: Boolean): HttpUrl.Builder? {
        return HttpUrl.l(url)?.newBuilder()
            ?.d("flash_debug_model_enable", "$isDebug")
            ?: HttpUrl.l(url)?.newBuilder()
    }
}
