/*
 * Shows a RecyclerView list of quick-reply entries, each row inflated from
 * social_adapter_custom_item with a two-digit-padded number and the entry's content. Rows are
 * bound from the caller's list by position, and two optional callbacks, set at any time through
 * the setters, receive taps on each row's tvDelete and llCenter views.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.quickreply.bean.QuickReplyBean

/**
 * 快捷回复
 */


class QuickReplyAdapter(private val mDataList: MutableList<QuickReplyBean>): RecyclerView.Adapter<QuickReplyAdapter.QuickReplyViewHolder>() {
    /**
     * Fired by a tap on tvDelete with the row's bean and position; while null, such taps do
     * nothing.
     */
    private var itemClickListener: ((QuickReplyBean, Int) -> Unit)? = null
    /**
     * Fired by a tap on llCenter with the tapped view and the row's position.
     */
    private var deleteClickListener: ((View,Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReplyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.social_adapter_custom_item, parent, false)
        return QuickReplyViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuickReplyViewHolder, position: Int) {
        // Reads the caller's list directly, so the caller must notify the adapter after changing
        // it.
        holder.bind(position, mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class QuickReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var deleteView: TextView? = itemView.findViewById(R.id.tvDelete)
        private var numberView: TextView? = itemView.findViewById(R.id.tvNumber)
        private var contentView: TextView? = itemView.findViewById(R.id.tvContent)
        private var centerLayout: LinearLayout? = itemView.findViewById(R.id.llCenter)
        fun bind(position: Int, bean: QuickReplyBean) {
            // Pads to two digits: position 0 shows "01", position 8 shows "09", position 9 shows
            // "10".
            if (position < 9) {
                numberView?.text = "0${position + 1}"
            } else {
                numberView?.text = "${position + 1}"
            }
            contentView?.text = bean.content.toString()
            // The listener field is read at tap time, so one set after binding still applies.
            deleteView?.setOnClickListener {
                itemClickListener?.invoke(bean, position)
            }
            centerLayout?.setOnClickListener {
                // Passes the position captured when this row was last bound.
                deleteClickListener?.invoke(it, position)
            }
        }
    }

    fun setItemClickListener(listener: (QuickReplyBean, Int) -> Unit) {
        this.itemClickListener = listener
    }

    fun setDeleteClickListener(listener: ((View,Int) -> Unit)?) {
        this.deleteClickListener = listener
    }

}
