/*
 * Defines a Room row, keyed by monitorTaskId, that records a monitored task's latest event name,
 * its state's class name, and a per-event map of timestamps stored through JsonMapConverter.
 * onEvent creates that map on first use under a lock, then stamps the event and overwrites event
 * and state.
 */
package com.zentezo.walrus.monitor.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.json.JsonMapConverter
import app.state.ActionState
import com.zentezo.walrus.bridge.WalrusAnimType
import java.util.concurrent.ConcurrentHashMap

@Entity(tableName = "monitorTaskModel")
@TypeConverters(JsonMapConverter::class)
data class TaskModel(
    @PrimaryKey val monitorTaskId: String,
    val effectId: String,
    var event: String = "",
    var state: String = "",
    var effectType: WalrusAnimType? = null,
    var reasonCode: Int? = null,
    var message: String? = null,
    var eventTimes: ConcurrentHashMap<String, Long>? = null
) {
    /**
     * Repeated events with the same name replace the earlier timestamp, so only the latest time
     * per name is kept.
     */
    fun onEvent(event: GiftEvent, state: ActionState) {
        if (eventTimes == null) {
            synchronized(this) {
                if (eventTimes == null) {
                    eventTimes = ConcurrentHashMap()
                }
            }
        }
        eventTimes!![event.name] = System.currentTimeMillis()
        this.event = event.name
        // Stores the simple name of the state's runtime class.
        this.state = state::class.java.simpleName
    }

}
