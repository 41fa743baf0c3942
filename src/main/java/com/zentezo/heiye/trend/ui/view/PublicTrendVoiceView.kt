/*
 * Shows a voice clip for publishing or editing a chat post: an empty "record" state when there is
 * no clip, or a panel with its length, tag and an edit button when there is. Tapping the panel
 * either asks the listener to start recording or flips a play flag and reports it, and the edit
 * button hands the current path and length to the listener. The host is expected to call
 * startPlayAnim and stopPlayAnim around playback. startPlayAnim runs a once-per-second countdown
 * of the remaining seconds, and stopPlayAnim cancels it and restores the icon and text. The panel
 * is themed from the signed-in user's gender, which is loaded once from the database.
 */
package com.zentezo.heiye.trend.ui.view

import android.content.Context
import com.zentezo.hy.basic.ext.quickVisible
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendVoice
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.storage2.UserStorage
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 　趣聊发表跟编辑的语音view
 */

class PublicTrendVoiceView : LinearLayout {

  /**
   * Only togglePlay writes this in this class; bindVoice and stopPlayAnim leave it as it was.
   */
  var play = false // 是否在播放状态

  var voiceUrl = "" // 录音设置的地址
  /**
   * Zero marks "no recording"; the panel click branches on it.
   */
  var duration = 0 // 录音时间长短
  var mTrendVoice: TrendVoice? = null // 趣聊实体类
  var tag = "" // 标签
  /**
   * Holds the running countdown; stopPlayAnim disposes and clears it, so at most one countdown is
   * live.
   */
  var mTimeDisposable: Disposable? = null

  var mOnPublicTrendVoiceViewListenter: OnPublicTrendVoiceViewListenter? = null // 监听器

  constructor(context: Context?) : super(context)

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * The init block runs after the super call of whichever constructor is used, so every
   * constructor inflates and wires the layout.
   */
  init {
    initView()
  }

  /**
   * 初始化view
   */
  fun initView() {
    MethodTracer.enter(60032)
    View.inflate(context, R.layout.view_public_trend_voice, this)
    // With a clip this toggles playback; with none it asks the listener to start recording.
    findViewById<FrameLayout>(R.id.rlVoiceContentLayout)?.onClick {
      if (duration > 0) {
        togglePlay()
      } else {
        mOnPublicTrendVoiceViewListenter?.onStartRecordVoice()
      }
    }
    findViewById<LinearLayout>(R.id.llTrendVoiceEdit)?.onClick {
      mOnPublicTrendVoiceViewListenter?.onVoiceEditClick(voiceUrl, duration)
    }
    // Loads the current session user's record through RxDB; if the data is null or loading fails,
    // the styling is left untouched.
    RxDB.load(object : RxDB.RxGetDBDataListener<User> {
      override fun getData(): User {
        return UserStorage.getInstance().getUser(SessionManager.getSession().sessionUid)
      }

      override fun onSucceed(data: User?) {
        data?.let { user ->
          if (user.gender == 1) {
            findViewById<FrameLayout>(R.id.rlVoiceContentLayout).background = ContextCompat.getDrawable(context, R.drawable.bg_square_trend_voice_girl)
            findViewById<ShapeTvTextView>(R.id.tvVoiceTag).setNormalBackgroundColor(R.color.color_ffe0e6)
            findViewById<ShapeTvTextView>(R.id.tvVoiceTag).setTextColor(ContextCompat.getColor(context, R.color.color_ff528b_80))
          } else {
            findViewById<FrameLayout>(R.id.rlVoiceContentLayout).background = ContextCompat.getDrawable(context, R.drawable.bg_square_trend_voice_boy)
            findViewById<ShapeTvTextView>(R.id.tvVoiceTag).setNormalBackgroundColor(R.color.color_d8f7ff)
            findViewById<ShapeTvTextView>(R.id.tvVoiceTag).setTextColor(ContextCompat.getColor(context, R.color.color_3dbeff))
          }
        }
      }

      override fun onFail() {

      }
    })
    MethodTracer.exit(60032)
  }

  /**
   * 切换播放
   */
  fun togglePlay() {
    MethodTracer.enter(60036)
    // This only flips the flag and reports the new state with the URL; it does not start or stop
    // the animation itself.
    play = !play
    mOnPublicTrendVoiceViewListenter?.onVoicePlay(play, voiceUrl)
    MethodTracer.exit(60036)
  }

  fun bindTrendVoice(trendVoice: TrendVoice) {
    MethodTracer.enter(60034)
    // This is kept so stopPlayAnim can restore the full duration text after a
    // countdown.
    this.mTrendVoice = trendVoice
    this.showTag(trendVoice.tagNames)
    this.bindVoice(trendVoice.voicePath, trendVoice.voiceDuration)
    MethodTracer.exit(60034)
  }

  /**
   * 显示标签
   */
  fun showTag(tag: String) {
    MethodTracer.enter(60035)
    this.tag = tag
    // An empty tag hides the label instead of showing a blank chip.
    findViewById<ShapeTvTextView>(R.id.tvVoiceTag)?.quickVisible(!TextUtils.isEmpty(tag))
    findViewById<ShapeTvTextView>(R.id.tvVoiceTag)?.text = tag
    MethodTracer.exit(60035)
  }

  /**
   * 绑定录音
   * @param voicePath 语音存放路径
   * @param duration 录音时长
   */

  fun bindVoice(voicePath: String, duration: Int) {
    MethodTracer.enter(60033)
    // Either condition empties the view; for example, a non-empty path with duration 0 counts as
    // no recording, and it clears the stored path as well.
    if (TextUtils.isEmpty(voicePath) || duration <= 0) { // 录音为空
      this.voiceUrl = ""
      this.duration = 0

      findViewById<RelativeLayout>(R.id.rlVoiceHasContentLayout)?.quickVisible(false) // 有录音layout
      findViewById<LinearLayout>(R.id.llTrendVoiceEmptyLayout)?.quickVisible(true) // 无录音layout
      findViewById<LinearLayout>(R.id.llTrendVoiceEdit)?.quickVisible(false) // 编辑layout

    } else { // 有录音
      findViewById<RelativeLayout>(R.id.rlVoiceHasContentLayout)?.quickVisible(true) // 有录音layout
      findViewById<LinearLayout>(R.id.llTrendVoiceEmptyLayout)?.quickVisible(false) // 无录音layout
      findViewById<LinearLayout>(R.id.llTrendVoiceEdit)?.quickVisible(true) // 编辑layout
      this.voiceUrl = voicePath
      this.duration = duration
      // Shows whole seconds with a ″ suffix, so a duration of 12 reads "12″".
      findViewById<TextView>(R.id.tvTrendVoiceRecordTime)?.text = "$duration″"
    }
    MethodTracer.exit(60033)
  }

  /**
   * 开始动画
   */
  fun startPlayAnim() {
    MethodTracer.enter(60037)
    // Cancels any earlier countdown first, so repeated starts don't leave two timers writing the
    // same text.
    stopPlayAnim()
    // 每秒一次，显示剩余秒数
    mTimeDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
        .map(Function<Long, Long> { duration - it })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<Long> {
          updateRecordTime(this, it)
        })
    findViewById<ImageView>(R.id.ivTrendVoicePlay)?.background = ContextCompat.getDrawable(context, R.drawable.ic_stop)
    findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.quickVisible(true)
    findViewById<View>(R.id.vVoiceAnim)?.quickVisible(false)
    findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.let {
      PPResxManager.loadSvga(it, "key_svga_trend_voice_wave")
    }
    MethodTracer.exit(60037)
  }


  /**
   * 停止动画
   */
  fun stopPlayAnim() {
    MethodTracer.enter(60038)
    mTimeDisposable?.dispose()
    mTimeDisposable = null
    findViewById<ImageView>(R.id.ivTrendVoicePlay)?.background = ContextCompat.getDrawable(context, R.drawable.ic_play)
    findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.quickVisible(false)
    findViewById<View>(R.id.vVoiceAnim)?.quickVisible(true)
    findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.run {
      if (e()) {
        i()
      }
    }
    // This rebinds from the view's own voiceUrl and duration fields, which resets the text from
    // the countdown back to the full length. If only bindVoice was ever called, the last countdown
    // value stays.
    mTrendVoice?.let {
      bindVoice(voiceUrl, duration)
    }
    MethodTracer.exit(60038)
  }


  companion object {
    /**
     * 更新录音时间
     */
    private fun updateRecordTime(publicTrendVoiceView: PublicTrendVoiceView, count: Long) {
      MethodTracer.enter(60039)
      if (count < 0L) {
        MethodTracer.exit(60039)
        return
      }
      publicTrendVoiceView.findViewById<TextView>(R.id.tvTrendVoiceRecordTime)?.text = "$count″"
      MethodTracer.exit(60039)
    }
  }

  /**
   * Callbacks for the host: starting a recording, editing the current clip, and play-state changes
   * from togglePlay.
   */
  interface OnPublicTrendVoiceViewListenter {

    fun onStartRecordVoice() // 开始录音

    fun onVoiceEditClick(voiceUrl: String, duration: Int) // 编辑录音

    fun onVoicePlay(play: Boolean, url: String?) // 播放
  }
}
