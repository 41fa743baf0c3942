/*
 * Schedules a prompt that invites a newly registered user to go on mic in a live room. onLiveShow
 * records the room and, only when the current activity is the live studio, posts a delayed task.
 * That task reads the room's seat user ids and sends them as exclusions in an invite request; an
 * rcode of 0 leads to fetching the target user and showing the dialog on the main thread.
 * lastLiveId, the pending runnable and the disposable written by ObserverWrapper are shared
 * singleton state, which onExitLive clears so the next room starts fresh.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.dialog

import app.manager.ActivityStack
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.registerOverLimitDays
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import app.analytics2.AnalyticsReporter
import app.user2.LiveUserCache
import app.session2.RequestHeaderBuilder

/**
 * 新用户申请上麦引导辅助类
 *
 */
object LiveNewUserApplyMicHelper {
    /**
     * Room the prompt was last scheduled for; 0 means none, and onExitLive resets it so
     * re-entering the same room can trigger again.
     */
    var lastLiveId: Long = 0L
        private set
    /**
     * Holds the in-flight invite request; ObserverWrapper.onSubscribe assigns it, and it is
     * disposed before each new request and on exit.
     */
    internal var disposable: Disposable? = null
    var dialogRef: WeakReference<android.view.View.OnClickListener>? = null

    /**
     * Created lazily once and then reused, so cancelling it by reference also removes a post made
     * by an earlier onLiveShow call.
     */
    private var pendingRunnable: Runnable? = null

    fun onLiveShow(liveId: Long) {
        MethodTracer.i(10137)
        // Repeated show events for the same room are ignored, so the 5 s timer is not restarted.
        if (lastLiveId == liveId) {
            MethodTracer.o(10137)
            return
        }
        Logz.d("LiveNewUserApplyMicHelper onLiveShow...")
        // 注册超过 3 天的用户直接返回
        if (registerOverLimitDays(3)) {
            MethodTracer.o(10137)
            return
        }
        // Recorded before the studio check, so a later call with the same id returns at the first
        // check even when nothing was scheduled here.
        lastLiveId = liveId
        if (!isInLiveStudio()) {
            MethodTracer.o(10137)
            return
        }
        if (pendingRunnable == null) {
            pendingRunnable = Runnable {
                retryRequest() // Call LiveNewUserApplyMicHelper.retryRequest()
            }
        }
        // Any earlier post of the same runnable is cancelled first, so only one delayed check is
        // pending; switching rooms within 5 s runs the request only for the newest lastLiveId.
        TaskExecutor.cancelIdle(pendingRunnable!!)
        TaskExecutor.postDelayedToMain(pendingRunnable!!, 5 * 1000L)
        MethodTracer.o(10137)
    }

    private fun retryRequest() {
        MethodTracer.i(10143)
        // Reads lastLiveId when the task runs, not the id that was current when it was scheduled.
        checkSeatsAndRequest(lastLiveId)
        MethodTracer.o(10143)
    }

    fun onExitLive() {
        MethodTracer.i(10138)
        Logz.d("LiveNewUserApplyMicHelper onExitLive...")
        // Stops a delayed check that has not run yet, then drops the in-flight request.
        pendingRunnable?.let { TaskExecutor.cancelIdle(it) }
        disposable?.dispose()
        pendingRunnable = null
        lastLiveId = 0L
        MethodTracer.o(10138)
    }

    /*=========== privates ===========*/

    private fun checkSeatsAndRequest(liveId: Long) {
        MethodTracer.i(10139)
        // 1. 取消前一个请求
        disposable?.dispose()

        // 2. 获取麦位
        val seats = LiveRoomSeatManager.getInstance().getSeatUserIds(liveId)
        Logz.d("LiveNewUserApplyMicHelper seats ${seats.size}")

        // 3. 如果麦位为空，则不请求接口
        if (seats.isEmpty()) {
            MethodTracer.o(10139)
            return
        }

        // All seated user ids are passed on unchanged and end up in the request's exclude list.
        val allowedIds = seats

        // 5. 调用接口
        requestPPInviteOnCall(liveId, allowedIds) {
            Logz.d("LiveNewUserApplyMicHelper onResult ${it.rcode}")
            // Only rcode 0 continues to the user lookup; for other codes the flow ends once
            // ObserverWrapper has shown any prompt.
            if (it.rcode == 0) {
                // 6. 获取用户信息
                LiveUserCache.getInstance().fetchUser(liveId, it.targetUserId, LiveIDataCallback { user ->
                    // 7. 在主线程中弹窗口
                    user?.let { u ->
                        scheduleDialog(u)
                    }
                })
            }
        }
        MethodTracer.o(10139)
    }

    /**
     * Builds the request from the common header, room id and excluded ids, and sends it through
     * PBRxTask; each response builder is built into its message and handed to ObserverWrapper,
     * which calls onResult.
     */
    private fun requestPPInviteOnCall(
        liveId: Long,
        allowedIds: List<Long>,
        onResult: (ZalneRaBusiness.ResponsePPInviteOnCall) -> Unit
    ) {
        MethodTracer.i(10140)
        val builder = ZalneRaBusiness.RequestPPInviteOnCall.newBuilder()
        val responseBuilder = ZalneRaBusiness.ResponsePPInviteOnCall.newBuilder()
        builder.head = RequestHeaderBuilder.buildHead()
        builder.liveId = liveId
        builder.addAllExcludeUserIds(allowedIds)
        val requestTask = PBRxTask(builder, responseBuilder)
        requestTask.setOP(12477)
        requestTask.observe()
            .map {
                it.build()
            }
            .subscribe(ObserverWrapper(onResult))
        MethodTracer.o(10140)
    }

    private fun scheduleDialog(user: LiveUser) {
        MethodTracer.i(10141)
        // The dialog is always built on the main thread, whichever thread delivered the user.
        TaskExecutor.postToMain {
            showApplyMicDialog(user)
        }
        MethodTracer.o(10141)
    }

    private fun showApplyMicDialog(user: LiveUser) {
        MethodTracer.i(10145)
        // Checked again at display time, because the user may have left the studio during the
        // delay, request and lookup.
        if (isInLiveStudio()) {
            val activity = ActivityStack.getInstance().currentActivity
            // The dialog appears only if the current activity is a BaseActivity, but the exposure
            // event is reported whenever the studio check passes.
            val baseActivity = activity as? BaseActivity
            baseActivity?.let {
                // 8. 显示邀请上麦对话框
                LiveNewUserApplyMicDialog(it, user).apply {
                    showWithMask()
                }
            }
            AnalyticsReporter.trackElementExposure("邀请上麦弹窗", pageType = "room", toUserId = user.id.toString())
        }
        MethodTracer.o(10145)
    }

    private fun isInLiveStudio(): Boolean {
        MethodTracer.i(10142)
        // A null current activity counts as not being in the studio.
        val activity = ActivityStack.getInstance().currentActivity ?: run {
            MethodTracer.o(10142)
            return false
        }
        val inStudio = activity is LiveStudioActivity
        MethodTracer.o(10142)
        return inStudio
    }
}
