/*
 * Filters effects and posts the ones that remain as a single MiteViaEffects event on the default
 * EventBus. An effect is kept only if it has a positive id, a non-empty SVGA URL and an id not yet
 * recorded in MiteViaInfoCacheManager. Each kept id is recorded there, so a later call skips it
 * until the cache is cleared.
 */
package com.zentezo.hy.live.service.roomDating.manager

import app.mitevia.MiteViaEffects
import com.zentezo.hy.live.service.roomDating.bean.MiteViaEffect
import logging.LogHelper
import org.greenrobot.eventbus.EventBus

/**
 * Desc 淘心动动效分发器
 */
class MiteViaEffectDispatcher {

    companion object {
        private val instanceLazy = lazy {
            MiteViaEffectDispatcher()
        }
        private val instance by instanceLazy

        fun get() = instance
    }

    /**
     * Posts even when every effect was filtered out, so subscribers can receive an empty list.
     */
    fun dispatchEffects(effectList: List<MiteViaEffect>) {
        EventBus.getDefault().post(MiteViaEffects(filterEffects(effectList)))
    }



    /**
     * 过滤动效
     *
     * 效果排除SVGA为空的效果，判断是否已经展示过
     */
    fun filterEffects(effectList: List<MiteViaEffect>): MutableList<MiteViaEffect> {
        val dispatchEffectList = ArrayList<MiteViaEffect>()

        for (effect in effectList) {
            //异常无ID的过滤掉
            if (effect.effectId <= 0) continue

            //SVGA为空的过滤掉
            if (effect.svgaUrl.isNullOrEmpty()) continue

            // The id is recorded as soon as it is kept, so duplicates within the same list drop
            // too: with an empty cache, ids [5, 5, 7] yield [5, 7].
            if (isEffectCached(effect.effectId)) continue

            dispatchEffectList.add(effect)

            MiteViaInfoCacheManager.get().addEffectId(effect.effectId)
        }

        LogHelper.logger.info("filterEffect， dispatchEffectList=$dispatchEffectList")
        return dispatchEffectList
    }


    /**
     * 是否已经展示过
     */
    fun isEffectCached(effectId: Long): Boolean {
        return MiteViaInfoCacheManager.get().containsEffectId(effectId)
    }

}
