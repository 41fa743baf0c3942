/*
 * Hosts a PAG animation view inside a RelativeLayout and pairs it with an optional audio player,
 * driving both through one play task at a time. play() replaces the current task with a new
 * WalrusPAGPlayTaskImpl, which reads the player, scale type, listener, audio player and container
 * size through the lazily built Provider. When the task reports that preparation is done, the
 * callback starts it. Playback callbacks from the lazily created PAG player start or replay audio
 * and report the end back to the current task. Window, visibility and size events mute the audio,
 * tear it down on detach, or re-attach the PAG view.
 */
package com.zentezo.walrus.pag

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.common.utils.ActivityUtils
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.pag.audio.exoplayer.IWalrusAudioPlayer
import com.zentezo.walrus.pag.audio.exoplayer.WalrusExoPlayer
import com.zentezo.walrus.pag.player.PAGPlayListener
import com.zentezo.walrus.pag.player.PAGPlayViewDelegate
import com.zentezo.walrus.pag.player.PAGPlayViewProtocol
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import org.libpag.PAGFile

/**
 * PAG动效播放与音频播放的控制类。
 */
class WalrusPAGAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(context, attrs, style), IAnimView {

    private val TAG = "WalrusPAGAnimView"

    /**
     * 父容器。
     */
    private var walrusView: IWalrusView? = null

    /**
     * PAG播放器。
     */
    private val mPAGPlayer: PAGPlayViewDelegate by lazy {
        // Built on first access. initView adds the player's view as a full-size child and
        // registers the playback listener, so the first touch of mPAGPlayer also attaches it. The
        // image-generation block is read from walrusView at that moment, so it stays null if
        // bindWalrusView has not yet run.
        PAGPlayViewDelegate(context).apply {
            initView(this)
            //接入容器设置的生成图片的方法
            generatePAGImageViewBlock = walrusView?.getGeneratePAGImageViewBlock()
        }
    }

    /**
     * PAG资源动效任务。
     */
    @Volatile
    private var currentTask: WalrusPAGPlayTaskProtocol? = null

    // 音频播放器
    internal var mAudioPlayer: IWalrusAudioPlayer? = null

    // 动效信息
    private var mAnimParams: WalrusChildAnimParams? = null

    // 待取消的动画 ID
    private var mPendingCancelTraceId: String? = null

    //动画状态监听
    internal var mListener: IAnimListener? = null

    /**
     * 上次回放时间。
     */
    private var lastReplayTime = 0L

    /**
     * 音频是否正在回放。
     */
    private var isAudioReplaying = false

    /**
     * Task所需数据来源提供
     */
    private val provider: Provider by lazy {
        // Each method reads the outer view's fields at call time rather than capturing them, so a
        // task sees the current audio player, listener and measured size.
        object : Provider {
            override fun initAudioPlayer(pagFile: PAGFile) {
                this@WalrusPAGAnimView.initAudioPlayerIfExistAudio(pagFile)
            }

            override fun getPAGPlayer(): PAGPlayViewDelegate {
                return mPAGPlayer
            }

            override fun getScaleType(): Int? {
                return walrusView?.scaleType
            }

            override fun getAudioPlayer(): IWalrusAudioPlayer? {
                return mAudioPlayer
            }

            override fun getListener(): IAnimListener? {
                return mListener
            }

            override fun getContainerWidth(): Int {
                // measuredWidth and measuredHeight stay 0 until this view has been measured.
                return measuredWidth
            }

            override fun getContainerHeight(): Int {
                return measuredHeight
            }
        }
    }

    /**
     * Contract through which a play task pulls the player, audio, listener, scale type and
     * container size from its host.
     */
    interface Provider {
        /**
         * 初始化音效播放器
         */
         fun initAudioPlayer(pagFile: PAGFile)

        /**
         * 获取动效播放器
         */
        fun getPAGPlayer(): PAGPlayViewDelegate


        /**
         * 获取缩放类型
         */
         fun getScaleType(): Int?


        /**
         * 获取音效播放器
         */
        fun getAudioPlayer(): IWalrusAudioPlayer?

        /**
         * 获取监听
         */
        fun getListener():IAnimListener?

        /**
         * 获取容器宽
         *
         * @return 容器宽度
         */
        fun getContainerWidth():Int

        /**
         * 获取容器高
         *
         * @return 容器高度
         */
        fun getContainerHeight():Int
    }


    /**
     * 初始化音效播放器
     */
    private fun initAudioPlayerIfExistAudio(effectFile: PAGFile) {
        // 初始化音频播放器
        if (effectFile.audioBytes() == null || effectFile.audioBytes().capacity() == 0) {
            // No audio track, meaning a null or zero-capacity buffer: any existing player is
            // destroyed and cleared under the view's lock, so a later file with audio gets a fresh
            // player.
            synchronized(this) {
                if ((mAudioPlayer != null)) {
                    (mAudioPlayer)!!.destroy()
                }
                mAudioPlayer = null
            }
        } else {
            // Audio is present: the existing player is reused, or one is created under the lock.
            // The audio data itself is set outside the lock.
            synchronized(this) {
                if (mAudioPlayer == null) {
                    mAudioPlayer = WalrusExoPlayer(context)
                }
            }
            mAudioPlayer?.setAudioData(effectFile)
        }
    }

    /**
     * 初始化视图。
     */
    private fun initView(pagView: PAGPlayViewProtocol) {
        // -1, -1 is MATCH_PARENT in both directions, so the PAG view fills this container.
        addView(pagView.getView(), LayoutParams(-1, -1))
        pagView.setListener(object : PAGPlayListener {
            override fun onAnimationRepeat() {
                WalrusLogger.logDebug(TAG, "${mAnimParams?.traceId} onAnimationRepeat")
                val now = System.currentTimeMillis()
                // Repeat callbacks arriving less than 100 ms after the previous one are dropped.
                // For example, repeats at t=1000 and t=1050 replay the audio once.
                if (now - lastReplayTime < 100) return // 过滤连续的重复回调
                lastReplayTime = now
                // isAudioReplaying is cleared 100 ms later through postDelayed, which adds a
                // second guard window against back-to-back audio replays.
                if (!isAudioReplaying) {
                    isAudioReplaying = true
                    mAudioPlayer?.replay()
                    postDelayed({
                        isAudioReplaying = false
                    }, 100)
                }

            }

            override fun onAnimationStart() {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} onAnimationStart")
                // A new animation has begun, so any trace id kept for a replaced play is dropped.
                // Later end and cancel logs then use the current params' id.
                mPendingCancelTraceId = null
                mAudioPlayer?.play()
            }

            override fun onAnimationUpdate() {
            }

            override fun onAnimationEnd(errMsg: String) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, 
                    TAG,
                    "${mPendingCancelTraceId ?: mAnimParams?.traceId} onAnimationEnd"
                )

                // 按需清除状态。
                if (mAnimParams?.clearAfterStop == true) {
                    // With clearAfterStop, the composition is removed, the view flushed and its
                    // cache freed before the task is told the animation ended.
                    mPAGPlayer.setComposition(null)
                    mPAGPlayer.flush()
                    mPAGPlayer.freeCache()
                }
                // An empty errMsg is passed as success. Any text is passed as a failure together
                // with the message.
                currentTask?.callToStop(false, errMsg.isEmpty(),errMsg)
            }

            override fun onAnimationCancel() {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, 
                    TAG,
                    "${mPendingCancelTraceId ?: mAnimParams?.traceId} onAnimationCancel"
                )
            }
        })
    }

    override fun bindWalrusView(walrusView: IWalrusView) {
        this.walrusView = walrusView
    }

    override fun clean() {
        super.clean()
    }

    // Public APIs
    override fun getEffectDuration(): Long = provider.getPAGPlayer().pagDuration / 1000

    override fun getSnapshotBitmap(): Bitmap? = provider.getPAGPlayer().getSnapshotBitmap()

    override fun getView(): View = this

    override fun getWalrusView(): IWalrusView? = walrusView

    override fun isRunning(): Boolean =
        when (currentTask?.state) {
            WalrusPAGPlayTaskState.Playing,WalrusPAGPlayTaskState.Preparing -> true
            else -> false
        }

    /**
     * Audio is destroyed and dropped on detach; a later play with an audio track creates a new
     * player through initAudioPlayerIfExistAudio. Dynamic entity data is cleared unless the params
     * are marked isTreasureEffect.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} onDetachedFromWindow")
        mAudioPlayer?.destroy()
        mAudioPlayer = null
        if (mAnimParams?.isTreasureEffect != true) {
            mAnimParams?.dynamicEntity?.clearAll()
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Touching mPAGPlayer here creates and attaches it if it did not exist yet.
        mPAGPlayer.freeCache()
    }

    override fun onViewSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, 
            TAG,
            "${mAnimParams?.traceId} onViewSizeChanged w/h:$w/$h, oldW/oldH:$oldw/$oldh, currentTask:$currentTask, mw/mh:$measuredWidth/$measuredHeight"
        )
        // The re-attach runs in a posted block, after the current layout pass. If nothing is
        // running, or the old size had a zero side as on first layout, the PAG view is removed
        // from any parent and added back full-size. In every case the container is then made
        // visible.
        runCatching {
            post {
                if (!isRunning() || oldh == 0 || oldw == 0) {
                    removeAllViews()
                    mPAGPlayer.getView().parent?.let { (it as ViewGroup).removeView(mPAGPlayer.getView()) }
                    addView(mPAGPlayer.getView(), LayoutParams(-1, -1))
                }
                visibility = View.VISIBLE
            }
        }.onFailure { e ->
            WalrusLogger.logError(
                TAG,
                "${mAnimParams?.traceId} onViewSizeChanged reload error:${e.message}"
            )
        }
        // The task gets the new size right away, without waiting for the posted re-attach.
        currentTask?.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Audio follows aggregated visibility: it is muted whenever this view or an ancestor is
        // hidden.
        mAudioPlayer?.setMute(!isVisible)
    }


    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // onVisibilityAggregated exists only from API 24 (N), so on older versions window focus
        // drives muting instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, 
                TAG,
                "${mAnimParams?.traceId} onWindowFocusChanged:low version check: hasWindowFocus=$hasWindowFocus"
            )
            mAudioPlayer?.setMute(!hasWindowFocus)
        }
    }

    /**
     * 播放加载的动效。
     */
    override fun play(entity: WalrusChildAnimParams) {
        // When switching to a different trace id while the old play is still running, the old id
        // is kept. The end and cancel callbacks of the stopped task are then logged under that id.
        mAnimParams?.traceId?.let { currentTraceId ->
            if (currentTraceId != entity.traceId) {
                if (isRunning()) {
                    mPendingCancelTraceId = currentTraceId
                }
            }
        }
        // 最先赋值
        mAnimParams = entity
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, 
            TAG,
            "${mAnimParams?.traceId} play params effectFile:${entity.effectFile}, isSmallPagAnim:${entity.isSmallPagAnim}, loop:${entity.loop}, speed:${entity.speed}, playInRange:${entity.playInRange}, playInFrameRange:${entity.playInFrameRange}"
        )
        // 如果当前正在展示之前的任务，立即停止旧任务
        currentTask?.callToStop(true, false)

        // A fresh task is built for every play, including a replay of the same params. The old
        // task was stopped just above with the same flags that stop() uses.
        currentTask = WalrusPAGPlayTaskImpl(
            context,
            entity.filePath,
            entity,
            provider
        )
        currentTask?.setPrepareDone { task ->
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} onPrepareDone")
            // A task that is no longer current is ignored, because a later play may have replaced
            // it during preparation.
            if (currentTask != task) {
                WalrusLogger.logError(TAG, "${mAnimParams?.traceId} task is changed.")
                return@setPrepareDone
            } else if (ActivityUtils.isViewActivityAlive(this@WalrusPAGAnimView)) {
                WalrusLogger.logError(TAG, "${mAnimParams?.traceId} activity is destroyed, stop anim.")
                currentTask = null
                return@setPrepareDone
            } else if (currentTask == null) {
                WalrusLogger.logError(TAG, "${mAnimParams?.traceId} currentTask is Null.")
                return@setPrepareDone
            }
            // The task starts and the container becomes visible only after preparation has
            // reported done.
            currentTask?.callToStart()
            visibility = VISIBLE
        }
        // Preparation is started last, after the done callback is registered, so the callback is
        // in place before preparation begins.
        currentTask?.callToPrepare()
    }

    /**
     * 回放已播放的动效，可选动效倍速。
     */
    override fun replay(speed: Float?) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} replay speed:$speed")
        // A non-null speed is written into the stored params, so it also applies to later replays.
        // replay then goes through play with the same params, so the trace ids match and no
        // pending-cancel id is recorded.
        speed?.let {
            mAnimParams?.speed = it
        }
        mAnimParams?.let(::play)
    }

    override fun resizeAnimView(realWidth: Int, realHeight: Int) {}

    override fun setAnimViewListener(listenter: IAnimListener) {
        mListener = listenter
    }

    override fun setAutoLifecycleManagement(auto: Boolean) {
        super.setAutoLifecycleManagement(auto)
    }

    override fun stop() {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} stop")
        // currentTask is not cleared here, so isRunning afterwards depends on the state that task
        // reports.
        currentTask?.callToStop(true, false)
    }
}
