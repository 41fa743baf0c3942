/*
 * Keeps a process-wide snapshot of the current chorus: its type, transaction id, and the singers
 * who are both playing and seated. update replaces this snapshot from a converted chorus bean and
 * the current seat list, then marks the manager initialized. reset returns every field to its
 * empty default and clears the initialized flag. Readers query counts, membership and solo or
 * multiple state from the cached values, so their answers reflect only the most recent update.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.manager

import com.zentezo.hy.ktv.component.bean.HYKTVSingingStatus
import com.zentezo.hy.ktv.component.bean.HYKTVSingingUserInfoBean
import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusInfoBean
import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusType
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

class LiveLanmeBexChorusDataManager {
    companion object{
        /**
         * Kotlin lazy uses synchronized mode by default, so the single instance is created once,
         * on the first get() call.
         */
        private val instanceLazy =lazy {
            LiveLanmeBexChorusDataManager()
        }

        private fun getInstance():LiveLanmeBexChorusDataManager{
            return instanceLazy.value
        }
        fun get():LiveLanmeBexChorusDataManager{
            return getInstance()
        }
    }

    // 初始化标识，至少调用过一次update后为true
    var initialized = false

    /** 合唱类型: 0-单人演唱（独唱），1-多人合唱 */
    private var chorusType = -1

    /** KTV演唱的transactionId */
    private var transactionId = 0L

    /** 当前playing状态且在座位上的用户ID */
    private var playingUserIds = mutableListOf<Long>()

    /** 当前playing状态且在座位上的用户信息 */
    private var singingUsers = mutableListOf<HYKTVSingingUserInfoBean>()

    private var chorusInfo: LiveLanmeBexChorusInfoBean?=null

    fun getPlayingCount():Int{
        return playingUserIds.size
    }

    /**
     * Returns the backing list itself, so callers see the contents replaced by later update and
     * reset calls.
     */
    fun getSingingUsers(): MutableList<HYKTVSingingUserInfoBean> {
        return singingUsers
    }
    fun getTransactionId():Long {
        return transactionId
    }
    fun getChorusType():Int{
        return chorusType
    }

    fun isPlayingUser(userId:Long):Boolean{
        return playingUserIds.contains(userId)
    }

    fun isInitialized():Boolean{
        return initialized
    }

    /**
     * 合唱是否在座位区展示：已初始化，且不在音乐个播（模式十）中，同房间氛围灯对合唱的判断
     */
    fun isChorusShowing(): Boolean {
        return initialized && !LiveRoomSeatManager.getInstance().isModeTen()
    }
    /**
     * 是否为多人合唱场景
     */
    fun isMultiple():Boolean{
        return chorusType== LiveLanmeBexChorusType.CHORUS_TYPE_MULTIPLE
    }

    /**
     * 是否为单人独唱场景
     */
    fun isSolo():Boolean{
        return chorusType== LiveLanmeBexChorusType.CHORUS_TYPE_SOLO
    }

    /** 重置数据*/
    fun reset(){
        chorusType=-1
        transactionId=0L
        initialized=false
        playingUserIds.clear()
        singingUsers.clear()
        chorusInfo=null
    }

    fun clearData() = reset()

    /** 缓存合唱信息*/
    fun update(chorusInfo: LiveLanmeBexChorusInfoBean?, seatList: List<LiveFunSeat>){
        this.chorusInfo=chorusInfo
        chorusType=chorusInfo?.chorusType?:-1
        transactionId = chorusInfo?.ktvInfo?.transactionId ?: 0L
        // Seat user ids go into a hash set, so each singer check below is a constant-time lookup.
        val seatUserIds=seatList.map { it.userId }.toHashSet()
        // Without a singer list the previous playing lists are kept while type and transaction id
        // are still replaced; for example, update(null, seats) sets type to -1 but leaves the old
        // singers.
        if (chorusInfo?.ktvInfo?.singingUserList!=null){
            playingUserIds.clear()
            singingUsers.clear()
            chorusInfo.ktvInfo?.singingUserList?.forEach {
                // A singer counts only when PLAYING and seated, so a playing user who has left
                // their seat is excluded.
                if (it.playStatus== HYKTVSingingStatus.PLAYING && seatUserIds.contains(it.userId)){
                    playingUserIds.add(it.userId)
                    singingUsers.add(it)
                }

            }
        }
        // 标记已初始化（至少一次update调用后为true）
        initialized = true
    }
}
