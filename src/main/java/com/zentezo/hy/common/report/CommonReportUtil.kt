/*
 * Opens reporting through the host action engine for users, live rooms, trends, trend comments and
 * call screens. Most reportX entries check their own id, then call sendReport with a fixed source
 * code and an extra query fragment; reportByType dispatches to them by business type. sendReport
 * rejects non-positive or self user ids, reads the base report action JSON from the host module,
 * appends the query to its url and hands the action on. showPrivateChatReportNotes separately
 * shows a confirmation dialog with fixed strings.
 */
package com.zentezo.hy.common.report

import android.content.Context
import android.text.TextUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.json.JSONObject

object CommonReportUtil {

    /**
     * 获取基础举报配置
     */
    private fun getBaseReportAction(): String {
        MethodTracer.i(43465)
        // Returns the host's raw JSON string; sendReport parses it, and invalid JSON throws into
        // sendReport's catch.
        val baseReportAction: String = ModuleServiceUtil.HostService.hostModule.getBaseReportActionString()
        MethodTracer.o(43465)
        return baseReportAction
    }



    /**
     * 发送举报
     * @param source 来源类型
     * @param userId 被举报人的Id
     * @param extra 额外参数，GET参数格式, key=value&key2=value&key3等
     */
    fun sendReport(
        context: Context,
        source: Int,
        userId: Long,
        extra: String = ""
    ) {
        MethodTracer.i(43466)
        // Any Throwable, including JSON parsing errors, is swallowed silently, so a failed report
        // does nothing and the closing trace call still runs.
        try {
            //非正常userId, 不打开举报弹框
            if(userId<=0){
                // The trace is closed here because the early return skips the final o call.
                MethodTracer.o(43466)
                return
            }
            //被举报者是自己
            SessionManager.getSessionHelper()?.let {
                // Only a logged-in session whose uid equals userId counts as self; a null session
                // helper skips this check.
                if (it.isLoggedIn && it.uid == userId) {
                    toastShort(
                        R.string.common_unable_report_self,
                    )
                    MethodTracer.o(43466)
                    return
                }
            }
            val action = Action.parseJson(JSONObject(getBaseReportAction()), "")
            action?.takeIf { !TextUtils.isEmpty(it.url) }?.let {
                // Example: extra "liveId=5", userId 7 and source 4 give
                // "liveId=5&targetUserId=7&source=4", appended to the url after a question mark.
                var params = "targetUserId=$userId&source=$source"
                if (extra.isNotBlank()) {
                    params = "$extra&$params"
                }
                // This mutates the parsed action and runs only when the url is non-empty;
                // otherwise the action is passed on unchanged.
                action.url = action.url + "?" + params
                Logz.tag(
                    "CommonReportUtil"
                ).i("reportUrl = ${action.url}")
            }

            // 打开举报弹框
            ModuleServiceUtil.HostService.actionEngine.action(action, context)
        } catch (ignored: Throwable) {
        }
        MethodTracer.o(43466)
    }

    /**
     * 处理举报
     */
    @JvmOverloads
    fun reportByType(
        context: Context,
        @ReportBusinessType businessType:Int,
        userId: Long = 0,
        liveId: Long = 0,
        trendId: Long = 0,
        commentId: Long = 0,
        callId: Long = 0
    ) {
        MethodTracer.i(43475)
        // Business types not listed here, such as 8, do nothing. The source sent to sendReport
        // matches the business type except for trends, where 6 sends 11 and 7 sends 12.
        when (businessType) {
            3 -> {
                //用户详情
                reportUser(context, userId)
            }

            4 -> {
                //直播间
                reportLiveRoom(context, liveId, userId)
            }

            5 -> {
                //直播间主播
                reportLiveUser(context, liveId, userId)
            }

            6 -> {
                //动态
                reportTrend(context, trendId, userId)
            }

            7 -> {
                //动态评论
                reportTrendComment(context, trendId, commentId, userId)
            }

            9 -> {
                //开黑呼叫请求
                reportCallRequest(context, callId, userId)
            }

            10 -> {
                //开黑信号界面
                reportCallSignal(context, callId, userId)
            }
        }
        MethodTracer.o(43475)
    }
    /**
     * 信号界面，只需传callId即可
     */
    fun reportCallSignal(context: Context, callId: Long, userId: Long) {
        MethodTracer.i(43474)
        // A non-positive callId sends nothing; userId is checked later in sendReport.
        if (callId > 0) {
            sendReport(
                context,
                10,
                userId,
                "callId=$callId"
            )
        }
        MethodTracer.o(43474)
    }

    /**
     * 呼叫请求界面， 只需传callId即可
     */
    fun reportCallRequest(context: Context, callId: Long, userId: Long) {
        MethodTracer.i(43473)
        // Same callId rule as reportCallSignal, but with source 9.
        if (callId > 0) {
            sendReport(
                context,
                9,
                userId,
                "callId=$callId"
            )
        }
        MethodTracer.o(43473)
    }

    /**
     * 直播间举报
     */
    fun reportLiveRoom(context: Context, liveId: Long, userId: Long) {
        MethodTracer.i(43469)
        // Room and host reports share the liveId extra and differ only in source, 4 versus 5.
        if (liveId > 0) {
            sendReport(
                context,
                4,
                userId,
                "liveId=$liveId"
            )
        }
        MethodTracer.o(43469)
    }

    /**
     * 直播间举报主播
     */
    fun reportLiveUser(context: Context, liveId: Long, userId: Long) {
        MethodTracer.i(43470)
        if (liveId > 0) {
            sendReport(
                context,
                5,
                userId,
                "liveId=$liveId"
            )
        }
        MethodTracer.o(43470)
    }

    /**
     * 举报动态
     */
    fun reportTrend(context: Context, trendId: Long, userId: Long) {
        MethodTracer.i(43471)
        if (trendId > 0) {
            sendReport(
                context,
                11,
                userId,
                "trendId=$trendId"
            )
        }
        MethodTracer.o(43471)
    }


    /**
     * 举报动态评论
     * @param commentId 动态评论Id
     */
    fun reportTrendComment(
        context: Context,
        trendId: Long,
        commentId: Long,
        userId: Long
    ) {
        MethodTracer.i(43472)
        // Both ids must be positive; either at zero sends nothing.
        if (commentId > 0 && trendId > 0) {
            sendReport(
                context,
                12,
                userId,
                "commentId=${commentId}&trendId=${trendId}"
            )
        }
        MethodTracer.o(43472)
    }

    /**
     * 举报用户
     */
    fun reportUser(context: Context, userId: Long) {
        MethodTracer.i(43468)

        // There is no id guard here, because sendReport itself drops a userId of zero or less. No
        // extra is sent, so the query holds only targetUserId and source.
        sendReport(
            context,
            3,
            userId
        )
        MethodTracer.o(43468)
    }

    /**
     * 显示私聊举报提示弹窗
     */
    fun showPrivateChatReportNotes(activity: BaseActivity?) {
        MethodTracer.i(43477)
        if (activity != null) {
            (if (activity.isNext()) activity else null)?.showConfirmDialog(
                getString(R.string.common_report_private_chat_notes_title),
                getString(R.string.common_report_private_chat_notes_msg),
                getString(R.string.common_report_private_chat_notes_btn)
            ) {
                //不回调什么
            }

        }
        MethodTracer.o(43477)
    }
}
