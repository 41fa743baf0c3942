/*
 * Provides the conversation-list actions (delete, clear, mark read, server-pinned sync) that each
 * run on the given lifecycle owner's lifecycleScope on Dispatchers.IO, so they are cancelled when
 * that lifecycle ends. Local changes go through ConversationStorage, mostly inside withDbWrite.
 * Messages are deleted through RYMessageUtil. Clearing and mark-all-read both end in
 * doLocalMarkAllActivesRead, which resets local unread counters and then sends the server read
 * request via doActiveUnreadFetch. Callers learn of list changes through a ConversationUpdateEvent
 * posted on the main thread, and pinned-user callbacks are also invoked on the main thread.
 */
package com.zentezo.heiye.social.conversation.list.useCase

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.CobubTracker
import app.chat.db.ConversationStorage
import common.StringUtils
import app.session2.RequestHeaderBuilder
import app.storage2.UserStorage
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil
import com.zentezo.heiye.social.conversation.list.util.SocialConversationListLogUtil
import com.zentezo.heiye.social.conversation.main.util.ConversationMessageMapper
import com.zentezo.heiye.social.middleware.cloudConfig.manager.SocialMiddlewareCloudConfigManager
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.UserSimpleInfoBean
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import io.reactivex.disposables.Disposable
import io.rong.imlib.model.Conversation as RCConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.ConversationUpdateEvent
import org.greenrobot.eventbus.EventBus
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

/**
 * 会话列表用例对象
 */
class SocialConversationListUseCase {

    companion object

    /**
     * 按要求删除会话
     */
    fun asyncDeleteConversation(viewLifecycleOwner: LifecycleOwner, vararg messageType: Int) {
        // Loads every stored conversation whose type is among the given messageType values and
        // deletes each one's messages. Passing no types hands an empty vararg to
        // getConversationsByType.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 按会话类型，获取会话列表
            val conversations =
                ConversationStorage.getInstance().getConversationsByType(*messageType)

            // 清除会话
            for (conversation in conversations) {
                // Types other than 5, 6 or 7 are skipped inside removeRongConversation.
                removeRongConversation(conversation)
            }
        }
    }

    /**
     * Reconnects only when the cloud-config switch is on and RYMessageUtil reports a failed
     * connection. The switch value is logged on every call, even when it is off.
     */
    fun checkRongCloudConnectStatus() {
        val isOpen =
            SocialMiddlewareCloudConfigManager.get().isOpen4RongCloudConnectBugfixSwitch()
        SocialChatPrivacyChatLogUtil.rongCloudLogProvider.info(
            "SocialConversationListUseCase",
            "checkRongCloudConnectStatus",
            "isOpen = %s",
            isOpen
        )
        if (isOpen) {
            if (RYMessageUtil.isConnectFailed()) {
                RongYunManager.getInstance().connect(null)
            }
        }
    }

    /**
     * 清空会话列表
     */
    fun clearAllConversations(context: Context?, viewLifecycleOwner: LifecycleOwner) {
        // Clears the listed conversation types except server-pinned ones, then marks everything
        // read locally and on the server, and notifies the UI.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 按会话类型获取要删除的会话
            val conversations = ConversationStorage.getInstance()
                .getConversationsByType(5, 6, 7)
            // The pinned list holds strings, so the ids below are compared as text. For example,
            // id 1001 is kept when the list contains "1001".
            val topUserIds = ServerConfigManager.getInstance().getImTopBands()

            for (conversation in conversations) {
                // 过滤服务端置顶的项
                if (topUserIds.contains(conversation.id.toString())) {
                    continue
                }
                removeRongConversation(conversation)
            }
            // 本地和服务器标记全部已读
            doLocalMarkAllActivesRead()
            // The event and the tracking call run on the main thread only after the deletions and
            // the local read marking have finished.
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(ConversationUpdateEvent())
                // 埋点
                context?.let {
                    CobubTracker.trackEvent(it, "EVENT_CLEARMESSAGE_CLICK")
                }
            }
        }
    }

    /**
     * 删除rong会话
     */
    fun removeRongConversation(conversation: Conversation) {
        // Maps the stored type to the messaging SDK type. For example, messageType 5 becomes GROUP
        // and 6 or 7 becomes PRIVATE. Any other value stays NONE and nothing is deleted.
        var conversationType = RCConversation.ConversationType.NONE
        when (conversation.messageType) {
            5 -> {
                conversationType = RCConversation.ConversationType.GROUP
            }

            6, 7 -> {
                conversationType = RCConversation.ConversationType.PRIVATE
            }
        }
        // Deletion uses the conversation id as a string target, the same form used for the
        // pinned-id match above.
        if (conversationType != RCConversation.ConversationType.NONE) {
            RYMessageUtil.deleteConversationMessages(
                conversationType,
                conversation.id.toString()
            )
        }
    }
    /**
     * 标记全部已读
     */
    private suspend fun doLocalMarkAllActivesRead() {

        // 本地标记已读
        withDbWrite {
            // If there is no session helper, the counter resets are skipped, but the type-8 unread
            // clear below still runs.
            val sessionHelper = SessionManager.getSessionHelper()
            sessionHelper?.apply {
                storeValue(2001, 0)
                storeValue(2004, 0)
                storeValue(2003, 0)
                storeValue(2002, 0)
                storeValue(2005, 0)
            }
            // Runs in the same withDbWrite block as the counter resets. The server request is sent
            // only after this block completes.
            ConversationStorage.getInstance().clearUnreadByType(8)
        }

        // 服务器标记已读
        doActiveUnreadFetch()
    }

    /**
     * 已读回执请求处理
     */
    fun doActiveUnreadFetch() {
        // Builds the read request with the standard header and sends it as operation 12376. The
        // built response is delivered on the main thread to ResponseObserver. The call returns at
        // once without waiting for the reply.
        ZalneRaBusiness.RequestPPSetMessageReaded.newBuilder()
            .apply {
                head = RequestHeaderBuilder.buildHead()
            }
            .let {
                PBRxTask(it, ZalneRaBusiness.ResponsePPSetMessageReaded.newBuilder()).apply {
                    setOP(12376)
                }.observe()
                    .map { it.build() }
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(ResponseObserver())
            }
    }

    /**
     * 已读回执处理
     */
    private class ResponseObserver : BaseSubscriber<Any>() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
        }

        /**
         * The observer is typed as Any, so the reply is cast back to the response type here.
         */
        override fun onSuccess(response: Any) {
            onResponse(response as ZalneRaBusiness.ResponsePPSetMessageReaded)
        }

        fun onResponse(response: ZalneRaBusiness.ResponsePPSetMessageReaded) {
        }
    }

    /**
     * 标记全部已读
     */
    fun markAllConversationsRead(context: Context?, viewLifecycleOwner: LifecycleOwner) {
        // The markAllRead call runs inside an explicit transaction that is always ended in
        // finally. An exception is logged and the transaction is not marked successful, so it is
        // not committed. In either case the code goes on to the unread reset, server request and
        // UI event.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withDbWrite {
                val database = SessionManager.getDatabase()
                val ticket = database.beginTransaction()
                try {
                    ConversationStorage.getInstance().markAllRead()
                    database.setTransactionSuccessful(ticket)
                } catch (e: Exception) {
                    SocialConversationListLogUtil.getLogProvider().error(
                        "SocialConversationListUseCase",
                        "markAllConversationsRead",
                        e.message.toString()
                    )
                } finally {
                    database.endTransaction(ticket)
                }
            }

            // 本地标记已读和服务器标记已读
            doLocalMarkAllActivesRead()
            // 刷新会话列表
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(ConversationUpdateEvent())
                // 埋点
                context?.let {
                    CobubTracker.trackEvent(it, "EVENT_READMESSAGE_CLICK")
                }
            }
        }
    }

    /**
     * 标记陌生人会话列表已读
     */
    fun markStrangerConversationRead(viewLifecycleOwner: LifecycleOwner) {
        // Updates type-7 conversations in storage, then posts the refresh event on the main
        // thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ConversationStorage.getInstance()
                .updateConversationTypes(7)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(ConversationUpdateEvent())
            }
        }
    }

    /**
     * 添加推荐置顶的会话（来自服务器的会话置顶）
     */
    fun addTopConversationByServer(
        context: Context?,
        viewLifecycleOwner: LifecycleOwner,
        userIdBlock: ((ArrayList<Long>) -> Unit)?,
        callback: ((Conversation) -> Unit)?
    ) {
        // Ids in the server pinned list are handled in one of three ways. If a local user exists
        // and the conversation has no title, a fresh conversation is written from the user data.
        // If the conversation has a title, it is flagged as pinned and saved. Otherwise the id is
        // collected for the caller.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 获取服务器置顶推荐使用的用户id列表
            val dataList = ServerConfigManager.getInstance().getImTopBands()
            // An empty pinned list ends the coroutine without touching storage or invoking any
            // callback.
            if (dataList.isEmpty()) {
                return@launch
            }
            val userIds = withDbWrite {
                arrayListOf<Long>().apply {
                    dataList.forEach {
                        // Each id is wrapped separately, so a value that fails toLong or a storage
                        // error is logged and the loop moves on to the next id.
                        kotlin.runCatching {
                            val userId = it.toString().toLong()
                            // With a null context, no id is written or collected, so userIdBlock
                            // is never invoked.
                            if (context != null) {
                                val conversation =
                                    ConversationStorage.getInstance().getConversation(userId)
                                val user = UserStorage.getInstance().getUser(userId)
                                // The safe call on title means a missing conversation counts as
                                // having an empty title.
                                if (user != null && StringUtils.isEmpty(conversation?.title)) {
                                    ConversationStorage.getInstance().replaceConversation(
                                        ConversationMessageMapper.createConversation(
                                            userId,
                                            user.name,
                                            user.portrait.thumb.file,
                                            user.remark
                                        )
                                    )
                                } else if (!StringUtils.isEmpty(conversation?.title)) {
                                    // Reached only when the title is non-empty, which requires a
                                    // non-null conversation, so these safe calls always act on it.
                                    conversation?.isTopped = true
                                    conversation?.isToppedByServer = true
                                    ConversationStorage.getInstance()
                                        .replaceConversation(conversation)
                                } else {
                                    // 本地既无用户信息也无会话标题，交由调用方处理
                                    add(userId)
                                }
                            }
                        }.onFailure {
                            SocialConversationListLogUtil.getLogProvider().error(
                                "SocialConversationListUseCase",
                                "addTopConversationByServer",
                                it.message.toString()
                            )
                        }
                    }
                }
            }
            // Example: with the list ["42"] and neither a local user nor a conversation for 42,
            // userIds is [42] and userIdBlock receives it on the main thread.
            if (userIds.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    userIdBlock?.invoke(userIds)
                }
            }
        }
    }

    /**
     * 服务端会话置顶标识同步到本地会话中
     */
    fun updateTopConversationByServer(
        viewLifecycleOwner: LifecycleOwner,
        itemList: List<UserSimpleInfoBean>
    ) {
        // Every item ends up stored as pinned by the server. An existing conversation is reused,
        // and otherwise one is built from the bean's fields.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 更新本地置顶标识
            withDbWrite {
                itemList.forEach { userInfoBean ->
                    // 获取会话信息
                    val conversation =
                        ConversationStorage.getInstance().getConversation(userInfoBean.userId)
                            ?: ConversationMessageMapper.createConversation(
                                userInfoBean.userId,
                                userInfoBean.name,
                                userInfoBean.image,
                                userInfoBean.remark
                            ).also {
                                // Only isOfficial == true gives 2. false and null both give 1.
                                it.fromSource = if (userInfoBean.isOfficial == true) 2 else 1
                            }
                    // The flags are set on both reused and newly built conversations before
                    // replaceConversation saves them.
                    conversation.isTopped = true
                    conversation.isToppedByServer = true
                    // 保存会话
                    ConversationStorage.getInstance().replaceConversation(conversation)
                }
            }
        }
    }
}
