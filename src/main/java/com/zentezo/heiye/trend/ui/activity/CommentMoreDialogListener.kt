/*
 * Receives the choices from a comment's more-options dialog and forwards each one to the matching
 * TrendInfoActivity handler, passing along the row data captured when the dialog was created.
 */
package com.zentezo.heiye.trend.ui.activity

import android.view.View
import com.zentezo.heiye.trend.bean.TrendComment
import com.zentezo.heiye.trend.listenters.OnCommentMoreDialogClickListener
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class CommentMoreDialogListener(
    private val activity: TrendInfoActivity,
    private val view: View,
    private val position: Int,
    private val comment: TrendComment,
    private val commentId: Long?
) : OnCommentMoreDialogClickListener {
    override fun onReplyClick() {
        MethodTracer.enter(66660)
        // Reply uses the comment's own commentId, while report and delete below use the
        // constructor's commentId, which may be null.
        activity.handleReplyComment(view, position, comment.commentId, comment)
        MethodTracer.exit(66660)
    }

    override fun onReportClick() {
        MethodTracer.enter(66662)
        activity.handleReportComment(commentId, comment)
        MethodTracer.exit(66662)
    }

    override fun onDeleteClick() {
        MethodTracer.enter(66661)
        activity.handleDeleteComment(commentId)
        MethodTracer.exit(66661)
    }

}
