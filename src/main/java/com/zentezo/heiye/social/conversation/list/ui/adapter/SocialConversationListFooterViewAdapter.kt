/*
 * Presents one footer View, supplied by the caller, as a one-item RecyclerView adapter.
 * onCreateViewHolder hands off to createFooter, which detaches the view from any current parent
 * and then wraps it. onBindViewHolder casts the holder and hands off to bindFooter, which binds
 * nothing.
 */
package com.zentezo.heiye.social.conversation.list.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * The same mView instance is wrapped by every holder this adapter creates.
 */
class SocialConversationListFooterViewAdapter(private val mView: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned for every position.
         */
        const val VIEW_TYPE_FOOTER_VIEW = 1048832
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_FOOTER_VIEW

    /**
     * The count is fixed at one, so this adapter never hides the footer.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        MethodTracer.i(20078)
        val holder = createFooter(parent, viewType)
        MethodTracer.o(20078)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        MethodTracer.i(20079)
        // The cast holds because createFooter only ever returns a FooterViewHolder.
        bindFooter(holder as FooterViewHolder, position)
        MethodTracer.o(20079)
    }

    fun createFooter(parent: ViewGroup, viewType: Int): FooterViewHolder {
        MethodTracer.i(20076)
        (mView.parent as? ViewGroup)?.removeView(mView)
        val footerViewHolder = FooterViewHolder(mView)
        MethodTracer.o(20076)
        return footerViewHolder
    }

    fun bindFooter(holder: FooterViewHolder, position: Int) {
        MethodTracer.i(20077)

        MethodTracer.o(20077)
    }
}
