/*
 * Builds and refreshes pinned conversation rows (ConversationSlideItem) for the top of a message
 * list. Each public method starts a coroutine on the caller's lifecycleScope, which is cancelled
 * when that lifecycle is destroyed. The stored conversation or user is read on the IO dispatcher
 * through the private suspend helpers. The item is then bound back on the launching coroutine. For
 * server-driven updates, the conversation is marked topped and written back with
 * replaceConversation.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.UserSimpleInfoBean
import app.conversation.factory.ConversationFactory
import app.chat.db.ConversationStorage
import app.storage2.UserStorage
import common.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TopConversationItemHelper {
    fun createConversationItem(
        context: Context,
        conv: Conversation,
        onClickListener: ConversationSlideItem.OnConversationClickListener?
    ): ConversationSlideItem {
        val layoutItem = ConversationSlideItem(context)
        layoutItem.setOnConversationClickListener(onClickListener)
        layoutItem.bindConversation(conv)
        layoutItem.setItemSwipeEnabled(false)
        return layoutItem
    }

    fun refreshTopConvFromDB(headerItem: ConversationSlideItem, id: Long, viewLifecycleOwner: LifecycleOwner) {
        viewLifecycleOwner.lifecycleScope.launch {
            queryTopConvAsync(id)?.let {
                // The read can finish after the view is removed, so a detached header is left
                // untouched.
                if (headerItem.isAttachedToWindow) {
                    headerItem.bindConversation(it)
                }
            }
        }
    }

    fun updateTopConversationByServer(
        item: ConversationSlideItem,
        simpleInfoBean: UserSimpleInfoBean,
        viewLifecycleOwner: LifecycleOwner
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A stored row is preferred; only when storage has none is a conversation built from
            // the server profile.
            val conv = queryTopConvAsync(item.conversationId)?.let {
                it
            } ?: ConversationFactory.INSTANCE.createConversation(
                item.conversationId,
                simpleInfoBean.name,
                simpleInfoBean.image,
                simpleInfoBean.remark
            ).apply {
                // fromSource becomes 2 only when isFriend is exactly true; false or null gives 1.
                fromSource = if (simpleInfoBean.isFriend == true) 2 else 1
            }
            conv.isTopped = true
            item.bindConversation(conv)
            item.setHasRenderData(true)
            // Persisting the topped flag lets a later refreshTopConvFromDB read the same data
            // back.
            updateTopConvAsync(conv)
        }
    }

    fun addTopConversationByServer(
        itemList: List<ConversationSlideItem>,
        viewLifecycleOwner: LifecycleOwner,
        block: (List<Long>) -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val list = mutableListOf<Long>()
            // Items are resolved one after another, each waiting for its two IO reads, not in
            // parallel.
            itemList.forEach {
                val conv = queryTopConvAsync(it.conversationId)
                val user = queryUserAsync(it.conversationId)
                // A local user fills the row only when the stored conversation's title is empty,
                // so a stored title always wins. With no user and an empty title, the id is left
                // for the server.
                if (user != null && StringUtils.isEmpty(conv?.title)) {
                    val conversation = ConversationFactory.INSTANCE.createConversation(
                        it.conversationId,
                        user.name,
                        user.portrait.thumb.file,
                        user.remark
                    )
                    conversation.isTopped = true

                    it.bindConversation(conversation)
                    it.setHasRenderData(true)

                    updateTopConvAsync(conversation)
                } else if (!StringUtils.isEmpty(conv?.title)) {
                    conv!!.isTopped = true
                    it.bindConversation(conv)
                    it.setHasRenderData(true)
                    updateTopConvAsync(conv)
                } else {
                    list.add(it.conversationId)
                }
            }
            // block gets the unresolved ids in itemList order, or an empty list if every item was
            // bound.
            block(list)
        }
    }

    private suspend fun queryUserAsync(id: Long): User? {
        return withContext(Dispatchers.IO) {
            return@withContext UserStorage.getInstance().getUser(id)
        }
    }

    private suspend fun queryTopConvAsync(id: Long): Conversation? {
        return withContext(Dispatchers.IO) {
            return@withContext ConversationStorage.getInstance().getConversation(id)
        }
    }

    /**
     * The Long from replaceConversation is passed through, but every caller here ignores it.
     */
    private suspend fun updateTopConvAsync(conv: Conversation): Long {
        return withContext(Dispatchers.IO) {
            return@withContext ConversationStorage.getInstance().replaceConversation(conv)
        }
    }
}
