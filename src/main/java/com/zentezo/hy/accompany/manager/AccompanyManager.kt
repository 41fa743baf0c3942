/*
 * Sets up one shared AccompanyManager that registers a context, app id and handlers with
 * BWManager, and caches an AccompanyConfigInfo. Log and event callbacks are passed on to Logz and
 * RDSAgent. Request headers are copied field by field from RequestHeaderBuilder.
 */
package com.zentezo.hy.accompany.manager

import android.content.Context
import com.zentezo.black.widow.BWManager
import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import com.zentezo.hy.common.idl.getIDLHeader
import app.session2.RequestHeaderBuilder

class AccompanyManager {
    /**
     * Null until saveConfigInfo runs, and each later save replaces it.
     */
    private var config : AccompanyConfigInfo?  = null


    companion object {
        /**
         * The default lazy delegate is synchronized, so every getInstance call returns the same
         * instance, created on first use.
         */
        private val manager by lazy { AccompanyManager() }
        const val TAG = "AccompanyManager"

        fun getInstance(): AccompanyManager {
            return manager
        }
    }

    fun initBlackWidow(context: Context) {
        Logz.tag(TAG)
            .i("initBWComponent userID:${getIDLHeader().uid}")
        BWManager.g.get().b().setContext(context).setAppId(getIDLHeader().appId)
            .setPromptHandler {
            }.setLogHandler { tag, msg ->
                Logz.tag(tag).i(msg)
            }.setRdsHandler { eventId, paramsMap, realTime ->
                RDSAgent.postEvent(eventId, paramsMap, realTime)
            }.setIDLHeader {
                // The header is rebuilt each time the lambda runs, so it reflects the current
                // session rather than values from init time.
                val header = RequestHeaderBuilder.buildHead()
                // The app id and sub-app id are turned into strings, and the sub-app id and token
                // travel in the extra map.
                val baseHeader = BWIDLHeaderRequest.Builder()
                    .i(header.getStage())
                    .e(header.getDeviceID())
                    .j(header.getUid())
                    .h(header.getSessionKey())
                    .g(header.getLang())
                    .d(header.getChannelID())
                    .c((header.getAppID()).toString())
                    .f(mapOf("subAppId" to header.getSubAppID().toString(), "token" to header.getToken()))
                    .a()
                baseHeader
            }
    }

    fun saveConfigInfo(configInfo: AccompanyConfigInfo) {
        this.config = configInfo
    }

    /**
     * Returns null if nothing has been saved yet.
     */
    fun getConfigInfo(): AccompanyConfigInfo? {
        return config
    }
}
