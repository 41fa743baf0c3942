/*
 * Reads conversations from the ConversationStorage singleton on the IO dispatcher, both as
 * one-shot suspend loads and as cold Flows that load again whenever the storage listener reports a
 * "*" column. The stranger load filters the rows and sorts them with nested comparators. The
 * innermost comparator, ToppedByServerComparator, decides first, and TimeTiebreakComparator only
 * settles what every inner rule left tied. Each collection of a Flow registers its own listener
 * and removes it when the collector stops.
 */
package com.zentezo.heiye.social.conversation.list.repository

import com.zentezo.hy.basic.bean.Conversation
import com.dorvinia.cylavik.sdk.platformtools.db.StorageColumnListener
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import app.chat.db.ConversationStorage

/**
 * 私信会话列表的数据仓库
 *
 * <p>提供会话列表与陌生人会话列表的加载，以及基于 {@link StorageColumnListener} 的 Flow：
 * 本地会话表通知变化时重新拉取列表并推送给下游。</p>
 */
class SocialConversationListRepository {

    /**
     * 获取会话列表。
     */
    suspend fun loadConversations(): List<Conversation> {
        // withContext moves the storage read off the caller's dispatcher, so collectors on the
        // main thread never block on it.
        return withContext(Dispatchers.IO) {
            getConversationManager().allConversations
        }
    }

    /**
     * 获取陌生人会话列表。
     *
     * <p>sessionHelper 为空或 isLoggedIn 为 false 时返回空列表；否则读取 {@code type=7} 的会话，
     * 过滤后按服务端置顶、本地置顶、置顶时间、消息时间依次倒序排列。</p>
     */
    suspend fun loadStrangerConversations(): List<Conversation> {
        return withContext(Dispatchers.IO) {
            val sessionHelper = SessionManager.getSessionHelper()
            // The login check runs on every call, so after logout both this load and
            // strangerConversationListFlow emit an empty list on the next change.
            if (sessionHelper == null || !sessionHelper.isLoggedIn) {
                emptyList()
            } else {
                // Example: A and B tie on isToppedByServer, and A.isTopped is 1 while B.isTopped
                // is 0, so A comes first; if all topped fields tie, the larger time wins.
                getConversationManager().getConversationsByType(7)
                    .filterNot {
                        // 排除 isOrderReceived 或 isStrangerBreak 为 1 的会话
                        it.isOrderReceived == 1 || it.isStrangerBreak == 1
                    }
                    .sortedWith(
                        TimeTiebreakComparator(
                            ToppedTimeTiebreakComparator(
                                ToppedFlagTiebreakComparator(
                                    ToppedByServerComparator()
                                )
                            )
                        )
                    )
            }
        }
    }

    /**
     * 当前会话列表的实时 Flow。
     *
     * <p>订阅后先推送一次列表；之后会话表以 "*" 通知变化时，监听器把刷新请求投递到
     * {@link Channel}，上游协程消费通道后重新拉取列表并推送给下游 Flow。</p>
     *
     * <p>使用 {@link Channel#CONFLATED} 缓冲：高频变更只保留“最新一次刷新请求”，不堆积、不阻塞
     * 监听器回调线程。</p>
     */
    fun conversationListFlow(): Flow<List<Conversation>> = callbackFlow {
        // Conflation merges several notifications that arrive during one load into a single extra
        // reload, so a burst of writes costs at most one more query.
        val changeFlow = Channel<Unit>(Channel.CONFLATED)
        val listener = StorageColumnListener { column ->
            if (column == "*") {
                // trySend never suspends, so the storage callback returns at once; the result is
                // ignored because a conflated channel keeps the latest value instead of rejecting
                // it.
                changeFlow.trySend(Unit)
            }
        }
        // The listener is added before the first load, so a change during that load still queues a
        // refresh and is not missed.
        getConversationManager().addListener(listener)
        try {
            send(loadConversations())
            // Nothing closes changeFlow, so this loop suspends the producer until the collector
            // cancels, which keeps the callbackFlow block from returning.
            for (ignored in changeFlow) {
                send(loadConversations())
            }
        } finally {
            // finally also runs on cancellation, so the listener is removed whenever collection
            // stops.
            getConversationManager().removeListener(listener)
        }
    }

    /**
     * 陌生人会话列表的实时 Flow。
     *
     * <p>监听方式与 conversationListFlow 相同，拉取改为 loadStrangerConversations。</p>
     */
    fun strangerConversationListFlow(): Flow<List<Conversation>> = callbackFlow {
        val changeFlow = Channel<Unit>(Channel.CONFLATED)
        val listener = StorageColumnListener { column ->
            if (column == "*") {
                changeFlow.trySend(Unit)
            }
        }
        getConversationManager().addListener(listener)
        try {
            // The same order as above, listener first, then the initial load, keeps changes made
            // during this first stranger query from being lost.
            send(loadStrangerConversations())
            for (ignored in changeFlow) {
                send(loadStrangerConversations())
            }
        } finally {
            getConversationManager().removeListener(listener)
        }
    }

    fun getConversationManager(): ConversationStorage {
        return ConversationStorage.getInstance()
    }

}
