/*
 * Routes itnet pushes and task submissions. init reads the component's appid once, passes it to
 * TaskHandler and subscribes to pushes. Each push whose payloadId starts with "op:" becomes a
 * PushMessage2 for the handler registered under its op number, or for fallbackHandler. submitTask
 * runs init lazily before sending. handlers and initialized are shared across threads, hence the
 * concurrent types and the synchronized init.
 */
package com.dorvinia.cylavik.itnet.remote

import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.itnet.base.appContext
import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.push.push
import com.zentezo.component.itnet.push.model.PushData
import com.dorvinia.cylavik.base.ITNetTaskWrapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object ITNetSvcProxy {

    /**
     * Keyed by the number after "op:" in payloadId; a missing key falls through to
     * fallbackHandler.
     */
    @JvmField
    val handlers = ConcurrentHashMap<Int, IPushHandler>()

    @JvmField
    var fallbackHandler: IPushHandler? = null

    // 初始化完成标志
    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * 读取组件配置并注册推送监听
     */
    @Synchronized
    fun init() {
        if (initialized.get()) return

        // 获取 appId
        val comp = Environments.readComponentConfigSync(appContext, "itnet")
        val appId = comp?.getExtra("appid")?.toString()
        appId?.let {
            // 初始化任务支持
            TaskHandler.init(it)
            registerPushObserver(it)
        }

        // Set even when no appid was found, so a missing config is not retried on later calls.
        initialized.set(true)
    }

    fun registerPushObserver(appId: String) {
        ITNet.get(appId).push().addPushObserverInside { key, pushData ->
            dispatchPush(key, pushData)
        }
    }

    private fun dispatchPush(appId: String?, pushData: PushData?) {
        // 仅支持 payloadId 以 "op:" 开头的消息
        pushData?.data?.payloadId?.let { payloadId ->
            if (payloadId.startsWith("op:")) {
                LogUtils.info("ITNetSvcProxy",
                    "observerWSPush() receive push message. appId=$appId, op=${pushData.data?.payloadId}, payload.size=${pushData.data?.payload?.size}")

                // For example "op:12" gives 12; a non-numeric suffix throws NumberFormatException
                // out of the observer callback.
                val op = payloadId.replace("op:", "").toInt()

                // 构造推送对象
                val push = PushMessage2(
                    seq = 0,
                    cmdId = op,
                    buffer = stripHeader(pushData.data?.payload),
                )

                // 获取该 op 对应的回调监听
                val handler = handlers[op] ?: fallbackHandler
                // With neither a registered handler nor a fallback, the push is dropped silently.
                handler?.process(push)
            }
        }
    }

    fun configure(use: Boolean): ITNetSvcProxy {
        return this
    }

    fun reset() {
        setFlag()
    }

    fun setFlag(value: Boolean = false) {
    }

    fun submitTask(taskWrapper: ITNetTaskWrapper): Boolean {
        // 确保服务初始化
        if (!initialized.get()) {
            init()
        }

        return TaskHandler.send(taskWrapper)
    }

    fun enqueueTask(taskWrapper: ITNetTaskWrapper?) {
        taskWrapper?.let {
            TaskHandler.cancel(it)
        }
    }

    // 去掉负载前 9 字节的头部
    fun stripHeader(buffer: ByteArray?): ByteArray? {
        return try {
            // A 20-byte payload yields 11 bytes and exactly 9 yields an empty array; fewer than 9
            // throws, which is logged and turned into null.
            buffer?.copyOfRange(9, buffer.size)
        } catch (e: Exception) {
            LogUtils.error("ITNetSvcProxy", " handlePayload() Error: ${e.message}")
            null
        }
    }

}
