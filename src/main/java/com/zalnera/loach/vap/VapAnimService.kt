/*
 * Creates LoachVapAnimView instances and controls playback on them through the IAnimView
 * interface. Calling play installs a fresh listener that relays start, completion and error events
 * to the listeners looked up for the ILoachView and to AnimStats, keyed by the played entity's id.
 * Player callbacks are re-posted to the view's queue before any listener runs. Error codes are
 * translated to ErrorCodes values before reporting. replay acts only on a running view, and stop
 * sends a cancel notification only when one is running.
 */
package com.zalnera.loach.vap

import android.content.Context
import android.view.ViewGroup
import com.zalnera.loach.bridge.IAnimListener
import com.zalnera.loach.bridge.model.AnimParams
import com.zalnera.loach.bridge.service.BaseAnimService
import com.zalnera.loach.bridge.service.ErrorCodes
import com.zalnera.loach.bridge.widgets.IAnimView
import com.zalnera.loach.common.hit.HitExtraData
import com.zalnera.loach.common.utils.AnimStats
import com.zalnera.loach.common.utils.ILoachLog
import com.zalnera.loach.common.widget.ILoachView
import com.zalnera.loach.vap.widgets.LoachVapAnimView
import com.tencent.qgame.animplayer.util.ALog

class VapAnimService : BaseAnimService() {
    override fun getAnimView(context: Context, params: ViewGroup.LayoutParams?): IAnimView {
        val animView = LoachVapAnimView(context)
        // Layout params are applied only when supplied; otherwise the view keeps its default
        // layout params.
        if (null != params) {
            animView.layoutParams = params
        }
        return animView
    }

    override fun hitAnim(animView: IAnimView, hitExtraData: HitExtraData?): Boolean {
        return animView.hitAnim(hitExtraData)
    }

    override fun isRunning(animView: IAnimView): Boolean {
        return animView.isRunning
    }

    override fun play(animView: IAnimView, entity: AnimParams) {
        // The listener is replaced on every play call, and each closure captures this call's
        // entity, so stats are recorded under the id of the most recently played entity.
        animView.animViewListenter = object : IAnimListener {
            override fun onStart(view: IAnimView?, loachView: ILoachView?) {
                // Posting to the view moves the callbacks onto the UI thread, whichever thread the
                // player reported from.
                animView.view.post {
                    getAnimListeners(loachView)?.onAnimationStart()
                    AnimStats.onStart(entity.id)
                }
            }

            override fun onComplete(view: IAnimView?, loachView: ILoachView?) {
                animView.view.post {
                    getAnimListeners(loachView)?.onAnimationEnd()
                    AnimStats.onEnd(entity.id)
                }
            }

            override fun onError(view: IAnimView?, loachView: ILoachView?, errorType: Int, errorMsg: String?) {
                animView.view.post {
                    // Listeners and AnimStats receive the translated code, not the player's raw
                    // value.
                    reportError(errorType, errorMsg) { type, msg ->
                        getAnimListeners(loachView)?.onError(type, msg)
                        AnimStats.onError(entity.id, type, msg)
                    }
                }
            }
        }
        animView.play(entity)
    }

    /**
     * 将播放器的错误码转换为通用错误码后回调 next，未知错误码原样传递
     */
    private fun reportError(errorType: Int, errorMsg: String?, next: (type: Int, errorMsg: String?) -> Unit) {
        // For example, 10003 becomes downloadError() and 42 is passed on as 42; the message is
        // never altered.
        when (errorType) {
            10001 -> {
                next(ErrorCodes.codes.networkError(), errorMsg)
            }
            10002 -> {
                next(ErrorCodes.codes.parseError(), errorMsg)
            }
            10003 -> {
                next(ErrorCodes.codes.downloadError(), errorMsg)
            }
            10004 -> {
                next(ErrorCodes.codes.fileError(), errorMsg)
            }
            10005 -> {
                next(ErrorCodes.codes.decodeError(), errorMsg)
            }
            10006 -> {
                next(ErrorCodes.codes.resourceError(), errorMsg)
            }
            10007 -> {
                next(ErrorCodes.codes.unknownError(), errorMsg)
            }
            else -> {
                next(errorType, errorMsg)
            }
        }
    }

    override fun replay(animView: IAnimView, speed: Float) {
        // A replay request on a view that is not running is silently ignored.
        if (animView.isRunning) {
            animView.replay(speed)
        }
    }

    override fun setLogEnable(enable: Boolean, delegate: ILoachLog?) {
        ALog.isDebug = enable
        // Disabling only clears the debug flag; any forwarder installed earlier stays in ALog.log.
        if (enable) {
            ALog.log = LogForwarder(delegate)
        }
    }

    override fun stop(animView: IAnimView) {
        if (animView.isRunning) {
            // The cancel callback is queued, so it runs after the stop() below has already been
            // called.
            animView.view.post {
                val listener = getAnimListeners(animView.loachView)
                listener?.onAnimationCancel()
            }
        }
        // stop is called whether or not the view was running.
        animView.stop()
    }
}
