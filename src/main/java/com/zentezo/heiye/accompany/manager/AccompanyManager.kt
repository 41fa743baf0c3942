/*
 * Shares one lazily created manager through get() that stores the most recent accompany config and
 * sets up BlackWidow with the app context, logging, event reporting and a request-header source.
 * The config stays null until setConfigInfo runs, so getConfigInfo callers must handle null.
 */
package com.zentezo.heiye.accompany.manager

import android.content.Context
import com.zentezo.black.widow.BWManager
import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.zentezo.hy.common.idl.getIDLHeader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import app.session2.RequestHeaderBuilder

/**
 * 接玩Manager
 */
class AccompanyManager {
    companion object {
        /**
         * by lazy builds the instance on the first get() call, and its default synchronized mode
         * creates it only once even across threads.
         */
        private val instance: AccompanyManager by lazy { AccompanyManager() }
        fun get(): AccompanyManager = instance
    }

    private var configInfo: AccompanyConfigInfo? = null

    fun getConfigInfo(): AccompanyConfigInfo? = configInfo

    /**
     * 初始化BlackWidow
     */
    fun initBlackWidow(context: Context) {
        Logz.tag("AccompanyManager")
            .i("initBWComponent userID:${getIDLHeader().uid}")
        BWManager.g.get().b().setContext(context)
            .setAppId(getIDLHeader().appId)
            // prompts are ignored
            .setPromptHandler { }
            .setLogHandler { tag, msg ->
                Logz.tag(tag).i(msg)
            }
            .setRdsHandler { eventId, params, immediate ->
                RDSAgent.postEvent(eventId, params, immediate)
            }
            .setIDLHeader {
                // The header is rebuilt each time this lambda runs, so uid, session key and token
                // reflect current values rather than those seen at init.
                val head = RequestHeaderBuilder.buildHead()
                BWIDLHeaderRequest.Builder()
                    .i(head.stage)
                    .e(head.deviceID)
                    .j(head.uid)
                    .h(head.sessionKey)
                    .g(head.lang)
                    .d(head.channelID)
                    .c(head.appID.toString())
                    .f(linkedMapOf<String, String>().apply {
                        // Numeric IDs are converted to strings because this extra map holds only
                        // String values.
                        put("subAppId", head.subAppID.toString())
                        put("token", head.token)
                    }).a()
            }
    }

    fun setConfigInfo(configInfo: AccompanyConfigInfo) {
        this.configInfo = configInfo
    }
}
