/*
 * Keeps one process-wide cache of a single room's main game info, keyed by room id, along with an
 * enabled switch and a request-pending flag. The poll manager's response callback writes into it
 * through swapCachedModel. Readers go through getCachedModel, which returns null whenever the
 * asked room differs from the cached one. The isType*Active checks compare the cache against the
 * player's current liveId. The one instance is created lazily in the companion and reached through
 * get() or getManager(), and the short alias methods near the end only forward to the core
 * methods.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel

class LiveRoomOperationFenvaNiaInfoCacheManager private constructor() {

    /**
     * 房间主游戏信息缓存
     */
    private var cachedModel: LiveRoomOperationFenvaNiaMainInfoBizModel? = null

    /**
     * 房间Id
     */
    private var roomId: Long = 0

    /**
     * 请求中标记
     */
    private var refreshPending = false
        set(value) {
            field = value
        }
    /**
     * Starts true, is flipped by toggleEnabled and forced on by enable(); here it only gates
     * isType3Active, while the poll manager reads it before starting or running a poll.
     */
    private var enabled: Boolean = true



    /**
     * 切换enabled状态
     */
    fun toggleEnabled() {
        enabled = !enabled
    }

    /**
     * 清空缓存游戏
     */
    fun clearCache() {
        roomId = 0
        cachedModel = null
    }

    /**
     * 房间Id与缓存一致时清空缓存游戏
     */
    fun clearIfRoom(roomId: Long) {
        // Only the model is dropped and roomId is kept, so getCachedModel for this room returns
        // null until the next swap.
        if (roomId == this.roomId) {
            cachedModel = null
        }
    }

    /**
     * 开启enabled状态
     */
    fun enable(){
        enabled = true
    }

    /**
     * 标记为请求中
     */
    fun markRefreshPending(){
        refreshPending = true
    }



    /**
     * 清除请求中标记
     */
    fun clearRefreshPending(){
        refreshPending = false
    }


    /**
     * 获取缓存游戏
     */
    fun getCachedModel(roomId:Long): LiveRoomOperationFenvaNiaMainInfoBizModel?{
        // The room id acts as the cache key: with room 100 cached, getCachedModel(200) returns
        // null even though a model is held.
        if (this.roomId != roomId) {
            return null
        }
        return cachedModel
    }


    /**
     * 是否在请求中
     */
    fun isRefreshPending(): Boolean {
        return refreshPending
    }

    /**
     * enabled状态
     */
    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * 当前游戏是否是指定游戏
     * @param type Int type
     * @return Boolean 缓存游戏状态为1且类型为type
     */
    fun isGameType(type:Int):Boolean{
        MethodTracer.i(6510)
        // Looks up by the player's current liveId, so a cache left over from another room counts
        // as no game; with gameStatus 1 and gameType 2, isGameType(2) is true and isGameType(3) is
        // false.
        getCachedModel(LivePlayerHelper.getInstance().liveId)?.let {
            val ret = it.gameStatus == 1 && it.gameType == type
            MethodTracer.o(6510)
            return ret
        }
        MethodTracer.o(6510)
        return false;
    }
    /**
     * 类型1游戏是否在游戏
     */
    fun isType1Active():Boolean{
        MethodTracer.i(6507)
        val ret = isGameType(1)
        MethodTracer.o(6507)
        return ret
    }

    /**
     * 类型2游戏是否在游戏
     */
    fun isType2Active():Boolean{
        MethodTracer.i(6508)
        val ret = isGameType(2)
        MethodTracer.o(6508)
        return ret
    }

    /**
     * 类型3游戏是否在游戏
     */
    fun isType3Active():Boolean{
        MethodTracer.i(6509)
        // Type 3 also needs enabled, so switching it off hides this game while the cached model
        // stays in place.
        val ret = isGameType(3) && enabled
        MethodTracer.o(6509)
        return ret
    }

    /**
     * 缓存本次游戏
     */
    fun swapCachedModel(
        roomId: Long,
        model: LiveRoomOperationFenvaNiaMainInfoBizModel?,
    ): LiveRoomOperationFenvaNiaMainInfoBizModel? {
        // 单缓存（总是替换），返回旧值
        val old = cachedModel
        // Always replaces, even with a null model, and the returned old value may belong to a
        // different room than the new one.
        this.roomId = roomId
        cachedModel = model
        return old
    }

    fun toggleOpenState() = toggleEnabled()

    fun isGameOpen(): Boolean = isEnabled()

    fun clearGameInfo() = clearCache()

    fun getMainInfo(roomId: Long): LiveRoomOperationFenvaNiaMainInfoBizModel? = getCachedModel(roomId)

    /**
     * This and isShowing both forward to isType3Active, so they always agree.
     */
    fun isFenvaNiaShowing(): Boolean = isType3Active()

    fun isShowing(): Boolean = isType3Active()

    /**
     * The response still updates the cache through the callback's swap, while the caller gets no
     * result back.
     */
    fun requestGameInfo(liveId: Long) = LiveRoomOperationFenvaNiaPollManager.get().requestGameInfo(liveId) { _, _ -> }

    companion object {
        @JvmStatic
        fun get(): LiveRoomOperationFenvaNiaInfoCacheManager {
            MethodTracer.i(6506)
            val ret = getInstance()
            MethodTracer.o(6506)
            return ret
        }

        @JvmStatic
        fun getManager(): LiveRoomOperationFenvaNiaInfoCacheManager = get()

        @get:JvmName("instanceLazy")
        private val instance by lazy {
            MethodTracer.i(6504)
            LiveRoomOperationFenvaNiaInfoCacheManager().also {
                MethodTracer.o(6504)
            }
        }

        private fun getInstance(): LiveRoomOperationFenvaNiaInfoCacheManager {
            MethodTracer.i(6505)
            val ret = instance
            MethodTracer.o(6505)
            return ret
        }
    }
}
