package com.dorvinia.cylavik.socialbusiness.groupchat.ui.block

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.EventInfo
import chat.model.ChatMessage2
import chatmessage.ImageChatMessage
import chatmessage.RecallChatMessage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zentezo.heiye.hychat.chat.HYChatIBusinessBaseServiceContract
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.BasicBlock
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import com.dorvinia.cylavik.socialbusiness.groupchat.manager.SocialChatMessageLooperManager
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.DynamicImageItemProvider
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.ImageMessageItemProvider
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.RecallMessageItemProvider
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.SocialChatBaseItemProvider
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.SystemNotificationItemProvider
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.TextMessageItemProvider
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider.UnknownMessageItemProvider
import follow.FollowUtil

/**
 * Message list of a chat room: the room fragment's ryChatList with one item provider per message
 * kind, fed by a SocialChatMessageLooperManager. New messages go to the bottom and mark the room
 * read, history (pulled on refreshLayout) goes to the top. Subclasses say which IM service the
 * room uses, how the first page loads, how the room is marked read and which messages stay off
 * the list.
 */
abstract class SocialBaseChatRoomListBlock(
    mFragment: Fragment,
    val containerView: View?,
    private val provider: IProvider
) : BasicBlock(mFragment), SocialChatMessageLooperManager.IProvider,
    SocialChatMessageLooperManager.OnChatMessageLooperListener,
    SocialChatBaseItemProvider.OnChatItemClickListener {

    interface IProvider {
        fun getTargetId(): String
    }

    private val messageLooper = SocialChatMessageLooperManager(this)
    private val recyclerView: RecyclerView? = containerView?.findViewById(R.id.ryChatList)
    private val refreshLayout: SmartRefreshLayout? = containerView?.findViewById(R.id.refreshLayout)
    private var adapter: LzMultipleItemAdapter<SocialChatBaseMessage>? = null

    init {
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            adapter = LzMultipleItemAdapter(
                it,
                TextMessageItemProvider(this),
                ImageMessageItemProvider(this),
                DynamicImageItemProvider(this),
                SystemNotificationItemProvider(this),
                RecallMessageItemProvider(this),
                UnknownMessageItemProvider(this)
            )
            it.adapter = adapter
        }
        // Pulling down loads the page before the oldest message shown
        refreshLayout?.setOnRefreshListener {
            messageLooper.loadHistory(getTopMessage()?.mMsg?.createTime ?: 0L) {
                refreshLayout.finishRefresh()
            }
        }
        messageLooper.setLooperListener(this)
        messageLooper.register()
        loadFirst()
    }

    fun getProvider(): IProvider = provider

    fun getMessageLooper(): SocialChatMessageLooperManager = messageLooper

    abstract fun getChatRoomService(): HYChatIBusinessBaseServiceContract?

    /** Loads the first page of the room's messages. */
    abstract fun loadFirst()

    /** Marks the room's messages read. */
    abstract fun markRead()

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            recyclerView?.scrollToPosition(count - 1)
        }
    }

    override fun getTargetId(): String = provider.getTargetId()

    override fun getIMChatService(): HYChatIBusinessBaseServiceContract = getChatRoomService()!!

    override fun getTopMessage(): SocialChatBaseMessage? = adapter?.data?.firstOrNull()

    override fun getLastMessage(): SocialChatBaseMessage? = adapter?.data?.lastOrNull()

    override fun onInsertNew(messageList: List<SocialChatBaseMessage>) {
        adapter?.addData(messageList)
        scrollToBottom()
        markRead()
    }

    override fun onInsertHistory(messageList: List<SocialChatBaseMessage>) {
        // The first page lands on an empty list and is shown from its newest message
        val isFirstPage = adapter?.data.isNullOrEmpty()
        adapter?.addData(0, messageList)
        if (isFirstPage) {
            scrollToBottom()
            markRead()
        }
    }

    override fun refreshMessage(message: SocialChatBaseMessage) {
        val index = adapter?.data?.indexOf(message) ?: -1
        if (index >= 0) {
            adapter?.setItemAt(index, message)
        }
    }

    override fun recallMessage(msgId: Int, recallMessage: EventInfo) {
        val list = adapter?.data ?: return
        val index = list.indexOfFirst { it.mMsg?.msgId == msgId }
        if (index >= 0) {
            val old = list[index]
            // The looper already put the recall notice into the message; it is shown as a recall item
            adapter?.setItemAt(index, RecallChatMessage(old.mDirection, old.mMsg, false))
        }
    }

    override fun filterMessage(message: ChatMessage2): Boolean = false

    /** Tapping an image opens the room's images in the previewer, at the tapped one. */
    override fun onClick(context: Context, data: SocialChatBaseMessage) {
        if (data !is ImageChatMessage) {
            return
        }
        val images = adapter?.data?.filterIsInstance<ImageChatMessage>().orEmpty()
        val urls = images.mapNotNull { it.content?.imageUri?.toString() }
        val url = data.content?.imageUri?.toString() ?: return
        FollowUtil.previewImages(context, urls, urls.indexOf(url).coerceAtLeast(0))
    }

    /** Long press has no action in the room list. */
    override fun onLongClick(data: SocialChatBaseMessage) {
    }

    /** A failed message is deleted and its content sent again. */
    override fun onResend(message: SocialChatBaseMessage) {
        messageLooper.deleteMessage(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        messageLooper.release()
    }
}
