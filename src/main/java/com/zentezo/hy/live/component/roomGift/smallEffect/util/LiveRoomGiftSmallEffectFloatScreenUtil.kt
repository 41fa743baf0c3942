/*
 * A lazily created singleton with small helpers: a type-2 check and a key builder that joins ids
 * with an underscore, for example "s" and "b" give "s_b".
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

class LiveRoomGiftSmallEffectFloatScreenUtil {

    companion object {
        private val instance by lazy { LiveRoomGiftSmallEffectFloatScreenUtil() }

        fun get(): LiveRoomGiftSmallEffectFloatScreenUtil = instance
    }

    fun isTypeTwo(type: Int): Boolean {
        return type == 2
    }


    fun buildKey(sceneId: String, bizId: String): String {
        return "${sceneId}_$bizId"
    }
}
