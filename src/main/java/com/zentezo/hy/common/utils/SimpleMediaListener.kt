/*
 * Open base class giving every MediaListener callback an empty body; VoicePlayCallback is another
 * name for this type.
 */
package com.zentezo.hy.common.utils

import com.renrerel.devkit.media.MediaListener

/**
 * MediaListener whose callbacks do nothing, so a listener overrides only the ones it needs.
 */
open class SimpleMediaListener : MediaListener {
    override fun onStart() {}

    override fun onPrepared() {}

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onAutoCompletion() {}

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    override fun onStateError(what: Int, extra: Int) {}

    override fun onSeekComplete() {}

    override fun onBufferProgress(percent: Int) {}

    /**
     * Progress updates are dropped by default, so overriding only this gives progress tracking.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {}

    override fun onInfo(what: Int, extra: Int) {}

    override fun onReset() {}

    override fun onStatePreparing() {}

    override fun onStatePause() {}
}
