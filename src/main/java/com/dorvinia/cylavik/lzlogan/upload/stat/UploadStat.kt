/*
 * Defines the three upload statistic callbacks and a factory that chooses an implementation. When
 * the tracker singleton and its track(String, JSONObject) method can be resolved by reflection,
 * events go to TrackerUploadStat; otherwise EmptyUploadStat is used.
 */
package com.dorvinia.cylavik.lzlogan.upload.stat

import com.dorvinia.lizhi.tracker.Tracker
import com.dorvinia.cylavik.lzlogan.Logz
import org.json.JSONObject
import app.info2.TrackerFacade
import app.upload2.EmptyUploadStat
import java.lang.reflect.Method

interface UploadStat {
    /**
     * 统计日志开始上传
     */
    fun onUploadStart(properties: HashMap<String, Any?>)

    /**
     * 统计日志上传成功
     */
    fun onUploadSuccess(properties: HashMap<String, Any?>)

    /**
     * 统计日志上传失败
     */
    fun onUploadFail(properties: HashMap<String, Any?>)

    /**
     * 统计用工厂类
     */
    object Factory {
        /**
         * 创建上传统计监听器
         */
        fun create(): UploadStat {
            val tracker = findTracker()
            return if (null != tracker) {
                TrackerUploadStat(tracker.first, tracker.second)
            } else {
                // Fallback when the tracker instance or its track method could not be resolved.
                EmptyUploadStat()
            }
        }

        /**
         * 获取对应的tracker信息
         */
        private fun findTracker(): Pair<Any, Method>? {
            try {
                // init class if exists
                val tracker: Tracker = TrackerFacade.sensorsTracker

                // read the singleton instance reflectively
                val trackerConstructor = TrackerFacade::class.java
                // Reads the static INSTANCE field of the Kotlin object; a null value means no
                // tracker.
                val instance = trackerConstructor.getField("INSTANCE").get(TrackerFacade::class.java) ?: return null

                // Requires a public track method taking exactly String and JSONObject; if it is
                // absent, getMethod throws and the catch below leads to a null result.
                val trackMethod = TrackerFacade::class.java.getMethod("track", String::class.java, JSONObject::class.java)
                Logz.tag("LoganTask").i("UploadStat.Factory: getTrackerMethod success")
                return Pair(instance, trackMethod)
            } catch (e: Exception) {
                Logz.tag("LoganTask").w("UploadStat.Factory: failed to get LZTracker instance and track method")
            }
            return null
        }
    }
}
