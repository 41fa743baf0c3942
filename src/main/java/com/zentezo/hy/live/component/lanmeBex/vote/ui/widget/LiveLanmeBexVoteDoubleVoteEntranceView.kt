/*
 * A FrameLayout widget that shows queued score strings one at a time as a floating, fading label,
 * and swaps a looping idle effect for a one-shot call effect. Scores arrive through enqueue, which
 * starts the call effect if it is not running, caps the queue at 100 entries and calls
 * processQueue. processQueue takes one item only when no label is animating, and the label
 * animation's end or cancel listener calls it again to drain the rest. The isContentShowing and
 * isCallPlaying flags stop either animation from restarting over itself, and align picks the left
 * or right icon, margin, effect files and wobble direction.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteDoubleVoteEntranceViewBinding
import com.dorvinia.cylavik.lzlogan.Logz
import effect2.DisplayConfig
import effect2.EffectState
import java.util.LinkedList
import java.util.Queue

class LiveLanmeBexVoteDoubleVoteEntranceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?=null,
):FrameLayout(context,attrs){
  private var binding:LiveLanmeBexVoteDoubleVoteEntranceViewBinding

  companion object{
    /**
     * Horizontal wobble keyframes for the 1000 ms exit, where the right-hand array is the left one
     * with signs flipped. For example, the left label goes 0 → -15 → 0 → 15 → 10 → 5.
     */
    private val translationXExitAnimLeft = floatArrayOf(0f, -15f, 0f, 15f, 10f,5f)
    private val translationXExitAnimRight=floatArrayOf(0f,15f,0f,-15f,-10f,-5f)
    /**
     * Scale shrinks from 1 to .5 and alpha falls from 1 to 0 over the same six evenly spaced
     * keyframes, so the label ends half size and invisible.
     */
    private val scaleAnimValues=floatArrayOf(1f,.95f,.85f,.75f,.65f,.5f)
    private val alphaAnimValues=floatArrayOf(1f,.9f,.9f,.7f,.7f,0f)
  }

  /**
   * Any value other than 0 takes the right-hand branch everywhere it is checked.
   */
  private var align=0//0:左边 1:右边

  /**
   * This is read on each call, so it follows the align value set in init.
   */
  private val translationXExitAnim : FloatArray
    get() = if(align == 0)translationXExitAnimLeft else translationXExitAnimRight

  //特效播放队列
  private val mEffectQueue: Queue<String> by lazy {
    // FIFO order, and enqueue keeps it at most 100 long.
    LinkedList<String>()
  }
  //评分字符文本动效
  private var isContentShowing=false
  //打call特效
  private var isCallPlaying=false

  init {
    // Passing this as the parent attaches the inflated views directly to this FrameLayout.
    binding= LiveLanmeBexVoteDoubleVoteEntranceViewBinding.inflate(LayoutInflater.from(context),this)
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.LiveLanmeBexVoteDoubleVoteEntranceView
    )
    // This defaults to 0 (left) when the attribute is absent.
    align = typedArray.getInt(R.styleable.LiveLanmeBexVoteDoubleVoteEntranceView_align,0)
    typedArray.recycle()
    val layoutParams = binding.scoreLayout.layoutParams
    val params=layoutParams as ViewGroup.MarginLayoutParams

    if(align ==0){
      binding.scoreIcon.setImageResource(R.drawable.live_room_seating_vote_double_score_icon_fire)
      params.marginStart=54.getDp()
    }else{
      // The negative margin pulls the score layout 10 dp past the start edge on the right-aligned
      // variant.
      params.marginStart=-10.getDp()
      binding.scoreIcon.setImageResource(R.drawable.live_room_seating_vote_double_score_icon_star)
    }

    // The idle loop starts as soon as the view is built.
    playIdleCallEffect()
  }

  fun enqueue(score:String){
    if(!isCallPlaying){
      playCallEffect()
    }

    // 队列最多保留100条，超出时丢弃最早的一条
    if (mEffectQueue.size >= 100) {
      // remove() drops the head, which is the oldest score. At size 100 the queue goes to 99, then
      // back to 100 after add.
      mEffectQueue.remove()
    }
    mEffectQueue.add(score)

    // If a label is already animating, this returns at once and the score waits until that
    // animation's listener drains it.
    processQueue()

  }

  fun playCallEffect(){
    // A call effect already in progress is left to finish and is not restarted.
    if(isCallPlaying){
      return
    }
    isCallPlaying=true

    // The idle loop is paused and hidden while the call effect runs. End, cancel and error
    // restore it.
    binding.effectDefault.pauseAnim()
    binding.effectDefault.setInVisible()

    Logz.tag("VoteDoubleVoteEntranceView").i("playCallEffect，mAlign = $align")

    val svgaPath = if(align == 0){"svga/live_room_seating_vote_double_vote_call_pink.svga"}
    else{"svga/live_room_seating_vote_double_vote_call_blue.svga"}
    val effect=EffectState(svgaPath)
    val config= DisplayConfig().apply {
      shown=true
      animated=false
      clickable=false
      text= LiveMiddlewareEffectMemoryCacheManager.get().voteDaCallEffect
    }
    effect.callback=config
    binding.effectCall.playAnim(effect)
    // End, cancel and error each clear isCallPlaying and bring back the idle loop; start does
    // nothing extra.
    binding.effectCall.setAnimListener(object :WalrusAnimListener{
      override fun onAnimationStart() {
        super.onAnimationStart()
      }

      override fun onAnimationCancel() {
        super.onAnimationCancel()
        Logz.tag("VoteDoubleVoteEntranceView").i("onAnimationEnd")
        isCallPlaying=false
        binding.effectDefault.replayAnim(null)
        binding.effectDefault.setVisible()
      }

      override fun onAnimationEnd() {
        Logz.tag("VoteDoubleVoteEntranceView").i("onAnimationEnd")
        isCallPlaying=false
        binding.effectDefault.replayAnim(null)
        binding.effectDefault.setVisible()
      }

      override fun onError(msg: String?) {
        super.onError(msg)
        isCallPlaying=false
        binding.effectDefault.replayAnim(null)
        binding.effectDefault.setVisible()
      }

    })


  }

  fun playIdleCallEffect(){
    // This clears the flag so a later playCallEffect is not blocked.
    isCallPlaying=false
    val svgaPath=if(align == 0){"svga/live_room_seating_vote_double_vote_call_normal_pink.svga"}
    else{"svga/live_room_seating_vote_double_vote_call_normal_blue.svga"}
    val effect=EffectState(svgaPath)
    val config= DisplayConfig().apply {
      shown=true
      animated=false
      clickable=false
      text= LiveMiddlewareEffectMemoryCacheManager.get().voteDaCallEffect
    }
    // It loops so the idle effect keeps running until playCallEffect pauses it.
    effect.setLooping(true)
    effect.callback=config
    binding.effectDefault.playAnim(effect)
  }

  fun showContent(content:String){
    // A call made while a label is animating is ignored, and that text is lost. Scores sent
    // through enqueue avoid this because they wait in the queue.
    if(isContentShowing){
      return
    }
    isContentShowing = true
    binding.scoreText.text= content

    // The previous run leaves the layout at translationY -150 and an offset wobble, so both are
    // reset before fading in.
    binding.scoreLayout.translationX=0f
    binding.scoreLayout.translationY=0f
    //font animation
    val fontFadeInUpAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"alpha",0f,1f).apply {
      interpolator= LinearInterpolator()
      duration=200
    }
    val fontScaleXUpAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"scaleX",.5f,1f).apply {
      interpolator= LinearInterpolator()
      duration=200
    }
    val fontScaleYUpAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"scaleY",.5f,1f).apply {
      interpolator= LinearInterpolator()
      duration=200
    }

    // The label drifts 150 pixels upward over the full exit phase.
    val fontTranslationYAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"translationY",0f,-150f).apply {
      duration=1000
      interpolator= LinearInterpolator()
    }

    val fontTranslationXAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"translationX",*translationXExitAnim).apply {
      duration=1000
      interpolator= LinearInterpolator()
    }

    val fontScaleXDownAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"scaleX",*scaleAnimValues).apply {
      duration=1000
      interpolator= LinearInterpolator()
    }
    val fontScaleYDownAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"scaleY",*scaleAnimValues).apply {
      duration=1000
      interpolator= LinearInterpolator()
    }
    val fontFadeOutDownAnimator=ObjectAnimator.ofFloat(binding.scoreLayout,"alpha",*alphaAnimValues).apply {
      duration=1000
      interpolator= LinearInterpolator()
    }

    val fontAnimatorSet2 = AnimatorSet()
    fontAnimatorSet2.play(fontTranslationXAnimator)//播放数字消失
      .with(fontTranslationYAnimator)
      .with(fontScaleXDownAnimator)
      .with(fontScaleYDownAnimator)
      .with(fontFadeOutDownAnimator)

    // This runs 200 ms of fade and scale in, then the 1000 ms exit set, for about 1200 ms per
    // score.
    val fontAnimatorSet = AnimatorSet()
    fontAnimatorSet.play(fontFadeInUpAnimator)
      .with(fontScaleXUpAnimator)
      .with(fontScaleYUpAnimator)
      .before(fontAnimatorSet2)

    fontAnimatorSet.start()
    binding.scoreLayout.visibility = View.VISIBLE

    // Both end and cancel clear the flag first, so the processQueue call after it can start the
    // next queued score.
    fontAnimatorSet.addListener(object : Animator.AnimatorListener{
      override fun onAnimationStart(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        isContentShowing=false
        processQueue()

      }


      override fun onAnimationCancel(animation: Animator) {
        isContentShowing=false
        processQueue()
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
  }

  private fun processQueue(){
    if(isContentShowing){
      return
    }
    if (mEffectQueue.isEmpty()) {
      return
    }
    // poll returns null only on an empty queue. That case was already returned above, so the null
    // check is a second guard.
    val content = mEffectQueue.poll()
    if(content != null){
      // This restarts the call effect for each dequeued score, unless one is still playing.
      playCallEffect()
      showContent(content)
    }
  }
}
