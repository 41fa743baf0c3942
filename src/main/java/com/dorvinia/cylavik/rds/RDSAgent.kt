/*
 * Static entry point for RDS reporting. init keeps the application context, app id and config,
 * then starts the agent with the current time, the process id, "android" and the channel. Every
 * call looks the agent up again through RdsAgentFactory, which binds it once, and forwards events
 * and the common fields (user id, ip, biz id, trace id) to it. postEvent overloads without a
 * context use the one saved here, which is null until init or postArchivedData sets it.
 */
package com.dorvinia.cylavik.rds

import android.content.Context
import android.os.Process
import com.dorvinia.cylavik.rds.config.RDSConfig

/**
 * rds上报的静态入口：保存初始化信息与通用字段，事件交给 RdsAgentFactory 绑定的 RdsAgent 上报。
 */
object RDSAgent {

    @JvmStatic
    var context: Context? = null
        /**
         * The setter is private, so only init and postArchivedData write these fields.
         */
        private set

    @JvmStatic
    var appId: String? = null
        private set

    @JvmStatic
    var config: RDSConfig? = null
        private set

    /**
     * Map参数的延迟获取，上报时才调用 get()
     */
    interface ReceiveMapParamsCallback {
        /**
         * The overload that takes this callback calls get() at once, while the event is being
         * posted.
         */
        fun get(): Map<String, Any>
    }

    /**
     * Each access calls RdsAgentFactory.getRdsAgent(). The factory behind it is bound once, and
     * this object keeps no agent of its own.
     */
    private val agent: RdsAgent
        get() = RdsAgentFactory.getRdsAgent()

    @JvmStatic
    fun init(context: Context, appId: String, deviceType: String?, channel: String?, config: RDSConfig?) {
        // Falls back to the given context when applicationContext is null.
        this.context = context.applicationContext ?: context
        this.appId = appId
        this.config = config
        // The start time is in milliseconds. The pid comes from Process.myPid(), widened to Long.
        agent.init(System.currentTimeMillis(), Process.myPid().toLong(), "android", channel)
    }

    /**
     * 上传初始化之前缓存的数据
     */
    @JvmStatic
    fun postArchivedData(context: Context?) {
        // Takes the given context only if none was saved yet, so one set by init is never
        // replaced.
        if (this.context == null && context != null) {
            this.context = context.applicationContext ?: context
        }
        agent.triggerUpload()
    }

    @JvmStatic
    fun postEvent(eventName: String, json: String?) {
        // Uses the saved context and result 0.
        agent.postEvent(context, eventName, json, 0)
    }

    @JvmStatic
    fun postEvent(context: Context?, eventName: String) {
        agent.postEvent(context, eventName, null, 0)
    }

    @JvmStatic
    fun postEvent(context: Context?, eventName: String, json: String?) {
        agent.postEvent(context, eventName, json, 0)
    }

    @JvmStatic
    fun postEvent(context: Context?, eventName: String, json: String?, result: Int) {
        agent.postEvent(context, eventName, json, result)
    }

    @JvmStatic
    fun postEvent(eventName: String, params: Map<String, *>) {
        postEvent(eventName, params, false)
    }

    /**
     * @param realTime 为true时上报后立刻触发上传
     */
    @JvmStatic
    fun postEvent(eventName: String, params: Map<String, *>, realTime: Boolean) {
        // A new HashMap is built from params, so later changes to the caller's map do not reach
        // the agent.
        agent.postEvent(eventName, HashMap<String, Any?>(params))
        if (realTime) {
            agent.triggerUpload()
        }
    }

    @JvmStatic
    fun postEvent(eventName: String, callback: RdsAgent.RdsParamCallback) {
        agent.postEvent(eventName, callback)
    }

    @JvmStatic
    fun postEvent(eventName: String, callback: ReceiveMapParamsCallback) {
        // The map is read here, on the caller's thread, and then posted like any map event with
        // realTime false.
        postEvent(eventName, callback.get())
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        agent.setUserId(userId)
    }

    @JvmStatic
    fun setMyip(ip: String?) {
        agent.setMyip(ip)
    }

    @JvmStatic
    fun setBizId(bizId: String?) {
        agent.setBizId(bizId)
    }

    @JvmStatic
    fun setTraceId(traceId: String?) {
        agent.setTraceId(traceId)
    }

    @JvmStatic
    fun triggerUpload() {
        agent.triggerUpload()
    }
}
