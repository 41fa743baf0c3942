package app.stats

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * Each method posts one RDS event with a fixed event name and a map whose keys are the field
 * names. Any exception from posting is caught and printed, so a reporting call never throws to its
 * caller.
 */
object EmotionKeyboardReporter {

    /**
     * 表情键盘加载状态上报
     * @param type 入口类型
     * @param msg 描述信息
     * @param source 进入表情键盘时资源的准备状态
     * @param status 操作状态
     */
    fun reportLoadState(type: Int, msg: String, source: Int, status: Int) {
        try {
            // The event name and the map keys are what gets recorded, so renaming either changes
            // the data reported for this event.
            RDSAgent.postEvent(
                "EVENT_HEIYE_EMOTION_KEYBOARD_LOAD_STATE",
                mapOf(
                    "type" to type,
                    "msg" to msg,
                    "source" to source,
                    "status" to status
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 表情键盘资源缓存变动上报
     * @param type 入口类型
     * @param version 资源版本
     * @param localVersion 本地缓存资源版本
     * @param info 描述信息
     */
    fun reportCacheChange(type: Int, version: Int, localVersion: Int, info: String) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_EMOTION_KEYBOARD_CACHE_DATA_CHANGE",
                mapOf(
                    "type" to type,
                    "version" to version,
                    "localVersion" to localVersion,
                    "info" to info
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 表情点击上报
     * @param emotionId 表情id
     * @param type 入口类型
     * @param iconType 表情类型
     * @param resourceIcon 表情资源文件
     */
    fun reportClick(emotionId: Long, type: Int, iconType: Int, resourceIcon: String) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_EMOTION_KEYBOARD_CLICK",
                mapOf(
                    "emotionId" to emotionId,
                    "type" to type,
                    "iconType" to iconType,
                    "resourceIcon" to resourceIcon
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 表情展示失败上报
     * @param url 表情地址
     * @param msg 失败msg
     */
    fun reportShowFail(url: String, msg: String) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_LIVE_INTERACT_EMOTION_SHOW_FAIL",
                mapOf(
                    "url" to url,
                    "msg" to msg
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
