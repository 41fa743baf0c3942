/*
 * A RelativeLayout widget that runs a tap-to-record, tap-to-play voice flow around a
 * VoiceRecordingClickButton, which reports each tap through onStarted and onRelease. The first tap
 * starts an up-counting one-second timer and a progress animator that fills the button over
 * maxRecordSec. The next tap stops recording and switches to playback mode, where taps start and
 * stop a down-counting listen timer. The flags isIdle and isPlaying, together with recordDuration
 * and currentMedia, decide which branch each tap and button takes. Every state change is reported
 * to the host through OnRecordListener.
 */
package com.zentezo.hy.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.widget.DebouncedClickListener
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as RxObservable
import app.common.ResourceStrings
import scheduler.SchedulerProvider
import ui.util.ScreenUtils

/**
 * The recording button calls back into this view, so tap handling follows this view's state flags
 * rather than the button's own state.
 */
class EditRecordVoiceView : RelativeLayout,
    VoiceRecordingClickButton.OnRecordingClickListener {

    /**
     * Shown with a width animation by expandRecordView once a recording stops, and hidden by
     * hideRecordView while recording or after a reset.
     */
    private var optLayout: RelativeLayout? = null
    private var recordLayout: RelativeLayout? = null
    private var countDownTipView: TextView? = null
    private var timeView: TextView? = null
    private var deleteView: ImageView? = null
    private var completeView: ImageView? = null
    /**
     * Its width is animated by widthAnimator from 0 to 218dp when the operation layout expands.
     */
    private var centerView: View? = null
    private var recordButton: VoiceRecordingClickButton? = null
    private var leftWaveView: RecordWaveView? = null
    private var rightWaveView: RecordWaveView? = null

    private var widthAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var timerDisposable: Disposable? = null

    /**
     * Length of the clip in seconds. The record timer sets it on each tick and setMedia sets it
     * from a media item; it is also where the listen countdown starts.
     */
    private var recordDuration: Long = 0
    /**
     * True once the view is in playback mode; onStarted and onRelease then start or stop listening
     * instead of recording.
     */
    private var isPlaying = false
    private var currentMedia: BaseCommonMedia? = null
    var onRecordListener: OnRecordListener? = null
    private val defaultMaxRecordSec: Long = 60
    /**
     * From this count on, the tip shows the remaining seconds. With a maximum of 60, tick 57 shows
     * 3 seconds left.
     */
    private val countdownThresholdSec: Long = 55
    private var maxRecordSec = defaultMaxRecordSec
    /**
     * True until a recording starts or media is set. While it is true, onRelease is ignored and
     * showPlaybackState does nothing.
     */
    private var isIdle = true

    //region 初始化
    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated with this view as root, so the findViewById calls below search
        // its children.
        View.inflate(context, R.layout.common_view_edit_record_view, this)
        optLayout = findViewById(R.id.fl_voice_record_opr_layout)
        recordLayout = findViewById(R.id.view_voice_record_layout)
        timeView = findViewById(R.id.tv_voice_time)
        countDownTipView = findViewById(R.id.tv_voice_count_down_tip)
        deleteView = findViewById(R.id.iv_voice_record_delete)
        completeView = findViewById(R.id.iv_voice_record_complete)
        centerView = findViewById(R.id.v_voice_center_view)
        recordButton = findViewById(R.id.recording)
        leftWaveView = findViewById(R.id.left_wave)
        rightWaveView = findViewById(R.id.right_wave)

        recordButton?.addRecordingClickListener(this)
        recordButton?.cancelCenterBitmap =
            BitmapFactory.decodeResource(
                resources,
                R.drawable.common_ic_record_stop
            )
        recordButton?.centerBitmap =
            BitmapFactory.decodeResource(
                resources,
                R.drawable.common_ic_recording
            )
        // Delete reacts to every click, while complete is debounced at 1000 ms so a double tap
        // cannot report completion twice.
        deleteView?.setOnClickListener {
            deleteRecord()
        }
        completeView?.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                finishRecord()
            }
        })
    }

    //endregion
    //region 录制点击回调
    override fun onRelease(view: View) {
        // A release that arrives after resetState has returned the view to idle is dropped, so it
        // cannot stop a recording that was never started.
        if (isIdle) return
        Logz.i("onRelease readListener:%s", isPlaying)
        // Stopping a recording hides the waves and reveals the delete and complete controls before
        // stopRecording switches to playback mode.
        if (!isPlaying) {
            leftWaveView?.visibility = GONE
            rightWaveView?.visibility = GONE
            expandRecordView()
            stopRecording()
        } else {
            stopListening()
        }
    }

    override fun onStarted(view: View) {
        Logz.i("onStarted readListener:%s", isPlaying)
        if (!isPlaying) {
            leftWaveView?.visibility = VISIBLE
            rightWaveView?.visibility = VISIBLE
            hideRecordView()
            startRecording()
        } else {
            startListening()
        }
    }
    //endregion

    //region 状态控制

    /**
     * 重置所有状态
     */
    private fun resetState() {
        // Marking idle first means a later release from the button is ignored until a new
        // recording starts.
        isIdle = true
        // In playback mode the listen timer is stopped and the record icons restored, so the next
        // tap records again. stopListening is called before isPlaying is cleared and so also
        // reports onStopListener.
        if (isPlaying) {
            recordButton?.notifyRecordingState(false)
            recordButton?.let { btn ->
                btn.cancelCenterBitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.common_ic_record_stop
                    )
                btn.centerBitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.common_ic_recording
                    )
            }
            stopListening()
            isPlaying = false
        }
        setRecordProgress()
        leftWaveView?.visibility = GONE
        rightWaveView?.visibility = GONE
        hideRecordView()
        countDownTipView?.text = ResourceStrings.getString(R.string.common_voice_record_click_tip)
        timeView?.text = ""
    }

    /**
     * 显示试听状态
     */
    private fun showPlaybackState() {
        recordButton?.let { btn ->
            if (!isIdle) {
                isPlaying = true
                btn.cancelCenterBitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.common_ic_record_stop
                    )
                btn.centerBitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.common_ic_record_play
                    )
                countDownTipView?.text =
                    ResourceStrings.getString(R.string.common_voice_record_click_listener_tip)
                timeView?.text = TimerUtil.formatMinuteSecond(recordDuration.toInt())
                setRecordProgress()
            }
        }
    }

    /**
     * 完全重置
     */
    fun resetAll() {
        // Cancels animations and the timer and reports both stops, but leaves isIdle, isPlaying
        // and the displayed texts unchanged.
        widthAnimator?.cancel()
        widthAnimator = null
        cancelProgressAnimator()
        cancelTimer()
        notifyStopRecord()
        notifyStopListen()
    }

    private fun hideRecordView() {
        // Cancelling leaves centerView at whatever width the animation last set.
        widthAnimator?.cancel()
        optLayout?.visibility = GONE
    }

    private fun expandRecordView() {
        optLayout?.visibility = VISIBLE
        widthAnimator =
            ValueAnimator.ofInt(0, ScreenUtils.dpToPx(218.0f)).apply {
                interpolator = AccelerateInterpolator()
                addUpdateListener { updateWidth(it) }
                duration = 500
                start()
            }
    }

    //endregion
    //region 功能实现
    private fun deleteRecord() {
        // Resetting happens before the callbacks. An externally set media item is reported through
        // onDeleteVoice and dropped; a fresh recording is reported through onDeleteRecord.
        resetState()
        currentMedia?.let {
            onRecordListener?.onDeleteVoice(it)
            currentMedia = null
        } ?: run {
            onRecordListener?.onDeleteRecord()
        }
    }

    private fun finishRecord() {
        // If media was loaded through setMedia, nothing new was recorded, so the host is only
        // asked to dismiss. Otherwise it receives the recorded length in seconds.
        currentMedia?.let {
            onRecordListener?.onDismiss()
        } ?: run {
            onRecordListener?.onCompleteRecord(recordDuration)
        }
    }

    private fun resetRecordButton() {
        cancelTimer()
        recordButton?.notifyRecordingState(false)
    }

    private fun resetPlaybackButton() {
        cancelTimer()
        recordButton?.notifyRecordingState(false)
    }
    //endregion

    //region 录制核心逻辑

    private fun startRecordTimer() {
        countDownTipView?.text = "录制中"
        // Ticks run 0, 1, 2 and so on. With a maximum of 60, ticks 55 to 60 show 5 down to 0
        // seconds left. At tick 61 the progress is forced to full and the timer cancelled, and
        // recordDuration keeps 60.
        startTimer(true, 0, object : OnTimeListener {
            override fun onTimeResult(count: Long) {
                if (count >= countdownThresholdSec) {
                    countDownTipView?.apply {
                        val remaining = maxRecordSec - count
                        text = String.format("剩余%s秒", remaining)
                    }
                }

                when {
                    count > maxRecordSec -> {
                        setRecordProgress(1.0f)
                        resetPlaybackButton()
                    }

                    else -> {
                        recordDuration = count
                        timeView?.text = TimerUtil.formatMinuteSecond(recordDuration.toInt())
                    }
                }
            }
        })
        // The button fills from 0 to 1 over the whole allowed time, for example 60000 ms for 60
        // seconds, independently of the tick timer.
        startProgressAnimator(maxRecordSec * 1000)
    }

    private fun startListenCountdown() {
        countDownTipView?.text = "试听中"
        // Counts down from recordDuration. For a 12-second clip it shows 12, 11, down to 0. At 0
        // it cancels the timer and clears the button's recording state, but isPlaying stays true.
        startTimer(false, recordDuration, object : OnTimeListener {
            override fun onTimeResult(count: Long) {
                timeView?.text = TimerUtil.formatMinuteSecond(count.toInt())
                if (count <= 0) resetRecordButton()
            }
        })
    }

    private fun startRecording() {
        // Cleared before the timer starts so the release that ends this recording is not ignored.
        isIdle = false
        startRecordTimer()
        Logz.i("启用录音")
        notifyStartRecord()
    }

    private fun stopRecording() {
        cancelTimer()
        cancelProgressAnimator()
        showPlaybackState()
        Logz.i("停止录音")
        notifyStopRecord()
        // The first tick at delay 0 writes 0, so a tap released before the next tick leaves 0 and
        // the clip is discarded. Because showPlaybackState already set isPlaying, the reset inside
        // deleteRecord also stops listening.
        if (recordDuration < 1) {
            deleteRecord()
        }
    }

    private fun startListening() {
        startListenCountdown()
        Logz.i("启用试听")
        notifyStartListen()
    }

    private fun stopListening() {
        cancelTimer()
        cancelProgressAnimator()
        // Restores the play icon and the full clip length after the countdown changed the time
        // text.
        showPlaybackState()
        Logz.i("停止试听")
        notifyStopListen()
    }

    //endregion

    //region 通知方法

    private fun notifyStartListen() {
        onRecordListener?.onStartListener()
    }

    private fun notifyStartRecord() {
        onRecordListener?.onStartRecord()
    }

    private fun notifyStopListen() {
        onRecordListener?.onStopListener()
    }

    private fun notifyStopRecord() {
        onRecordListener?.onStopRecord()
    }
    //endregion

    //region 计时器
    private fun startTimer(
        asc: Boolean,
        startTime: Long,
        listener: OnTimeListener
    ) {
        cancelTimer() // 先清除旧计时器

        // Emits i = 0, 1, 2 and so on, the first at once. Counting up from 0 gives 0, 1, 2;
        // counting down from 5 gives 5, 4, 3. It never stops on its own, so callers cancel it.
        timerDisposable = RxObservable.interval(0, 1, TimeUnit.SECONDS)
            .map { i ->
                if (asc) startTime + i else startTime - i
            }
            .subscribeOn(SchedulerProvider.mainThread())
            .observeOn(SchedulerProvider.mainThread()) // 确保结果在主线程处理
            .subscribe { listener.onTimeResult(it) }
    }

    interface OnTimeListener {
        fun onTimeResult(count: Long)
    }

    /**
     * The field is cleared only when a live subscription is disposed; an already disposed one
     * keeps its reference until the next start.
     */
    private fun cancelTimer() {
        timerDisposable?.apply {
            if (!isDisposed) {
                dispose()
                timerDisposable = null
            }
        }
    }
    //endregion

    //region 动画
    private fun updateWidth(animation: ValueAnimator) {
        centerView?.let {
            val width = animation.animatedValue as Int
            // Writing the params back makes the view apply the new width.
            it.layoutParams?.let { params ->
                params.width = width
                it.layoutParams = params
            }
        }
    }

    private fun startProgressAnimator(progressDuration: Long) {
        cancelProgressAnimator()
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { updateProgress(it) }
            duration = progressDuration
            start()
        }
    }

    private fun updateProgress(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        setRecordProgress(progress)
    }

    private fun cancelProgressAnimator() {
        // Only a running animator is cancelled and dropped. A finished one stays referenced and
        // leaves the button's progress at its last value.
        progressAnimator?.apply {
            if (isRunning) {
                cancel()
                progressAnimator = null
            }
        }
    }

    //endregion
    //region 公开方法
    fun setMedia(media: BaseCommonMedia) {
        // The media duration is taken in the same seconds unit as recorded clips. Leaving idle
        // lets the delete, complete and playback paths act on this clip, and isPlaying is left
        // unchanged.
        currentMedia = media
        recordDuration = media.duration.toLong()
        isIdle = false
        resetPlaybackButton()
    }

    /**
     * With no argument it clears the button's progress to 0.
     */
    fun setRecordProgress(process: Float = 0.0f) {
        recordButton?.progress = process
    }

    fun getMaxRecordSec(): Long = maxRecordSec

    /**
     * Read when each recording starts. The tip threshold stays fixed at 55, so with a maximum of
     * 30 the remaining-seconds tip never appears, because the timer stops after tick 31.
     */
    fun setMaxRecordSec(t: Long) {
        this.maxRecordSec = t
    }

    //endregion

    //region model
    interface OnRecordListener {
        fun onDeleteVoice(media: BaseCommonMedia)
        fun onDeleteRecord()
        fun onStartListener()
        fun onStartRecord()
        fun onCompleteRecord(duration: Long)
        fun onStopListener()
        fun onStopRecord()
        fun onDismiss()
    }

    //endregion
}
