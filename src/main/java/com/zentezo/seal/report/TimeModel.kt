/*
 * Holds one event name with optional start and end times for SealTracker's timing. equals and
 * hashCode use all three fields, so a model whose times change stops equalling its earlier copy;
 * SealTracker matches entries by eventName instead.
 */
package com.zentezo.seal.report

class TimeModel(val eventName: String, var startTime: Long? = null, var endTime: Long? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeModel) return false

        if (eventName != other.eventName) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimeModel(eventName=$eventName, startTime=$startTime, endTime=$endTime)"
    }
}
