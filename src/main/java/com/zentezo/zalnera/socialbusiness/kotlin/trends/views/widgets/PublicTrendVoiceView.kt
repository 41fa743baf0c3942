/*
 * Shows a trend's voice clip either as an empty prompt to record or as a playable clip with its
 * duration and tag, and passes taps to a listener instead of playing audio itself. render or
 * renderVoice choose which state is shown. A tap on the clip area either asks the listener to
 * start recording, when there is no duration, or flips the play flag and reports it. The caller
 * drives the visuals through startPlayAnim and stopPlayAnim, which share one countdown
 * subscription in mTimeDisposable. At construction the layout is inflated, and the clip background
 * and tag colors are picked from the session user's gender.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoice
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.click
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.temp.user.bean.User
import app.storage2.UserStorage
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PublicTrendVoiceView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only starOrPlaytVoice changes this. startPlayAnim and stopPlayAnim neither read it nor reset
     * it.
     */
    var play = false //播放状态

    /**
     * Shown in seconds with a ″ suffix. A value of 0 is the empty state, and taps then go to
     * recording instead of playback.
     */
    var duration = 0

    /**
     * 当前语音的url
     */
    var voiceUrl = ""

    /**
     * When this is null, taps still flip play but nothing is notified.
     */
    var mOnPublicTrendVoiceViewListenter: OnPublicTrendVoiceViewListenter? = null

    /**
     * Only render assigns this. While it is null, stopPlayAnim leaves the countdown text as it
     * last was.
     */
    var mTrendVoice: TrendVoice? = null

    var tag: String = ""

    /**
     * Inflating here makes every later findViewById lookup in this class resolve against
     * view_public_trend_voice.
     */
    init {
        init()
    }

    /**
     * 渲染声音 renderVoice
     * @param voiceUrl String
     * @param duration Int
     */
    fun renderVoice(voiceUrl: String, duration: Int) {
        // An empty url or a duration of 0 or less clears both fields. For example, ("a", 0) shows
        // the empty layout and hides the edit button.
        if (TextUtils.isEmpty(voiceUrl) || duration <= 0) {
            this.voiceUrl = ""
            this.duration = 0
            findViewById<RelativeLayout>(R.id.rlVoiceHasContentLayout)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llTrendVoiceEmptyLayout)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llTrendVoiceEdit)?.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlVoiceHasContentLayout)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llTrendVoiceEdit)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llTrendVoiceEmptyLayout)?.visibility = View.GONE
            this.voiceUrl = voiceUrl
            this.duration = duration
            // A duration of 12 displays as "12″".
            findViewById<TextView>(R.id.tvTrendVoiceRecordTime)?.text =
                "$duration″"
        }
    }

    fun init() {
        inflate(context, R.layout.view_public_trend_voice, this)
        // The branch depends on duration, not on voiceUrl. After an empty render, taps request
        // recording.
        findViewById<FrameLayout>(R.id.rlVoiceContentLayout)?.click {
            if (duration > 0) {
                starOrPlaytVoice()
            } else {
                mOnPublicTrendVoiceViewListenter?.onStartRecordVoice()
            }
        }
        // Sends the values currently stored, so the listener can edit the clip that is shown.
        findViewById<LinearLayout>(R.id.llTrendVoiceEdit)?.click {
            mOnPublicTrendVoiceViewListenter?.onVoiceEditClick(voiceUrl, duration)
        }
        // Looks up the user for the current session uid. The result only restyles the clip
        // background and the tag chip.
        RxDB.load(object : RxDB.RxGetDBDataListener<User> {
            override fun getData(): User {
                val user = UserStorage.getInstance().getUser(
                    SessionManager.getSession().sessionUid
                )
                return user
            }

            override fun onSucceed(result: User?) {
                result?.let {
                    // gender 1 selects the _girl background and its tag colors. Any other value,
                    // including 0, selects the _boy set. A null user keeps the layout defaults.
                    if (result.gender == 1) {
                        findViewById<FrameLayout>(R.id.rlVoiceContentLayout)!!.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_square_trend_voice_girl
                            )
                        findViewById<ShapeTvTextView>(R.id.tvVoiceTag)!!.setNormalBackgroundColor(R.color.color_ffe0e6)
                        findViewById<ShapeTvTextView>(R.id.tvVoiceTag)!!.setTextColor(ContextCompat.getColor(context, R.color.color_ff528b_80))
                    } else {
                        findViewById<FrameLayout>(R.id.rlVoiceContentLayout)!!.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_square_trend_voice_boy
                            )
                        findViewById<ShapeTvTextView>(R.id.tvVoiceTag)!!.setNormalBackgroundColor(R.color.color_d8f7ff)
                        findViewById<ShapeTvTextView>(R.id.tvVoiceTag)!!.setTextColor(ContextCompat.getColor(context, R.color.color_3dbeff))
                    }
                }
            }

            // If loading fails, the styling from the inflated layout stays in place.
            override fun onFail() {
            }
        })
    }

    /**
     * 切换播放状态并通知监听
     */
    fun starOrPlaytVoice() {
        // Flips the state before notifying, so the listener receives the new value: false becomes
        // true on the first tap.
        play = !play
        mOnPublicTrendVoiceViewListenter?.onVoicePlay(play, voiceUrl)
    }

    /**
     * 开始语音动画
     */
    fun startPlayAnim() {
        // Disposes any running countdown first, so only one subscription ever updates the time
        // text.
        stopPlayAnim()
        // Emits duration minus elapsed seconds, starting at once. With duration 3 it shows 3, 2,
        // 1, 0, then skips the negative values, and the subscription lives on until stopPlayAnim
        // disposes it.
        mTimeDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .map { l: Long -> duration - l }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long ->
                if (aLong < 0) return@subscribe
                findViewById<TextView>(R.id.tvTrendVoiceRecordTime)?.text = "$aLong″"
            }
        // Swaps the play icon for the stop icon while playing.
        findViewById<ImageView>(R.id.ivTrendVoicePlay)?.background = ContextCompat.getDrawable(
            context,
            R.drawable.ic_stop
        )
        // Shows the animated wave and hides the static one. Nulling any of these views only skips
        // that step.
        findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.visibility = View.VISIBLE
        findViewById<View>(R.id.vVoiceAnim)?.visibility = View.GONE
        findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.let {
            PPResxManager.loadSvga(
                it,
                "key_svga_trend_voice_wave"
            )
        }
    }

    /**
     * 停止语音动画
     */
    fun stopPlayAnim() {
        // Setting the field to null after disposing makes a repeated stop find nothing to dispose.
        mTimeDisposable?.dispose()
        mTimeDisposable = null
        // Restores the play icon and the static wave, reversing startPlayAnim.
        findViewById<ImageView>(R.id.ivTrendVoicePlay)?.background = ContextCompat.getDrawable(
            context,
            R.drawable.ic_play
        )
        findViewById<SVGAImageView>(R.id.svgaVoiceAnim)?.visibility = View.GONE
        findViewById<View>(R.id.vVoiceAnim)?.visibility = View.VISIBLE
        if (findViewById<SVGAImageView>(R.id.svgaVoiceAnim) != null && findViewById<SVGAImageView>(
                R.id.svgaVoiceAnim
            ).a()
        ) {
            findViewById<SVGAImageView>(R.id.svgaVoiceAnim)!!.d()
        }
        // Re-rendering the current voice restores the full duration text that the countdown
        // overwrote. This only happens after render, because renderVoice alone never sets
        // mTrendVoice.
        if (mTrendVoice != null) {
            renderVoice(voiceUrl, duration)
        }
    }

    var mTimeDisposable: Disposable? = null

    /**
     * The voice is stored; once it is set, stopPlayAnim renders the current voice again.
     */
    fun render(trendVoice: TrendVoice) {
        this.mTrendVoice = trendVoice
        // The tag is rendered before the voice. extraJson is passed as the voice url, and
        // voiceDuration as the duration.
        rederTag(trendVoice.tagNames)
        renderVoice(trendVoice.extraJson, trendVoice.voiceDuration)
    }

    /**
     * 渲染标签
     * @param tag String
     */
    fun rederTag(tag: String) {
        // An empty tag hides the chip, but its text is still set to the empty value.
        this.tag = tag
        findViewById<ShapeTvTextView>(R.id.tvVoiceTag)?.visibility =
            if (!TextUtils.isEmpty(tag)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvVoiceTag)?.text = tag
    }

    /**
     * Every callback is fired from a click handler in this view. The view never calls
     * startPlayAnim or stopPlayAnim itself.
     */
    interface OnPublicTrendVoiceViewListenter {
        /**
         * 没有语音时点击，开始录制
         */
        fun onStartRecordVoice()

        /**
         * 点击编辑语音
         * @param voiceUrl String
         * @param duration Int
         */
        fun onVoiceEditClick(voiceUrl: String, duration: Int)

        /**
         * 播放状态切换
         * @param play Boolean
         * @param url String?
         */
        fun onVoicePlay(play: Boolean, url: String?)
    }
}
