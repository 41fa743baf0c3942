/*
 * Process-wide singleton that records a timestamp marker and configures the beeper call component
 * once. initBeeperComponent hands the component a context, an app id, a retry count of 3 and a
 * header supplier. It also wires handlers that pass the component's analytics events, logs,
 * prompts and interactive listeners to the app's own services.
 */
package com.zentezo.hy.call.manager

import app.common.AppContextHolder
import app.session2.RequestHeaderBuilder
import com.zentezo.beeper.BeeManager
import com.zentezo.beeper.config.model.BeeIDLHeaderRequest
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.call.manager.CommonInteractiveEventHandlerManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.rds.RDSAgent
import kotlin.jvm.JvmStatic

class NorviRioManager {
    companion object {
        private val instance by lazy { NorviRioManager() }

        @JvmStatic
        fun get() = instance
    }

    private var timestamp = 0L

    /**
     * A timestamp counts as present only when it is positive, so zero or a negative value passed
     * to setTimestamp reads as absent.
     */
    fun hasTimestamp(): Boolean {
        return timestamp > 0L
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    private var initialized = false

    /**
     * 初始化通话组件
     */
    fun initBeeperComponent() {
        // The flag is set before any configuration runs, so every later call returns here without
        // touching the config service.
        if (initialized) return
        initialized = true
        BeeManager.get().getConfigService()
            .setContext(AppContextHolder.getContext())
            .setAppId(RequestHeaderBuilder.buildHead().appID.toString())
            .setIDLHeader {
                // The request head is rebuilt each time this supplier runs, so the header carries
                // the values current at that moment.
                val head = RequestHeaderBuilder.buildHead()
                BeeIDLHeaderRequest.Builder().apply {
                    setPlatform(head.stage)
                    setDeviceId(head.deviceID)
                    setUserId(head.uid)
                    setAppVersion(head.sessionKey)
                    setChannel(head.lang)
                    setSessionToken(head.channelID)
                    setClientIp(head.appID.toString())
                }.setExtras(mapOf(
                    "subAppId" to head.subAppID.toString(),
                    "token" to head.token,
                ))
                    .build()
            }
            .setFailureRetryCount(3)
            .setRdsHandler { eventId, extensionInfo, isRealTime ->
                RDSAgent.postEvent(eventId, extensionInfo, isRealTime)
            }
            .setLogHandler { tag: String, msg: String ->
                Logz.tag(tag).i(msg)
            }
            .setPromptHandler {
                val model = LZModelsPtlbuf.Prompt.newBuilder().apply {
                    // A null or blank message is left unset, so the builder keeps its default.
                    if (!it.msg.isNullOrBlank()) {
                        setMsg(it.msg)
                    }
                    // The type is mapped as follows: null becomes 0, -1 leaves the type unset, and
                    // any other value is copied, for example 2 becomes setType(2).
                    if (it.type == null || it.type != -1) {
                        setType(it.type ?: 0)
                    }
                    // A null or blank action is skipped for the same reason as the message.
                    if (!it.action.isNullOrBlank()) {
                        setAction(it.action)
                    }
                }
                    .build()
                PromptUtil.getInstance().showPromptSimple(model)
            }
            .setInteractiveEventHandler { listener ->
                CommonInteractiveEventHandlerManager.get().addHandler(listener)
            }
    }
}
