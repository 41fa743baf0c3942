/*
 * Runs a single voice-call session as a process-wide singleton, for one of three entries: calling
 * into a known line (1), matching (2) or opening a room as its owner (3). startVoiceConnectEngine
 * sets the entry and starting state, then starts mVoiceConnectTask. That runnable polls the model
 * with pre-loop requests while matching or waiting, and with line-loop requests once connected.
 * Loop results, pre-loop statuses and pushes arrive through the public handlers. They move the
 * integer mState forward, join the voice engine's channel when the line is ready, and report each
 * transition. Hang-ups and failures either re-seat an owner through clearSeat, which keeps the
 * room and restarts matching, or end everything through resetLantaRenData. The UI follows the
 * session through mVoiceConnectStateListener.
 */
package com.zalnera.goodnightplan.engines

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Vibrator
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import app.track.data.cobub.EventTracker
import com.zentezo.hy.basic.doremi.IVoiceEngineManager
import com.zalnera.base.ext.resString
import com.zalnera.base.utils.AppRunStatusListenterDelagte
import com.zalnera.base.utils.AppSession
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.config.GNHConfigStore
import com.zalnera.goodnightplan.engines.listener.IVoiceConnectStateChangedListener
import com.zalnera.goodnightplan.engines.listener.VoiceConnectListenerAdapter
import com.zalnera.goodnightplan.events.GNPLoginRequiredEvent
import com.zalnera.goodnightplan.log.GNPLogTags
import com.zalnera.goodnightplan.model.GNPVoiceCallModel
import com.zalnera.goodnightplan.model.bean.GNHSceneModuleBean
import com.zalnera.goodnightplan.model.bean.GNPUserAssetData
import com.zalnera.goodnightplan.model.bean.GNPLantaRenLineData
import com.zalnera.goodnightplan.model.bean.GNPLantaRenStatus
import com.zalnera.goodnightplan.ui.activitys.GNPVoiceConnectActivity
import com.zalnera.goodnightplan.utils.CallGuard
import com.zalnera.goodnightplan.utils.GNHStatReporter
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.common.base.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.taskexecutor.TaskExecutor
import com.dorvinia.cylavik.common.managers.ActivityTaskManager
import com.dorvinia.cylavik.common.managers.lifecycle.AppLifecycleManager
import com.dorvinia.cylavik.common.managers.notification.CommonNotificationUtils
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.ResUtil
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * Being an object, every field below is shared state for the one session; resetLantaRenData and
 * clearSeat are the only places that put it back to defaults.
 */
object GNPVoiceCallManager : IGNPVoiceCallManager, IGNPVoiceViewOperation {
    //系统通知ID
    private const val VOICE_CONNECT_NOTIFICATION_ID = 1662
    /**
     * Request code of the PendingIntent in sendConnectSuccessNotification; with
     * FLAG_UPDATE_CURRENT a later notification reuses and updates the same PendingIntent.
     */
    private const val NOTIFY_CONNECTING_ID = 1001
    //语音相关
    private val mVoiceEngineManager: IVoiceEngineManager by lazy { ModuleServiceUtil.VoiceCallService.module.getAgoraVoiceEngine() }
    var mSceneModuleBean: GNHSceneModuleBean? = null
    /**
     * Set to true only for entry 3; it selects calleeId over callerId as the reported uid and
     * decides whether a hang-up re-seats the room or resets the whole session.
     */
    var mIsLantaRenOwners: Boolean = false
    /**
     * Stays 0 until onVoiceReadySuccess; cobubVoiceCallDuration treats 0 as never connected and
     * reports a duration of 0.
     */
    private var mConnectSuccessTime: Long = 0
    /**
     * Stamped on every startVoiceConnectTask call, so after an owner is re-seated the match
     * durations count from the restart.
     */
    var mStartTime: Long = 0
    /**
     * Set only by toCloseLantaRenLine; onCloseLantaRenLineSuccess reads it to tell an active
     * hang-up from a passive one and then clears it.
     */
    var isActiveClose: Boolean = false
    /**
     * Refreshed from TelephonyManager.callState in resetLantaRenData; nothing in this object reads
     * it.
     */
    var telephonyCallState = TelephonyManager.CALL_STATE_IDLE
    var isSpeakerMode = true//是否是扬声器模式
    /**
     * Sent with pre-loop requests, while mPreLoopPerformanceId is sent with line-loop requests;
     * both are blanked whenever a seat or session is cleared.
     */
    var mLoopPerformanceId = ""
    var mPreLoopPerformanceId = ""
    // 语聊功能 -1-空闲；0-匹配中；1-等待接听；2-连线中；3-连接失败；4-断开；5-已解散；
    private var mState = -1
    private var isBackground = 1  // app前后台状态：1-前台  2-后台
    /**
     * Tolerance for push type 5: a surplus value within this many units of mSurplusTime is treated
     * as the same value and ignored.
     */
    var mSurplusTimeErrorValue = 5//时光剩余检验的阈值
    /**
     * Start of the current state's time span; postLantaRenLineStateChangeEvent reports the elapsed
     * time from here and then restamps it.
     */
    var preStateChangeTime: Long = 0
    /**
     * Set when an owner connects while the app is in the background on Android P or later, so the
     * call screen opens on the next foreground instead.
     */
    private var shouldNavVoiceConnectActivity = false
    /**
     * Counts ticks of mVoiceConnectTask; postVoiceHeartBeatEvent resets it after each report.
     */
    private var postHeartBeatEventCount = 0
    /**
     * Starts at 0, which matches none of the entry values 1, 2 or 3, until startVoiceConnectEngine
     * assigns it.
     */
    private var mEntry = 0
    private var mSurplusTime = 0//剩余时光
    var mLantaRenLine = GNPLantaRenLineData()
    private var mVoiceConnectStateListener: IVoiceConnectStateChangedListener? = null
    private var mVoiceConnectModel = GNPVoiceCallModel()

    /**
     * Registers once, when the object is first touched, so isBackground is only tracked from then
     * on.
     */
    init {
        AppRunStatusListenterDelagte.getInstance().addListenter(object : AppRunStatusListenterDelagte.OnRunStatusListenter {
            override fun onAppBackground() {
                isBackground = 2
                // Only the matching and waiting-to-answer states get this toast; a connected call
                // going to the background does not.
                if (isVoiceMatching() || isVoiceReadying()) {
                    ToastUtils.showToast(AppContextHolder.getContext(), R.string.good_night_plan_voice_calling_background_tips)
                }
            }

            override fun onAppForeground() {
                isBackground = 1
                // Opens the deferred call screen only if the call is still connected (state 2) and
                // the session is active; if either fails, the flag stays set for a later
                // foreground.
                if (shouldNavVoiceConnectActivity && AppSession.isActive() && mState == 2) {
                    shouldNavVoiceConnectActivity = false
                    doubleShock(getTopActivity())
                    navVoiceConnectActivity()
                }
            }
        })
    }

    /**
     * 获取到顶部的activity
     */
    private fun getTopActivity(): Activity? {
        // May return null; most UI, notification and service steps below then skip silently.
        return ActivityTaskManager.getInstance().getTopActivity()
    }

    /**
     * 启动连麦Activity
     */
    private fun navVoiceConnectActivity() {
        // The transition is applied to whichever activity is on top after start returns, read with
        // a second lookup.
        getTopActivity()?.let {
            GNPVoiceConnectActivity.start(it)
            getTopActivity()?.apply {
                overridePendingTransition(R.anim.good_night_plan_anim_activity_translate_bottom_in, R.anim.good_night_plan_anim_activity_translate_bottom_out)
            }
        }
    }

    /**
     * 处理设备，角色的准备失败
     */
    private fun onPreparationFailed() {
        // An owner keeps the room: clearSeat drops the failed line and returns to matching (state
        // 0), and the task restarts the pre-loop. Any other role ends the session.
        if (mIsLantaRenOwners) {
            clearSeat()
            startVoiceConnectTask()
            mVoiceConnectStateListener?.onPreparationFailed()
        } else {
            toastMsg(R.string.good_night_plan_connected_ready_fail_toast)
            // The listener is told before resetLantaRenData, because the reset clears the
            // listener.
            mVoiceConnectStateListener?.onPreparationFailed()
            resetLantaRenData()
        }
    }

    /**
     * 线路接通
     */
    private fun onVoiceReadySuccess() {
        // Guards against a second entry from both the push (type 3) and the loop result (status
        // 2), so the connect time, vibration and navigation happen once.
        if (mState < 2) {
            postLantaRenLineStateChangeEvent(2)
            mState = 2
            AppLifecycleManager.getInstance().onActivityResumed()
            mConnectSuccessTime = System.currentTimeMillis()
            Logz.tag(GNPLogTags.voiceCallTag()).i("voice line success")
            mVoiceConnectStateListener?.onVoiceConnecting()
            shock(getTopActivity())
            if (mIsLantaRenOwners) {
                // Backgrounded on API P or later: navigation waits for onAppForeground. In the
                // foreground, or on older APIs, the call screen opens now.
                if (isBackground == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    shouldNavVoiceConnectActivity = true
                } else {
                    navVoiceConnectActivity()
                }
                // Independent of the API check, so a backgrounded owner on any API level also gets
                // the notification.
                if (isBackground == 2) {
                    sendConnectSuccessNotification()
                }
            } else {
                // mEntry 1 (call) reports "2"; entries 2 and 3 both report "1".
                val entry = if (mEntry == 1) "2" else "1" //1表示匹配，2表示加入
                GNHStatReporter.reportConnectSuccess(
                    mLantaRenLine.lantaRenLineId.toString(),
                    mLantaRenLine.lantaRenId.toString(),
                    mLantaRenLine.callChannelInfo?.channelId.toString(),
                    entry
                )
            }
        }
    }

    private fun sendConnectSuccessNotification() {
        getTopActivity()?.let { activity ->
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClassName(
                activity,
                ModuleServiceUtil.HostService.module.entryPointActivityClass.name
            )
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            val tickerText = ResUtil.getString(R.string.good_night_plan_voice_calling)
            val text = ResUtil.getString(R.string.good_night_plan_voice_calling)
            val `when` = System.currentTimeMillis()
            val iconSmall = R.drawable.icon_small
            val title = ResUtil.getString(R.string.app_name)

            // FLAG_IMMUTABLE keeps the PendingIntent unmodifiable by the receiver, as newer
            // Android versions require a mutability flag.
            val pendingIntent = PendingIntent.getActivity(
                activity,
                NOTIFY_CONNECTING_ID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = createBuilder(
                activity,
                Notification.DEFAULT_LIGHTS,
                tickerText,
                text,
                `when`,
                iconSmall, true, title, pendingIntent
            )

            // The vibration pattern waits 100 ms, then alternates 200 ms on and 100 ms off twice.
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(longArrayOf(100, 200, 100, 200, 100))
            val notification = builder.build()
            (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(VOICE_CONNECT_NOTIFICATION_ID, notification)
        }
    }

    /*********************************线路连接数据请求相关*start************************************************/
    /**
     * 连接流程---->开启连接线程
     */
    private fun startVoiceConnectTask() {
        Logz.tag(GNPLogTags.voiceCallTag()).i("Run startVoiceConnectTask")
        // Every (re)start restamps the match start used by the night_match durations.
        mStartTime = System.currentTimeMillis()
        // Removing the runnable first keeps a restart from adding a second self-rescheduling chain
        // next to one that is already pending.
        mVoiceConnectTask.let {
            //先移除再添加
            TaskExecutor.removeTask(it)
            TaskExecutor.executeTask(it)
        }
    }

    /**
     * 销毁引擎并自动上报
     */
    private fun voiceEngineDestroy() {
        Logz.tag(GNPLogTags.voiceCallTag()).i("Run destroy engine")
        mVoiceEngineManager.destroyEngine()
        // An owner reports the callee id and everyone else the caller id, matching the uid choice
        // in onLantaRenLineReady.
        val uid = if (!mIsLantaRenOwners) mLantaRenLine.callChannelInfo?.callerId else mLantaRenLine.callChannelInfo?.calleeId
        // The destroy report is skipped when there is no channel info or the channel id is empty,
        // for example when the engine never joined.
        mLantaRenLine.callChannelInfo?.channelId?.let {
            if (it.isNotEmpty()) {
                GNHStatReporter
                    .reportEngineDestroy("2", "1", it.toString(), uid.toString())
            }
        }
    }

    /**
     * 销毁功能----清除通知
     */
    private fun clearNotification() {
        getTopActivity()?.let {
            (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(VOICE_CONNECT_NOTIFICATION_ID)
        }
    }

    /**
     * 准备下麦，更新状态---匹配中
     */
    private fun clearSeat() {
        // The engine is destroyed before callChannelInfo is nulled below, so the destroy report
        // can still read the channel and uid.
        Logz.tag(GNPLogTags.voiceCallTag()).i("Run clearSeat，state=$mState")
        //销毁引擎并自动上报
        voiceEngineDestroy()
        //清除通知
        clearNotification()
        // lantaRenId is not touched here, so the room stays known for the matching loop that
        // follows.
        mLantaRenLine.apply {
            lantaRenLineId = 0
            sceneName = ""
            sceneBgUrl = ""
            userTime = 0
            newUser = false
            callChannelInfo = null
            user = null
            player = null
            lineStatus = 0
        }

        // State 0 makes the restarted mVoiceConnectTask take the pre-loop branch again.
        mState = 0
        isSpeakerMode = true
        mLoopPerformanceId = ""
        mPreLoopPerformanceId = ""
        // The scene is dropped too, so a night_match event after a re-seat reports a null scene
        // name.
        mSceneModuleBean = null
        //重置生命周期状态，以便监听后续重来
        AppLifecycleManager.getInstance().onActivityResumed()
    }

    /**
     * Reschedules itself only in states 0, 1 and 2. In any other state a tick still counts toward
     * the heartbeat, but no further tick is queued, which ends the loop.
     */
    private val mVoiceConnectTask: Runnable = object : Runnable {
        override fun run() {
            when (mState) {
                0, 1 -> {
                    //等待匹配、等待接听---》启动预循环
                    Logz.tag(GNPLogTags.voiceCallTag()).i("preLoop:state=$mState，lantaRenId=${mLantaRenLine.lantaRenId}")
                    mVoiceConnectModel.requestPreLoop(mLantaRenLine.lantaRenId, mLantaRenLine.lantaRenLineId, mLoopPerformanceId)
                    // The interval comes from the config store in seconds; for example a value of
                    // 3 gives a 3000 ms delay.
                    TaskExecutor.executeTaskDelay(this, GNHConfigStore.preLoopInterval() * 1000L)
                }
                2 -> {
                    //启动连接循环
                    Logz.tag(GNPLogTags.voiceCallTag()).i("lineLoop:state = $mState，lantaRenId=${mLantaRenLine.lantaRenId}")
                    mVoiceConnectModel.requestLineLoop(mLantaRenLine.lantaRenLineId, mPreLoopPerformanceId)
                    TaskExecutor.executeTaskDelay(this, GNHConfigStore.lineLoopInterval() * 1000L)
                }
            }
            // Counts every tick, including the last one in a state that stops the loop.
            ++postHeartBeatEventCount
            postVoiceHeartBeatEvent(postHeartBeatEventCount)
        }
    }

    private fun cobubVoiceCallDuration() {
        //cobub消息上报---通话时长
        val callDuration = if (mConnectSuccessTime > 0) System.currentTimeMillis() - mConnectSuccessTime else 0L
        if (mEntry == 1) {
            EventTracker.trackEvent(
                "night_duration", callType =  "call", userType = mLantaRenLine.player?.userId.toString(), type4 = callDuration.toString()
            )
        } else {
            EventTracker.trackEvent(
                "night_duration", callType =  "match", userType = mLantaRenLine.player?.userId.toString(), type4 = callDuration.toString()
            )
        }
    }

    /**
     * 停止匹配成功
     */
    fun onStopLantaRenMatchSuccess() {
        // 匹配时间
        val duration = System.currentTimeMillis() - mStartTime
        // A stopped match is recorded with status "fail" and type5 "2"; the duration runs from the
        // latest startVoiceConnectTask.
        EventTracker.trackEvent(
            "night_match", status = "fail",  type3 = mSceneModuleBean?.sceneName.toString(),
            type4 = duration.toString(), type5 = "2"
        )
        //发事件给界面做Ui展示
        mVoiceConnectStateListener?.onStopLantaRenMatch()
        //重置数据
        resetLantaRenData()
    }

    /**
     * 处理下麦
     */
    fun onCloseLantaRenSuccess() {
        // Ignored when idle, so a late close after a reset does nothing.
        if (mState == -1) return
        if (mState < 5) {
            Logz.tag(GNPLogTags.voiceCallTag()).i("close room success state=$mState")
            postLantaRenLineStateChangeEvent(5)
            // State 5 is set only so the listener callback sees a dissolved room;
            // resetLantaRenData immediately moves it to -1.
            mState = 5
            mVoiceConnectStateListener?.onCloseLantaRen()
            resetLantaRenData()
        }
    }

    /*********************************线路连接数据请求相关*end************************************************/

    /*********************************推送数据处理相关*start************************************************/
    /**
     * 处理推送
     */
    override fun handlePushData(
        pushType: Int,
        lantaRenLineData: GNPLantaRenLineData?,
        gnpUserAssetData: GNPUserAssetData?,
        lantaRen: GNPLantaRenStatus?
    ) {
        Logz.tag(GNPLogTags.voiceCallTag()).i("push type = $pushType")
        Logz.tag(GNPLogTags.voiceCallTag()).i("push currentState = $mState")
        Logz.tag(GNPLogTags.voiceCallTag()).i("push newLineState = ${lantaRenLineData?.lineStatus}")
        Logz.tag(GNPLogTags.voiceCallTag()).i("push lineDuration = ${lantaRenLineData?.lineDuration}")
        // Every push is dropped while idle. Push types number differently from mState: type 2 is a
        // failed preparation and type 3 is an answer.
        if (mState == -1) return
        when (pushType) {
            /**
             * 线路就绪
             */
            1 -> {
                // Line ready follows the same steps as loop status 1 in
                // onLantaRenConnectLoopResult, so whichever arrives first wins and the other is
                // filtered by the state check.
                if (lantaRenLineData == null) return
                if (mState < 1) {
                    postLantaRenLineStateChangeEvent(1)
                    mState = 1
                    onLantaRenLineReady(lantaRenLineData)
                    if (mEntry == 2) {
                        val duration = System.currentTimeMillis() - mStartTime
                        EventTracker.trackEvent(
                            "night_match", status = "success", type3 = lantaRenLineData.sceneName,
                            type4 = duration.toString(), userType =  lantaRenLineData.player?.userId.toString()
                        )
                    }
                    if (mEntry == 1) {
                        EventTracker.trackEvent(
                            "night_call", status = "success",userType =  lantaRenLineData.player?.userId.toString()
                        )
                    }
                }
            }
            /**
             * 接听
             */
            3 -> {
                if (lantaRenLineData == null) return
                //首次进入该循环，线路状态标记为已接听状态
                if (mState < 2) {
                    // The state check lives inside onVoiceReadySuccess, so the check here and the
                    // one there agree.
                    onVoiceReadySuccess()
                }
            }
            /**
             * 准备失败
             */
            2 -> {
                if (lantaRenLineData == null) return
                // Sets state 3 before onPreparationFailed; the owner path then moves it to 0
                // through clearSeat.
                if (mState < 3) {
                    postLantaRenLineStateChangeEvent(3)
                    mState = 3
                    onPreparationFailed()
                }
            }
            /**
             * 主动/被动挂断
             */
            4 -> {
                if (lantaRenLineData == null) return
                if (mState < 4) {
                    // The pushed line is copied in first, so mSurplusTime and lineDuration come
                    // from the push before the close decides on its toasts and events.
                    initLantaRenLineData(lantaRenLineData)
                    onCloseLantaRenLineSuccess(mLantaRenLine.lineDuration)
                }
            }
            /**
             * 用户时光充值
             */
            5 -> {
                // Example with a threshold of 5 and a current value of 60: a push of 64 differs by
                // 4 and is ignored, 100 triggers a recharge of 40, and 30 silently lowers the
                // value to 30.
                if (gnpUserAssetData == null) return
                //若剩余时光超过误差阈值，则当前用户分配时光发生变更。
                if (abs(gnpUserAssetData.surplusTime - mSurplusTime) > mSurplusTimeErrorValue) {
                    rechargeSurplusTimeCheck(gnpUserAssetData.surplusTime.toInt())
                }
            }
            /**
             * 关闭房间
             */
            6 -> {
                // lantaRen is only checked for presence; its fields are not read.
                if (lantaRen == null) return
                onCloseLantaRenSuccess()
            }
        }
    }
    /*********************************推送数据处理相关*end************************************************/
    /**
     * 是不是空闲状态，或者说还没有请求数据
     */
    override fun isVoiceFree(): Boolean {
        return mState == -1
    }

    override fun isVoiceMatching(): Boolean {
        return mState == 0
    }

    override fun isVoiceReadying(): Boolean {
        return mState == 1
    }

    override fun isVoiceCalling(): Boolean {
        return mState == 2
    }

    override fun isVoiceConnecting(): Boolean {
        // True in every non-idle state, including failed, disconnected and dissolved, unlike the
        // single-state checks around it.
        return mState != -1
    }

    override fun isLantaRenClosed(): Boolean {
        return mState == 5
    }

    /**
     * 是不是由匹配进入
     */
    override fun isVoiceMatchEntry(): Boolean {
        return mEntry == 2
    }

    /**
     * 是不是由呼叫进入
     */
    override fun isVoiceLineJoinEntry(): Boolean {
        return mEntry == 1
    }

    override fun isLantaRenCreator(): Boolean {
        return mEntry == 3
    }

    fun getTargetUserId(): Long? {
        // A room creator gets the user's id, and every other entry gets the player's id.
        return if (isLantaRenCreator()) getHomeownersUserId() else getCustomerUserId()
    }

    fun getOtherUserPortraitURL(): String? {
        // Chosen by ownership rather than by entry, unlike getTargetUserId.
        return if (mIsLantaRenOwners) {
            mLantaRenLine.user?.portrait?.thumbUrl
        } else {
            mLantaRenLine.player?.portrait?.thumbUrl
        }
    }

    fun getSurplusTime(): Int {
        return mSurplusTime
    }

    fun setSurplusTime(time: Int) {
        mSurplusTime = time
    }

    /**
     * 创建房间
     */
    override fun onCreateLantaRen(lantaRenId: Long) {
        // The same guard runs again inside startVoiceConnectEngine.
        if (!CallGuard.isCallAllowed()) {
            return
        }
        Logz.tag(GNPLogTags.voiceCallTag()).i("lantaRenOpen，lantaRenId=$lantaRenId")
        // Passes entry 3 with the default scene and line, so only the room id is taken from the
        // caller.
        startVoiceConnectEngine(3, lantaRenId = lantaRenId)
    }

    /**
     * 悬浮球点击
     */
    override fun onVoiceMiniBtnClickEvent() {
        // Opens the call screen in any state; only states 0, 1 and 2 are tracked.
        navVoiceConnectActivity()
        when (mState) {
            2 -> {
                EventTracker.trackClick(
                    "最小化球", userType = "连线中"
                )
            }
            1, 0 -> {
                EventTracker.trackClick(
                    "最小化球", userType = "等待接入"
                )
            }
        }
    }

    /**
     * 开启连线循环
     *
     * @param entry 入口--1-呼叫；2-匹配；3-创建房间；
     * @param sceneModuleBean 场景相关信息；
     * @param lantaRenLine 线路相关数据；
     */
    override fun startVoiceConnectEngine(
        entry: Int,
        sceneModuleBean: GNHSceneModuleBean?,
        lantaRenLine: GNPLantaRenLineData?,
        lantaRenId: Long
    ) {
        // When calls are not allowed, nothing changes: the entry, the service and the state stay
        // as they were.
        if (!CallGuard.isCallAllowed()) {
            return
        }
        Logz.tag(GNPLogTags.voiceCallTag()).i("Run startVoiceConnectEngine-1")
        // mEntry and the service start happen before the entry is checked, so an unknown entry, or
        // entry 1 without a line, still sets them.
        mEntry = entry
        //记录状态变化时间
        preStateChangeTime = System.currentTimeMillis()
        getTopActivity()?.let {
            ModuleServiceUtil.VoiceCallService.module.startVoiceCallingService(it)
        }
        when (mEntry) {
            /**
             * 呼叫
             */
            1 -> {
                // A call needs the line up front because it skips matching and joins the channel
                // immediately.
                if (lantaRenLine == null) return
                //1-都准备好了；
                mIsLantaRenOwners = false
                // Entering state 1 makes the task start with the pre-loop, which waits for the
                // answer that moves it to 2.
                mState = 1
                //线路就绪，加入频道
                onLantaRenLineReady(lantaRenLine)
                //启动匹配循环
                startVoiceConnectTask()
                navVoiceConnectActivity()
            }
            /**
             * 匹配
             */
            2 -> {
                // A matching user gets the double vibration; owners and callers do not.
                doubleShock(getTopActivity())//给自己的震动
                // 0-等待匹配；
                mIsLantaRenOwners = false
                mState = 0
                mSceneModuleBean = sceneModuleBean
                //启动匹配循环
                startVoiceConnectTask()
                navVoiceConnectActivity()
            }
            /**
             * 创建房间
             */
            3 -> {
                //0-等待匹配；
                mIsLantaRenOwners = true
                // The pre-loop requests read the room id from mLantaRenLine, so it has to be set
                // before the task starts.
                mLantaRenLine.lantaRenId = lantaRenId
                mState = 0
                //启动匹配循环
                startVoiceConnectTask()
                navVoiceConnectActivity()
            }
        }
    }

    fun removeVoiceConnectStateListener() {
        mVoiceConnectStateListener = null
    }

    /**
     * 卸载房间、解散
     */
    override fun toCloseLantaRen() {
        // Only sends the request; local state changes once the close result comes back through
        // onCloseLantaRenSuccess or the type 6 push.
        mVoiceConnectModel.closeLantaRen(mLantaRenLine.lantaRenId)
    }

    /**
     *挂断
     */
    override fun toCloseLantaRenLine() {
        // Marks the hang-up as active before the request, so the close result handled in
        // onCloseLantaRenLineSuccess is tracked as active.
        isActiveClose = true
        mVoiceConnectModel.closeLantaRenLine(mLantaRenLine.lantaRenId, mLantaRenLine.lantaRenLineId)
    }

    /**
     * 退出房间
     */
    override fun toExitLantaRen() {
        // Idle (-1) does nothing here.
        when (mState) {
            0 -> {
                mVoiceConnectModel.stopLantaRenMatch()
            }
            1, 2, 3 -> {
                toCloseLantaRenLine()
            }
            // The line is already over in these states, so the session is ended locally without a
            // request.
            4, 5 -> {
                mVoiceConnectStateListener?.onExitLantaRenLine()
                resetLantaRenData()
            }
        }
    }

    /**
     * 失败移除弹窗
     */
    fun requestFailDismissLoading() {
        mVoiceConnectStateListener?.dismissLoadingDialog()
    }

    /*********************************销毁线路相关*start************************************************/
    /**
     * 销毁功能---重置相关数据及结束服务
     */
    fun resetLantaRenData() {
        Logz.tag(GNPLogTags.voiceCallTag()).i("Run resetLantaRenData，state=$mState")
        //销毁引擎并自动上报
        voiceEngineDestroy()
        //清除通知
        clearNotification()
        mConnectSuccessTime = 0
        mStartTime = 0
        isActiveClose = false
        // Together with removing the task below, state -1 also keeps a tick already in progress
        // from rescheduling, since the runnable only reschedules in states 0 to 2.
        mState = -1
        //移除循环任务
        TaskExecutor.removeTask(mVoiceConnectTask)
        //移除监听
        mVoiceConnectStateListener = null
        //重置请求
        mVoiceConnectModel.reset()
        //重置数据
        mSceneModuleBean = null
        // A fresh object, unlike clearSeat, so the room id is dropped too.
        mLantaRenLine = GNPLantaRenLineData()
        mLoopPerformanceId = ""
        mPreLoopPerformanceId = ""
        mIsLantaRenOwners = false
        isSpeakerMode = true
        // -1 matches none of the entry checks, so isVoiceMatchEntry, isVoiceLineJoinEntry and
        // isLantaRenCreator all return false after a reset.
        mEntry = -1
        mSurplusTime = 0
        //重置电话状态
        getTopActivity()?.let {
            ModuleServiceUtil.VoiceCallService.module.stopVoiceCallingService(it)
            // Needs a top activity; without one the service is not stopped and the call state is
            // not refreshed.
            telephonyCallState = (it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState
        }
        // Runs on every reset, so a session that lost its login ends with a logout and a
        // GNPLoginRequiredEvent.
        if (!AppSession.isLogin()) {
            //退出登录
            AppSession.logout()
            //重置生命周期状态，以便监听后续重来
            AppLifecycleManager.getInstance().reset()
            //抛出退出登录事件
            EventBus.getDefault().post(GNPLoginRequiredEvent())
        }
        //更新晚安时光
        ModuleServiceUtil.HostService.module?.updateGoodNightTime()
    }

    /*********************************销毁线路相关*end************************************************/
    /**
     * 后台时每两次循环上报一次心跳
     */
    private fun postVoiceHeartBeatEvent(heartBeatCount: Int) {
        // Reports only in the background on even counts. For example, foreground ticks raise the
        // count to 7; tick 8 in the background reports and resets the count to 0, and then every
        // second tick reports.
        if (isBackground == 2 && heartBeatCount % 2 == 0) {
            Logz.tag(GNPLogTags.voiceCallTag()).i("run postVoiceHeartBeatEvent")
            GNHStatReporter.reportHeartBeat(
                mState.toString(),
                "3",
                mLantaRenLine.lantaRenLineId.toString(),
                mLantaRenLine.lantaRenId.toString(),
                isBackground
            )
            // Resets the shared counter directly rather than the copy passed in.
            postHeartBeatEventCount = 0
        }
    }

    /**
     * 上报线路状态变化
     */
    private fun postLantaRenLineStateChangeEvent(toState: Int) {
        // Same mapping as in onVoiceReadySuccess: only the call entry reports "2".
        val entry = if (mEntry == 1) "2" else "1" //1表示匹配，2表示加入
        // Every caller runs this before assigning mState, so the report carries the old state as
        // "from" and toState as "to".
        val duration = System.currentTimeMillis() - preStateChangeTime
        GNHStatReporter.reportLineStateChange(
            mLantaRenLine.lantaRenLineId.toString(),
            mLantaRenLine.lantaRenId.toString(),
            mLantaRenLine.callChannelInfo?.channelId.toString(),
            mState,
            toState, duration, entry
        )
        // Restamped after reporting, so each duration covers exactly one state.
        preStateChangeTime = System.currentTimeMillis()
    }

    /**
     * toast提示
     */
    private fun toastMsg(resId: Int) {
        ToastUtils.showToastText(AppContextHolder.getContext(), resString(resId))
    }

    /*********************************连线逻辑及相关*start************************************************/

    /**
     * 更新线路数据
     */
    private fun initLantaRenLineData(lantaRenLine: GNPLantaRenLineData?) {
        // A null line leaves both the stored line and mSurplusTime unchanged.
        if (lantaRenLine != null) {
            mLantaRenLine.copyFromLantaRenLine(lantaRenLine)
            // Remaining time is taken from the line's userTime on every copy, which also
            // overwrites any recharge recorded in between.
            mSurplusTime = lantaRenLine.userTime
        }
    }

    /**
     * 线路就绪，初始化引擎并加入频道
     */
    private fun onLantaRenLineReady(lantaRenLine: GNPLantaRenLineData) {
        Logz.tag(GNPLogTags.voiceCallTag()).i("voice room line ready lineId= ${lantaRenLine.lantaRenLineId},state=$mState")
        // The incoming line is copied in first, so the channel info checked next is the one from
        // this line.
        initLantaRenLineData(lantaRenLine)
        //上报连接引擎开始
        mLantaRenLine.callChannelInfo?.let {
            // Without channel info, neither the join report nor the engine join happens, and the
            // state stays 1.
            val uid = if (!mIsLantaRenOwners) it.callerId else it.calleeId
            GNHStatReporter.reportEngineJoinStart(
                "2", "1", it.channelId.toString(), uid.toString()
            )
            //初始化引擎和加入频道
            mVoiceEngineManager.initEngineAndJoinChannel(
                it,
                mIsLantaRenOwners,
                GoodNightPlanLiveLinkCallListener()
            )
        }
    }

    /**
     * 预循环状态结果处理
     */
    fun onLantaRenPreLoopStatusSuccess(status: Int) {
        Logz.tag(GNPLogTags.voiceCallTag()).i("preLoopStatus=$status")
        // Only status 3, a closed room, is acted on; every other status is logged and ignored.
        when (status) {
            //房间被关闭.
            3 -> {
                onCloseLantaRenSuccess()
            }
        }
    }

    /**
     * 用户时光充值成功,刷新分配时光
     */
    fun rechargeSurplusTimeCheck(amount: Int) {
        //计算预期充值时光与实际充值时光误差
        val rechargeValue = amount - mSurplusTime
        // Example: with 60 left, amount 100 gives rechargeValue 40, sets 100 and tells the
        // listener 40; amount 50 just sets 50 with no callback.
        if (amount > mSurplusTime) {
            //触发充值，时光自增
            mSurplusTime = amount
            mVoiceConnectStateListener?.onRechargeSurplusTime(rechargeValue)
            Logz.tag(GNPLogTags.voiceCallTag()).i("recharge rechargeValue=$rechargeValue,mSurplusTime=$mSurplusTime")
        } else {
            mSurplusTime = amount
            //误差影响，不触发时光自增
            Logz.tag(GNPLogTags.voiceCallTag()).i("时光检验，mSurplusTime=$mSurplusTime")
        }
    }

    /*********************************连线逻辑及相关*end************************************************/

    /**
     * 震动
     *
     * @param context
     */
    fun shock(context: Context?) {
        // A null context, such as no top activity, skips the vibration.
        context?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
        }
    }

    /**
     * 线路循环结果处理
     */
    fun onLantaRenConnectLoopResult(lantaRenLine: GNPLantaRenLineData) {
        Logz.tag(GNPLogTags.voiceCallTag()).i("loop result：state=${lantaRenLine.lineStatus},lineDuration=${lantaRenLine.lineDuration},userTime=${lantaRenLine.userTime}")
        // Results arriving after a reset are dropped.
        if (mState == -1) return
        // Loop statuses share mState's numbering, unlike push types. For example, in state 1 a
        // status of 2 connects, while in state 2 a stale status of 1 or 2 is filtered here.
        if (mState >= lantaRenLine.lineStatus) {
            // 新线路状态不如老状态，过滤
            return
        }
        // Status 5 passes the filter but matches no branch, so it is ignored here.
        when (lantaRenLine.lineStatus) {
            /**
             * 匹配上
             */
            1 -> {
                //上报状态
                postLantaRenLineStateChangeEvent(1)
                mState = 1
                onLantaRenLineReady(lantaRenLine)
                if (mEntry == 2) {
                    val duration = System.currentTimeMillis() - mStartTime
                    EventTracker.trackEvent(
                        "night_match", status = "success", type3 = lantaRenLine.sceneName,
                        type4 = duration.toString(), userType =  lantaRenLine.player?.userId.toString()
                    )
                }
                if (mEntry == 1) {
                    EventTracker.trackEvent(
                        "night_call", status = "success", userType =  lantaRenLine.player?.userId.toString()
                    )
                }
            }
            /**
             * 接听
             */
            2 -> {
                onVoiceReadySuccess()
            }
            /**
             * 准备失败
             */
            3 -> {
                postLantaRenLineStateChangeEvent(3)
                mState = 3
                onPreparationFailed()
            }
            /**
             * 挂断
             */
            4 -> {
                // The time is updated before the close, so the passive-hang-up branch checks the
                // final remaining time when choosing its toast or event.
                mSurplusTime = lantaRenLine.userTime
                mLantaRenLine.userTime = lantaRenLine.userTime
                onCloseLantaRenLineSuccess(lantaRenLine.lineDuration)
            }
        }
    }

    /**
     *  切换麦克风模式
     *  @param enable true:扬声器模式,false: 耳机模式
     */
    fun setEnableSpeakerphone(enable: Boolean): Boolean {
        // The flag is set before the engine call and stays set whatever the engine returns.
        isSpeakerMode = enable
        return mVoiceEngineManager.setEnableSpeakerphone(enable)
    }

    /**
     * 主播id
     */
    fun getHomeownersUserId(): Long? {
        return mLantaRenLine.user?.userId
    }

    /**
     * 用户id
     */
    fun getCustomerUserId(): Long? {
        return mLantaRenLine.player?.userId
    }

    fun onCloseLantaRenLineSuccess(lineDuration: Int) {
        Logz.tag(GNPLogTags.voiceCallTag())
            .i("close room line success state=$mState,duration=$lineDuration")
        // The push and the loop can both report a hang-up; this guard lets only the first one run
        // the close.
        if (mState >= 4) return
        postLantaRenLineStateChangeEvent(4)
        mState = 4
        mLantaRenLine.lineDuration = lineDuration
        if (mIsLantaRenOwners) {//主播
            if (isActiveClose) {
                //cobub消息上报----------用户主动挂断
                EventTracker.trackEvent(
                    "night_hangup", type5 = "4", userType = mLantaRenLine.user?.userId.toString()
                )
                clearSeat()
                // clearSeat set the state to 0, so it is set back to 4; the session stays
                // disconnected while the room is closed, and the task, not restarted here, queues
                // no further ticks.
                mState = 4
                //挂断（主动）是务必要通知到清除所有线路
                mVoiceConnectModel.closeLantaRen(mLantaRenLine.lantaRenId)
                mVoiceConnectStateListener?.onVoiceConnectionEnd(isActiveClose)
            } else {
                //被动挂断
                clearSeat()
                // The owner is not reset after a passive hang-up. clearSeat keeps lantaRenId,
                // owner flag and entry, so the restarted loop goes back to matching in the same
                // room.
                startVoiceConnectTask()
                // With the app in front, a toast explains the hang-up; otherwise the listener is
                // told instead.
                if (AppSession.isActive()) {
                    // Zero or less remaining time is shown as a balance shortage rather than a
                    // plain hang-up.
                    if (mSurplusTime > 0) {
                        SignLogger.show(ResUtil.getString(R.string.good_night_plan_hang_up_toast))
                    } else {
                        SignLogger.show(ResUtil.getString(R.string.good_night_plan_balance_no_enough_toast))
                    }
                } else {
                    mVoiceConnectStateListener?.onVoiceConnectionEnd(isActiveClose)
                }
            }
        } else {//用户
            // The listener is notified, and the duration is tracked, before resetLantaRenData.
            // The reset clears the listener, the connect time, the entry and the player that these
            // read.
            mVoiceConnectStateListener?.onExitLantaRenLine()
            //退出房间
            if (isActiveClose) {
                //cobub消息上报----------用户主动挂断
                EventTracker.trackEvent(
                    "night_hangup", type5 = "2", userType = mLantaRenLine.player?.userId.toString()
                )
            } else {
                //被动挂断
                if (mSurplusTime <= 0) {
                    //cobub消息上报----------时光不足
                    EventTracker.trackEvent(
                        "night_hangup", type5 = "1", userType = mLantaRenLine.player?.userId.toString()
                    )
                } else {
                    // The toast is shown only for a passive hang-up with time left; an exhausted
                    // balance is tracked instead.
                    toastMsg(R.string.good_night_plan_hang_up_toast)
                }
            }
            //挂断才统计通话时长
            cobubVoiceCallDuration()
            resetLantaRenData()
        }
        // Cleared on every path so the next hang-up starts out as passive unless
        // toCloseLantaRenLine sets it again.
        isActiveClose = false
    }

    fun onUpdateVoiceLineDesc(desc: String) {
        mVoiceConnectStateListener?.onUpdateVoiceLineDesc(desc)
    }

    /**
     * Forwards to CommonNotificationUtils unchanged; sendConnectSuccessNotification adds priority
     * and vibration on the returned builder.
     */
    private fun createBuilder(
        context: Context,
        defaults: Int,
        tickerText: CharSequence,
        text: CharSequence,
        `when`: Long,
        smallIcon: Int,
        autoCancel: Boolean,
        title: CharSequence,
        intent: PendingIntent
    ): NotificationCompat.Builder {
        return CommonNotificationUtils.createBuilder(
            context,
            defaults,
            tickerText,
            text,
            `when`,
            smallIcon,
            autoCancel,
            title,
            intent
        )
    }

    /**
     * 双击震动提醒
     *
     * @param context
     */
    fun doubleShock(context: Context?) {
        // Pattern with repeat -1: no delay, 200 ms on, 100 ms off, 200 ms on, then stop.
        context?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                longArrayOf(
                    0,
                    200,
                    100,
                    200
                ), -1
            )
        }
    }

    /**
     * 检查是否有设备插入
     */
    fun checkIsWired(): Boolean {
        // Returns false when there is no top activity or no AudioManager, which
        // onJoinChannelSuccess then treats as speaker mode.
        var isWired = false
        val audioManager = getTopActivity()?.let {
            (it.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
        }
        audioManager?.let {
            // API 23 and later list the actual output devices; older versions use the AudioManager
            // flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val audioDevices =
                    it.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                for (deviceInfo in audioDevices) {
                    // Bluetooth A2DP and SCO outputs count as headsets here as well, so any of
                    // them turns the speaker off when the channel is joined.
                    if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    ) {
                        isWired = true
                        break
                    }
                }
            } else {
                isWired = it.isWiredHeadsetOn || it.isBluetoothScoOn || it.isBluetoothA2dpOn
            }
        }
        return isWired
    }

    /**
     * Only one listener is held; setting another replaces the old one, and every reset clears it.
     */
    fun setVoiceConnectStateListener(listener: IVoiceConnectStateChangedListener) {
        this.mVoiceConnectStateListener = listener
    }

    /**
     * Reads and writes the object's shared fields directly; on a channel join it turns the ear
     * monitor off, routes audio to the speaker only when no headset is found, and tells the server
     * the line was joined.
     */
    private class GoodNightPlanLiveLinkCallListener : VoiceConnectListenerAdapter() {
        /**
         * 语音引擎加入频道回调
         */
        override fun onJoinChannelSuccess() {
            //关闭耳返
            mVoiceEngineManager.setEarMonitor(false)
            //有的是自带有耳机的，有的是用户插有耳机的.
            mVoiceEngineManager.setEnableSpeakerphone(!checkIsWired())
            //加入声网成功后, 回调通知服务端已加入
            mVoiceConnectModel.notifyJoinedChannel(mLantaRenLine.lantaRenId, mLantaRenLine.lantaRenLineId)
            //获取扬声器的状态
            getTopActivity()?.let { mActivity ->
                val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                audioManager?.let {
                    // isSpeakerMode uses the same headset check as the engine setting above.
                    isSpeakerMode = !checkIsWired()
                }
            }

        }

        /**
         * 音量提示回调
         */
        override fun onAudioVolumeIndication(talking: Boolean, up: Boolean) {
            // Volume indications are forwarded only while a listener is set; otherwise they are
            // dropped.
            mVoiceConnectStateListener?.onAudioVolumeIndication(
                talking,
                up
            )
        }
    }
}
