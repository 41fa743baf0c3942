/*
 * Answers whether a given user is singing now, choosing the source by room mode: seat data in mode
 * ten, the round-singing manager while a round is active in live mode 7, or else the singer in the
 * latest polling data. One lazily created instance is reached through get(). Each return path
 * calls MethodTracer.o before leaving, matching the entry marker.
 */
package com.zentezo.hy.live.service.roomSing.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager

class MelnoRixHelper {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one MelnoRixHelper is created across
         * threads.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(13290)
            val instance = MelnoRixHelper()
            MethodTracer.o(13290)
            instance
        }

        private val instance by instanceLazy

        /**
         * 对外提供的方法
         */
        fun get() : MelnoRixHelper {
            MethodTracer.i(13293)
            val instance = instance
            MethodTracer.o(13293)
            return instance
        }
    }

    /**
     * 根据用户ID判断是否正在演唱
     */
    fun isUserSinging(userId:Long): Boolean {
        MethodTracer.i(13295)
        // Mode ten is checked before liveMode; the first seat whose userId matches decides, and no
        // seat list or no match gives false.
        if (LiveRoomSeatManager.getInstance().isModeTen()){
            var funSeat = LiveSeatManager.seats?.filter {
                it.userId == userId
            }?.takeIf { it.isNotEmpty() }?.first()
            funSeat?.let {
                MethodTracer.o(13295)
                return it.isSinging
            }
            MethodTracer.o(13295)
            return false
        }else{
            //后续判断到底走哪一种开麦方式
            if(LiveRoomSeatManager.getInstance().liveMode == 7){
                if(LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()){
                    var result = LiveLanmeBexRoundSingingManager.get().isRoundActiveForSinger(userId)
                    MethodTracer.o(13295)
                    return result
                }else{
                    //单人演唱
                    MelnoRixManager.get().getPollingData()?.singingInfo?.singer?.let {
                        MethodTracer.o(13295)
                        return it.userId == userId && MelnoRixManager.get().isSingStage()
                    }

                    MethodTracer.o(13295)
                    return false
                }
            }else{
                MethodTracer.o(13295)
                return false
            }
        }

    }
}
