/*
 * Shows a slide-down banner for an incoming AI voice call and handles answering, refusing and
 * closing it. bindMessage stores the call and fills the avatar, nickname and tips, and show() then
 * plays the enter animation, starts ringing and posts a system notification. Swiping it up, the
 * answer button, dismiss() and the EventBus call-status events all end in dismissView, which
 * clears the message and slides the content up. When that animation ends, the view is hidden and
 * the dismiss listeners run. EventBus registration follows the view's visibility, so the events
 * arrive only while the banner is shown.
 */
package com.zentezo.hy.ai.widget

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.manager.ActivityStack
import app.mapping.StatusCodeMapper
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallNotifyViewBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.rds.AiVoiceCallRdsUtil
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage
import com.zentezo.hy.basic.event.PermissionResultEvent
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.string
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.common.call.bean.CommonCallNotificationBean
import com.zentezo.hy.common.call.manager.CommonCallInNotifyManager
import com.zentezo.hy.common.call.manager.CommonCallNotificationManager
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.zentezo.spider.toast.manager.toastLong
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.lzlogan.Logz
import common.value.CallOrderHolder
import common.value.LongValueHolder
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiVoiceCallNotifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ITopPushView {
  /**
   * Slop in raw pixels, compared in ACTION_UP against how far the finger moved upward.
   */
  private val touchSlop = 5f
  private var message: VoiceCallNotifyMessage? = null
  private var enterAnimDisposable: Disposable? = null
  private var countdownDisposable: io.reactivex.disposables.Disposable? = null
  private var countdownSeconds = 0
  private var elapsedSeconds = 0
  private var touchStartY = 0f
  private var timeoutSeconds = 0

  /**
   * Created on first use; addDismissListener skips equal listeners, and notifyDismissListeners
   * clears the list, so each registration fires at most once.
   */
  private val dismissListeners by lazy {
    ArrayList<((View) -> Unit)>()
  }

  private fun getDismissListener() = dismissListeners

  private val binding = AiViewVoiceCallNotifyViewBinding.inflate(LayoutInflater.from(context), this, true)

  /** 挂断来电 */
  fun hangUpCall() {
    message?.let {
      AiVoiceCallManager.get().refuseCall(it.callId, it.agentId, it.userId)
    }
  }

  /**
   * Must run before show(), which reads message for the screen report and the notification texts.
   */
  fun bindMessage(message: VoiceCallNotifyMessage) {
    this.message = message

    GlideImageLoader.loadImage(context, message.avatar.toString(), binding.ivPortrait)

    binding.tvNickname.text = message.nickName

    binding.tvVoiceCallNotifyTips.text = message.tips
    startCountDown()
  }

  fun startCountDown() {
    message?.run {
      // Only a positive countDown starts the timer; with countDown 3 the ticks at 0, 1, 2 and 3
      // seconds show 3s, 2s, 1s and 0s, and the 0 tick resets the countdown.
      if(this.countDown > 0) {
        countdownSeconds = countDown
        if (countdownDisposable == null) {
          countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                val leftSeconds =  countdownSeconds - elapsedSeconds
                binding.tvCountdown.text = "${leftSeconds}s"
                if (leftSeconds <= 0) {
                  resetCountdown()
                } else {
                  elapsedSeconds++
                }
              }
        }
      }
    }
  }

  fun resetCountdown() {
    countdownDisposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
    }
    countdownSeconds = 0
    elapsedSeconds = 0
  }

  override fun addDismissListener(listener: ((View) -> Unit)) {
    if (!getDismissListener().contains(listener)) {
      getDismissListener().add(listener)
    }
  }

  /**
   * Attached only to the exit animation; hiding the view here also unregisters it from EventBus
   * through the setVisibility override.
   */
  class AnimationEndListener: AnimatorListenerAdapter {
    private var view: AiVoiceCallNotifyView
    constructor(view: AiVoiceCallNotifyView) : super() {
      this.view = view
    }

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      Logz.tag("AiVoiceCallNotifyView").i("onAnimationEnd()")
      view.resetCountdown()
      view.visibility = View.GONE
      view.notifyDismissListeners()
    }
  }

  /**
   * Reports status 2 before dismissView, because dismissView nulls message and reportAnswerResult
   * takes agentId and userId from it.
   */
  override fun dismiss() {
    CommonCallInNotifyManager.get().stopRinging()
    val message = message
    if (message != null) {
      reportAnswerResult(2)
      AiVoiceCallRdsUtil.get().reportAnswerResult(
        message.callId,
        message.agentId,
        message.userId,
        2,
        1
      )
    }
    dismissView()
  }

  override fun exitAnimDuration(): Long = 500

  override fun getTopView(): View = this

  override fun getWidget(): Int = 100

  /**
   * isActionUp is true when a partial swipe snaps back, so the animation starts from the current
   * drag offset and not from fully hidden.
   */
  fun startEnterAnim(isActionUp: Boolean = false) {
    Logz.tag("AiVoiceCallNotifyView").i("enter anim")

    // Posted so the animation reads contentView.height after layout.
    binding.contentView.post {
      playEnterAnimation(isActionUp)
    }

    // Each tick writes timeoutSeconds minus the tick index into the countdown text; startExitAnim
    // disposes this subscription.
    enterAnimDisposable = Flowable.intervalRange(0, timeoutSeconds * 1000L, 0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          binding.tvCountdown.text = context.getString(R.string.ai_voice_call_notify_countdown_tips, (timeoutSeconds - it).toString())
        }
  }

  private fun playEnterAnimation(isActionUp: Boolean) {
    Logz.tag("AiVoiceCallNotifyView").i("开始 enter anim")
    val contentView = binding.contentView
    if(!isActionUp) {
      contentView.translationY = -contentView.height.toFloat()
    }
    binding.contentView.isVisible = true
    this.isVisible = true

    val animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.translationY, 0f)
    // Time scales with the distance left: for height 200, an offset of -200 gives 300 ms, and -50
    // after a drag gives 75 ms.
    val duration = abs(binding.contentView.translationY) / binding.contentView.height * 300 // 计算显示动画时间
    animator.duration = duration.toLong()
    val animatorSet = AnimatorSet()
    animatorSet.playSequentially(animator)
    animatorSet.start()
  }

  private fun playExitAnimation() {
    val contentView = binding.contentView
    val animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.translationY, -contentView.height.toFloat())
    // Distance remaining to -height: for height 200, offset 0 gives 300 ms, and offset -150 gives
    // 75 ms.
    val duration = abs(binding.contentView.translationY + binding.contentView.height) / binding.contentView.height * 300 // 计算隐藏动画时间
    animator.duration = duration.toLong()
    animator.addListener(AnimationEndListener(this))

    val animatorSet = AnimatorSet()
    animatorSet.playSequentially(animator)
    animatorSet.start()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public fun onAiVoiceCallAnswerStatusEvent(event: CallOrderHolder) {
    AiVoiceCallLogUtil.get().logDebug(" 推送通知接听订单状态，message.callId=${message?.callId}, callId=${event.data.callId}, code=${event.data.code}")
    if (message == null || event.data.callId != message?.callId) {
      return
    }
    this.message?.let { message ->
      reportAnswerResult(StatusCodeMapper.instance.toSwitchState(event.data.code), event.data.code)
      AiVoiceCallRdsUtil.get().reportAnswerResult(
        message.callId,
        message.agentId,
        message.userId,
        StatusCodeMapper.instance.toSwitchState(event.data.code)
      )
    }
    event.data.msg?.let {
      toastLong(it)
    }
    dismissView()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public fun onAiVoiceCallAnswerSuccessEvent(event: LongValueHolder) {
    if (message == null || event.value != message?.callId) {
      return
    }
    dismissView()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPermissionResultEvent(event: PermissionResultEvent) {
    // 2502 is the request code used in requestMicAndAnswer; a first result of 0 means granted, and
    // answering is retried.
    if (event.requestCode != 2502) {
      return
    }

    if (event.grantResults.isNotEmpty() && event.grantResults[0] == 0) {
      requestMicAndAnswer()
    } else {
      toastShort(R.string.ai_voice_call_mic_permission_refuse_tips)
    }
  }

  /**
   * Only upward drags move the content. On release past two thirds of the height (height 300 gives
   * 200) the call is refused and the banner is closed. An upward move under touchSlop goes to the
   * default handling, and a longer one snaps the banner back.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    event?.let {
      when (it.action) {
        MotionEvent.ACTION_DOWN -> touchStartY = it.rawY
        MotionEvent.ACTION_MOVE -> {
          val y = it.rawY
          if ((y - touchStartY) < 0) {
            // The offset equals the upward drag distance, so it is always negative here.
            binding.contentView.translationY = it.rawY - touchStartY
          }
        }
        MotionEvent.ACTION_UP -> {
          if (abs(binding.contentView.translationY) > ((binding.contentView.measuredHeight / 1.5))) {
            hangUpCall()

            dismissView()
          } else {
            // touchStartY minus rawY is the upward distance; a downward move also lands here.
            if(touchStartY - it.rawY < touchSlop) {
              return super.onTouchEvent(event)
            } else {
              startEnterAnim(true)
            }
          }
        }
      }
    }
    // Returning true keeps ACTION_MOVE and ACTION_UP coming to this view.
    return true
  }

  private fun startExitAnim() {
    enterAnimDisposable?.dispose()
    // When the view is already gone, no exit animation is played.
    if (isGone) {
      return
    }

    binding.contentView.post {
      playExitAnimation()
    }
  }

  /**
   * The isRegistered checks keep registration single, since EventBus refuses to register the same
   * subscriber twice.
   */
  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    if (visibility == View.VISIBLE) {
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
      }
    } else {
      if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this)
      }
    }
  }

  @Throws(JSONException::class)
  override fun show() {
    Logz.tag("AiVoiceCallNotifyView").i("call show")
    startEnterAnim()
    message?.let {
      AiLanvoTixServiceManager.get().getAiLanvoTixService().voidCallNotifyViewScreen(it.agentId, it.userId)
    }
    CommonCallInNotifyManager.get().startRinging()
    CommonCallNotificationManager.get().showNotification(context, CommonCallNotificationBean().apply {
      title = string(R.string.ai_voice_call_notify_title, message?.nickName.toString())
      content = message?.tips.toString()
      // requestCode and notifyId both come from the callId string's hash, so the same call always
      // maps to the same notification id.
      requestCode = message?.callId.toString().hashCode()
      notifyId = message?.callId.toString().hashCode()
    })
  }

  override fun windowAnimStyle(): Int = R.style.spider_ui_top_dialog_anim_style

  /**
   * Answers only when requestPermission returns true; a request made with 2502 comes back through
   * onPermissionResultEvent, which calls this again.
   */
  private fun requestMicAndAnswer() {
    val currentActivity = currentActivity ?: return
    val message = message ?: return

    if (PermissionUtil.requestPermission(
        currentActivity,
        2502,
        PermissionUtil.PermissionEnum.RECORD
      )) {
      AiVoiceCallManager.get().answerVoiceCall(message.callId, message.agentId, message.userId)
    }
  }

  private val currentActivity: Activity?
    get() = ActivityStack.getInstance().currentActivity?.takeUnless { it.isFinishing || it.isDestroyed }

  private fun initListener() {
    binding.ivAnswer.limitClick {
      // When another call cannot be started, the banner closes without answering or reporting.
      if (!CommonMultiCallBizManager.get().canStartOther()) {
        dismissView()
        return@limitClick
      }
      CommonCallInNotifyManager.get().reset()
      requestMicAndAnswer()
    }
  }

  /**
   * Clearing message first makes later status events fail the callId check and turns hangUpCall
   * into a no-op.
   */
  fun dismissView() {
    Logz.tag("AiVoiceCallNotifyView").i("call dismiss")
    this.message = null
    startExitAnim()
  }

  private fun notifyDismissListeners() {
    // Iterates a copy, so a listener that adds or removes listeners does not disturb the loop.
    val runnables = ArrayList(getDismissListener())
    runnables.forEach {
      it.invoke(this)
    }

    getDismissListener().clear()
  }

  private fun reportAnswerResult(status: Int, code: Int = 0) {
    // Ids fall back to 0 when message is already null.
    val agentId = message?.agentId ?: 0L
    val userId = message?.userId ?: 0L
    // The code is sent only for status 5, so status 5 with code 1003 sends 1003, while status 2
    // sends 0.
    val result = if (status == 5) code else 0
    AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallAnswerCallResultBack(agentId, userId, result, status)
  }

  /**
   * Runs after binding is inflated, because property initializers above run first, so the answer
   * button exists when its click is wired.
   */
  init {
    initListener()
  }

  companion object
}
