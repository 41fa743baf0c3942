package com.zentezo.hy.accompany.manager

import android.content.Context
import com.zentezo.black.widow.BWManager
import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import host.account.service.provider.AccountProvider
import app.header.HeaderProvider

class AccompanyManager {
    /**
     * Null until saveConfigInfo runs; held only in memory, and each save replaces it.
     */
    private var config : AccompanyConfigInfo?  = null


    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one instance.
         */
        private val manager by lazy { AccompanyManager() }
        const val TAG = "AccompanyManager"

        fun getInstance(): AccompanyManager {
            return manager
        }
    }

    fun initBlackWidow(context: Context) {
        Logz.tag(TAG)
            .i("initBWComponent userID:${AccountProvider.instance.getUid()}")
        BWManager.a().a().setContext(context).setAppId(AccountProvider.instance.getAppId())
            .setPromptHandler {
            }.setLogHandler { tag, msg ->
                Logz.tag(tag).i(msg)
            }.setRdsHandler { eventId, paramsMap, realTime ->
                RDSAgent.postEvent(eventId, paramsMap, realTime)
            }.setIDLHeader {
                // Header values are read each time this block runs, not once at init, so uid,
                // session key and token follow later account changes.
                val header = HeaderProvider.getIDLHeader()
                val baseHeader = BWIDLHeaderRequest.Builder()
                    .a(header.getStage())
                    .c(header.getDeviceID())
                    .a(header.getUid())
                    .e(header.getSessionKey())
                    .d(header.getLang())
                    .b(header.getChannelID())
                    .a((header.getAppID()).toString())
                    .a(mapOf("subAppId" to header.getSubAppID().toString(), "token" to header.getToken()))
                    .a()
                baseHeader
            }
    }

    fun saveConfigInfo(configInfo: AccompanyConfigInfo) {
        this.config = configInfo
    }

    fun getConfigInfo(): AccompanyConfigInfo? {
        return config
    }
}
