/*
 * setShowState keeps mShowState and the view's visibility in step. play shows the view and starts
 * the player, and the player's completion hides it unless clearAfterStop is false. Its failure
 * always hides it. The size the effect is drawn at is set once, from the first rendered frame,
 * through resizeAnimView. stop reports a cancel only for a running player. replay plays the kept
 * params again.
 */
package com.zentezo.walrus.vap.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener as VapListener
import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.model.fileIsNotExist
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.vap.R

/**
 * The VAP (mp4) effect view: plays the effect file on the VAP player's AnimView and reports its
 * start, end, cancel and error to walrus's listener, as the SVGA and PAG views do. The player's
 * callbacks come from its decoder thread and are handed on on the main thread.
 */
class WalrusVapAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IAnimView {

    private val TAG = "WalrusVapAnimView"

    /**
     * The VAP player itself; it is made once in init and never replaced.
     */
    private val mVapView: AnimView
    private var mAnimParams: WalrusChildAnimParams? = null
    private var mVapAnimListener: IAnimListener? = null
    private var mIWalrusView: IWalrusView? = null
    /**
     * isRunning needs this and the player's own running state to both be true.
     */
    private var mShowState = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_anim_vap_content, this, true)
        mVapView = AnimView(context)
        addView(mVapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mVapView.setAnimListener(object : VapListener {
            override fun onVideoStart() {
                MainThreadUtil.runOnMainThread {
                    mVapAnimListener?.onStart(mAnimParams?.traceId ?: "")
                }
            }

            // Only the first frame carries the size the view is fitted to.
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                if (frameIndex == 0 && config != null) {
                    // Posted to the main thread because resizing changes layout params and reads
                    // the measured size.
                    MainThreadUtil.runOnMainThread { resizeAnimView(config.width, config.height) }
                }
            }

            override fun onVideoComplete() {
                MainThreadUtil.runOnMainThread {
                    WalrusLogger.logInfo(TAG, "${mAnimParams?.traceId} onVideoComplete clearAfterStop=${mAnimParams?.clearAfterStop}")
                    // Null params or a clearAfterStop of true both hide the view; only an explicit
                    // false leaves the last frame on screen.
                    if (mAnimParams?.clearAfterStop != false) {
                        setShowState(false)
                    }
                    // Success is reported whether or not the view was hidden.
                    mVapAnimListener?.onSuccess(mAnimParams?.traceId ?: "")
                }
            }

            override fun onVideoDestroy() {
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                MainThreadUtil.runOnMainThread {
                    WalrusLogger.logError(TAG, "${mAnimParams?.traceId} onFailed code:$errorType message:$errorMsg")
                    // A failure hides the view whatever clearAfterStop says.
                    setShowState(false)
                    mVapAnimListener?.onError(mAnimParams?.traceId ?: "", errorMsg)
                }
            }
        })
        // The view stays hidden until play shows it.
        setShowState(false)
    }

    override fun play(entity: WalrusChildAnimParams) {
        mAnimParams = entity
        // A missing file is reported at once, on the caller's thread, and the view keeps its
        // current state.
        if (entity.fileIsNotExist()) {
            mVapAnimListener?.onError(entity.traceId, "file not found")
            return
        }
        MainThreadUtil.runOnMainThread {
            setShowState(true)
            mVapView.startPlay(entity.effectFile!!)
        }
    }

    override fun stop() {
        MainThreadUtil.runOnMainThread {
            // Cancel is reported only when the player was running, so stopping an idle view tells
            // the listener nothing.
            if (mVapView.isRunning()) {
                mVapView.stopPlay()
                mVapAnimListener?.onCancel(mAnimParams?.traceId ?: "")
            }
        }
    }

    /**
     * Plays the current effect again; the VAP player has no speed, so the speed is only kept.
     */
    override fun replay(speed: Float?) {
        // Does nothing before the first play, since there are no params to replay.
        val params = mAnimParams ?: return
        if (speed != null) {
            params.speed = speed
        }
        play(params)
    }

    override fun isRunning(): Boolean {
        return mShowState && mVapView.isRunning()
    }

    /**
     * Under FIT_CENTER_WIDTH / FIT_CENTER_HEIGHT the player is sized to the effect's aspect ratio on
     * the view's width / height; otherwise it fills the view.
     */
    override fun resizeAnimView(width: Int, height: Int) {
        val lp = mVapView.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        // With FIT_CENTER_WIDTH, a 750×1334 effect in a view 1080 px wide gets height 1334 × (1080
        // / 750), which is 1920 after truncation. A zero or negative size keeps MATCH_PARENT both
        // ways.
        if (width > 0 && height > 0) {
            when (mIWalrusView?.scaleType) {
                WalrusScaleType.FIT_CENTER_WIDTH.nativeInt -> lp.height = (height * (measuredWidth / width.toFloat())).toInt()
                WalrusScaleType.FIT_CENTER_HEIGHT.nativeInt -> lp.width = (width * (measuredHeight / height.toFloat())).toInt()
            }
        }
        (lp as? LayoutParams)?.gravity = android.view.Gravity.CENTER
        // Setting the params again makes the player lay out at the new size, centred in this view.
        mVapView.layoutParams = lp
    }

    override fun setAnimViewListener(listener: IAnimListener) {
        mVapAnimListener = listener
    }

    override fun getView(): View = this

    override fun getWalrusView(): IWalrusView? = mIWalrusView

    override fun bindWalrusView(walrusView: IWalrusView) {
        mIWalrusView = walrusView
    }

    /**
     * Stops the player without telling the listener, unlike stop.
     */
    override fun onViewCleared() {
        mVapView.stopPlay()
    }

    /**
     * Public, so a caller can also show or hide the view. GONE also frees the view's space in its
     * parent.
     */
    fun setShowState(isShow: Boolean) {
        mShowState = isShow
        visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
