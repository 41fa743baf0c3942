/*
 * Handles taps on comment rows for TrendInfoActivity. A row tap builds a more-options dialog
 * through CommentDialogFactory and wires in a CommentMoreDialogListener, which routes reply,
 * report and delete back to the activity. A like tap flips the comment's like state locally, sends
 * the like request through the activity's like presenter, and then refreshes the adapter.
 */
package com.zentezo.heiye.trend.ui.activity

import android.view.View
import com.zentezo.base.common.ui.dialog.CommentMoreDialogPresenter
import com.zentezo.heiye.trend.bean.TrendComment
import com.zentezo.heiye.trend.data.like.LikeOperationHelper
import com.zentezo.heiye.trend.helper.CommentDialogFactory
import com.zentezo.heiye.trend.ui.view.TrendCommentItemView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz

class CommentItemClickListener(private val activity: TrendInfoActivity) :
    TrendCommentItemView.OnCommentItemListener {
    override fun onCommentItemClick(
        view: View, position: Int, commentId: Long?, trendComment: TrendComment?
    ) {
        MethodTracer.enter(44818)
        Logz.d("onCommentItemClick...")
        // The dialog listener keeps this row's view, position, commentId and comment, so whichever
        // action is chosen applies to this row.
        val dialog = CommentDialogFactory.getInstance().createCommentMoreDialog(
            activity, activity.mTrendInfo, trendComment!!,
            CommentMoreDialogListener(
                activity = activity,
                view = view,
                position = position,
                commentId = commentId,
                comment = trendComment
            )
        )
        CommentMoreDialogPresenter(activity, dialog).show()

        MethodTracer.exit(44818)
    }

    override fun onCommentLikeClick(position: Int, trendComment: TrendComment?, operation: Int) {
        MethodTracer.enter(44819)
        Logz.d("onCommentLikeClick... operation = %s", operation)
        Logz.d("onCommentLikeClick... trendComment isLike= %s", trendComment?.isLike)
        // The count and flag change before the request is sent. For example, a liked comment at 5
        // becomes unliked at 4, and an unliked one at 5 becomes liked at 6.
        trendComment?.let {
            if (trendComment.isLike) {
                trendComment.likeCount = trendComment.likeCount - 1

            } else {
                trendComment.likeCount = trendComment.likeCount + 1
            }
            trendComment.isLike = !trendComment.isLike

            val trendInfo = activity.mTrendInfo
            val presenter = activity.mLikeOperationPresenter
            // If the trend info or the presenter is missing, only the request is skipped; the
            // local change above and the refresh below still happen.
            if (trendInfo == null || presenter == null) return@let
            presenter.requestLikeOperation(
                LikeOperationHelper.LikeSource.commentSource(),
                operation,
                trendInfo.trendId,
                trendComment.commentId
            )
        }
        // This runs even when trendComment is null and redraws every row.
        activity.mAdapter?.notifyDataSetChanged()
        MethodTracer.exit(44819)

    }

}
