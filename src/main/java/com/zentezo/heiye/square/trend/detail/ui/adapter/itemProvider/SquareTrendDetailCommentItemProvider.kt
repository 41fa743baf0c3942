/*
 * Binds the comment rows of a trend detail list. Any item that is a
 * SquareTrendDetailCommentUiState gets this provider's layout, and convert hands its data to
 * SquareTrendDetailCommentItemView. Both the item view's reply callback and onItemBound turn a
 * comment into a SquareTrendDetailCommentReplyRequest for onReply. Requests from a reply inside
 * the view are second-level, and the request for the bound row itself is first-level. commentId is
 * mutable state passed to each render and changed through updateCommentId.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.square.trend.detail.bean.SquareTrendDetailCommentReplyRequest
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemView.SquareTrendDetailCommentItemView
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * Both callbacks are optional: with onReply null no reply request is ever built, and with
 * onCommentClick null a long press goes only to the superclass.
 */
class SquareTrendDetailCommentItemProvider(
    private var commentId: Long,
    private val trendId: Long,
    private val onReply: ((SquareTrendDetailCommentReplyRequest) -> Unit)? = null,
    private val onCommentClick: ((SquareTrendDetailCommentUiState, Int) -> Unit)? = null
) : ViewHolderProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        val ite = item is SquareTrendDetailCommentUiState
        return ite
    }

    override fun getLayoutRes(): Int = com.zentezo.heiye.square.R.layout.square_trend_detail_comment_item_provider


    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        // The casts rely on matchesItem having accepted the item, so any other bean type would
        // throw ClassCastException here.
        bindCommentView(context, holder as LzViewHolder<SquareTrendDetailCommentUiState>, bean as SquareTrendDetailCommentUiState, position)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        bindReplyItem(context, holder as LzViewHolder<SquareTrendDetailCommentUiState>, bean as SquareTrendDetailCommentUiState, position)
        // The row's reply request is sent before the superclass hook runs.
        super.onItemBound(context, holder, bean, position)
    }

    private fun bindCommentView(
        context: Context,
        holder: LzViewHolder<SquareTrendDetailCommentUiState>,
        bean: SquareTrendDetailCommentUiState,
        position: Int
    ) {
        // Data is rendered only when the inflated root is a SquareTrendDetailCommentItemView; any
        // other root leaves the row unbound.
        holder.itemView.let { itemView ->
            if (itemView is SquareTrendDetailCommentItemView) {
                itemView.renderData(
                    trendId,
                    commentId,
                    position,
                    bean
                ) { reply ->
                    onReply?.let { onReply ->
                        val replyRequest = SquareTrendDetailCommentReplyRequest()
                        // bindingAdapterPosition is -1 when the holder is not currently bound to
                        // an adapter, so the position carried by the reply is used instead.
                        val layoutPosition =  holder.bindingAdapterPosition.takeIf { it != -1 } ?: reply.parentCommentPosition

                        replyRequest.apply {
                            commentData = reply.parentCommentData
                            commentPosition = layoutPosition
                            // Marks a reply aimed at another reply within this comment, so the
                            // target user and id come from the reply, not from the row's own
                            // comment.
                            isSecondComment = true
                            targetCommentUserInfo = reply.userInfo
                            targetCommentId = reply.targetCommentId
                            commentItemView = reply.commentItemView
                        }
                        onReply.invoke(replyRequest)
                    }
                }
            }
        }
    }

    private fun bindReplyItem(
        context: Context,
        holder: LzViewHolder<SquareTrendDetailCommentUiState>,
        bean: SquareTrendDetailCommentUiState,
        position: Int
    ) {
        onReply?.let { onReply ->
            val replyRequest = SquareTrendDetailCommentReplyRequest()
            // Here the fallback is the position that was passed to the bind, not a value from a
            // reply.
            val layoutPosition = holder.bindingAdapterPosition.takeIf { it != -1 } ?: position
            replyRequest.apply {
                commentData = bean
                commentPosition = layoutPosition
                // First-level request: the target is the row's own comment and its author, and the
                // whole row view is passed along.
                isSecondComment = false
                targetCommentUserInfo = bean.userInfo?.userInfo
                targetCommentId = bean.commentId
                commentItemView = holder.itemView
            }
            onReply.invoke(replyRequest)
        }
    }

    /**
     * The layout id doubles as the view type, so each provider's type is its own layout resource.
     */
    override fun getViewType(): Int {
        return com.zentezo.heiye.square.R.layout.square_trend_detail_comment_item_provider
    }

    override fun onItemLongClick(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ): Boolean {
        // The long-pressed row is reported first, and the superclass result then decides whether
        // the event is consumed.
        onCommentClick?.invoke(bean as SquareTrendDetailCommentUiState, position)
        return super.onItemLongClick(context, holder, bean, position)
    }

    /**
     * The new id is used from the next bind on, since commentId is read only when convert renders
     * a row.
     */
    fun updateCommentId(commentId: Long) {
        this.commentId = commentId
    }
}
