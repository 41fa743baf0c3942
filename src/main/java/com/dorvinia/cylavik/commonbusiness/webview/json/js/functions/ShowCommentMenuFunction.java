package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.app.Dialog;

import com.zentezo.hy.basic.listeners.OnMoreDialogClickListener;
import com.zentezo.hy.basic.bean.GeneralComment;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.dorvinia.cylavik.commonbusiness.util.GeneralCommentUtil;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import lib.stats.report.EventReporter;
import lib.app.common.module.comment.CommentDataManager;
import lib.app.common.module.ComponentManager;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import lib.app.common.sdk.utils.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 展示评论菜单。目前只有回复和删除功能
 */
public class ShowCommentMenuFunction extends JSFunction {
    public BaseActivity mActivity;

	@Override
	public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(53158);
        mActivity = activity;
		AppLogger.debug( "ShowCommentMenuFunction json=%s", params.toString());
		GeneralComment comment = new GeneralComment();
		comment = GeneralComment.parseJson(params);
        List<GeneralComment> comments = new ArrayList<>();
        comments.add(comment);
		CommentDataManager.getInstance().addComments(comment.targetId, comments, "", comment.hot);
        onCommentItemClick(activity, comment.targetId, comment.id);
        MethodTracer.exit(53158);
    }

    private void onCommentItemClick(final BaseActivity activity, final long targetId, final long commentId) {
        MethodTracer.enter(53159);
        Dialog commentDialogThread = GeneralCommentUtil.createMoreDialog(activity, commentId, targetId,  new OnMoreDialogClickListener() {
            @Override
            public void onReplyClick() {
                MethodTracer.enter(77301);
                EventReporter.onEvent(activity, "EVENT_TOPIC_COMMENT_REPLY");
                handleReplyComment(activity,  commentId);
                MethodTracer.exit(77301);
            }

            @Override
            public void onDeleteClick() {
                MethodTracer.enter(77302);
                EventReporter.onEvent(activity, "EVENT_TOPIC_COMMENT_DELETE");
                handleDeleteComment(activity,  commentId);
                MethodTracer.exit(77302);
            }
        });
        new ActionSheetDialog(activity, commentDialogThread).show();
        MethodTracer.exit(53159);
    }


    /**
     * 处理删除评论
     */
    private void handleDeleteComment(final BaseActivity activity,  long commentId) {
        MethodTracer.enter(53162);
        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).handleDeleteComment(commentId);
        }
        MethodTracer.exit(53162);
    }

    /**
     * 处理回复评论
     */
    private void handleReplyComment(final BaseActivity activity, long commentId) {
        MethodTracer.enter(53161);
        AppLogger.debug("ShowCommentMenuFunction handleReplyComment activity=%s,commentId=%s", activity,commentId);
        if (gotoLogin(activity)) {
            MethodTracer.exit(53161);
            return;
        }
        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).handleReplyComment(commentId);
        }
        MethodTracer.exit(53161);
    }

    /**
     * 去登录
     */
    private boolean gotoLogin(BaseActivity activity) {
        MethodTracer.enter(53160);
        if (!ComponentManager.getInstance().getSession().isLoggedIn()) {
            ((NeedLoginOrRegisterActivity) activity).intentForLogin();
            MethodTracer.exit(53160);
            return true;
        }
        MethodTracer.exit(53160);
        return false;
    }
}
