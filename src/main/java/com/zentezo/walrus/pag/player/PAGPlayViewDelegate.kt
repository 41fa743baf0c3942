/*
 * A FrameLayout that plays a PAG animation through one of two lazily created children: a
 * LocalPAGView by default, or a PAGImageView when isSmallPAGAnim is true. Each child is created
 * and added full-size on first access, and it forwards its animation callbacks to the single
 * PAGPlayListener held here. The isSmallPAGAnim setter picks the visible child, and each playback
 * method dispatches on that flag, so set the flag before setComposition, setRepeatCount or play.
 * isRunning, flush and stop check the initialized flags first, so they never create a child just
 * to query or stop it.
 */
package com.zentezo.walrus.pag.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.utils.SystemAnimationUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import org.extra.libpag.LocalPAGView
import org.libpag.PAGComposition
import org.libpag.PAGImageView

class PAGPlayViewDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), PAGPlayViewProtocol {
    /**
     * Prefixes this view's log messages and is also passed to LocalPAGView.play.
     */
    internal var traceId = ""

    @Volatile
    private var pagViewInitialized = false
    /**
     * The flag is set before construction, so it reads true as soon as creation begins. The
     * callbacks read listener when they fire, so setListener works whether it is called before or
     * after the child exists.
     */
    private val pagViewLazy: Lazy<LocalPAGView> = lazy {
        pagViewInitialized = true
        LocalPAGView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.addListener(object : LocalPAGView.PAGViewListener {
                override fun onAnimationCancel(view: LocalPAGView?) {
                    listener?.onAnimationCancel()
                }

                override fun onAnimationEnd(view: LocalPAGView?, msg: String) {
                    listener?.onAnimationEnd(msg)
                }

                override fun onAnimationRepeat(view: LocalPAGView?) {
                    listener?.onAnimationRepeat()
                }

                override fun onAnimationStart(view: LocalPAGView?) {
                    listener?.onAnimationStart()
                }

                override fun onAnimationUpdate(view: LocalPAGView?) {
                    listener?.onAnimationUpdate()
                }
            })
        }
    }

    /**
     * Consulted once, when pagImageView is first read, so it must be set before then. If it is
     * null or returns something other than a PAGImageView, a plain PAGImageView(context) is used.
     */
    var generatePAGImageViewBlock: (() -> View)? = null

    @Volatile
    private var pagImageViewInitialized = false
    /**
     * Uses the same pattern as pagViewLazy: the flag is set first, and the view is attached
     * full-size with its callbacks forwarded.
     */
    private val pagImageViewLazy: Lazy<PAGImageView> = lazy {
        pagImageViewInitialized = true
        (generatePAGImageViewBlock?.invoke() as? PAGImageView ?: PAGImageView(context)).also { imageView ->
            addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            imageView.addListener(object : PAGImageView.PAGImageViewListener {
                override fun onAnimationCancel(view: PAGImageView?) {
                    listener?.onAnimationCancel()
                }

                // PAGImageView's end callback carries no message, unlike LocalPAGView's, so a
                // blank one is passed on.
                override fun onAnimationEnd(view: PAGImageView?) {
                    listener?.onAnimationEnd("")
                }

                override fun onAnimationRepeat(view: PAGImageView?) {
                    listener?.onAnimationRepeat()
                }

                override fun onAnimationStart(view: PAGImageView?) {
                    listener?.onAnimationStart()
                }

                override fun onAnimationUpdate(view: PAGImageView?) {
                    listener?.onAnimationUpdate()
                }
            })
        }
    }
    /**
     * Any read of these delegated properties creates the child and adds it to this layout.
     */
    private val pagImageView by pagImageViewLazy
    private val pagView by pagViewLazy

    override fun getView(): View = this

    /**
     * Only one listener is held. A later setListener call replaces it.
     */
    private var listener: PAGPlayListener? = null

    /**
     * Reports only on the child chosen by isSmallPAGAnim. If that child was never created, it
     * answers false.
     */
    override fun isRunning(): Boolean = if (isSmallPAGAnim) {
            WalrusLogger.logInfo(this, "$traceId isRunning , pagImageViewInitialized=$pagImageViewInitialized")
            // 添加初始化检查，避免触发懒加载
            if (!pagImageViewInitialized) false else pagImageView.isPlaying
        } else {
            WalrusLogger.logInfo(this, "$traceId isRunning , pagViewInitialized=$pagViewInitialized")
            // 添加初始化检查，避免触发懒加载
            if (!pagViewInitialized) false else pagView.isPlaying()
        }

    /**
     * In LocalPAGView mode, reading pagView creates that view if it does not exist yet.
     */
    override fun getSnapshotBitmap(): Bitmap? = if (isSmallPAGAnim) null else pagView.getBitmap()

    /**
     * Has an effect only for LocalPAGView. In small mode nothing is freed.
     */
    override fun freeCache() {
        WalrusLogger.logInfo(this, "$traceId freeCache")
        if (!isSmallPAGAnim) {
            pagView.freeCache()
        }
    }

    /**
     * Only java.lang.Error subclasses are caught and turned into null. Exceptions still propagate
     * to the caller.
     */
    override fun getComposition(): PAGComposition? = try {
            if (isSmallPAGAnim) {
                pagImageView.composition
            } else {
                pagView.composition
            }
        } catch (e: Error) {
            WalrusLogger.logError(this, "$traceId getComposition Error, e=${e.message}")
            null
        }

    var pagDuration: Long = 0L

    override fun flush() {
        // Flushing a detached view is skipped and logged.
        if (!isAttachedToWindow) {
            WalrusLogger.logWarn(this, "$traceId flush skipped: View not attached to window or not visible")
            return
        }
        // The inner try blocks log Errors thrown by flush itself. The outer runCatching catches
        // any other Throwable.
        kotlin.runCatching {
            if (isSmallPAGAnim) {
                if (pagImageViewInitialized) {
                    try {
                        pagImageView.flush()
                    } catch (e: Error) {
                        WalrusLogger.logError(this, "$traceId flush error: ${e.message}")
                    }
                } else {
                    WalrusLogger.logWarn(this, "$traceId pagImageView 未初始化，跳过flush")
                }
            } else {
                if (pagViewInitialized) {
                    try {
                        pagView.flush()
                    } catch (e: Error) {
                        WalrusLogger.logError(this, "$traceId flush error: ${e.message}")
                    }
                } else {
                    WalrusLogger.logWarn(this, "$traceId pagView 未初始化，跳过flush")
                }
            }
        }.onFailure { e ->
            WalrusLogger.logError(this, "$traceId flush Error, e=${e.message}")
        }
    }

    /**
     * The setter shows the chosen child, which creates it on first use, and hides the other only
     * if it already exists. For example, setting true on a fresh view creates just the
     * PAGImageView. The backing field is written last, after the visibility changes.
     */
    @Volatile
    var isSmallPAGAnim: Boolean = false
        set(value) {
            WalrusLogger.logDebug(this, "$traceId set isSmallPAGAnim=$value")
            if (value) {
                if (pagViewInitialized) {
                    pagView.visibility = View.GONE
                }
                pagImageView.visibility = View.VISIBLE
            } else {
                if (pagImageViewInitialized) {
                    pagImageView.visibility = View.GONE
                }
                pagView.visibility = View.VISIBLE
            }
            field = value
        }

    /**
     * In small mode, if SystemAnimationUtil reports animations disabled, PAGImageView.play is not
     * called. Instead the listener gets onAnimationEnd with the reason, so callers waiting for the
     * end still get a callback. The LocalPAGView path does no such check.
     */
    override fun play() {
        try {
            if (isSmallPAGAnim) {
                if (SystemAnimationUtil.isAnimationDisabled(context)) {
                    WalrusLogger.logError(this, "$traceId PAGImageView play failed: The scale of animator duration is turned off")
                    listener?.onAnimationEnd("The scale of animator duration is turned off")
                } else {
                    pagImageView.play()
                }
            } else {
                pagView.play(traceId)
            }
        } catch (e: Error) {
            e.printStackTrace()
            WalrusLogger.logError(this, "$traceId play has error.e=${e.message}")
        }
    }

    /**
     * PAGImageView rewinds by frame index 0, while LocalPAGView rewinds by setting its progress to
     * 0.0.
     */
    override fun resetToStartFrame() {
        WalrusLogger.logDebug(this, "$traceId resetToStartFrame")
        try {
            if (isSmallPAGAnim) {
                pagImageView.setCurrentFrame(0)
            } else {
                pagView.progress = 0.0
            }
        } catch (e: Error) {
            WalrusLogger.logError(this, "$traceId resetToStartFrame Error, e=${e.message}")
        }
    }

    /**
     * The composition goes only to the active child. After changing isSmallPAGAnim, it must be set
     * again.
     */
    override fun setComposition(composition: PAGComposition?) {
        try {
            if (isSmallPAGAnim) {
                pagImageView.composition = composition
            } else {
                pagView.composition = composition
            }
        } catch (e: Error) {
            WalrusLogger.logError(this, "$traceId setComposition has error.e=${e.message}")
        }
    }

    override fun setListener(listener: PAGPlayListener) {
        this.listener = listener
    }

    /**
     * Applies only to PAGImageView. In LocalPAGView mode the value is logged and ignored.
     */
    override fun setRenderScale(renderScale: Float) {
        WalrusLogger.logDebug(this, "$traceId setRenderScale, renderScale=$renderScale")
        try {
            if (isSmallPAGAnim) {
                pagImageView.setRenderScale(renderScale)
            }
        } catch (e: Error) {
            e.printStackTrace()
            WalrusLogger.logError(this, "$traceId setRenderScale error.e=${e.message}")
        }
    }

    /**
     * Unlike play, nothing is caught here. Reading the active child creates it if needed.
     */
    override fun setRepeatCount(loop: Int) {
        WalrusLogger.logDebug(this, "$traceId setRepeatCount, loop=$loop")
        if (isSmallPAGAnim) {
            pagImageView.setRepeatCount(loop)
        } else {
            pagView.setRepeatCount(loop)
        }
    }

    override fun setScaleMode(scaleMode: Int) {
        WalrusLogger.logDebug(this, "$traceId setScaleMode=$scaleMode")
        if (isSmallPAGAnim) {
            pagImageView.setScaleMode(scaleMode)
        } else {
            pagView.setScaleMode(scaleMode)
        }
    }

    /**
     * PAGImageView is paused while LocalPAGView is stopped. If the active child was never created,
     * it returns at once.
     */
    override fun stop() {
        if (isSmallPAGAnim) {
            WalrusLogger.logDebug(this, "$traceId stop, pagImageViewInitialized=$pagImageViewInitialized")
            if (!pagImageViewInitialized) {
                return
            }
            pagImageView.pause()
        } else {
            WalrusLogger.logDebug(this, "$traceId stop, pagViewInitialized=$pagViewInitialized")
            if (!pagViewInitialized) {
                return
            }
            pagView.stop()
        }
    }
}
