/*
 * Schedules, once per live room, a delayed server request that invites the user on mic, and shows
 * an invite dialog when the server accepts. onLiveShow records the room id and posts a shared
 * Runnable after five seconds; the Runnable reads the current seat user ids, sends them in a
 * protobuf request, and on rcode 0 looks up the target user and posts the dialog. onExitLive
 * cancels the pending Runnable, disposes the in-flight subscription and resets currLiveId. The
 * Runnable, the subscription and currLiveId are state shared by these paths.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view.dialog

import android.view.View
import analytics.data.event.report.EventTracker
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.base.ext.InterceptExt
import com.dorvinia.cylavik.session.CurrentUser
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.common.managers.ActivityTaskManager
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.livebusiness.common.BaseCallback
import com.dorvinia.cylavik.livebusiness.common.user.cache.LiveUserCache
import com.dorvinia.cylavik.livebusiness.funmode.managers.FunModeManager
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity
import com.dorvinia.cylavik.lzlogan.Logz
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/** 进入直播间后延迟请求邀请上麦，成功后弹出邀请上麦弹窗 */
object LiveNewUserApplyMicHelper {

    /** 进房后延迟请求的时间(毫秒) */
    private const val DELAY_TIME = 5 * 1000L


    /** 当前已处理的直播间id */
    var currLiveId = 0L
    /**
     * Created once and reused; it reads currLiveId when it runs, not when it is created, so it
     * always uses the latest recorded room.
     */
    private var showApplyMicDialogTask: Runnable? = null

    // 申请上麦点击回调
    var applyClickListener : WeakReference<View.OnClickListener>? = null

    /**
     * Holds the latest request's subscription so that a new request or onExitLive can cancel it.
     */
    private var mDisposable: Disposable? = null


    /**
     * A null top activity counts as not being in the studio.
     */
    private fun onLiveStudioActivity(): Boolean {
        val topActivity = ActivityTaskManager.getInstance().getTopActivity()
        return topActivity != null && topActivity is LiveStudioActivity
    }

    /** 退出房间清理状态 */
    fun onExitLive() {
        Logz.d("LiveNewUserApplyMicHelper onExitLive...")
        showApplyMicDialogTask?.let {
            TaskExecutor.removeCallbacks(it)
        }
        mDisposable?.dispose()
        showApplyMicDialogTask = null
        // Resetting to 0 lets a later onLiveShow for the same room id schedule again.
        currLiveId = 0
    }

    /** 请求邀请上麦，成功后拉取用户信息并弹窗 */
    private fun requestShowApplyMicDialog(liveId: Long) {

        // Cancels an earlier request still in flight so only one invite response is handled.
        mDisposable?.dispose()

        // 获取麦位用户，为空时不进行请求
        val seatArray = FunModeManager.getInstance().getSeatUserIds(liveId)

        Logz.d("LiveNewUserApplyMicHelper seats ${seatArray.size}")

        if (seatArray.isEmpty()) {
            return
        }
        requestPPInviteOnCall(liveId, seatArray) {
            Logz.d("LiveNewUserApplyMicHelper onResult ${it.rcode}")
            // Any other rcode only logs; a prompt in the response is still shown by onNext.
            if (it.rcode == 0) {
                LiveUserCache.getInstance().getUser(liveId, it.targetUserId, object : BaseCallback<LiveUser?> {
                    override fun onResponse(data: LiveUser?) {
                        data?.let {
                            showDialog(it)
                        }
                    }
                })

            }
        }
    }

    fun onLiveShow(liveId: Long) {

        // Repeated calls for one room are ignored, e.g. onLiveShow(42) twice schedules only once.
        if (currLiveId == liveId) return

        Logz.d("LiveNewUserApplyMicHelper onLiveShow...")

        if (InterceptExt.isIntercepted(3)) return

        // 记录当前的liveid
        currLiveId = liveId

        // 不在直播间页面时不处理
        if (!onLiveStudioActivity()) {
            // The id is already recorded here, so a later call with the same id returns at the
            // first check without scheduling.
            return
        }

        if (showApplyMicDialogTask == null) {
            showApplyMicDialogTask = Runnable {
                requestShowApplyMicDialog(currLiveId)
            }
        }

        showApplyMicDialogTask?.let {
            // Removing before posting restarts the five-second delay instead of queueing a second
            // run.
            TaskExecutor.removeCallbacks(it)
            TaskExecutor.postDelayed(it, DELAY_TIME)
        }
    }

    private fun requestPPInviteOnCall(
        liveId: Long,
        targetUsers: List<Long>,
        onResult: (response: ZalneRaBusiness.ResponsePPInviteOnCall) -> Unit
    ) {

        val request = ZalneRaBusiness.RequestPPInviteOnCall.newBuilder()
        val responseBuilder = ZalneRaBusiness.ResponsePPInviteOnCall.newBuilder()
        request.setHead(CurrentUser.getHead())
        request.setLiveId(liveId)
        request.addAllTargetUsers(targetUsers)

        val it = PBRxTask(request, responseBuilder)
        it.setOP(12477)
        // Each protobuf response builder is built into a message before it reaches onNext.
        it.observe().map { pbResp -> pbResp.build() }
            .subscribe(object : Observer<ZalneRaBusiness.ResponsePPInviteOnCall> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: ZalneRaBusiness.ResponsePPInviteOnCall) {
                    // The caller's callback runs before any prompt is shown.
                    onResult(t)

                    if (t.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(t.prompt)
                    }
                }

                // Errors are ignored, so onResult never runs and no dialog appears.
                override fun onError(e: Throwable) {}

                override fun onComplete() {
                }
            })

    }


    private fun showDialog(user: LiveUser) {
        //  显示邀请上麦弹窗
        TaskExecutor.post {
            // Checked again on the executor because the user may have left the studio during the
            // delay and lookups.
            if (onLiveStudioActivity()) {

                ActivityTaskManager.getInstance().getTopActivity()?.let {
                    val shareAction = NewUserApplyMicDialog(
                        it,
                        user
                    )
                    shareAction.show()
                }

                // 埋点
                EventTracker.trackDialogExposure("邀请上麦弹窗", "room", userId = user.id.toString())
            }
        }
    }

}
