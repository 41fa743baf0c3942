/*
 * Each of the three maps holds one list per appId; add moves a repeated url to the end and trims
 * from the front, so each list keeps the most recently failed urls, newest last. Readers get a
 * copy taken under the list's lock, so they never see a list mid-change.
 */
package dispatchstore

import java.util.concurrent.ConcurrentHashMap

/**
 * 连接失败的调度地址，按 appId 分别记录 req-resp 的 http、ws 与 push 的 ws 地址；
 * 请求调度中心时作为 exclude 发出，每类只保留最近的 4 个。
 */
object ResourceRecords {
    private const val MAX_RECORDS = 4

    private val reqRespHttp = ConcurrentHashMap<String, MutableList<String>>()
    private val reqRespWs = ConcurrentHashMap<String, MutableList<String>>()
    private val pushWs = ConcurrentHashMap<String, MutableList<String>>()

    fun reqRespHttp(appId: String): List<String>? = snapshot(reqRespHttp, appId)

    fun reqRespWs(appId: String): List<String>? = snapshot(reqRespWs, appId)

    fun pushWs(appId: String): List<String>? = snapshot(pushWs, appId)

    fun addReqRespHttp(appId: String, url: String) = add(reqRespHttp, appId, url)

    fun addReqRespWs(appId: String, url: String) = add(reqRespWs, appId, url)

    fun addPushWs(appId: String, url: String) = add(pushWs, appId, url)

    fun removePushWs(appId: String, url: String) = remove(pushWs, appId, url)

    private fun snapshot(records: ConcurrentHashMap<String, MutableList<String>>, appId: String): List<String>? {
        // Null, not an empty list, when nothing was ever recorded for the appId; a list emptied by
        // removePushWs gives an empty copy.
        val list = records[appId] ?: return null
        synchronized(list) {
            return list.toList()
        }
    }

    private fun add(records: ConcurrentHashMap<String, MutableList<String>>, appId: String, url: String) {
        val list = records.getOrPut(appId) { mutableListOf() }
        synchronized(list) {
            // Removing first keeps each url once and moves a repeat to the newest end. Example:
            // [a, b, c, d] plus e gives [b, c, d, e]; plus b instead gives [a, c, d, b].
            list.remove(url)
            list.add(url)
            while (list.size > MAX_RECORDS) {
                list.removeAt(0)
            }
        }
    }

    /**
     * Only push ws urls can be removed; the req-resp lists shrink only by trimming in add.
     */
    private fun remove(records: ConcurrentHashMap<String, MutableList<String>>, appId: String, url: String) {
        val list = records[appId] ?: return
        synchronized(list) {
            list.remove(url)
        }
    }
}
