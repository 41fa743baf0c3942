/*
 * Shows quick-reply phrases as tappable text rows, each built from one layout. Each row is bound
 * to the QuickReplyBean at its position. Tapping a row passes the tapped view and the bean's
 * content to the listener set through setReturnListener.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.ui.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.quickreply.bean.QuickReplyBean

class CustomPhraseAdapter(val listData: List<QuickReplyBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is nullable. While it is unset, a tap only runs the click trace and delivers nothing.
     */
    private var returnListener: ((view: View, msg: String) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        MethodTracer.i(22654)
        // The cast holds because every holder comes from createPhraseViewHolder, which returns
        // this adapter's ViewHolder.
        bindViewHolder(holder as ViewHolder, position)
        MethodTracer.o(22654)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        MethodTracer.i(22653)
        return createPhraseViewHolder(parent, viewType).apply {
            MethodTracer.o(22653)
        }
    }

    override fun getItemCount(): Int {
        MethodTracer.i(22650)
        return listData.size.apply {
            MethodTracer.o(22650)
        }
    }

    fun createPhraseViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.i(22651)
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.social_item_liveroom_custom_phrase,
            parent,
            false
        )
        return ViewHolder(inflatedView).apply {
            MethodTracer.o(22651)
        }
    }

    fun bindViewHolder(holder: ViewHolder, position: Int) {
        MethodTracer.i(22652)
        // position must lie within listData. getItemCount ensures this as long as the list is not
        // changed without notifying the adapter.
        holder.bind(listData[position])
        MethodTracer.o(22652)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView? = null

        init {
            // This stays null if the layout has no tvCustomPhrase view, and bind then skips
            // setting the text.
            textView = itemView.findViewById(R.id.tvCustomPhrase)
        }

        fun handleClick(adapter: CustomPhraseAdapter, bean: QuickReplyBean, view: View) {
            MethodTracer.i(22649)
            CobraClickReport.startTrace(view)
            // The listener is read from the adapter at tap time, so a listener set after binding
            // still receives clicks.
            adapter.returnListener?.invoke(view, bean.content)
            CobraClickReport.reportSafely(0)
            MethodTracer.o(22649)
        }

        fun bind(quickReplyBean: QuickReplyBean) {
            MethodTracer.i(22648)
            textView?.text = quickReplyBean.content
            // The click listener is replaced on every bind, so a recycled row reports the bean it
            // now shows rather than an earlier one.
            itemView.setOnClickListener {
                handleClick(this@CustomPhraseAdapter, quickReplyBean, it)
            }
            MethodTracer.o(22648)
        }
    }

    fun setReturnListener(returnListener: ((view: View, msg: String) -> Unit)?) {
        this.returnListener = returnListener
    }
}
