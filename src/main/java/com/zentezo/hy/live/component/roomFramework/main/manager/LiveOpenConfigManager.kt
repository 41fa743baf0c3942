/*
 * Keeps one shared open live configuration and refreshes it from the server. A call to
 * justUpdateOpenLiveConfig sends a protobuf request and applies any successful reply to config.
 * Listeners then learn of the change through a NotificationCenter post. The requesting flag lets
 * updateIfNotRequesting skip a new request while one is marked as running. Callers use get to
 * reach the single instance.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager

import com.zentezo.hy.live.component.roomFramework.main.bean.LiveOpenLiveConfig
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPStartLiveConfigure
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPStartLiveConfigure
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import app.session2.RequestHeaderBuilder
import app.notification.NotificationCenter
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class LiveOpenConfigManager {
    val tag = "LiveOpenConfigManager"

    /**
     * 是否正在请求
     */
    private var requesting = false
    private var config = LiveOpenLiveConfig()


    companion object {
        // Created on first use by getInstance. get is @Synchronized, so only one instance is made
        // even when several threads call it at once.
        private var instance: LiveOpenConfigManager? = null

        /**
         * 获取当前实例
         */
        private fun getInstance(): LiveOpenConfigManager? {
            if (instance == null) {
                instance = LiveOpenConfigManager()
            }
            return instance
        }
        /**
         * 写一个静态方法 给其他地方获取当前唯一实例
         */
        @Synchronized
        fun get(): LiveOpenConfigManager {
            // getInstance assigns instance before returning it, so the non-null assertion holds.
            return getInstance()!!
        }
    }


    /**
     * 更新开播配置
     */
    fun justUpdateOpenLiveConfig() {
        Logz.tag(tag).i("justUpdateOpenLiveConfig")
        val builder = RequestPPStartLiveConfigure.newBuilder()
        builder.setHead(RequestHeaderBuilder.buildHead())
        val task = PBRxTask(
            builder,
            ResponsePPStartLiveConfigure.newBuilder()
        )
        task.setOP(12625)
        // The response builder is built into a message, and onSuccess/onError run on
        // SchedulerProvider's observe scheduler.
        task.observe()
            .map { pbResp ->
                pbResp.build()
            }.observeOn(SchedulerProvider.observeScheduler())
            .subscribe(object : BaseSubscriber<ResponsePPStartLiveConfigure>() {
                // 处理服务端返回值
                override fun onSuccess(reponse: ResponsePPStartLiveConfigure) {
                    // A missing or non-zero rcode leaves config unchanged and posts no
                    // notification.
                    if (!reponse.hasRcode() || reponse.rcode != 0) return
                    if (config == null) {
                        config = LiveOpenLiveConfig()
                    }
                    // Only fields present in the reply overwrite config; absent ones keep their
                    // previous values.
                    if (reponse.hasIsDisplay()) {
                        config.setDisplay(reponse.isDisplay)
                    }
                    if (reponse.hasStartLiveState()) {
                        config.setStartLiveState(reponse.startLiveState)
                    }
                    Logz.tag(tag).d(
                        "update Success,isDisplay:%s,startLiveState:%s",
                        config.isDisplay(),
                        config.getStartLiveState()
                    )
                    // Posted only after config is updated, so listeners that read it here see the
                    // new values.
                    NotificationCenter.getInstance().post("open_live_config_change")
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    Logz.tag(tag).e(throwable)
                    // Only the error path clears the flag. After a success, requesting stays true
                    // until clearRequesting is called, and until then updateIfNotRequesting sends
                    // nothing.
                    requesting = false
                }
            })
    }

    /**
     * Lets the next updateIfNotRequesting call send a request again.
     */
    fun clearRequesting() {
        requesting = false
    }

    /**
     * justUpdateOpenLiveConfig called directly bypasses this flag.
     */
    fun updateIfNotRequesting() {
        if (!requesting) {
            requesting = true
            justUpdateOpenLiveConfig()
        }
    }
}
