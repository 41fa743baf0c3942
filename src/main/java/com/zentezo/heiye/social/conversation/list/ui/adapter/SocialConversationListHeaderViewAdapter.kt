/*
 * Presents one header View, supplied by the caller, as a one-item RecyclerView adapter.
 * onCreateViewHolder hands off to createHeader, which detaches the view from any previous parent
 * and then wraps it. onBindViewHolder casts the holder and hands off to bindHeader, which binds
 * nothing.
 */
package com.zentezo.heiye.social.conversation.list.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Every holder this adapter creates wraps this single mView instance.
 */
class SocialConversationListHeaderViewAdapter(private val mView: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned for every position.
         */
        const val VIEW_TYPE_HEADER_VIEW = 1052929
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_HEADER_VIEW

    /**
     * The count is fixed at one, so the header is always present.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        MethodTracer.i(20082)
        val holder = createHeader(parent, viewType)
        MethodTracer.o(20082)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        MethodTracer.i(20083)
        // The cast is safe only because createHeader is the sole source of holders here.
        bindHeader(holder as HeaderViewHolder, position)
        MethodTracer.o(20083)
    }

    fun createHeader(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        MethodTracer.i(20080)
        (mView.parent as? ViewGroup)?.removeView(mView)
        val headerViewHolder = HeaderViewHolder(mView)
        MethodTracer.o(20080)
        return headerViewHolder
    }

    fun bindHeader(holder: HeaderViewHolder, position: Int) {
        MethodTracer.i(20081)

        MethodTracer.o(20081)
    }
}
