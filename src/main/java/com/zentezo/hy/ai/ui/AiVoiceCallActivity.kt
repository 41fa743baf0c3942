/*
 * Runs the full-screen AI voice call page, which draws its views from the shared call state held
 * by AiVoiceCallManager. The manager pushes each new AiVoiceCallConfigInfo through
 * onVoiceCallStatusChanged into handleStatus. handleStatus switches between three overlaid views
 * (creating/timeout, calling, end), sends the create, match or cancel result to the service and
 * decides when to exit. Setup order is observer plus heartbeat, then the first render from the
 * current config, then the engine joins the channel. Every exit path goes through clearDataAndExit
 * and finish, which also cancel the delayed timeout exit.
 */
package com.zentezo.hy.ai.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiActivityAiVoiceCallBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.engine.AiVoiceCallEngine
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastLong
import app.text.JsonUtils2
import org.greenrobot.eventbus.EventBus

class AiVoiceCallActivity : BaseActivity(), AiVoiceCallManager.VoiceCallStatusObserver {

    companion object {
        /**
         * The page opens only when the manager already holds a config and
         * CommonMultiCallBizManager allows another call. The log line is written only when the
         * config is null, because the let result is non-null whenever the config exists.
         */
        fun start(context: Context) {
            MethodTracer.i(39108)
            val isStart = AiVoiceCallManager.get().configInfo?.let {
                if (CommonMultiCallBizManager.get().canStartOther()) {
                    val intent = Intent(context, AiVoiceCallActivity::class.java)
                    context.startActivity(intent)
                }
            }
            isStart?.let {
            } ?: run {
                AiVoiceCallLogUtil.get().logInfo("voice call info is empty, can not start voice call")
            }
            MethodTracer.o(39108)
        }
    }

    /**
     * Set while the delayed timeout exit is posted. It stops a second post and keeps handleStatus
     * from rebinding views before the runnable runs.
     */
    private var isMatchTimeoutPending = false
    /**
     * Last status whose data was bound to the views. voiceCallError reads it to tell a failure
     * during matching (<= 1) from one after the call started.
     */
    private var currentStatus: Int = 0
    lateinit var mBinding: AiActivityAiVoiceCallBinding

    private val handler2 = Handler(Looper.getMainLooper())

    /**
     * Posted by handleStatus 2000 ms after a status 3 with matchState 0. finish removes it, so it
     * never fires after the page is closing.
     */
    private val matchTimeoutRunnable = Runnable {
        MethodTracer.i(39139)
        isMatchTimeoutPending = false

        toastLong(R.string.ai_voice_call_not_match_anchor_tips)
        clearDataAndExit()
        MethodTracer.o(39139)
    }

    init {
        isShowPlayerView = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(39117)
        super.onCreate(savedInstanceState)
        mBinding = AiActivityAiVoiceCallBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // EventBus throws if the same subscriber is registered twice, so the check lets a second
        // instance of this page share the manager's subscription. onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(AiVoiceCallManager.get())) {
            EventBus.getDefault().register(AiVoiceCallManager.get())
        }
        initWindow()
        initVoiceCallManager()
        initView()
        joinChannel()
        initListener()
        MethodTracer.o(39117)
    }

    /**
     * The same page instance is reused for a new start. Observer, view state, channel and
     * listeners are set up again from the manager's current config, while the window and the
     * EventBus subscription are kept.
     */
    override fun onNewIntent(intent: Intent?) {
        MethodTracer.i(39118)
        super.onNewIntent(intent)
        initVoiceCallManager()
        initView()
        joinChannel()
        initListener()
        MethodTracer.o(39118)
    }

    private fun initListener() {
        MethodTracer.i(39123)
        // Retrying a match only logs here. Any further retry work is left to the view itself.
        mBinding.aiVoiceCallCreatingTimeout.setVoiceCallCreateListener {
            MethodTracer.i(39109)
            AiVoiceCallLogUtil.get().logInfo("start voice call again")
            MethodTracer.o(39109)
        }

        mBinding.aiVoiceCallCreatingTimeout.setVoiceCallMatchCancelListener {
            MethodTracer.i(39111)
            clearDataAndExit()
            MethodTracer.o(39111)
        }

        mBinding.aiVoiceCallEnd.setCloseListener {
            MethodTracer.i(39113)
            clearDataAndExit()
            MethodTracer.o(39113)
        }
        MethodTracer.o(39123)
    }

    override fun onDestroy() {
        MethodTracer.i(39138)
        super.onDestroy()
        AiVoiceCallManager.get().removeObserver(this)
        if (EventBus.getDefault().isRegistered(AiVoiceCallManager.get())) {
            EventBus.getDefault().unregister(AiVoiceCallManager.get())
        }
        MethodTracer.o(39138)
    }

    /**
     * Must run before initView so that status changes pushed by the manager reach handleStatus
     * from the first render on.
     */
    private fun initVoiceCallManager() {
        MethodTracer.i(39120)
        AiVoiceCallManager.get().addObserver(this)
        AiVoiceCallManager.get().startHeartbeat()

        MethodTracer.o(39120)
    }

    private fun initWindow() {
        MethodTracer.i(39119)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Lays content out behind the status and navigation bars.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the bar colours set below to take
        // effect.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.BLACK
        StatusBarUtils.setTranslucentStatusBar(this, false)

        MethodTracer.o(39119)
    }

    private fun initView() {
        MethodTracer.i(39122)
        // Marks the call as shown. finish resets it to false.
        AiVoiceCallManager.get().isCallActive = true
        // Seeds currentStatus before the first handleStatus, so a failure on the first status is
        // judged against the stored config status, or 0 when there is no config.
        currentStatus = AiVoiceCallManager.get().configInfo?.status ?: 0

        AiVoiceCallManager.get().configInfo?.let {
            handleStatus(it)
        }
        MethodTracer.o(39122)
    }


    /**
     * Shared exit for cancel, close, timeout and errors. The manager clears its call data first,
     * and then finish runs its own cleanup.
     */
    private fun clearDataAndExit() {
        MethodTracer.i(39136)
        AiVoiceCallManager.get().exitAndClear()
        finish()
        MethodTracer.o(39136)
    }

    private fun joinChannel() {
        MethodTracer.i(39121)
        val callChannelInfo = AiVoiceCallManager.get().configInfo?.callChannel
        AiVoiceCallLogUtil.get().logDebug("join channel info=${JsonUtils2.toJson(callChannelInfo)}")
        // Starts the engine only when it is idle, then attaches the channel from the config. That
        // channel is null when no config is held.
        AiVoiceCallEngine.get().startIfIdle()
        AiVoiceCallEngine.get().attachChannel(callChannelInfo)
        MethodTracer.o(39121)
    }

    private fun reportCreateResult(errorCode: Int) {
        MethodTracer.i(39131)
        val configInfo = AiVoiceCallManager.get().configInfo
        // Sends the failing status as errorCode, the config's matchState (0 without config) and a
        // fixed trailing 5. The agent id falls back to 0.
        AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallCreateResultBack(
            AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L, configInfo?.matchState ?: 0, errorCode, 5
        )
        MethodTracer.o(39131)
    }

    private fun reportCallStart() {
        MethodTracer.i(39132)
        AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallCreateResultBack(
            AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L, 1, isSuccess = 0
        )
        MethodTracer.o(39132)
    }

    /**
     * Maps matchState 0 to 4 and 1 to 2, with -1 for any other value. Nothing is sent without a
     * config.
     */
    private fun reportMatchResult() {
        MethodTracer.i(39133)
        val configInfo = AiVoiceCallManager.get().configInfo
        if (configInfo != null) {
            AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallCreateResultBack(
                AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L,
                configInfo.matchState,
                isSuccess = when (configInfo.matchState) {
                    0 -> 4
                    1 -> 2
                    else -> -1
                }
            )
        }
        MethodTracer.o(39133)
    }

    /**
     * Uses the same shape as reportMatchResult, but maps matchState 0 to 3 and 1 to 1.
     */
    private fun reportMatchCancel() {
        MethodTracer.i(39134)
        val configInfo = AiVoiceCallManager.get().configInfo
        if (configInfo != null) {
            AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallCreateResultBack(
                AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L,
                configInfo.matchState,
                isSuccess = when (configInfo.matchState) {
                    0 -> 3
                    1 -> 1
                    else -> -1
                }
            )
        }
        MethodTracer.o(39134)
    }

    private fun handleStatus(voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        MethodTracer.i(39126)
        //状态改变，改变页面显示
        when (voiceCallConfigInfo.status) {
            1 -> {
                mBinding.aiVoiceCallCreatingTimeout.showWithAnimation()
                mBinding.aiVoiceCalling.setGone()
                mBinding.aiVoiceCallEnd.setGone()
            }
            2 -> {
                //用户显示提示按钮
                if (voiceCallConfigInfo.userIdentity == 1) {
                    mBinding.aiVoiceCallCreatingTimeout.animateHide()
                } else {//主播隐藏
                    mBinding.aiVoiceCallCreatingTimeout.setGone()
                }
                mBinding.aiVoiceCalling.showWithFade()
                mBinding.aiVoiceCallEnd.setGone()

                reportCallStart()
            }
            3 -> {
                handleMatchTimeout()
            }
            4 -> {
                handleRematch()
            }
            11 -> {
                toastLong(R.string.ai_voice_call_cancel_tips)
                reportMatchCancel()
                clearDataAndExit()
            }
            12 -> {
                //显示AI校验失败弹框
                showVerifyErrorDialog(voiceCallConfigInfo)
                AiVoiceCallManager.get().releaseCallResources()
            }
            else -> {//异常兜底
                toastLong(R.string.ai_voice_call_engine_error)
                voiceCallError(voiceCallConfigInfo)
            }
        }

        // Once the page is finishing or a timeout exit is pending, the views are no longer rebound
        // and currentStatus is left unchanged. For example, status 11 has already called finish,
        // so it returns here.
        if (isMatchTimeoutPending || isFinishing) {
            MethodTracer.o(39126)
            return
        }
        //匹配超时且匹配状态为0时，延迟2秒提示后退出
        if (voiceCallConfigInfo.status == 3 && voiceCallConfigInfo.matchState == 0) {
            handler2.postDelayed(matchTimeoutRunnable, 2000)
            isMatchTimeoutPending = true
        } else {
            // Updated only after the when block, so voiceCallError inside that block still sees
            // the previous status. Example: the page is at 1 and an unknown status 7 arrives, so
            // voiceCallError sees 1, reports 7 and exits.
            currentStatus = voiceCallConfigInfo.status
            val data = AiVoiceCallManager.get().getAgentData()
            mBinding.aiVoiceCallCreatingTimeout.bindData(data, voiceCallConfigInfo)
            mBinding.aiVoiceCalling.render(data, voiceCallConfigInfo)
            mBinding.aiVoiceCallEnd.bindCallData(data, voiceCallConfigInfo)
        }
        MethodTracer.o(39126)
    }

    private fun showVerifyErrorDialog(voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        MethodTracer.i(39128)
        val builder = SpiderDialogAlertDialogBuilder()
        builder.setTitle(com.zentezo.hy.basic.ext.getString(R.string.ai_voice_call_verity_error_title))
        builder.setMessage(com.zentezo.hy.basic.ext.getString(R.string.ai_voice_call_verity_error_content))
        builder.setPositiveText(com.zentezo.hy.basic.ext.getString(R.string.ai_voice_call_i_know))
        // With the positive button hidden and cancelling off, the dialog can only be left through
        // a content selection, which runs voiceCallError.
        builder.setPositiveVisible(false)
        builder.setOnContentSelected {
            MethodTracer.i(39115)
            voiceCallError(voiceCallConfigInfo)
            MethodTracer.o(39115)
        }
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.build().show(supportFragmentManager, nowString())
        MethodTracer.o(39128)
    }

    /**
     * The end view is shown when the config's userIdentity is 2, or, when it is not, when the
     * manager's own getUserIdentity() is 2. Any other identity leaves the page.
     */
    private fun handleRematch() {
        MethodTracer.i(39129)
        val userIdentity = AiVoiceCallManager.get().configInfo?.userIdentity

        if (userIdentity != null && userIdentity == 2) {
            AiVoiceCallManager.get().releaseCallResources()
            mBinding.aiVoiceCallCreatingTimeout.setGone()
            mBinding.aiVoiceCalling.hideWithFade()
            mBinding.aiVoiceCallEnd.show()
        } else {
            if (AiVoiceCallManager.get().getUserIdentity() == 2) {
                AiVoiceCallManager.get().releaseCallResources()
                mBinding.aiVoiceCallCreatingTimeout.setGone()
                mBinding.aiVoiceCalling.hideWithFade()
                mBinding.aiVoiceCallEnd.show()
            } else {
                clearDataAndExit()
            }
        }
        MethodTracer.o(39129)
    }

    private fun voiceCallError(voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        MethodTracer.i(39130)
        // Does nothing while the manager reports the call as not ended, so an error status alone
        // does not close a live call.
        if (AiVoiceCallManager.get().isCallEnded()) {
            //匹配阶段异常直接退出，否则走结束页逻辑
            if (currentStatus <= 1) {
                reportCreateResult(voiceCallConfigInfo.status)
                clearDataAndExit()
            } else {
                handleRematch()
            }
        }
        MethodTracer.o(39130)
    }

    private fun handleMatchTimeout() {
        MethodTracer.i(39127)
        // When matchCount is 2 or more the page exits. Below that, resources are released and the
        // creating/timeout view is shown for another try. The match result is reported in both
        // cases.
        if (AiVoiceCallManager.get().matchCount >= 2) { //第二次匹配超时了，直接停止
            AiVoiceCallLogUtil.get().logInfo("matchTimeoutCount>=2, exit")
            toastLong(com.zentezo.hy.basic.ext.getString(R.string.ai_voice_call_match_count_overun))
            clearDataAndExit()
        } else { // 第一次匹配超时了，提示用户再次尝试匹配
            AiVoiceCallManager.get().releaseCallResources()
            mBinding.aiVoiceCallCreatingTimeout.setVisible()
            mBinding.aiVoiceCalling.setGone()
            mBinding.aiVoiceCallEnd.setGone()
        }
        reportMatchResult()
        MethodTracer.o(39127)
    }

    /**
     * Runs on every exit, including the back and close paths and the timeout runnable. It cancels
     * the pending runnable, clears isCallActive and asks the live module to rejoin its engine
     * channel.
     */
    override fun finish() {
        MethodTracer.i(39137)
        super.finish()
        handler2.removeCallbacks(matchTimeoutRunnable)
        AiVoiceCallManager.get().isCallActive = false
        ModuleServiceUtil.LiveService.liveModuleService.reJoinEngineChannel()
        MethodTracer.o(39137)
    }

    /**
     * super.onBackPressed is never called, so back never closes the page directly. Each status
     * passes it to the visible view, or exits only once the call has ended.
     */
    override fun onBackPressed() {
        MethodTracer.i(39124)
        // Back is ignored without a config.
        val callConfig = AiVoiceCallManager.get().configInfo ?: kotlin.run {
            MethodTracer.o(39124)
            return
        }

        when (callConfig.status) {
            // Back is ignored during an active call (status 2).
            2 -> {
                MethodTracer.o(39124)
                return
            }
            1,
            3 -> {
                mBinding.aiVoiceCallCreatingTimeout.clickCancel()
            }
            4 -> {
                mBinding.aiVoiceCallEnd.handleBackPress()
            }
            else -> {
                if (AiVoiceCallManager.get().isCallEnded()) {
                    clearDataAndExit()
                } else {
                    mBinding.aiVoiceCalling.clickBack()
                }
            }
        }
        MethodTracer.o(39124)
    }


    override fun onVoiceCallStatusChanged(voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        MethodTracer.i(39125)
        handleStatus(voiceCallConfigInfo)
        MethodTracer.o(39125)
    }


    /**
     * Forwards each loop tick to the calling view only. No state or status is changed.
     */
    override fun onVoiceCallLooping(voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        MethodTracer.i(39135)
        mBinding.aiVoiceCalling.onLooping()
        MethodTracer.o(39135)
    }
}
