/*
 * Sends analytics events for chorus start, exception and end through RDSAgent, each built by
 * filling an ordered map in a private helper. Start and exception take song and singer fields from
 * the passed bean and return silently when it is null, while the end event reads its transaction
 * id from the shared chorus data manager. Each report sits in runCatching, so a failure while
 * building or posting an event is swallowed and never reaches the caller.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.util

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.dorvinia.cylavik.rds.RDSAgent
import app.text.JsonUtils2 as JsonUtil

object LiveLanmeBexChorusRdsUtil {
    fun reportChorusStart(liveId: Long, chorusType: Int, bean: HYKTVSingingInfoBean?){
        bean ?: return
        runCatching {
            reportEvent("EVENT_HEIYE_CHORUS_START") {
                it["liveId"] = liveId
                it["chorusSingers"] = JsonUtil.toJson(bean.singingUserList)
                it["chorusType"] = chorusType
                it["chorusInSeatSingers"] = JsonUtil.toJson(LiveLanmeBexChorusDataManager.get().getSingingUsers())
                it["songId"] = bean.songId
                it["songName"] = bean.songName
                it["lyricUrl"] = bean.lyricUrl
                it["lyricType"] = bean.lyricType
                it["transactionId"] = bean.transactionId
            }
        }
    }

    fun reportChorusException(liveId: Long, chorusType: Int, bean: HYKTVSingingInfoBean?){
        bean ?: return
        runCatching {
            reportEvent("EVENT_HEIYE_CHORUS_EXCEPTION") {
                it["liveId"] = liveId
                it["chorusType"] = chorusType
                it["chorusSingers"] = JsonUtil.toJson(bean.singingUserList)
                it["transactionId"] = bean.transactionId
            }
        }
    }

    fun reportChorusEnd(liveId: Long, chorusType: Int){
        runCatching {
            reportEvent("EVENT_HEIYE_CHORUS_END"){
                it["liveId"] = liveId
                it["chorusType"] = chorusType
                it["transactionId"] = LiveLanmeBexChorusDataManager.get().getTransactionId()
            }
        }
    }

    private fun reportEvent(eventId: String, block: (MutableMap<String, Any?>) -> Unit) {
        // LinkedHashMap keeps the keys in the order the block writes them.
        val map = LinkedHashMap<String, Any?>()
        block(map)
        RDSAgent.postEvent(eventId, map, true)
    }
}
