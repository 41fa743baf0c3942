/*
 * Shows a floating bubble with a sponsor line, a password and a send button, and hides itself
 * after a countdown or when the user closes it or sends. setData renders the info as rich text and
 * starts an RxTimer interval with period 1, whose ticks decrement countdown. Once the bubble is
 * hidden by a close, a send or the countdown, the closed flag stops later setData calls from
 * showing it again until reset clears the flag and restores the count. Sending posts the password
 * as a Comment over EventBus. The timer is created lazily on first use, and its interval is
 * disposed on detach.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent
import com.zentezo.hy.basic.common.richText.ext.setRichText
import com.zentezo.hy.basic.ext.cutLength
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomPendant.bean.LivePasswordFloatBubbleWidgetInfo
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutFloatPasswordBubbleBinding
import com.dorvinia.cylavik.lzlogan.Logz
import app.comment.Comment
import org.greenrobot.eventbus.EventBus

class LivePasswordBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LiveLayoutFloatPasswordBubbleBinding =
        LiveLayoutFloatPasswordBubbleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private var info: LivePasswordFloatBubbleWidgetInfo? = null
    private var closed = false
    /**
     * Ticks left before the bubble hides itself: starting from 10, the eleventh tick brings the
     * count to -1 and closes the bubble. Only reset restores it, so the count keeps running down
     * across setData calls.
     */
    private var countdown = 10
    /**
     * The RxTimer is built on the first access of mTimerTask.
     */
    private val timerLazy = lazy { RxTimer() }
    private val mTimerTask by timerLazy

    private val countdownAction = object : RxTimer.RxAction {
        override fun action(number: Long) {
            MethodTracer.i(7864)
            countdown--
            if (countdown < 0) {
                closed = true
                Logz.tag(TAG).d("time countdown，gone")
                setGone()
                mTimerTask.dispose()
            }
            MethodTracer.o(7864)
        }
    }

    init {
        binding.closeView.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnSendStatus.limitClick {
            MethodTracer.i(7860)
            info?.let {
                // Only status 1 allows a send; any other value makes the click do nothing.
                if (it.sendStatus != 1) {
                    return@let
                }
                LiveLanvoTixServiceManager.get().getPendantService()
                    .passwordPendantSendAppClick(LivePlayerHelper.instance.liveId)
                Logz.tag(TAG).d("click sendBtn，gone")
                setGone()
                // Status 2 marks the info as sent, and setting closed stops setData from showing
                // the bubble again until reset.
                it.sendStatus = 2
                closed = true
                mTimerTask.dispose()
                // The Comment event is posted only when both the password item and its text are
                // non-null.
                it.passWord?.text?.let { password ->
                    EventBus.getDefault().post(Comment(password))
                }
            }
            MethodTracer.o(7860)
        }
    }

    private fun onCloseClick(view: View) {
        MethodTracer.i(7873)
        // Click tracing starts here and reportSafely(0) closes it after the bubble is hidden.
        CobraClickReport.startTrace(view)
        closed = true
        Logz.tag(TAG).d("click closeView，gone")
        setGone()
        mTimerTask.dispose()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(7873)
    }

    private fun setButtonSendStatus(sendStatus: Int) {
        MethodTracer.i(7869)
        // Status 2 selects the sent drawable; 1, 0 or any other value gets the sendable drawable.
        binding.btnSendStatus.background = if (sendStatus == 2) { //已发送
            ContextCompat.getDrawable(context, R.drawable.live_btn_sended_one_click)
        } else {
            ContextCompat.getDrawable(context, R.drawable.live_btn_send_one_click)
        }
        MethodTracer.o(7869)
    }

    private fun buildPasswordContents(infoData: LivePasswordFloatBubbleWidgetInfo): ArrayList<BasicCommonRichTextMultiContent> {
        MethodTracer.i(7868)
        // Builds the start tip, then the password item (left out when null), then the end tip; the
        // fixed pieces are white text items with contentType 1.
        val contents = ArrayList<BasicCommonRichTextMultiContent>()
        val privacyAboutText = BasicCommonRichTextMultiContent().apply {
            contentType = 1
            text = getString(R.string.live_password_tip_start)
            textColor = "#FFFFFF"
        }
        contents.add(privacyAboutText)

        infoData.passWord?.let {
            contents.add(it)
        }

        val privacyText = BasicCommonRichTextMultiContent().apply {
            contentType = 1
            text = getString(R.string.live_password_tip_end)
            textColor = "#FFFFFF"
        }
        contents.add(privacyText)
        MethodTracer.o(7868)
        return contents

    }

    private fun buildSponsorContents(infoData: LivePasswordFloatBubbleWidgetInfo): ArrayList<BasicCommonRichTextMultiContent> {
        MethodTracer.i(7867)
        val contents = ArrayList<BasicCommonRichTextMultiContent>()
        val privacyAboutText = BasicCommonRichTextMultiContent().apply {
            contentType = 1
            text = getString(R.string.live_sponsor)
            textColor = "#FFFFFF"
        }
        contents.add(privacyAboutText)

        // contentType 2 marks an image item; it carries the same clickAction as the name item,
        // which is null when userName is null.
        val imgItem = BasicCommonRichTextMultiContent().apply {
            contentType = 2
            imageUrl = infoData.portrait
            clickAction = infoData.userName?.clickAction
        }
        contents.add(imgItem)
        infoData.userName?.let {
            val cutText = it.text.cutLength(6)
            // 名字被截断时补省略号
            it.text = if (cutText != it.text) "$cutText..." else cutText
            contents.add(it)
        }
        MethodTracer.o(7867)
        return contents
    }

    /**
     * 重置组件状态
     */
    fun reset() {
        MethodTracer.i(7870)
        // Hides the bubble and clears closed and countdown, so a later setData can show it again
        // and start a fresh 10-tick countdown.
        Logz.tag(TAG).d("resetState()，gone")
        setGone()
        closed = false
        countdown = 10
        // Only an active interval is disposed, so calling reset again just hides the bubble and
        // resets the fields.
        if (mTimerTask.isIntervalActive()) {
            mTimerTask.disposeInterval()
        }
        MethodTracer.o(7870)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(7871)
        super.onDetachedFromWindow()
        // Stops the interval on detach but leaves closed and countdown untouched, so after
        // reattaching, the next setData resumes from the remaining count.
        if (mTimerTask.isIntervalActive()) {
            mTimerTask.disposeInterval()
        }
        MethodTracer.o(7871)
    }

    fun setData(passwordFloatBubbleWidgetInfo: LivePasswordFloatBubbleWidgetInfo?) {
        MethodTracer.i(7866)
        // info is stored before the closed check, so a closed bubble still holds the latest data
        // for the send handler.
        info = passwordFloatBubbleWidgetInfo
        if (passwordFloatBubbleWidgetInfo == null) {
            Logz.tag(TAG).d("data is null，gone")
            setGone()
        } else {
            Logz.tag(TAG).d("data!=null, timeLeft=$countdown，closeState=$closed")
            if (closed) {
                MethodTracer.o(7866)
                return
            }
            setVisible()
            // 开始倒计时
            if (!mTimerTask.isIntervalActive()) {
                mTimerTask.startInterval(period = 1, rxAction = countdownAction)
            }
            binding.tvSponsor.setRichText(buildSponsorContents(passwordFloatBubbleWidgetInfo), getDp(14), 2)
            binding.tvPassword.setRichText(buildPasswordContents(passwordFloatBubbleWidgetInfo), getDp(14), 2)
            setButtonSendStatus(passwordFloatBubbleWidgetInfo.sendStatus)
        }
        MethodTracer.o(7866)
    }

    companion object {
        private const val TAG = "LivePasswordBubbleView"
    }

    override fun setVisibility(visibility: Int) {
        MethodTracer.i(7872)
        super.setVisibility(visibility)
        // Logs each time visibility is set to GONE through this method, whichever caller sets it.
        if (visibility == GONE) Logz.tag(TAG).d("visibility is gone")
        MethodTracer.o(7872)
    }
}
