/*
 * Holds one player-page item so it can be rebuilt later. A factory picks the type code, addCache
 * stores the source object, displayCache turns it into JSON with one shared Gson, and getCache
 * parses that JSON back into the class that matches the type. getCache returns null until
 * displayCache has produced non-empty JSON, so the calls must run in that order.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean

import com.google.gson.Gson
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 播放器页面预缓存实体
 */
class PlayerPageCachePack(type: Int) {

    companion object {
        fun getDynamicModule(): PlayerPageCachePack {
            return PlayerPageCachePack(TYPE_DYNAMIC_MODULE)
        }

        fun getMediaAdv(): PlayerPageCachePack {
            return PlayerPageCachePack(TYPE_MEDIA_ADV)
        }

        fun getPlayerCard(): PlayerPageCachePack {
            return PlayerPageCachePack(TYPE_PLAYER_CARD)
        }

        fun getPopularityCard(): PlayerPageCachePack {
            return PlayerPageCachePack(TYPE_POPULARITY_CARD)
        }

        /**
         * The codes run from 1000 to 1003 in sequence, and getCache switches on them, so any new
         * code needs a matching branch there.
         */
        private const val TYPE_DYNAMIC_MODULE = 1000
        private const val TYPE_MEDIA_ADV = TYPE_DYNAMIC_MODULE + 1
        private const val TYPE_PLAYER_CARD = TYPE_MEDIA_ADV + 1
        private const val TYPE_POPULARITY_CARD = TYPE_PLAYER_CARD + 1

        private val gson by lazy {
            Gson()
        }
    }

    var type: Int = 0
    private var preSource: Any? = null
    var jsonStr: String = ""

    init {
        this.type = type
    }

    fun addCache(src: Any): PlayerPageCachePack {
        this.preSource = src
        return this
    }

    /**
     * Does nothing when no source was added; if serialization throws, jsonStr is cleared so
     * getCache returns null rather than stale data.
     */
    fun displayCache() {
        preSource?.run {
            try {
                jsonStr = gson.toJson(this)
            } catch (e: Throwable) {
                jsonStr = ""
            }
        }
    }

    fun getCache(): ItemBean? {
        if (jsonStr.isEmpty()) return null
        // Any type outside the four codes falls through to null.
        when (type) {
            TYPE_DYNAMIC_MODULE -> {
                return gson.fromJson(jsonStr, PlayerDynamicModuleInfo::class.java)
            }
            TYPE_MEDIA_ADV -> {
                return gson.fromJson(jsonStr, MediaAdvItemModel::class.java)
            }
            TYPE_PLAYER_CARD -> {
                return gson.fromJson(jsonStr, PlayerUserCard::class.java)
            }
            TYPE_POPULARITY_CARD -> {
                return gson.fromJson(jsonStr, PlayerPopularCard::class.java)
            }
        }
        return null
    }
}
