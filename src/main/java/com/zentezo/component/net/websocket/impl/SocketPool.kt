/*
 * Keeps, for each appId, a deque of WebSocket connections whose head is treated as the best,
 * meaning lowest connCost, connection. addConnection puts a newcomer at the head if it is cheaper
 * than the current head, and otherwise at the tail. getBestConnection reads that head. Every
 * method that changes the pool locks on the object. removeConnection drops an appId's deque once
 * it empties. eliminate2 disconnects the entry just behind the head with code 3002. closeAll
 * disconnects everything with 3001 and then clears the map.
 */
package com.zentezo.component.net.websocket.impl

import android.os.Build
import androidx.annotation.RequiresApi
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.TAGUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

/**
 *@desc WebSocket连接池
 */
object SocketPool {

    private var tag: String = TAGUtils.TAG_WEBSOCKET + ":SocketPool"

    @get:JvmName("webSocketPoolLazy") // the lazy getter's JVM name would clash with getWebSocketPool()
    private val webSocketPool: ConcurrentHashMap<String, ConcurrentLinkedDeque<SocketContext>> by lazy {
        ConcurrentHashMap<String, ConcurrentLinkedDeque<SocketContext>>()
    }

    /**
     * 向连接池添加连接
     * @param appId 连接地址
     * @param context 被添加连接
     * @return true.新建队列、已存在或成为最优连接.false.追加到队尾
     */
    fun addConnection(appId: String, context: SocketContext): Boolean {
        synchronized(this) {
            val deque = webSocketPool[appId]
            // A missing or empty deque is replaced by a fresh one holding only this context, so it
            // becomes the best connection.
            return if (deque.isNullOrEmpty()) {
                val socketDeque = ConcurrentLinkedDeque<SocketContext>()
                socketDeque.offer(context)
                webSocketPool[appId] = socketDeque
                LogUtils.info(tag, "best(最优url ${context.appId}) " + context)
                return true
            } else {
                when {
                    // Only the head is checked for equality, and a match returns true without
                    // inserting anything.
                    context == deque.first -> {
                        LogUtils.warn(tag, "cache connection warn: is the same obj")
                        true
                    }
                    // Only the head's cost is compared, so the tail is not sorted. With a head
                    // cost of 120, a newcomer costing 80 is added first and returns true, while
                    // one costing 150 goes last and returns false.
                    context.connCost < deque.first.connCost -> {
                        deque.addFirst(context)
                        LogUtils.info(
                            tag,
                            "best(最优url ${context.appId}) " + context
                        )
                        true
                    }
                    else -> {
                        deque.addLast(context)
                        false
                    }
                }
            }
        }
    }

    fun getBestConnection(appId: String): SocketContext? {
        synchronized(this) {
            // Returns null when the appId has no deque.
            return webSocketPool[appId]?.first
        }
    }

    fun getWebSocketPool(): ConcurrentHashMap<String, ConcurrentLinkedDeque<SocketContext>> {
        return webSocketPool
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun closeAll() {
        synchronized(this) {
            for ((_, value) in getWebSocketPool()) {
                for (context in value) {
                    context.disConnect(3001)
                }
            }
            // Cleared only after every connection has been told to disconnect.
            getWebSocketPool().clear()
        }
    }

    fun removeConnection(appId: String, context: SocketContext): Boolean {
        synchronized(this) {
            // False when the appId is unknown or the context is not in its deque.
            val remove = webSocketPool[appId]?.remove(context) ?: false
            // Removing the emptied deque makes getBestConnection return null and lets
            // addConnection start a fresh deque.
            if (webSocketPool[appId]?.isEmpty() == true) {
                getWebSocketPool().remove(appId)
            }
            LogUtils.info(tag, "remove connection from pool: $remove. context=$context")
            return remove
        }
    }

    /**
     * 断开并移除队首（最优连接）之后的第一个连接
     */
    fun eliminate2(appId: String): Boolean {
        synchronized(this) {

            val deque = webSocketPool[appId]
            // With zero or one connection there is nothing behind the best one to drop.
            if (deque == null || deque.size <= 1) {
                LogUtils.debug(tag, "eliminate(不需要淘汰) appId=$appId")
                return false
            }
            val iterator = deque.iterator()
            var i = 0
            while (iterator.hasNext()) {
                val context = iterator.next()
                // Index 0, the best connection, is skipped. The first later entry is disconnected
                // and removed through the iterator, so the head stays in place.
                if (i > 0) {
                    context.disConnect(3002)
                    iterator.remove()
                    LogUtils.info(tag, "eliminate(淘汰成功) conn=$context")
                    return true
                }
                i++
            }
            return false
        }
    }
}
