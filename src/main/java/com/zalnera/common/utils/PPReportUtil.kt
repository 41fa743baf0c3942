/*
 * Opens a report page for a live room, trend, comment, call or user, and shows a notes dialog for
 * private-chat reports. Each public report method rejects non-positive ids and stops with a toast
 * when the target is the current user. Otherwise it builds a query string of its ids plus a fixed
 * source value and hands it to startReport. startReport parses the host's base report action from
 * JSON, appends the query to the action's url and dispatches it through the host action service.
 * Every exit path closes its MethodTracer span before returning.
 */
package com.zalnera.common.utils

import android.content.Context
import android.text.TextUtils
import com.zalnera.base.ext.showConfirmDialog
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.ResourceStrings
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONObject

object PPReportUtil {

    /**
     * Called only inside startReport's try block, so a failure here or while parsing its result is
     * logged and no report page opens.
     */
    private fun getReportActionString(): String {
        MethodTracer.begin(63809)
        val actionStr = ModuleServiceUtil.HostService.service.getBaseReportActionString()
        MethodTracer.end(63809)
        return actionStr
    }

    /**
     * 举报直播间
     */
    fun reportLiveRoom(context: Context, liveId: Long, targetUserId: Long) {
        MethodTracer.begin(63811)
        // Ids of zero or below make the call a silent no-op: no toast and no page.
        if (liveId > 0 && targetUserId > 0) {
            // The trace is ended before this early return so the begin/end pair stays balanced on
            // every path.
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63811)
                return
            }
            // Example: liveId 12 and targetUserId 34 give the query
            // liveId=12&targetUserId=34&source=4.
            startReport(context, "liveId=$liveId" + "&targetUserId=$targetUserId" + "&source=4")
        }
        MethodTracer.end(63811)
    }

    /**
     * 举报动态
     */
    fun reportTheTrend(context: Context, trendId: Long, targetUserId: Long) {
        MethodTracer.begin(63816)
        if (trendId > 0 && targetUserId > 0) {
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63816)
                return
            }
            startReport(context, "trendId=$trendId" + "&targetUserId=$targetUserId" + "&source=6")
        }
        MethodTracer.end(63816)
    }

    /**
     * 举报直播间内用户
     */
    fun reportUserInLiveRoom(context: Context, liveId: Long, targetUserId: Long) {
        MethodTracer.begin(63814)
        if (liveId > 0 && targetUserId > 0) {
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63814)
                return
            }
            // Same ids and query shape as reportLiveRoom; only the source value differs, 5 instead
            // of 4.
            startReport(context, "liveId=$liveId" + "&targetUserId=$targetUserId" + "&source=5")
        }
        MethodTracer.end(63814)
    }

    /**
     * 举报语音通话
     */
    fun reportAccompanyCall(context: Context, callId: Long, targetUserId: Long) {
        MethodTracer.begin(63812)
        if (callId > 0 && targetUserId > 0) {
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63812)
                return
            }
            // Same query shape as reportVoiceCall except for source=9.
            startReport(context, "callId=$callId" + "&targetUserId=$targetUserId" + "&source=9")
        }
        MethodTracer.end(63812)
    }

    /**
     * 举报语音通话
     */
    fun reportVoiceCall(context: Context, callId: Long, targetUserId: Long) {
        MethodTracer.begin(63813)
        if (callId > 0 && targetUserId > 0) {
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63813)
                return
            }
            startReport(context, "callId=$callId" + "&targetUserId=$targetUserId" + "&source=10")
        }
        MethodTracer.end(63813)
    }


    /**
     * 举报用户
     */
    fun reportUser(context: Context, targetUserId: Long) {
        MethodTracer.begin(63815)
        if (targetUserId > 0) {
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63815)
                return
            }
            // No object id here; the query carries only the target and source=3.
            startReport(context, "targetUserId=$targetUserId" + "&source=3")
        }
        MethodTracer.end(63815)
    }

    /***
     * 举报动态评论
     */
    fun reportCommentInTrend(context: Context, trendId: Long, commentId: Long, targetUserId: Long) {
        MethodTracer.begin(63817)
        // All three ids must be positive; the query lists commentId first, then trendId.
        if (trendId > 0 && commentId > 0 && targetUserId > 0) {
            if (checkSelf(targetUserId)) {
                MethodTracer.end(63817)
                return
            }
            startReport(context, "commentId=$commentId" + "&trendId=$trendId" + "&targetUserId=$targetUserId" + "&source=7")
        }
        MethodTracer.end(63817)
    }


    /**
     * 启动举报activity
     */
    private fun startReport(context: Context, paramsPath: String) {
        MethodTracer.begin(63810)
        try {
            val jsonAction = JSONObject(getReportActionString())
            val action = Action.parseJson(jsonAction, "")
            // The query is appended only when the parsed action has a non-empty url; otherwise the
            // action is dispatched as parsed.
            if (action != null && !TextUtils.isEmpty(action.url)) {
                action.url += "?$paramsPath"
            }
            ModuleServiceUtil.HostService.actionService.action(action, context)
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.end(63810)
    }

    /**
     * 阻止检测自己
     */
    private fun checkSelf(targetUserId: Long): Boolean {
        MethodTracer.begin(63819)
        // Compares against the signed-in user's id from the session. On a match it shows the
        // cannot-report-self toast through the application context, so no caller context is
        // needed.
        if (UserSessionManager.getInstance().getUserId() == targetUserId) {
            ToastUtils.show(AppContextHolder.getContext(), ResourceStrings.getString(R.string.common_unable_report_self))
            MethodTracer.end(63819)
            return true
        }
        MethodTracer.end(63819)
        return false
    }

    /**
     * 私聊内容举报-注意事项
     */
    fun showPrivateChatReportNotes(activity: BaseActivity) {
        MethodTracer.begin(63818)
        // Confirming runs an empty callback, so this dialog only shows notes and starts no report.
        activity.showConfirmDialog(
            title = ResourceStrings.getString(R.string.common_report_private_chat_notes_title),
            content = ResourceStrings.getString(R.string.common_report_private_chat_notes_msg),
            btHint = ResourceStrings.getString(R.string.common_report_private_chat_notes_btn),
            onConfirmClick = {

            }
        )
        MethodTracer.end(63818)
    }
}
