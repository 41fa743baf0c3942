/*
 * A feed card that plays a voice track, shows the author avatar as a spinning disc over a
 * palette-tinted background, and offers a seek bar with played and total time labels. bind() loads
 * the card data, resets playback state, then reconnects to a track already playing for the same
 * trend through SongCacheManager. The play button, seek bar and finish callbacks all go through
 * startPlay, seekTo and stopPlayback, which keep isPlaying, playOffset, the cache entry and
 * CommonVoicePlayManager in step. Remote audio is muted before playback starts and unmuted when it
 * does not start or when the player resets or completes. Touches that land near the seek bar and
 * that no child consumes are re-targeted onto the bar.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import app.cache.song.SongCacheManager
import app.ui.FontManager

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedVoiceCardChildItemViewBinding
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVoiceInfoUiState
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zentezo.hy.common.utils.VoicePlayCallback
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import shape.ShapeUtils

class SquareTrendFeedVoiceCardChildItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), BasicSupportScrollStateChangeObserver<SquareTrendFeedCardItemUiState> {
    /**
     * Inflating with this as parent attaches the layout directly under this ConstraintLayout.
     */
    private val binding = SquareTrendFeedVoiceCardChildItemViewBinding.inflate(LayoutInflater.from(context), this)
    private val avatarWidth = getDp(96)
    private val avatarHeight = getDp(96)

    /**
     * Placeholder gradient passed to the palette loader for the background image.
     */
    private val mDefaultBg by lazy {
        ShapeUtils.getShape(0).gradientColors(R.color.square_color_a4886d, R.color.square_color_cfb79d).build()
    }
    private var uiState: SquareTrendFeedCardItemUiState? = null
    private var isPlaying = false
    private var rotationAnimator: ObjectAnimator? = null
    // Remaining playback time in seconds
    private var playOffset: Long = 0L
    // True while the user drags the seek bar; progress updates from playback are suppressed
    private var tracking = false
    // Set after a seek so the next progress callback stores the new position
    private var seekPending = false
    // True while a touch sequence started near the seek bar is being forwarded to it
    private var touchingSeekBar = false

    /**
     * Set by the owner; called at most once per trend while SongCacheManager.isReady stays true,
     * from reportListenProgress.
     */
    var voiceListenReporter: ((trendId: Long, playSeconds: Int, userId: Long) -> Unit)? = null
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    init {
        binding.ivPlayStatus.limitClick {
            if (isPlaying) {
                stopPlayback()
            } else if (muteAllRemoteAudio(true)) {
                uiState?.apply {
                    startPlay(voiceInfo)
                    SquareTrendFeedLanvoTixService.get().reportTrendFeedCardMediaAppClick(
                        getString(R.string.square_trend_feed_card_media_voice),
                        trendID, userInfo?.userInfo?.userId ?: 0L
                    )
                }
                if (!isPlaying) muteAllRemoteAudio(false)
            }
        }
        clipToRoundRect(resources.getDimensionPixelSize(R.dimen.standard_16dp))
        initSeekBar()
    }

    private fun notifyListenReport(trendId: Long, playSeconds: Int, authorId: Long) {
        voiceListenReporter?.invoke(trendId, playSeconds, authorId)
    }

    private fun muteAllRemoteAudio(muted: Boolean): Boolean =
        LiveService.liveCommonModuleService.muteAllRemoteAudioStream(muted)

    /**
     * Called on every (re)bind of a recycled view, so all playback fields and the rotation are
     * reset before restorePlayState checks for a live track.
     */
    fun bind(data: SquareTrendFeedCardItemUiState, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        uiState = data
        this.scrollState = scrollState

        data.userInfo?.userInfo?.run {
            // While the list is settling, the settling flag is passed to loadImage;
            // onScrollStateChange loads the full image later.
            binding.ivPortrait.loadImage(
                avatarURL, avatarWidth, avatarHeight,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
                R.drawable.common_default_card_user_avatar
            )
            GlideImageLoader.loadWithPalette(context, avatarURL.toString(), binding.ivBackground, mDefaultBg)
        }
        binding.ivPlayStatus.setVisible()
        binding.ivPlayStatus.setBackgroundResource(R.drawable.square_trend_feed_icon_voice_play_status)
        data.voiceInfo?.apply {
            binding.tvSongName.text = songName
            binding.tvSinger.text = singer
            FontManager.applyProductSansTypeface(binding.tvEndTime)
            FontManager.applyProductSansTypeface(binding.tvStartTime)
            binding.tvEndTime.text = formatTime(songTime)
            binding.tvStartTime.text = formatTime(0)
            // Negative durations are clamped so the seek bar max is never below 0.
            binding.sbTime.max = songTime.coerceAtLeast(0).toInt()
            binding.sbTime.progress = 0
        }
        isPlaying = false
        tracking = false
        playOffset = 0L
        stopRotation()
        restorePlayState()
    }

    /**
     * Asks SongCacheManager for an entry matching this trend, its song URL and the player's
     * current URL. With a match, the stored updateTime becomes playOffset, and the progress and
     * finish callbacks are re-registered against this view, so a rebound card keeps following the
     * track.
     */
    private fun restorePlayState() {
        val trendId = uiState?.trendID ?: return
        val entry = SongCacheManager.findMatching(
            trendId,
            uiState?.voiceInfo?.songURL,
            CommonVoicePlayManager.get().getCurrentUrl()
        )
        if (entry == null) return
        isPlaying = true
        playOffset = entry.updateTime
        binding.ivPlayStatus.setBackgroundResource(R.drawable.square_trend_feed_icon_voice_pause_status)
        updateProgressBar()
        bindPlayingCallback(trendId)
        CommonVoicePlayManager.get().setFinishCallback {
            isFinish -> onPlayFinished(trendId, isFinish == true)
        }
        startRotation()
    }

    /**
     * Reports songTime - playOffset; stopPlayback calls this before it clears playOffset, so with
     * songTime 180 and playOffset 60 the value sent is 120.
     */
    private fun reportPlayResult() {
        uiState?.voiceInfo?.apply {
            SquareTrendFeedLanvoTixService.get().reportTrendFeedMediaPlayResultBack(
                uiState?.trendID ?: 0L,
                "\u97f3\u9891",
                songURL.toString(),
                songTime - playOffset,
                1
            )
        }
    }

    /**
     * Seeks to a played position in seconds, clamped to the song length: with songTime 180 and
     * playedSeconds 200 the seek goes to 180 s (180000 ms) and playOffset becomes 0. If nothing is
     * playing it starts playback first, and returns early when the mute call fails.
     */
    private fun seekTo(playedSeconds: Int) {
        val voice = uiState?.voiceInfo ?: return
        val totalTime = voice.songTime
        if (totalTime <= 0L) return

        val safePlayed = playedSeconds.coerceIn(0, totalTime.toInt()).toLong()
        playOffset = totalTime - safePlayed
        if (!isPlaying) {
            if (!muteAllRemoteAudio(true)) {
                updateProgressBar()
                return
            }
            tracking = true  //禁用进度条回调更新
            startPlay(voice)
            playOffset = totalTime - safePlayed
            tracking = false //启用进度条回调更新
            if (!isPlaying) muteAllRemoteAudio(false)
        }
        // Makes the next progress callback save the new time instead of going through updateCount.
        seekPending = true
        CommonVoicePlayManager.get().seekTo(safePlayed * 1000L)
        SongCacheManager.saveUrl(uiState?.trendID ?: 0L, playOffset, voice.songURL.toString())
        updateProgressBar()
    }

    private fun startPlay(voiceInfo: SquareTrendFeedVoiceInfoUiState?) {
        if (voiceInfo == null) return
        // Empty URLs and non-positive durations never start playback, so isPlaying stays false and
        // callers can detect the failure.
        if (voiceInfo.songURL.isNullOrEmpty() || voiceInfo.songTime <= 0L) return
        val trendID = uiState?.trendID ?: return
        isPlaying = true
        playOffset = voiceInfo.songTime
        binding.ivPlayStatus.setBackgroundResource(R.drawable.square_trend_feed_icon_voice_pause_status)
        updateProgressBar()
        // The finish callback captures trendID, so a later finish can be matched against whatever
        // trend the view is bound to by then.
        CommonVoicePlayManager.get().playSeekable(
            context, voiceInfo.songURL.toString(), voiceInfo.songTime.toInt()
        ) { isFinish -> onPlayFinished(trendID, isFinish == true) }
        SongCacheManager.saveUrl(trendID, playOffset, voiceInfo.songURL.toString())
        bindPlayingCallback(trendID)
        startRotation()
    }

    /**
     * Guarded by isPlaying, so repeated calls do not reset the player or report twice.
     */
    private fun stopPlayback() {
        if (!isPlaying) return
        isPlaying = false
        stopRotation()
        binding.ivPlayStatus.setBackgroundResource(R.drawable.square_trend_feed_icon_voice_play_status)
        SongCacheManager.removeEntry(uiState?.trendID ?: 0L)
        CommonVoicePlayManager.get().resetState()
        reportPlayResult()
        playOffset = 0L
        binding.sbTime.progress = 0
        updateTimeLabel(0L)
    }

    /**
     * The animator is built once and turns from the current rotation through a full 360° every 6
     * seconds, repeating forever; cancel before start restarts it cleanly.
     */
    private fun startRotation() {
        if (rotationAnimator == null) {
            val from = binding.ivPortrait.rotation
            rotationAnimator = ObjectAnimator.ofFloat(
                binding.ivPortrait, "rotation", from, from + 360f
            ).apply {
                interpolator = LinearInterpolator()
                duration = 6_000L
                repeatCount = ObjectAnimator.INFINITE
            }
        }
        rotationAnimator?.cancel()
        rotationAnimator?.start()
    }

    private fun stopRotation() {
        // Resetting rotation to 0 keeps the next animator run starting from an upright avatar.
        rotationAnimator?.cancel()
        binding.ivPortrait.rotation = 0f
    }

    /**
     * Registers callbacks with the shared player for the given trend; both listener hooks unmute
     * remote audio once the player resets or finishes.
     */
    private fun bindPlayingCallback(trendID: Long) {
        CommonVoicePlayManager.get().registerMediaListener(object : VoicePlayCallback() {
            override fun onAutoCompletion() {
                super.onAutoCompletion()
                muteAllRemoteAudio(false)
            }
            override fun onReset() {
                super.onReset()
                muteAllRemoteAudio(false)
            }
        })
        CommonVoicePlayManager.get().setProgressCallback { playedSeconds ->
            val playSeconds = (playedSeconds as Int).toLong()
            SquareTrendFeedLogUtil.getLogProvider().e(
                "SquareTrendFeedVoiceCardChildItemView", "startPlay", "\u64ad\u653e\u8bed\u97f3\uff0c\u5f53\u524d\u8fdb\u5ea6 = $playedSeconds"
            )
            // After a seek, the time is saved and the count is read back from the entry (0 if
            // missing); otherwise updateCount supplies it.
            val playCount = if (seekPending) {
                seekPending = false
                val cache = SongCacheManager
                cache.saveTime(trendID, playSeconds)
                cache.getEntry(trendID)?.playCount ?: 0
            } else {
                SongCacheManager.updateCount(trendID, playSeconds)
            }
            // After bind() switches this view to another trend, callbacks for the old trend update
            // the cache but leave this view's UI alone.
            uiState?.takeIf { it.trendID == trendID }?.run {
                playOffset = playSeconds
                updateProgressBar()
                reportListenProgress(trendID, playCount)
            }
        }
    }

    /**
     * The second argument receives the play count from the progress callback. Once
     * SongCacheManager.isReady(trendId) is true it returns at once; otherwise, with a
     * trendReportTime of 10 and a value of 12, it marks the trend ready and fires
     * voiceListenReporter. A trendReportTime of 0 or less disables reporting.
     */
    private fun reportListenProgress(trendId: Long, playSeconds: Int) {
        val cache = SongCacheManager
        if (cache.isReady(trendId)) {
            return
        }
        val reportTime = ServerConfigManager.getInstance().trendReportTime
        if (reportTime > 0 && playSeconds >= reportTime) {
            cache.markReady(trendId)
            notifyListenReport(trendId, playSeconds, uiState?.userInfo?.userInfo?.userId ?: 0L)
        }
    }

    /**
     * played = songTime - playOffset, clamped to [0, songTime]: with songTime 200 and playOffset
     * 50 the bar shows 150. While the user drags (tracking), nothing changes, so drag feedback is
     * not overwritten.
     */
    private fun updateProgressBar() {
        val voice = uiState?.voiceInfo
        val total = voice?.songTime ?: 0L
        if (!tracking && total > 0L) {
            binding.sbTime.max = total.toInt()
            val played = (total - playOffset).coerceIn(0L, total)
            binding.sbTime.progress = played.toInt()
            updateTimeLabel(played)
        } else if (total <= 0L) {
            binding.sbTime.progress = 0
            updateTimeLabel(0L)
        }
    }

    private fun updateTimeLabel(playedSeconds: Long) {
        binding.tvStartTime.text = formatTime(playedSeconds)
    }

    // Touches that land near the seek bar but are not consumed by children are forwarded to it
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (touchingSeekBar) {
            val handled = forwardTouchToSeekBar(ev)
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchingSeekBar = false
            }
            return handled
        }
        val handled = super.dispatchTouchEvent(ev)
        if (action == MotionEvent.ACTION_DOWN && !handled && isTouchOnSeekBar(ev)) {
            touchingSeekBar = true
            return forwardTouchToSeekBar(ev)
        }
        return handled
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onVisibleToUser(false)
    }

    /**
     * The onDetachedFromWindow override passes false here.
     */
    fun onVisibleToUser(visibleToUser: Boolean) = Unit

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Resumes the spinning disc only while playing; a paused animator stays paused otherwise.
        if (isPlaying) {
            rotationAnimator?.resume()
        }
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        rotationAnimator?.pause()
    }

    override fun onScrollStateChange(
        data: SquareTrendFeedCardItemUiState?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Full-resolution avatar loads are deferred until scrolling stops settling, and skipped
        // when the image is already loaded at the card size.
        val settling = BasicItemProviderUtil.get().isSettling(newScrollState)
        if (settling || data?.userInfo?.userInfo?.avatarURL.isNullOrEmpty()) return
        val url = data?.userInfo?.userInfo?.avatarURL ?: return
        if (binding.ivPortrait.isFullImageLoaded(url, avatarWidth, avatarHeight)) return

        // The task is keyed by the portrait view's hash code, so every queued load for this card
        // uses the same key.
        taskScheduler.enqueue(
            binding.ivPortrait.hashCode().toString(),
            1,
            binding.ivPortrait
        ) {
            binding.ivPortrait.loadImage(
                url, avatarWidth, avatarHeight, false, R.drawable.common_default_card_user_avatar
            )
        }
    }

    /**
     * A corner radius of half the height gives pill-shaped ends; the intrinsic width is 0, so the
     * drawable stretches to the bar.
     */
    private fun createRoundedBackground(colorRes: Int, height: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = height / 2f
            setColor(getColor(colorRes))
            setSize(0, height)
        }

    /**
     * Maps the event into the seek bar's coordinates using both on-screen positions, then clamps
     * to its bounds. If the bar sits 40 px to the right of this view and the touch is at x 30, x
     * becomes -10 and is clamped to 0. The copy is recycled after dispatch, so the original event
     * is not modified.
     */
    private fun forwardTouchToSeekBar(ev: MotionEvent): Boolean {
        val seekBar = binding.sbTime
        val parentLoc = IntArray(2)
        val childLoc = IntArray(2)
        seekBar.getLocationOnScreen(parentLoc)
        getLocationOnScreen(childLoc)
        val x = (ev.x - (parentLoc[0] - childLoc[0])).coerceIn(0f, (seekBar.width - 1).coerceAtLeast(0).toFloat())
        val y = (ev.y - (parentLoc[1] - childLoc[1])).coerceIn(0f, (seekBar.height - 1).coerceAtLeast(0).toFloat())
        val copy = MotionEvent.obtain(ev)
        copy.setLocation(x, y)
        val result = seekBar.dispatchTouchEvent(copy)
        copy.recycle()
        return result
    }

    /**
     * Zero or negative times use a fixed string; 3725 s gives h 1, m 2, s 5 with the hour format,
     * and 75 s gives m 1, s 15 with the minute format.
     */
    private fun formatTime(time: Long): String {
        if (time <= 0L) return getString(R.string.square_trend_feed_voice_time_0)
        val h = time / 3600L
        val m = (time % 3600L) / 60L
        val s = time % 60L
        return if (h > 0L) {
            context.getString(R.string.square_trend_feed_voice_time_1, h, m, s)
        } else {
            context.getString(R.string.square_trend_feed_voice_time_2, m, s)
        }
    }

    private fun initSeekBar() {
        val h = getDp(5)
        val track = createRoundedBackground(R.color.standard_black_10, h)
        val progress = createRoundedBackground(R.color.standard_white_70, h)
        // The ClipDrawable reveals the progress layer from the start edge according to its level;
        // the layer ids let SeekBar find the background and progress layers.
        val layers = arrayOf(track, ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL))
        val layerDrawable = LayerDrawable(layers).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
        val thumb = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getColor(R.color.standard_white))
            val size = getDp(9)
            setSize(size, size)
        }
        val seekBar = binding.sbTime
        seekBar.progressDrawable = layerDrawable
        seekBar.thumb = thumb
        // A thumbOffset of 0 and no split track let the thumb sit on the track without a gap
        // around it.
        seekBar.thumbOffset = 0
        seekBar.splitTrack = false

        seekBar.max = 0
        seekBar.progress = 0
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags are handled: playOffset and the start label follow the finger, and
            // the bar itself is left to the SeekBar.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val totalSeconds = uiState?.voiceInfo?.songTime ?: return
                playOffset = (totalSeconds - progress).coerceAtLeast(0L)
                updateTimeLabel(progress.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                tracking = true
            }

            // Clears tracking before seekTo so that its updateProgressBar call can redraw the bar.
            override fun onStopTrackingTouch(bar: SeekBar?) {
                tracking = false
                seekTo(bar?.progress ?: 0)
                SquareTrendFeedLanvoTixService.get().reportTrendVoiceSeekbarAppClick(
                    uiState?.trendID ?: 0L,
                    uiState?.userInfo?.userInfo?.userId ?: 0L
                )
            }
        })
    }

    /**
     * Hit area is the seek bar's rectangle in this view's coordinates, widened by 12dp each side
     * horizontally and 16dp vertically; an unlaid-out bar never matches.
     */
    private fun isTouchOnSeekBar(ev: MotionEvent): Boolean {
        val seekBar = binding.sbTime
        if (seekBar.width <= 0 || seekBar.height <= 0) return false
        val rect = Rect()
        seekBar.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(seekBar, rect)
        rect.inset(-getDp(12), -getDp(16))
        return rect.contains(ev.x.toInt(), ev.y.toInt())
    }

    private fun onPlayFinished(trendID: Long, isFinish: Boolean) {
        SquareTrendFeedLogUtil.getLogProvider().e(
            "SquareTrendFeedVoiceCardChildItemView", "startPlay", "\u64ad\u653e\u8bed\u97f3\uff0c\u64ad\u653e\u5b8c\u6210\uff0cisFinish = $isFinish"
        )
        // Only a completed track is handled. If the view still shows that trend and is playing,
        // stopPlayback resets it; otherwise only the cache entry for the trend is removed.
        if (!isFinish) return
        uiState?.apply {
            if (this.trendID == trendID && isPlaying) {
                binding.ivPlayStatus.setBackgroundResource(R.drawable.square_trend_feed_icon_voice_play_status)
                stopPlayback()
                return
            }
        }
        SongCacheManager.removeEntry(trendID)
    }
}
