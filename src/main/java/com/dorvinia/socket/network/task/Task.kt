package com.dorvinia.socket.network.task

import java.util.concurrent.atomic.AtomicInteger

/**
 * One request of the net core. channelSelect says which link may carry it (bit 1 the short link,
 * bit 2 the long link, so 3 is either); cmdId and cgi name the command on the long and the short
 * link; userContext is the caller's own object, handed back when the task ends.
 */
class Task(
    var channelSelect: Int,
    var cmdId: Int,
    var cgi: String?,
    var userContext: Any?
) {
    /** Unique in the process, counted from 1. */
    val taskId: Int = sTaskId.incrementAndGet()

    /** 1: with channelSelect 3, use the long link only while it has no task queued. */
    var channelStrategy = 0

    /** Time the server may take, in ms. */
    var serverProcessCost = 0

    /** Time left for the whole task, retries included, in ms. */
    var totalTimeout = 0L

    /** Lower values are sent first. */
    var priority = 3

    /** Retries left; below 0 the net core sets the default. */
    var retryCount = -1

    var sendOnly = false
    var needAuthed = false

    /** Fails at once without network, and is never kept as a zombie task. */
    var networkStatusSensitive = false

    var limitFlow = true
    var limitFrequency = true

    /** Set once the task was kept by the zombie task manager. */
    var zombie = false

    /** The short link's host of the current try, and which try it is (from 1). */
    var currentHost: String? = null
    var retryTimes = 0

    companion object {
        private val sTaskId = AtomicInteger(0)
    }
}
