/*
 * Sends analytics events to the contract held by SpiderLanvoTixComponent, through one lazily
 * created shared instance. Every track method goes through customEvent, which queues events in
 * pendingEvents until init sets initialized and otherwise forwards them to the contract's track.
 * init starts the contract and then replays the queue in order. When the component has no
 * contract, withContract only logs an error, so the call is dropped rather than queued.
 */
package com.zentezo.spider.buried.point.manager

import android.util.Log
import com.zentezo.spider.buried.point.SpiderLanvoTixComponent
import com.zentezo.spider.buried.point.contract.SpiderLanvoTixIContract
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * Spider 埋点管理类
 */
class SpiderLanvoTixManager {

    /**
     * Volatile, so a flag set by init on one thread is seen by customEvent on other threads.
     */
    @Volatile
    private var initialized = false
    /**
     * A copy-on-write list lets callers keep adding while init takes snapshots and removes them.
     */
    private val pendingEvents = CopyOnWriteArrayList<PendingEvent>()


    inner class PendingEvent {
        var eventName: String = ""
        var jsonObject: JSONObject = JSONObject()
        var realTimeReport = true
    }


    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still get one instance.
         */
        @JvmStatic
        val instance: SpiderLanvoTixManager by lazy { SpiderLanvoTixManager() }

        @JvmStatic
        fun get() = instance
    }


    fun init() {
        // The flag is set before the replay, so the replayed customEvent calls forward to the
        // contract instead of queuing themselves again.
        initialized = true
        withContract {
            it.init()
        }
        // Replay the events that were queued before initialization
        runCatching {
            // Each pass replays a snapshot and removes only those events, so adds from other
            // threads are replayed in a later pass. If a replay throws, the error is swallowed and
            // the removal is skipped, so the queue is kept.
            while (pendingEvents.isNotEmpty()) {
                val batch = pendingEvents.toList()
                batch.forEach {
                    customEvent(it.eventName, it.jsonObject, it.realTimeReport)
                }
                // PendingEvent does not override equals, so this removes exactly the snapshot's
                // objects, even if an identical name and JSON were queued again.
                pendingEvents.removeAll(batch)
            }
        }
    }

    fun login(userId: String) {
        withContract {
            it.login(userId)
        }
    }

    fun logout() {
        withContract {
            it.logout()
        }
    }

    fun appInstall() = withContract {
        it.appInstall()
    }

    /**
     * The backslash escapes the template, so the event name is literally "$AppClick".
     */
    fun trackAppClick(jsonObject: JSONObject, isRealTimeReport: Boolean = true) =
        customEvent(
            "\$AppClick",
            jsonObject,
            isRealTimeReport,
        )


    fun trackAppViewScreen(jsonObject: JSONObject, isRealTimeReport: Boolean = true) =
        customEvent(
            "\$AppViewScreen",
            jsonObject,
            isRealTimeReport,
        )


    fun trackViewScreen(jsonObject: JSONObject, isRealTimeReport: Boolean = true) = customEvent(
        "ViewScreen",
        jsonObject,
        isRealTimeReport,
    )

    fun trackContentClick(jsonObject: JSONObject, isRealTimeReport: Boolean = true) = customEvent(
        "ContentClick",
        jsonObject,
        isRealTimeReport,
    )

    fun trackContentExposure(jsonObject: JSONObject, isRealTimeReport: Boolean = true) = customEvent(
        "ContentExposure",
        jsonObject,
        isRealTimeReport,
    )

    fun trackElementExposure(jsonObject: JSONObject, isRealTimeReport: Boolean = true) = customEvent(
        "ElementExposure",
        jsonObject,
        isRealTimeReport,
    )

    fun trackResultBack(jsonObject: JSONObject, isRealTimeReport: Boolean = true) = customEvent(
        "ResultBack",
        jsonObject,
        isRealTimeReport,
    )

    fun trackEvent(eventName: String, jsonObject: JSONObject, isRealTimeReport: Boolean = true) =
        customEvent(eventName, jsonObject, isRealTimeReport)

    /**
     * A queued event keeps the caller's JSONObject reference, so changes made to it before init
     * show up when it is replayed.
     */
    fun customEvent(eventName: String, jsonObject: JSONObject, isRealTimeReport: Boolean = true) {
        if (!initialized) {
            pendingEvents.add(
                PendingEvent().apply {
                    this.eventName = eventName
                    this.jsonObject = jsonObject
                    this.realTimeReport = isRealTimeReport
                }
            )
            return
        }

        withContract {
            it.track(eventName, jsonObject, isRealTimeReport)
        }
    }

    fun withContract(function: (SpiderLanvoTixIContract) -> Unit) {
        // The contract is looked up on each call rather than cached.
        val c = SpiderLanvoTixComponent.get().getContract()
        if (c != null) {
            function(c)
        } else {
            Log.e("SpiderBp", "SpiderLanvoTixComponent iContract is not null, please check!")
        }
    }


}
