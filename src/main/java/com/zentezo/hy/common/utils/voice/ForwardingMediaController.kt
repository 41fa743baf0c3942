/*
 * Relays the audio controller's own callbacks to one external listener through a filter. The init
 * block registers this object as the controller's media listener, so the controller's events
 * arrive here with no wiring by the caller. Each override then forwards the event, drops it, or
 * forwards it only while the events flag is on. Nothing is forwarded until setListener has been
 * called.
 */
package com.zentezo.hy.common.utils.voice

import android.content.Context
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController

// Forwards start, completion and reset callbacks to the listener; progress and errors only when enabled.
class ForwardingMediaController(
    context: Context?,
) : AudioController(context), MediaListener {
    private var listener: MediaListener? = null
    /**
     * Starts false, so state errors and progress are dropped until setEventsEnabled(true). The
     * flag does not affect start, auto-completion or reset.
     */
    private var eventsEnabled = false

    init {
        mMediaListener = this
    }

    fun setListener(listener: MediaListener) {
        // Only one listener is kept. A later call replaces the earlier one, and no method clears
        // it back to null.
        this.listener = listener
    }

    fun setEventsEnabled(enabled: Boolean) {
        eventsEnabled = enabled
    }

    override fun onStart() {
        listener?.onStart()
    }

    /**
     * Every callback written as = Unit is consumed here and never reaches the listener, whatever
     * the events flag says.
     */
    override fun onPrepared() = Unit

    override fun onVideoSizeChanged(width: Int, height: Int) = Unit

    override fun onAutoCompletion() {
        listener?.onAutoCompletion()
    }

    override fun onStateError(what: Int, extra: Int) {
        if (eventsEnabled) {
            listener?.onStateError(what, extra)
        }
    }

    override fun onSeekComplete() = Unit

    override fun onBufferProgress(percent: Int) = Unit

    override fun onProgress(progress: Int, secProgress: Long, currentPosition: Long) {
        if (eventsEnabled) {
            listener?.onProgress(progress, secProgress, currentPosition)
        }
    }

    override fun onInfo(what: Int, extra: Int) = Unit

    override fun onReset() {
        listener?.onReset()
    }

    override fun onStatePreparing() = Unit

    override fun onStatePause() = Unit
}
