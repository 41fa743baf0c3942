/*
 * Plays one voice clip on click and shows its progress on a card: a progress bar driven by a value
 * animator, a seconds countdown posted on the view's handler, a play/stop icon and an SVGA wave.
 * setMedia stores the clip and calls prepareMedia, which loads the clip's url into the inner
 * player and attaches a listener. The player's start callback calls startPlaying, while
 * completion, reset or the animator ending call stopPlaying. The playing flag makes start and stop
 * run their work once, and stopPlaying ends by restoring the full duration and zero progress.
 * Clicking drives the player rather than calling startPlaying directly.
 */
package com.zentezo.heiye.mine.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserViewVoiceListenWidgetLayoutBinding
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils as ResUtil
import svga.SvgaPlayHelper
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

@StabilityInferred(parameters = 0)
class UserVoiceListenWidget : CardView {

    /**
     * Created on first use; released in onDetachedFromWindow.
     */
    private val mVoicePlayer by lazy {
        MethodTracer.start(110606)
        VoicePlayer(context).apply {
            MethodTracer.end(110606)
        }
    }
    private lateinit var binding: UserViewVoiceListenWidgetLayoutBinding

    private val waveSvgaPath = "svga/voice_listen_widget_wave.svga"
    private var media: PlayerCommonMedia? = null
    /**
     * Maps elapsed time onto 0..1000 on the progress bar: with the linear interpolator and the
     * duration set in startPlaying, a 10-second clip advances 100 units per second. onAnimationEnd
     * also fires after cancel(), but that second stopPlaying call returns early because playing is
     * already false.
     */
    private val mValueAnimator by lazy {
        MethodTracer.start(110603)
        ValueAnimator.ofInt(0, 1000).apply {
            addUpdateListener { animation ->
                MethodTracer.start(110604)
                setProgress(animation.animatedValue as Int)
                MethodTracer.end(110604)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    MethodTracer.start(110585)
                    super.onAnimationEnd(animation)
                    stopPlaying()
                    MethodTracer.end(110585)
                }
            })
        }.apply {
            MethodTracer.end(110603)
        }
    }
    /**
     * Guards startPlaying and stopPlaying so repeated callbacks from the player and the animator
     * change the UI once.
     */
    private var playing: Boolean = false

    /**
     * Set from the media duration in startPlaying and decremented by mTimeAnimator.
     */
    private var duration: Int = 0

    // Counts the remaining seconds down once per second while playing
    private val mTimeAnimator: Runnable by lazy {
        MethodTracer.start(110574)
        Runnable {
            MethodTracer.start(110575)
            // Decrements before showing, and the first run is posted without delay, so a 5-second
            // clip shows 4 at once and reaches 0 four seconds later; when duration drops below 0
            // the runnable stops reposting itself.
            duration--
            if (duration >= 0) {
                binding.listenVoiceTime.text = duration.toString()
                postDelayed(mTimeAnimator, 1000)
            }
            MethodTracer.end(110575)
        }.apply {
            MethodTracer.end(110574)
        }
    }

    /**
     * Style attributes read in the constructor; null or zero keeps the layout's own value, because
     * initView applies only non-null or positive values.
     */
    private var progressDrawable: Drawable? = null
    private var durationTextSize: Float = 0F
    private var waveMarginLeft = 0
    private var waveMarginRight = 0
    private var waveWidth = 0
    private var waveHeight = 0

    /**
     * Passes -1 as defStyleAttr to the three-argument constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, -1)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Attributes are read before initView because initView applies them to the inflated views.
        val obtain: TypedArray? =
            context.obtainStyledAttributes(attrs, R.styleable.CommonVoiceListenWidget, defStyleAttr, 0)
        obtain?.let {
            progressDrawable = it.getDrawable(R.styleable.CommonVoiceListenWidget_voiceProgressDrawable)
            durationTextSize = it.getDimension(R.styleable.CommonVoiceListenWidget_voiceDurationSize, 0F)
            waveMarginLeft = it.getDimensionPixelSize(R.styleable.CommonVoiceListenWidget_voiceWaveMargetLeft, 0)
            waveMarginRight = it.getDimensionPixelSize(R.styleable.CommonVoiceListenWidget_voiceWaveMargetRight, 0)
            waveWidth = it.getDimensionPixelSize(R.styleable.CommonVoiceListenWidget_voiceWaveWidth, 0)
            waveHeight = it.getDimensionPixelSize(R.styleable.CommonVoiceListenWidget_voiceWaveHeight, 0)
            it.recycle()
        }
        initView()
    }

    fun initView() {
        MethodTracer.start(110615)
        // Passing this as parent attaches the layout's views as children of the card.
        binding = UserViewVoiceListenWidgetLayoutBinding.inflate(LayoutInflater.from(context), this)
        // An 18 dp radius is half the 36 dp height set below, which gives the card fully rounded
        // ends.
        setRadius(DensityUtils.dpToPx(18f).toFloat())
        setCardBackgroundColor(ResUtil.getColor(R.color.transparent))
        cardElevation = 0f

        layoutParams = FrameLayout.LayoutParams(
            DensityUtils.dpToPx(111f),
            DensityUtils.dpToPx(36f)
        )
        progressDrawable?.let { drawable ->
            binding.listenVoiceProgress.setProgressDrawableTiled(drawable)
        }
        // 时间文字大小
        if (durationTextSize > 0) {
            binding.listenVoiceTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, durationTextSize)
        }
        // The wave view's params change only when some attribute is positive and the params are
        // LinearLayout ones; otherwise the values are ignored.
        if (waveMarginLeft > 0 || waveMarginRight > 0 || waveWidth > 0 || waveHeight > 0) {
            val layoutPa = binding.listenVoiceSvga.layoutParams
            if (layoutPa != null && layoutPa is LinearLayout.LayoutParams) {
                if (waveMarginLeft > 0) layoutPa.leftMargin = waveMarginLeft
                if (waveMarginRight > 0) layoutPa.rightMargin = waveMarginRight
                if (waveWidth > 0) layoutPa.width = waveWidth
                if (waveHeight > 0) layoutPa.height = waveHeight
                binding.listenVoiceSvga.layoutParams = layoutPa
            }
        }
        setOnClickListener {
            togglePlayback(it)
        }
        MethodTracer.end(110615)
    }

    private fun togglePlayback(view: View) {
        MethodTracer.start(110631)
        CobraClickReport.startTrace(view)
        // A loaded player counts as playing: reset stops it and fires onReset, which calls
        // stopPlaying. Otherwise start fires onStart, which calls startPlaying.
        if (mVoicePlayer.isLoadMedia()) {
            mVoicePlayer.reset()
        } else {
            mVoicePlayer.start()
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.end(110631)
    }

    /**
     * Receives 0..1000 from the animator, or 0 when the view is refreshed.
     */
    private fun setProgress(value: Int) {
        MethodTracer.start(110626)
        binding.listenVoiceProgress.progress = value
        MethodTracer.end(110626)
    }

    /**
     * 播放器媒体播放通知
     */
    fun prepareMedia() {
        MethodTracer.start(110617)
        // Refreshes first, so the widget is shown or hidden before the player is set up.
        refreshDurationView(true)
        media?.let {
            mVoicePlayer.setUp(it.url)
            // Each call replaces the listener, so only the latest media's callbacks drive the UI.
            mVoicePlayer.setMediaListener(object : SimpleMediaListener() {
                override fun onAutoCompletion() {
                    MethodTracer.start(110608)
                    super.onAutoCompletion()
                    stopPlaying()
                    MethodTracer.end(110608)
                }

                override fun onReset() {
                    MethodTracer.start(110609)
                    super.onReset()
                    stopPlaying()
                    MethodTracer.end(110609)
                }

                override fun onStart() {
                    MethodTracer.start(110610)
                    super.onStart()
                    startPlaying()
                    MethodTracer.end(110610)
                }

            })
        } ?: run {
            // No new listener is attached on this branch.
            mVoicePlayer.setUp("")
        }
        MethodTracer.end(110617)
    }


    /**
     * With media, this shows the widget, the duration, zero progress and the static wave, and
     * replays the SVGA only when isReplaySvga is true; stopPlaying passes false so the wave does
     * not restart. Without media, it hides the widget and shows 0.
     */
    fun refreshDurationView(isReplaySvga: Boolean) {
        MethodTracer.start(110619)
        media?.let { pm ->
            visible(true)
            binding.listenVoiceTime.text = "${pm.duration}"
            setProgress(0)
            binding.listenVoiceSvga.background = ResUtil.getDrawable(R.drawable.common_ic_voice_listen_wave)
            if (isReplaySvga) SvgaPlayHelper.play(binding.listenVoiceSvga, waveSvgaPath, false)
        } ?: run {
            visible(false)
            binding.listenVoiceTime.text = "0"
        }
        MethodTracer.end(110619)
    }


    /**
     * Synchronized on the widget, like stopPlaying, so checking and setting playing happen
     * together.
     */
    @Synchronized
    fun startPlaying() {
        MethodTracer.start(110628)
        if (this.playing) {
            MethodTracer.end(110628)
            return
        }
        // Does nothing when media is null, which leaves playing false.
        media?.let {
            this.playing = true
            binding.listenVoiceIcon.setImageDrawable(ResUtil.getDrawable(R.drawable.common_bg_voice_listen_widget_stop))
            // Clears the static wave background set by refreshDurationView.
            binding.listenVoiceSvga.background = null
            binding.listenVoiceSvga.q()
            binding.listenVoiceSvga.setLoops(0)
            // The clip duration is taken as seconds: 10 becomes 10000 ms, which matches the
            // one-second countdown ticks.
            mValueAnimator.duration = (it.duration * 1000).toLong()
            // Progress begins 100 ms after the countdown's first post.
            mValueAnimator.startDelay = 100L
            mValueAnimator.interpolator = LinearInterpolator()
            mValueAnimator.start()
            duration = it.duration
            // Posting queues the first tick on the view's message queue instead of running it
            // inline.
            post(mTimeAnimator)
        }
        MethodTracer.end(110628)
    }

    @Synchronized
    fun stopPlaying() {
        MethodTracer.start(110629)
        if (!this.playing) {
            MethodTracer.end(110629)
            return
        }
        // Cleared before cancel(), because cancel triggers onAnimationEnd, which calls stopPlaying
        // again and must return early.
        this.playing = false
        if (mValueAnimator.isRunning) {
            mValueAnimator.cancel()
        }
        // Drops the pending countdown tick so the text stops changing.
        removeCallbacks(mTimeAnimator)
        if (binding.listenVoiceSvga.h()) binding.listenVoiceSvga.stopAnimation()
        binding.listenVoiceIcon.setImageDrawable(ResUtil.getDrawable(R.drawable.common_bg_voice_listen_widget_play))
        // Restores the full duration text and zero progress without restarting the wave.
        refreshDurationView(false)
        MethodTracer.end(110629)
    }


    override fun onDetachedFromWindow() {
        MethodTracer.start(110630)
        super.onDetachedFromWindow()
        // Releases the player; because the lazy value is kept, the same instance is used again if
        // the view is reattached.
        mVoicePlayer.onDestroy()
        MethodTracer.end(110630)
    }

    fun setDurationParams(params: FrameLayout.LayoutParams) {
        MethodTracer.start(110623)
        binding.listenVoiceTime.layoutParams = params
        MethodTracer.end(110623)
    }

    /**
     * This overload treats size as sp, whereas the constructor's attribute value is applied in
     * pixels.
     */
    fun setDurationSize(size: Float) {
        MethodTracer.start(110622)
        binding.listenVoiceTime.textSize = size
        MethodTracer.end(110622)
    }

    /**
     * Every call re-prepares the player, even with the same pm; null hides the widget through
     * refreshDurationView.
     */
    fun setMedia(pm: PlayerCommonMedia?) {
        MethodTracer.start(110616)
        media = pm
        prepareMedia()
        MethodTracer.end(110616)
    }

    fun setPlayIconParams(params: FrameLayout.LayoutParams) {
        MethodTracer.start(110624)
        binding.listenVoiceIcon.layoutParams = params
        MethodTracer.end(110624)
    }

    fun setPlaySvgaParams(params: FrameLayout.LayoutParams) {
        MethodTracer.start(110625)
        binding.listenVoiceSvga.layoutParams = params
        MethodTracer.end(110625)
    }


    /**
     * Inner class, so it uses the widget's context; its only addition is a setter for the
     * inherited mMediaListener, which prepareMedia calls.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {

        fun setMediaListener(mediaListener: MediaListener) {
            MethodTracer.start(110571)
            this.mMediaListener = mediaListener
            MethodTracer.end(110571)
        }
    }
}
