/*
 * Fades the chorus lyric view and the song-choice button in and out together. Both show and hide
 * first cancel running fades, then animate both views' alpha with the same duration and decelerate
 * curve. Only the lyric fade carries an end action, which marks both children and this container
 * INVISIBLE and restores their alpha to 1. The binding is created on first use, so layout
 * inflation waits for the first method call.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingChoiceSongButtonView
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusViewSongAreaBinding

/**
 * 歌词区 - 状态切换逻辑
 */
class LiveLanmeBexChorusMultipleTopAreaView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  /**
   * Inflates the song-area layout with this view as parent on the first access of mBinding.
   */
  private val bindingLazy = lazy {
    LiveLanmeBexChorusViewSongAreaBinding.inflate(LayoutInflater.from(context), this)
  }

  private val mBinding: LiveLanmeBexChorusViewSongAreaBinding by bindingLazy

  fun updateChoiceCount(count: Int) {
    mBinding.choiceSongButtonView.updateSongCount(count)
  }

  fun setSongInfo(liveId: Long, singingInfo: HYKTVSingingInfoBean?) {
    mBinding.chorusLyricView.renderSingingInfo(liveId, singingInfo)
  }

  /**
   * Cancelling first stops a running hide, and with it its end action, from turning the views
   * invisible after this fade-in has started.
   */
  fun showSongArea(animationDuration: Long) {
    cancelAnimations()
    val chorusLyricView = mBinding.chorusLyricView
    val choiceSongButtonView = mBinding.choiceSongButtonView
    val interpolator = DecelerateInterpolator()
    // 设置初始状态为透明
    chorusLyricView.setVisible()
    choiceSongButtonView.setVisible()
    chorusLyricView.alpha = 0f
    choiceSongButtonView.alpha = 0f
    // 歌词
    chorusLyricView.animate()
      .alpha(1f) // 显示
      .setDuration(animationDuration)
      .setInterpolator(interpolator)
      .start()
    // 点击按钮
    choiceSongButtonView.animate()
      .alpha(1f) // 显示
      .setDuration(animationDuration)
      .setInterpolator(interpolator)
      .start()
  }

  fun hideSongArea(animationDuration: Long) {
    cancelAnimations()

    val chorusLyricView = mBinding.chorusLyricView
    val choiceSongButtonView = mBinding.choiceSongButtonView
    val interpolator = DecelerateInterpolator()

    // 歌词 - 添加结束回调
    chorusLyricView.animate()
      .alpha(0f) // 隐藏
      .setDuration(animationDuration)
      .setInterpolator(interpolator)
      .withEndAction {
        // Runs only if the fade ends normally; a cancel from cancelAnimations skips it.
        hideSongAreaViews(chorusLyricView, choiceSongButtonView, this)
      }
      .start()

    // 点按钮
    choiceSongButtonView.animate()
      .alpha(0f) // 隐藏
      .setDuration(animationDuration)
      .setInterpolator(interpolator)
      .start()
  }

  fun cancelAnimations() {
    // 取消所有进行中的动画
    mBinding.chorusLyricView.animate().cancel()
    mBinding.choiceSongButtonView.animate().cancel()
  }

  companion object {
    /**
     * Takes the container explicitly because the companion has no access to the instance.
     */
    private fun hideSongAreaViews(
      chorusLyricView: LiveLanmeBexChorusLyricView,
      choiceSongButtonView: LiveLanmeBexSingChoiceSongButtonView,
      parentView: LiveLanmeBexChorusMultipleTopAreaView
    ) {
      // 动画完成后再设置为INVISIBLE
      chorusLyricView.setInVisible()
      // Alpha goes back to 1 while invisible, so a later plain visibility change shows the view
      // fully opaque.
      chorusLyricView.alpha = 1f
      choiceSongButtonView.setInVisible()
      choiceSongButtonView.alpha = 1f
      parentView.setInVisible()
    }
  }
}
