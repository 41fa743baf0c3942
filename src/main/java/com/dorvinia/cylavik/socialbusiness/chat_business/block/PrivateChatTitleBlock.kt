package com.dorvinia.cylavik.socialbusiness.chat_business.block

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.conversation.main.util.ConversationMessageMapper
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import app.chat.db.ConversationStorage

class PrivateChatTitleBlock {
    /**
     * Always yields true, whether or not a row matched c.id.
     */
    class DeleteConversationTask(private val c: Conversation) : RxDB.DbQuery<Boolean>() {

        override fun queryData(): Boolean? {
            MethodTracer.i(21308)
            val result = deleteConversation()
            MethodTracer.o(21308)
            return result
        }

        private fun deleteConversation(): Boolean {
            MethodTracer.i(21307)
            ConversationStorage.getInstance().deleteConversation(c.id)
            MethodTracer.o(21307)
            return true
        }
    }

    class ClearMessageTypeTask(private val block: PrivateChatTitleBlock) : RxDB.DbQuery<Boolean>() {

        override fun queryData(): Boolean? {
            MethodTracer.i(21294)
            val retVal = updateMessageType2()
            MethodTracer.o(21294)
            return retVal
        }

        fun updateMessageType2(): Boolean {
            MethodTracer.i(21293)
            // Sets message type 6 for every message of the provider's user.
            ConversationStorage.getInstance().updateMessageType(block.provider.userId, 6)
            MethodTracer.o(21293)
            return true
        }
    }

    /**
     * Returns the stored conversation for userId. If none exists, it creates one with fixed
     * defaults and saves it, so later lookups find the stored copy.
     */
    private class ConversationLookup(
        private val userId: Long,
        private val userName: String,
        private val userPortrait: String,
        private val userRemark: String
    ) : () -> Conversation? {

        /**
         * Narrows the declared Conversation? result; this never returns null.
         */
        override fun invoke(): Conversation {
            MethodTracer.i(21302)
            val result = loadConversation()
            MethodTracer.o(21302)
            return result
        }

        private fun loadConversation(): Conversation {
            MethodTracer.i(21301)
            var retConversation = ConversationStorage.getInstance().getConversation(userId)
            if (null == retConversation) {
                retConversation = ConversationMessageMapper.createConversation(userId, userName,
                    userPortrait, userRemark)
                retConversation.isTopped = false
                retConversation.direction = 2
                retConversation.sendState = 0
                ConversationStorage.getInstance().replaceConversation(retConversation)
            }
            MethodTracer.o(21301)
            return retConversation
        }
    }

    /**
     * 更多操作弹窗列表的点击事件回调监听列表
     */
    class ItemClickAdapter(
        strings: Array<String>,
        private val block: PrivateChatTitleBlock,
        private val listener: AdapterView.OnItemClickListener,
        private val listView: ListView,
        activity: BaseActivity
    ) : ArrayAdapter<String>(activity, 0, strings) {

        /**
         * dp values are converted once per adapter, not on each getView.
         */
        private val paddingHorizontal: Int = (8f.dp)
        private val paddingVertical: Int = (10f.dp)
        private val minItemWidth: Int = (88f.dp)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            MethodTracer.i(21309)
            val view = convertView ?: TextView(parent.context).apply {
                textSize = 12f
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                setTextColor(R.color.black_80.getColor())
                minimumWidth = minItemWidth
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.base_list_item_selector)
                setOnClickListener { v ->
                    dispatchItemClick(block, listener, listView, position, this@ItemClickAdapter, v)
                }
            }
            (view as TextView).text = getItem(position)

            MethodTracer.o(21309)
            return view
        }

        companion object {
            fun dispatchItemClick(
                window: PrivateChatTitleBlock,
                listener: AdapterView.OnItemClickListener,
                parent: ListView,
                position: Int,
                adapter: ItemClickAdapter,
                view: View
            ) {
                MethodTracer.i(21310)

                // The trace starts before the dismiss and the callback, and is reported after, so
                // it spans the listener call.
                CobraClickReport.startTrace(view)
                // The popup closes before the listener runs; if there is no popup, this step is
                // skipped.
                window.moreOprPopWindow?.dismiss()

                listener.onItemClick(parent, view, position, adapter.getItemId(position))
                CobraClickReport.reportSafely(0)

                MethodTracer.o(21310)
            }
        }
    }
}
