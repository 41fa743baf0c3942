/*
 * Shared registry that forwards each dispatched call, a channel name plus CallChannel, to every
 * registered Listener. The lazily created single instance is reached through get.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager

import com.zentezo.hy.live.component.common.bean.CallChannel
import java.util.concurrent.CopyOnWriteArrayList

class LiveRoomFrameworkMainCallChannelListenerManager private constructor() {

    private val listeners = CopyOnWriteArrayList<Listener>()

    companion object {

        private val instance by lazy {
            LiveRoomFrameworkMainCallChannelListenerManager()
        }

        fun get(): LiveRoomFrameworkMainCallChannelListenerManager {
            return instance
        }
    }

    fun addListener(listener: Listener) {
        // Duplicate registrations are ignored, so each listener receives a call once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        // Removing a listener that is not registered changes nothing.
        listeners.remove(listener)
    }

    fun dispatchCall(channelName: String, callChannel: CallChannel) {
        // Iterates a snapshot, so listeners may remove themselves inside onCall.
        listeners.forEach {
            it.onCall(channelName, callChannel)
        }
    }

    interface Listener {
        fun onCall(channelName: String, callChannel: CallChannel)
    }
}
