/*
 * A rounded white card shows a fixed-height list of ready-made greeting messages, each with a send
 * button. Callers pass rows through setList into a single-provider adapter. Tapping a row's send
 * button hands that row's text to onSendMsgListener.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.round.RoundConstraintLayout
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatItemViewQuickSayHelloBinding

class ChatQuickSayHelloItemView(context: Context, attrs: AttributeSet?) : RoundConstraintLayout(context, attrs) {
    /**
     * Assigned in init before initView runs, because initView reads it.
     */
    private lateinit var binding: SocialChatItemViewQuickSayHelloBinding
    private var adapter: LzMultipleItemAdapter<ChatQuickSayHelloItemBean>? = null
    var onSendMsgListener: OnSendMsgListener? = null


    init {
        binding = SocialChatItemViewQuickSayHelloBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {

        setRound(getDp(12f).toFloat())
        setBackgroundColor(Color.WHITE)
        // Vertical scrolling is disabled and nested scrolling is turned off, so the rows never
        // scroll inside the card and the list takes no part in an outer parent's nested scrolling.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerView.isNestedScrollingEnabled = false

        // The adapter is attached to the RecyclerView inside apply, so the field and the view hold
        // the same instance.
        adapter = LzMultipleItemAdapter<ChatQuickSayHelloItemBean>(
            binding.recyclerView,
            SayHelloItemProvider(),
        ).apply {
            binding.recyclerView.adapter = this
        }
    }

    /**
     * A null list is ignored and the current rows stay. A non-null list, including an empty one,
     * goes to setNewData.
     */
    fun setList(list: List<ChatQuickSayHelloItemBean>?) {
        if (list != null) {
            adapter?.setNewData(list)
        }
    }


    data class ChatQuickSayHelloItemBean(
        val msg: String?
    ) : ItemBean


    inner class SayHelloItemProvider : ItemProvider() {
        override fun getLayoutRes(): Int = R.layout.social_chat_rcv_item_quick_say_hello

        /**
         * The layout resource id doubles as the view type, since this is the only row type.
         */
        override fun getViewType(): Int = layoutRes

        /**
         * Every item matches, so this provider renders every row.
         */
        override fun matchesItem(item: Any, position: Int): Boolean {
            return true
        }

        override fun create(view: View, parent: ViewGroup): SayHelloViewHolder {
            return SayHelloViewHolder(view)
        }

        override fun convert(context: Context, helper: DevViewHolder, data: ItemBean, position: Int) {
            // These casts are unchecked and throw ClassCastException if the adapter is given a
            // different holder or item type.
            helper as SayHelloViewHolder
            data as ChatQuickSayHelloItemBean
            helper.msgView.text = data.msg
            // The listener is read at click time, so one set after binding still receives clicks.
            // With no listener set, a click does nothing.
            helper.sendMsgView.setOnClickListener {
                onSendMsgListener?.onSend(data.msg)
            }
        }
    }


    class SayHelloViewHolder(view: View) : LzViewHolder<ChatQuickSayHelloItemBean>(view) {
        val msgView: TextView = view.findViewById(R.id.tvMsg)
        val sendMsgView: TextView = view.findViewById(R.id.tvSendMsg)

    }

    /**
     * Declared as a fun interface so callers can assign a lambda.
     */
    fun interface OnSendMsgListener {
        fun onSend(msg: String?)
    }

}
