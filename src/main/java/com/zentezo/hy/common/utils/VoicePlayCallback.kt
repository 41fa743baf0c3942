package com.zentezo.hy.common.utils

import com.renrerel.devkit.media.MediaListener

/**
 * A MediaListener whose every event does nothing, so a caller overrides only the events it needs.
 */
open class VoicePlayCallback : MediaListener {
    override fun onStart() {}
    override fun onPrepared() {}
    override fun onVideoSizeChanged(width: Int, height: Int) {}
    override fun onAutoCompletion() {}
    override fun onStateError(what: Int, extra: Int) {}
    override fun onSeekComplete() {}
    override fun onBufferProgress(percent: Int) {}
    override fun onProgress(progress: Int, position: Long, duration: Long) {}
    override fun onInfo(what: Int, extra: Int) {}
    override fun onReset() {}
    override fun onStatePreparing() {}
    override fun onStatePause() {}
}
