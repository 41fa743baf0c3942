/*
 * A bottom dialog for voice-call matching that counts elapsed seconds on the main thread, switches
 * to a failed look once the configured timeout passes, and reports each state change to an
 * optional listener. createContentView inflates the layout, binds the views and wires the clicks,
 * and onCreate registers with EventBus and calls updateView, which starts the count because the
 * state begins as matching. A match-success event or a cancel click reports to the listener and
 * dismisses. dismiss unregisters from EventBus and removes the pending tick, and a logout event
 * closes a dialog that is showing.
 */
package com.zalnera.voicecall.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.base.utils.thread.MainThreadHelper
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.common.common.login.event.LoginOutEvent
import com.platform.sdk.tools.resource.ResourceStringHelper
import com.zalnera.voicecall.R
import com.zalnera.voicecall.biz.VoiceCallConfig
import com.zalnera.voicecall.biz.model.event.VoiceCallMatchSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 匹配dialog */
@Suppress("DEPRECATION")
class VoiceCallMatchingDialog(context: FragmentActivity) : SimpleBottomDialog(context) {
    /**
     * Starts as matching, so the first updateView call from onCreate starts the countdown at once.
     */
    private var mState = STATE_MATCHING
    private var mContentView: View? = null
    private var mVoiceCallingView: VoiceCallingPhoneView? = null
    private var mTvCallDesc: TextView? = null
    private var mTvCallRewardDesc: TextView? = null
    private var mTvMatch: TextView? = null
    private var mTvCancel: TextView? = null
    /**
     * Elapsed matching seconds; every listener call passes it as milliseconds (mTimes * 1000L).
     */
    private var mTimes: Int = 0
    private var mVoiceCallStateChangedListener: VoiceCallMatchStateChangedListener? = null

    // Counts the matching seconds once per second until the configured timeout is reached
    private var mRunnable = object : Runnable {
        override fun run() {
            MethodTracer.enter(44639)
            // The value is shown and then incremented. With a 30-second timeout, runs 0 through 29
            // show "0s" to "29s", and the next run sees mTimes 30, fails and reports 30000 ms.
            if (mTimes < VoiceCallConfig.getMatchTimeoutSeconds()) {
                mTvMatch?.let {
                    it.text = "${mTimes++}s"
                }
                // The runnable reposts itself each second; only dismiss or the failed branch of
                // updateView removes it.
                MainThreadHelper.postDelayed(this, 1000)
            } else {
                mState = STATE_FAILED
                updateView()
                // callId is 0 for every state except success.
                mVoiceCallStateChangedListener?.onStateChanged(mState, mTimes * 1000L, 0L)
            }
            MethodTracer.exit(44639)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(44340)
        super.onCreate(savedInstanceState)
        // The guard keeps EventBus from throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Back presses and outside touches can't close the dialog, so only cancel, success or
        // logout dismiss it, and each of those runs the cleanup in dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        updateView()
        MethodTracer.exit(44340)
    }

    override fun createContentView(): View {
        MethodTracer.enter(44339)
        val contentView = LayoutInflater.from(context).inflate(R.layout.voicecall_dialog_voice_call_matching, null)
        mContentView = contentView
        mVoiceCallingView = contentView.findViewById(R.id.voice_calling_view)
        mTvCallDesc = contentView.findViewById(R.id.tv_call_desc)
        mTvCallRewardDesc = contentView.findViewById(R.id.tv_call_reward_desc)
        mTvMatch = contentView.findViewById(R.id.tv_match)
        mTvCancel = contentView.findViewById(R.id.tv_cancel)

        // Listeners are wired only after every view field is bound, since the click handlers touch
        // those fields.
        initListener()
        MethodTracer.exit(44339)
        return contentView
    }

    override fun dismiss() {
        MethodTracer.enter(44347)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Removing the pending tick stops the count, so the listener can't receive a failed state
        // after the dialog is closed.
        MainThreadHelper.remove(mRunnable)
        super.dismiss()
        MethodTracer.exit(44347)
    }

    /**
     * 登录登出的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        MethodTracer.enter(44346)
        if (isShowing) {
            dismiss()
        }
        MethodTracer.exit(44346)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceCallMatchSuccess(event: VoiceCallMatchSuccessEvent) {
        MethodTracer.enter(44344)
        // The elapsed time and the event's call id are reported before dismiss clears the EventBus
        // registration and the timer.
        mState = STATE_SUCCESS
        mVoiceCallStateChangedListener?.onStateChanged(STATE_SUCCESS, mTimes * 1000L, event.callId)
        dismiss()
        MethodTracer.exit(44344)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        MethodTracer.enter(44341)
        mTvCancel?.setOnClickListener {
            mState  = STATE_CANCELED
            mVoiceCallStateChangedListener?.onStateChanged(STATE_CANCELED, mTimes * 1000L, 0L)
            dismiss()
        }

        // Retrying reports the previous attempt's elapsed time, because updateView resets mTimes
        // only after the listener call.
        mTvMatch?.setOnClickListener {
            mState = STATE_MATCHING
            mVoiceCallStateChangedListener?.onStateChanged(STATE_MATCHING, mTimes * 1000L, 0L)
            updateView()
        }
        // On animation end the match button turns into an enabled "match again" button and the
        // reward text is hidden.
        mVoiceCallingView?.setOnCallingAnimEndListener {
            mTvMatch?.setBackgroundResource(R.drawable.voicecall_bg_button_match_again)
            mTvMatch?.text = ResourceStringHelper.getString(R.string.voicecall_call_matching_again)
            mTvMatch?.isEnabled = true
            mTvCallRewardDesc?.gone()
            mTvCallDesc?.text = ResourceStringHelper.getString(R.string.voicecall_call_matching_fail_desc)
        }
        MethodTracer.exit(44341)
    }


    private fun startCountDown() {
        MethodTracer.enter(44343)
        // The first tick is posted with no delay, so the count shows its first value right away.
        mTimes = 0
        MainThreadHelper.post(mRunnable)
        MethodTracer.exit(44343)
    }


    /**
     * 更新界面
     */
    private fun updateView() {
        MethodTracer.enter(44342)
        // Only matching and failed change the views, because canceled and success dismiss the
        // dialog directly.
        when (mState) {
            STATE_MATCHING -> {
                startCountDown()
                // The button is disabled while matching, so a retry can't start a second countdown
                // alongside the running one.
                mTvMatch?.isEnabled = false
                mTvMatch?.setBackgroundResource(R.drawable.voicecall_bg_button_matching)
                mTvMatch?.text = "0s"
                mTvCallRewardDesc?.visible()
                mTvCallRewardDesc?.let {
                    it.text = String.format(ResourceStringHelper.getString(R.string.voicecall_call_reward_desc), VoiceCallConfig.getCallReward())
                }
                mTvCallDesc?.text = ResourceStringHelper.getString(R.string.voicecall_call_matching_desc)
                mVoiceCallingView?.startCallingAnim()
                mContentView?.setBackgroundResource(R.drawable.voicecall_bg_matching)
            }
            STATE_FAILED -> {
                // Stopping the ticks here keeps the failed state from being reported twice.
                MainThreadHelper.remove(mRunnable)
                mVoiceCallingView?.stopCallingAnim()
                mContentView?.setBackgroundResource(R.drawable.voicecall_bg_match_fail)
            }
        }
        MethodTracer.exit(44342)
    }

    fun setVoiceCallMatchStateChangedListener(listener: VoiceCallMatchStateChangedListener) {
        MethodTracer.enter(44349)
        mVoiceCallStateChangedListener = listener
        MethodTracer.exit(44349)
    }

    interface VoiceCallMatchStateChangedListener {
        /**
         * matchTime is in milliseconds, and callId is nonzero only on success.
         */
        fun onStateChanged(state: Int, matchTime: Long, callId: Long)
    }

    companion object {
        const val STATE_MATCHING = 1
        const val STATE_FAILED = 2
        const val STATE_CANCELED = 3
        const val STATE_SUCCESS = 4
    }
}
