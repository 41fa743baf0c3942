/*
 * Runs one voice call at a time for the whole process: outgoing creation, incoming invitations,
 * button actions and teardown. All call state lives in this object's fields. User actions and
 * server replies set callState and then post a heartbeat runnable on the main thread, which sends
 * that state through VoiceCallModel. Heartbeat replies come back through onHeartBeatSuccess into
 * handleCallState, which reacts only when the state changes: it shows toasts, reports results,
 * notifies OnVoiceCallListener instances and, once the call is over, resets the data. The outgoing
 * path is createVoiceCall followed by onVoiceCallCreateSuccess; the incoming path is
 * onReceiveVoiceCallInvitation followed by handleVoiceCallData, because the first step of each
 * resets the previous call's data.
 */
package com.zalnera.voicecall.biz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager

import com.zentezo.hy.basic.doremi.IVoiceEngineManager
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.common.live.event.EndLiveEvent
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOperateVoiceCall
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPVoiceCallHeartBeat
import com.zentezo.zalnera.ZalneRaBusiness.structPPCallChannelInfo
import com.zentezo.zalnera.ZalneRaBusiness.structPPDatePlayOrderInfo
import com.zentezo.zalnera.ZalneRaBusiness.structPPSimpleUser
import com.zalnera.voicecall.R
import com.zalnera.voicecall.service.VoiceCallingService
import com.zalnera.voicecall.ui.VoiceCallActivity
import com.dorvinia.cylavik.lzlogan.Logz

import h.k0.h.b.CallSourceManager
import h.k0.h.b.e.VoiceEngineManagerImpl
import h.k0.h.b.f.VoiceCallModel
import h.k0.h.b.g.VoiceCallStateHelper
import h.k0.h.e.VoiceCallEventReporter
import h.k0.h.e.VoiceCallReporter
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import h.z.i.c.c0.ClickThrottle
import h.z.i.c.c0.LiveRoomHelper
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import h.z.i.c.c0.x0.MainThreadHelper
import h.z.i.c.k.DensityUtils
import h.z.i.c.n.ActivityStack
import h.z.i.c.w.ActionHost
import h.z.i.c.z.b.d.FloatWindowManager
import h.z.i.e.o0.AppStateUtils
import h.z.i.e.p.d.a.VoiceCallEndEvent

import org.greenrobot.eventbus.EventBus

/**
 * A Kotlin object, so there is one set of call fields and listeners per process, shared by every
 * screen that touches the call.
 */
object VoiceCallManager {

    const val TAG = "VoiceCallManager"

    /***************** 通话基础数据 ******************/
    var targetUserId: Long = 0
    /**
     * Server id of the current call, taken from a reply only when it carries one; 0 after
     * resetCallData.
     */
    var callId: Long = 0

    /**
     * 通话状态
     * 1: 等待接听, 2: 通话中, 11: 取消, 12: 超时, 13: 拒绝, 14: 挂断, 16: 引擎出错
     */
    var callState: Int = -1

    /**
     * 自己的麦克风是否禁麦
     */
    var isMuteMode: Boolean = false

    /**
     * 对方的麦克风是否禁麦
     */
    var isOtherMuteMode: Boolean = false

    /**
     * 是否开启扬声器
     */
    var isSpeakerMode: Boolean = false

    /**
     * 通话开始时间
     */
    var callStartTime: Long = 0

    /**
     * 自己是否为订单中的主播
     */
    var isNjForMyself: Boolean = false

    /**
     * 是否是自己主动拨打出去
     */
    var isCallerForMySelf: Boolean = false

    /**
     * Set to true when the server reply's userRelation is 0, false for any other value, and left
     * alone when the reply has no relation.
     */
    var unFollowOther: Boolean = false

    /***************** 通话业务数据 ******************/
    var myUserInfo: structPPSimpleUser? = null
    /**
     * Which of caller or callee lands here is decided in onFetchVoiceCallInfoSuccess by comparing
     * the caller's userId with the session user id.
     */
    var otherUserInfo: structPPSimpleUser? = null
    /**
     * Passed to the voice engine to join the channel; it also supplies the positive maxWaitingTime
     * and heartBeatInterval values used below.
     */
    var callChannelInfo: structPPCallChannelInfo? = null

    // 购买信息
    var datePlayOrderInfo: structPPDatePlayOrderInfo? = null

    // 为 2 时收到通话数据后直接进入通话
    var voiceCallType = 1
    /**
     * resetCallData calls addRunStatusListener at every call start, so this flag keeps the
     * foreground listener registered only once per process.
     */
    private var mHadAddRunStatusListener = false

    // 系统电话状态，默认空闲
    var telephonyCallState = TelephonyManager.CALL_STATE_IDLE

    /**
     * Sends the create, info and heartbeat requests; released in onDestroy.
     */
    private var mVoiceCallModel = VoiceCallModel()

    private val mVoiceEngine: IVoiceEngineManager = VoiceEngineManagerImpl()

    /**
     * Listeners are called in the order they were added; adding one twice makes it fire twice, and
     * each remove drops one entry.
     */
    private val mListeners = arrayListOf<OnVoiceCallListener>()

    /**
     * Seconds between heartbeats. A positive server heartBeatInterval replaces the default of 3,
     * and resetCallData does not restore it, so the value carries into the next call.
     */
    private var mHeartBeatInterval = 3

    /**
     * Seconds an outgoing call may wait before it is timed out as state 12. A positive server
     * maxWaitingTime replaces the default of 40 and, like the interval, survives resets.
     */
    private var mMaxWaitingTime = 40

    /**
     * Last state handled by handleCallState, so repeated heartbeat replies with the same status do
     * not repeat toasts, reports or teardown.
     */
    private var mLastCallState: Int = -1

    /**
     * Sent with every heartbeat and cleared to "" by resetCallData.
     */
    var performanceId = ""

    /**
     * 心跳
     */
    private val mHeartBeatTask = object : Runnable {
        // Re-posts itself every mHeartBeatInterval seconds until the call is over; with an
        // interval of 3 the requests go out at roughly 0, 3, 6 s and so on.
        override fun run() {
            Logz.tag(TAG).d("Run mHeartBeatTask：current state = $callState")
            // A state of -1 means the data was reset, so returning here without re-posting is what
            // ends the loop.
            if (callState == -1) {
                return
            }
            // End states set locally, such as 11, 13, 14 or 16, reach the server through this
            // request.
            mVoiceCallModel.requestHeartBeat(callId, callState, performanceId)
            if (VoiceCallStateHelper.isCallOver()) {
                // A local end state is treated as ended by this side (byMyself true), and the loop
                // is not posted again.
                handleCallState(true)
            } else {
                MainThreadHelper.postDelayed(this, mHeartBeatInterval * 1000L)
            }
        }

        // Gives the runnable a fixed name instead of the default object identity string.
        override fun toString(): String {
            return "mHeartBeatTask"
        }
    }

    /**
     * Posted 20 s after an outgoing call is created; it is removed on connect or on call end, so
     * it only shows while still waiting.
     */
    private val mOver20sTipTask = Runnable {
        toastMsg(R.string.voicecall_waiting_call_20s_toast)
    }

    /**
     * After the waiting limit, state 12 is sent via the heartbeat; that run sees the call as over
     * and calls handleCallState(true), which reports result 4.
     */
    private val mOverTimeTask = Runnable {
        postHeartBeatTask(12)
        toastMsg(R.string.voicecall_waiting_call_40s_toast)
    }

    /**
     * Reopens the call page when the app returns to the foreground, for calls that arrived while
     * the app was in the background.
     */
    private class AppForegroundListener : AppRunStatusListenerDelegate.OnRunStatusListener {

        override fun onAppForeground() {
            // The check is deferred by 500 ms on the main thread rather than run inside the
            // callback.
            MainThreadHelper.postDelayed(Companion::navToVoiceCallPageIfCalling, 500L)
        }

        override fun onAppBackground() {
        }

        companion object {

            /**
             * Opens the page only if handleVoiceCallData set the deferred flag and the call is
             * still waiting (1) or in progress (2).
             */
            private fun navToVoiceCallPageIfCalling() {
                if (mAndroidQShowActivity && (callState == 1 || callState == 2)) {
                    VoiceCallManager.navToVoiceCallPage()
                }
            }
        }
    }

    /**
     * Android Q 及以上在后台收到通话时置为 true，回到前台后再打开通话页
     */
    private var mAndroidQShowActivity = false

    /**
     * Registers lazily on the first resetCallData; later calls do nothing.
     */
    private fun addRunStatusListener() {
        if (!mHadAddRunStatusListener) {
            mHadAddRunStatusListener = true
            AppRunStatusListenerDelegate.getInstance().addRunStatusListener(AppForegroundListener())
        }
    }

    /**
     * Returns null when no activity is on the stack; callers then skip the work that needs one.
     */
    private fun getTopActivity(): Activity? {
        return ActivityStack.getInstance().getCurrentActivity()
    }

    /**
     * Returns 2 when this manager has a call, 1 when the live service reports a different call,
     * and 0 when free; the number is also sent as the interception reason in reports.
     */
    private fun isVoiceCallingOrOne2OneCall(): Int {
        return if (isVoiceCalling()) {
            2
        } else if (ActionHost.Module.liveService.hasCalling()) {
            1
        } else {
            0
        }

    }

    /**
     * The deferred flag is cleared only when an activity was available, so if none was, a later
     * foreground event can still open the page.
     */
    private fun navToVoiceCallPage() {
        getTopActivity()?.let {
            it.startActivity(Intent(it, VoiceCallActivity::class.java))
            mAndroidQShowActivity = false
        }
    }

    /**
     * Only states 1 (waiting) and 2 (in progress) count as an active call.
     */
    fun isVoiceCalling(): Boolean = callState == 1
            || callState == 2

    /**
     * Sends a final state chosen by role: a waiting caller sends 11 (cancel), a waiting callee 13
     * (reject), an active call 14 (hang-up), and any other state sends nothing. The engine and
     * model are torn down at once, while the posted heartbeat runs later on the main thread.
     */
    fun onDestroy() {
        when (callState) {
            1 -> {
                postHeartBeatTask(
                    if (isCallerForMySelf) {
                        11
                    } else {
                        13
                    }
                )
            }
            2 -> {
                postHeartBeatTask(14)
            }
        }
        mVoiceEngine.destroyEngine()
        mVoiceCallModel.release()
    }

    /**
     * 挂断按钮点击
     */
    fun onHangUpBtnClick() {
        // Removing the pending heartbeat first means exactly one run is queued, and it sends the
        // new state at once instead of after the remaining interval.
        MainThreadHelper.removeCallbacks(mHeartBeatTask)
        // Hanging up while still waiting counts as a cancel (11); in any other state it counts as
        // a hang-up (14).
        if (callState == 1) {
            callState = 11
        } else {
            callState = 14
        }
        MainThreadHelper.post(mHeartBeatTask)
    }

    fun onMiniPlayViewClick() {
        navToVoiceCallPage()
    }

    fun onMuteBtnClick() {
        // The flag flips only when the engine reports success, so it stays in step with the
        // engine; the toast describes the new state.
        if (mVoiceEngine.muteLocalAudioStream(!isMuteMode)) {
            isMuteMode = !isMuteMode
            toastMsg(
                if (isMuteMode) {
                    DensityUtils.getString(R.string.voicecall_mic_mute_toast)
                } else {
                    DensityUtils.getString(R.string.voicecall_mic_cancel_mute_toast)
                }
            )
        }
    }

    /**
     * 拒绝按钮点击
     */
    fun onRejectBtnClick() {
        // Reject always sends 13, whatever this side's role.
        MainThreadHelper.removeCallbacks(mHeartBeatTask)
        callState = 13
        MainThreadHelper.post(mHeartBeatTask)
    }

    fun onSpeakerBtnClick() {
        // Same pattern as mute: the speaker flag changes only when the engine call succeeds.
        if (mVoiceEngine.setEnableSpeakerphone(!isSpeakerMode)) {
            isSpeakerMode = !isSpeakerMode
            toastMsg(
                if (isSpeakerMode) {
                    DensityUtils.getString(R.string.voicecall_open_speaker_toast)
                } else {
                    DensityUtils.getString(R.string.voicecall_cancel_speaker_toast)
                }
            )
        }
    }

    /**
     * State 16 marks an engine failure and ends the call through the heartbeat path.
     */
    fun onVoiceEngineError() {
        postHeartBeatTask(16)
    }

    /**
     * byMyself is true when the heartbeat loop finds a locally set end state and false for
     * server-reported states, and it picks the toast and result code. For example, a caller
     * cancelling gives state 11 with byMyself true, which shows the click-cancel toast and reports
     * result 3; the same 11 from the server shows the received-cancel toast only.
     */
    private fun handleCallState(byMyself: Boolean) {
        Logz.tag(TAG).d("callState=$callState, mLastCallState=$mLastCallState")
        // Skipping a state already handled stops a second teardown when both the local loop and a
        // server reply report the same end state.
        if (mLastCallState == callState) {
            return
        }
        mLastCallState = callState
        // End states trigger full teardown and state 2 triggers connect setup; any other new state
        // is only recorded in mLastCallState.
        if (VoiceCallStateHelper.isCallOver()) {
            VoiceCallEventReporter.reportCallState(callId.toString(), callState.toString())
            when (callState) {
                11 -> {
                    if (byMyself) {
                        toastMsg(R.string.voicecall_click_cancel_call_toast)
                        VoiceCallReporter.reportCallResult(3)
                    } else {
                        toastMsg(R.string.voicecall_rece_cancel_call_toast)
                    }
                }
                12 -> {
                    if (byMyself) {
                        VoiceCallReporter.reportCallResult(4)
                    }
                }
                13 -> {
                    if (byMyself) {
                        toastMsg(R.string.voicecall_click_reject_call_toast)
                    } else {
                        toastMsg(R.string.voicecall_rece_reject_call_toast)
                        VoiceCallReporter.reportCallResult(2)
                    }
                }
                14 -> {
                    toastMsg(R.string.voicecall_call_hangup_toast)
                }
                else -> {
                }
            }
            // Listeners and the VoiceCallEndEvent run before resetCallData, so they still see this
            // call's targetUserId and other fields.
            LiveRoomHelper.onVoiceCallEnd()
            mVoiceEngine.destroyEngine()
            mListeners.forEach { listener ->
                listener.onCallOver()
            }
            EventBus.getDefault().post(VoiceCallEndEvent(targetUserId))
            FloatWindowManager.getInstance().dismiss()
            MainThreadHelper.removeCallbacks(mOverTimeTask)
            MainThreadHelper.removeCallbacks(mOver20sTipTask)
            // 计时
            val callDuration = System.currentTimeMillis() - callStartTime
            if (callStartTime > 0) {
                VoiceCallReporter.reportCallDuration(callDuration / 1000)
            }
            // When CallSourceManager reports state 4, it is finished here and the order duration
            // is reported as well.
            if (CallSourceManager.getState() == 4) {
                CallSourceManager.finish()
                if (callStartTime > 0) {
                    VoiceCallReporter.reportOrderCallDuration(targetUserId, callDuration)
                }
            }
            // Passing true keeps callStartTime after the call ends; it is zeroed only by the reset
            // at the next call start.
            resetCallData(true)
            getTopActivity()?.let {
                VoiceCallingService.hideNotification(it)
            }
        } else if (callState == 2) {
            // On connect the start time is recorded for the duration reports, and both waiting
            // timers are cancelled so no timeout fires during the call.
            toastMsg(R.string.voicecall_call_connected_toast)
            callStartTime = System.currentTimeMillis()
            MainThreadHelper.removeCallbacks(mOverTimeTask)
            MainThreadHelper.removeCallbacks(mOver20sTipTask)
            mListeners.forEach { listener ->
                listener.onCallConnectedSuccess()
            }
            // Result 1 is reported only when the connection came from a server reply, not from a
            // local state change.
            if (!byMyself) {
                VoiceCallReporter.reportCallResult(1)
            }
            getTopActivity()?.let {
                VoiceCallingService.showNotification(it)
            }
        }
    }

    /**
     * Clears per-call fields, takes a fresh snapshot of the system phone state and makes sure the
     * foreground listener exists. mHeartBeatInterval, mMaxWaitingTime and voiceCallType are not
     * reset, and callStartTime is cleared only when onCallEnd is false.
     */
    private fun resetCallData(onCallEnd: Boolean = false) {
        performanceId = ""
        callState = -1
        callId = 0
        targetUserId = 0
        mLastCallState = -1

        unFollowOther = false
        isMuteMode = false
        isOtherMuteMode = false
        isSpeakerMode = false
        isCallerForMySelf = false
        isNjForMyself = false
        myUserInfo = null
        otherUserInfo = null
        callChannelInfo = null
        datePlayOrderInfo = null

        mAndroidQShowActivity = false
        getTopActivity()?.let {
            // The phone state is sampled only here; later checks against CALL_STATE_OFFHOOK use
            // this snapshot.
            telephonyCallState = (it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState
        }
        addRunStatusListener()
        if (!onCallEnd) {
            callStartTime = 0
        }
    }

    /**
     * Used for states decided locally; removing first keeps a single pending heartbeat, which
     * sends the new state immediately.
     */
    private fun postHeartBeatTask(state: Int) {
        MainThreadHelper.removeCallbacks(mHeartBeatTask)
        callState = state
        MainThreadHelper.post(mHeartBeatTask)
    }

    /**
     * Resolves the string resource and shows it with the application context, so it works without
     * an activity.
     */
    private fun toastMsg(resId: Int) {
        ToastUtils.showToast(AppContextHolder.getContext(), DensityUtils.getString(resId))
    }

    private fun toastMsg(msg: String) {
        ToastUtils.showToast(AppContextHolder.getContext(), msg)
    }

    /**
     * The busy check runs before resetCallData, so the intercept report carries the existing
     * call's targetUserId and callId.
     */
    private fun doCreateVoiceCall(targetUid: String, callBizType: Int, callBizId: Long, isNjMyself: Boolean) {
        val callingState = isVoiceCallingOrOne2OneCall()
        if (callingState != 0) {
            toastMsg(R.string.voicecall_end_other_call_tip)
            //发送通话拦截端统计
            VoiceCallEventReporter.reportCallOut(targetUserId.toString(), callingState.toString(), "", callId.toString())
            return
        }
        resetCallData()
        // A target id that does not parse as a Long is logged in setTargetUid and the call is
        // dropped without a toast.
        if (!setTargetUid(targetUid)) {
            return
        }
        if (getTopActivity() == null) {
            return
        }
        // Asks for the record permission with request code 1000; without it the user only sees a
        // toast and no request is sent.
        if (!PermissionUtil.checkPermission(
                getTopActivity(),
                1000,
                PermissionUtil.PermissionEnum.RECORD
            )
        ) {
            toastMsg(R.string.voicecall_record_permission_tip)
            return
        }
        // callState stays -1 until onVoiceCallCreateSuccess sets it to 1.
        mVoiceCallModel.requestCreateVoiceCall(targetUserId, callBizType, callBizId)
        VoiceCallReporter.reportCreateCall(callBizId, isNjMyself)
    }

    /**
     * 创建通话
     * @param targetUid 目标用户id
     * @param callBizType 业务类型
     * @param callBizId 业务id
     */
    fun createVoiceCall(
        targetUid: String,
        callBizType: Int,
        callBizId: Long,
        isNjMyself: Boolean
    ) {
        // Uses the same throttle key as onReceiveVoiceCallInvitation.
        if (!ClickThrottle.isClickAllowed("btn_key_1")) {
            return
        }
        // No call is started while the last phone-state snapshot shows a system call off-hook.
        if (telephonyCallState == TelephonyManager.CALL_STATE_OFFHOOK) {
            toastMsg(R.string.voicecall_call_connected_state_toast)
            return
        }

        // Inside a live room the call starts only after the user confirms in a dialog on a
        // BaseActivity. Confirming either destroys the live player and float window when only
        // listening, or posts EndLiveEvent. Without a BaseActivity on top, only a toast is shown.
        if (ActionHost.Module.liveService.inLiveRoom()) {
            val topActivity = getTopActivity()
            if (topActivity != null && topActivity is BaseActivity) {
                topActivity.showConfirmDialog(
                    DensityUtils.getString(R.string.voicecall_end_other_live_dialog_title),
                    DensityUtils.getString(R.string.voicecall_end_other_live_dialog_tip),
                    DensityUtils.getString(R.string.cancel),
                    DensityUtils.getString(R.string.confirm),
                    {
                        if (LiveRoomHelper.isListening()) {
                            ActionHost.Module.livePlayerService.destroyLivePlayer()
                            FloatWindowManager.getInstance().dismiss()
                        } else {
                            EventBus.getDefault().post(EndLiveEvent())
                        }
                        doCreateVoiceCall(
                            targetUid,
                            callBizType,
                            callBizId,
                            isNjMyself
                        )
                    }
                )
            } else {
                toastMsg(R.string.voicecall_end_other_live_tip)
            }

            return
        }
        doCreateVoiceCall(targetUid, callBizType, callBizId, isNjMyself)
    }

    /**
     * Copies only the fields the reply carries; any absent field keeps its current value, usually
     * the reset default. Caller and callee are assigned only when both are present.
     */
    private fun onFetchVoiceCallInfoSuccess(
        call: ResponsePPOperateVoiceCall
    ) {
        if (call.hasCallId()) {
            callId = call.callId
        }
        if (call.hasUserRelation()) {
            unFollowOther =
                call.userRelation == 0
        }
        if (call.hasCallStatus()) {
            callState = call.callStatus
        }
        // 用户信息（自己/对方）
        val myUid = SessionManager.getInstance().getUserId()
        if (call.hasCaller() && call.hasCallee()) {
            val isCaller = (call.caller.userId == myUid)
            if (isCaller) {
                myUserInfo = call.caller
                otherUserInfo = call.callee
            } else {
                myUserInfo = call.callee
                otherUserInfo = call.caller
            }
            isCallerForMySelf = isCaller
        }
        if (call.hasDatePlayOrderInfo()) {
            datePlayOrderInfo = call.datePlayOrderInfo
            // This side is the order's nj user when the session user id equals the order's njUid.
            isNjForMyself = myUid == call.datePlayOrderInfo.njUid
        }

        if (call.hasCallChannelInfo()) {
            callChannelInfo = call.callChannelInfo
            callChannelInfo?.let {
                // Zero or negative server values are ignored, so the previous waiting time and
                // interval stay in use.
                if ((it.maxWaitingTime) > 0) {
                    mMaxWaitingTime = it.maxWaitingTime
                }
            }
            callChannelInfo?.let {
                if ((it.heartBeatInterval) > 0) {
                    mHeartBeatInterval = it.heartBeatInterval
                }
            }
        }
    }

    /**
     * isCallerForMySelf is set before parsing, so it stays true if the reply lacks caller and
     * callee. callState is then forced to 1 whatever status the server sent.
     */
    fun onVoiceCallCreateSuccess(data: ResponsePPOperateVoiceCall, id: Long) {
        isCallerForMySelf = true
        onFetchVoiceCallInfoSuccess(data)
        MainThreadHelper.removeCallbacks(mHeartBeatTask)
        callState = 1
        navToVoiceCallPage()
        MainThreadHelper.post(mHeartBeatTask)
        // With maxWaitingTime 15, the timeout runs at 15 s, and its heartbeat's teardown removes
        // the 20 s tip before it can show; with 40, the tip shows at 20 s and the timeout fires at
        // 40 s.
        MainThreadHelper.postDelayed(mOverTimeTask, mMaxWaitingTime * 1000L)
        MainThreadHelper.postDelayed(mOver20sTipTask, 20 * 1000L)
        // The engine joins the channel only when the reply included channel info.
        callChannelInfo?.let { mVoiceEngine.initEngineAndJoinChannel(it) }
        VoiceCallEventReporter.reportCallOut(targetUserId.toString(), "", "", callId.toString())
    }

    /**
     * Returns false for text that is not a Long, leaving targetUserId unchanged.
     */
    private fun setTargetUid(targetUid: String): Boolean {
        try {
            this.targetUserId = targetUid.toLong()
            return true
        } catch (e: Exception) {
            Logz.e(e)
        }
        return false
    }

    /**
     * 收到邀请通话回包
     */
    fun onReceiveVoiceCallInvitation(targetUid: String, inviteCallId: Long): Boolean {
        // Returns true when throttled or when the info request is sent. While busy, it returns
        // true only if the invitation comes from the current target. It returns false when the
        // phone snapshot is off-hook or the id does not parse.
        Logz.tag(TAG).d("onReceiveVoiceCallInvitation: targetUid: $targetUid, callId: $inviteCallId")
        if (!ClickThrottle.isClickAllowed("btn_key_1")) {
            return true
        }
        val callingState = isVoiceCallingOrOne2OneCall()
        if (callingState != 0) {
            //发送通话拦截端统计
            VoiceCallEventReporter.reportCallIn(inviteCallId.toString(), callingState.toString(), "")
            // The ids are compared as strings, the current Long turned into text against the raw
            // parameter.
            return targetUserId.toString() == targetUid
        }
        if (telephonyCallState == TelephonyManager.CALL_STATE_OFFHOOK) {
            return false
        }
        resetCallData()
        if (!setTargetUid(targetUid)) {
            return false
        }
        mVoiceCallModel.requestVoiceCallInfo(inviteCallId)
        return true
    }

    fun removeVoiceCallListener(listener: OnVoiceCallListener) {
        mListeners.remove(listener)
    }

    /**
     * 收到语音通话信息
     */
    fun handleVoiceCallData(
        data: ResponsePPOperateVoiceCall
    ) {
        // isCallerForMySelf is cleared before parsing, so an incoming call counts as callee unless
        // the reply's caller id matches the session user.
        isCallerForMySelf = false
        onFetchVoiceCallInfoSuccess(data)
        MainThreadHelper.removeCallbacks(mHeartBeatTask)
        // 丢掉结束状态的数据
        if (VoiceCallStateHelper.isCallOver()) {
            resetCallData(true)
            return
        }

        // With voiceCallType 2 the answer step is skipped. The call is marked connected, the
        // target comes from the other user's info and the engine joins at once; the connected
        // report uses the order id when CallSourceManager says the call is from an order, else the
        // source id.
        if (voiceCallType == 2
        ) {
            callState = 2
            // Falls back to 0 when the reply carried no other-user info.
            targetUserId = otherUserInfo?.userId ?: 0L
            mVoiceEngine.initEngineAndJoinChannel(callChannelInfo!!)
            if (CallSourceManager.isFromOrder()) {
                VoiceCallReporter.reportOrderCallConnected(
                    1,
                    CallSourceManager.getOrderId(),
                    targetUserId,
                    CallSourceManager.getOrderExtraId()
                )
            } else {
                VoiceCallReporter.reportCallConnected(
                    1,
                    targetUserId,
                    CallSourceManager.getSourceId()
                )
            }
        } else {
            callState = 1
        }
        // On Android Q and above, while the app is in the background, opening the page is deferred
        // to the foreground listener; the heartbeat starts either way.
        if (!AppStateUtils.isAppForeground(AppContextHolder.getContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mAndroidQShowActivity = true
        } else {
            navToVoiceCallPage()
        }
        MainThreadHelper.post(mHeartBeatTask)
    }

    /**
     * The record permission is checked before any state change, so a refused permission leaves the
     * call waiting. State 2 is sent by the heartbeat, and the connected branch of handleCallState
     * runs when a heartbeat reply carries status 2.
     */
    fun onAnswerBtnClick(activity: Activity) {
        Logz.tag(TAG).d("onAnswerBtnClick")
        if (!PermissionUtil.checkPermission(
                activity,
                1000,
                PermissionUtil.PermissionEnum.RECORD
            )
        ) {
            toastMsg(R.string.voicecall_record_permission_tip)
            return
        }
        MainThreadHelper.removeCallbacks(mHeartBeatTask)
        callState = 2
        MainThreadHelper.post(mHeartBeatTask)
        mVoiceEngine.initEngineAndJoinChannel(callChannelInfo!!)
    }

    /**
     * Stores the other side's mic state before notifying, so listeners can read isOtherMuteMode in
     * the callback.
     */
    fun onOtherMicStateChange(muted: Boolean) {
        isOtherMuteMode = muted
        mListeners.forEach { listener ->
            listener.onOtherMicStateChange()
        }
    }

    /**
     * Hints go to the listeners only when the list is non-empty. A server status always overwrites
     * the local callState and is handled as not caused by this side.
     */
    fun onHeartBeatSuccess(data: ResponsePPVoiceCallHeartBeat) {
        if (data.hintsList != null && data.hintsCount > 0) {
            mListeners.forEach { listener -> listener.onNoticeMessage(data.hintsList) }
        }
        if (data.hasCallStatus()) {
            callState = data.callStatus
            handleCallState(false)
        }
    }

    fun addVoiceCallListener(listener: OnVoiceCallListener) {
        mListeners.add(listener)
    }
}
