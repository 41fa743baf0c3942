/*
 * Hands out one shared event reporter for each stage of a live-room effect: receipt, resource
 * check, config check, config fetch, download and playback. Callers reach the single manager
 * through get(), and each getter returns the same cached object on every call. No reporter exists
 * until its getter is first called.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.rds.manager

import app.effect.rds.EffectConfigCheckEvents
import app.effect.rds.EffectConfigFetchEvents
import app.effect.rds.EffectPlayEvents
import app.effect.rds.EffectReceiveEvents
import app.effect.rds.EffectResourceCheckEvents
import app.effect.rds.EffectResourceDownloadEvents
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsCheckEffectConfigContract
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsCheckEffectResourceContract
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsDownloadEffectContract
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsEffectPlayContract
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsFetchEffectConfigContract
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsReceiverEffectContract

/**
 * 直播间特效RDS管理类
 */
class LiveRdsEffectManager private constructor(){


    /**
     * Built on the first getReceiverEffectContract call; if EffectReceiveEvents does not implement
     * the contract, the cast throws ClassCastException at that moment rather than at construction
     * of the manager.
     */
    private val receiverEffect by lazy {
        EffectReceiveEvents() as LiveIEffectRdsReceiverEffectContract
    }

    fun getReceiverEffectContract(): LiveIEffectRdsReceiverEffectContract {
        return receiverEffect
    }


    /**
     * Same lazy, cast-on-first-use pattern as receiverEffect.
     */
    private val checkEffectResource by lazy {
        EffectResourceCheckEvents() as LiveIEffectRdsCheckEffectResourceContract
    }

    fun getCheckEffectResourceContract(): LiveIEffectRdsCheckEffectResourceContract {
        return checkEffectResource
    }

    private val checkEffectConfig by lazy {
        EffectConfigCheckEvents() as LiveIEffectRdsCheckEffectConfigContract
    }

    fun getCheckEffectConfigContract(): LiveIEffectRdsCheckEffectConfigContract {
        return checkEffectConfig
    }

    private val fetchEffectConfig by lazy {
        EffectConfigFetchEvents() as LiveIEffectRdsFetchEffectConfigContract
    }

    fun getFetchEffectConfigContract(): LiveIEffectRdsFetchEffectConfigContract {
        return fetchEffectConfig
    }

    private val downloadEffect by lazy {
        EffectResourceDownloadEvents() as LiveIEffectRdsDownloadEffectContract
    }

    fun getDownloadEffectContract(): LiveIEffectRdsDownloadEffectContract {
        return downloadEffect
    }


    /**
     * Likewise created only when getEffectPlayContract is first called.
     */
    private val playEffect by lazy {
        EffectPlayEvents() as LiveIEffectRdsEffectPlayContract
    }

    fun getEffectPlayContract(): LiveIEffectRdsEffectPlayContract {
        return playEffect
    }



    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() still
         * create only one manager.
         */
        private val instanceLazy = lazy {
            LiveRdsEffectManager()
        }

        private fun getInstance(): LiveRdsEffectManager{
            return instanceLazy.value
        }

        /**
         * JvmStatic lets Java code call LiveRdsEffectManager.get() directly instead of through
         * Companion.
         */
        @JvmStatic
        fun get(): LiveRdsEffectManager {
            return getInstance()
        }
    }
}
