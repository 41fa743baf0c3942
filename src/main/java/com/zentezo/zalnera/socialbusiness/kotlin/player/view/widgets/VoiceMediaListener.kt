/*
 * Gives every MediaListener callback declared here an empty body, so an implementer overrides only
 * the events it needs, such as onPrepared or onAutoCompletion, and ignores the rest of the
 * player's progress, state and error reports.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import com.renrerel.devkit.media.MediaListener

/**
 * 所有回调默认空实现
 */
interface VoiceMediaListener : MediaListener {
    override fun onProgress(progress: Int, position: Long, duration: Long) {
    }

    override fun onStart() {
    }

    override fun onStateError(what: Int, extra: Int) {
    }

    override fun onSeekComplete() {
    }

    override fun onAutoCompletion() {
    }

    override fun onStatePause() {
    }

    override fun onStatePreparing() {
    }

    override fun onReset() {
    }

    /**
     * 得到视频的宽和高
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onPrepared() {
    }

    override fun onInfo(what: Int, extra: Int) {
    }

    override fun onBufferProgress(progress: Int) {
    }
}
