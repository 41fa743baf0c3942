/*
 * The ExoPlayer is built lazily on first use, and inited records that, so stop, destroy, setMute
 * and setSpeed do nothing before then. play and replay prepare the source kept by setAudioData and
 * raise beforePlaySet. The listener lowers it on the next ready state, then seeks and starts, so
 * each prepare leads to one start. setPlayInRange must come before play to take effect.
 */
package com.zentezo.walrus.pag.audio.exoplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.zentezo.walrus.common.utils.WalrusLogger
import java.lang.ref.WeakReference
import org.libpag.PAGFile

/**
 * Plays a PAG file's audio track with ExoPlayer: the audio bytes become a media source through
 * MediaSourceHelper, and playback starts (seeking to the play range's start) once the player is
 * ready after play or replay.
 */
class WalrusExoPlayer(context: Context) : IWalrusAudioPlayer {
    private val TAG = "WalrusExoPlayer"

    private var inited = false

    private val exoPlayer: ExoPlayer by lazy {
        inited = true
        ExoPlayer.Builder(context).build()
    }

    private var mediaSource: WeakReference<MediaSource>? = null

    private var playInRange: DoubleArray? = null

    /**
     * Set by play and replay and read in the listener callback; true means the next STATE_READY
     * must start playback.
     */
    @Volatile
    private var beforePlaySet = false

    private val listener: Player.Listener by lazy {
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                WalrusLogger.logDebug(TAG, "onPlaybackStateChanged:$playbackState,beforePlaySet:$beforePlaySet")
                if (playbackState == Player.STATE_READY && beforePlaySet) {
                    beforePlaySet = false
                    val range = playInRange
                    // The range holds fractions of the track's length. For example, [0.25, 1.0] on
                    // an 8000 ms track seeks to 2000 ms. A range failing these checks plays from
                    // where prepare left off, and range[1] takes part only in the check.
                    if (range?.size == 2 && range[0] >= 0 && range[1] <= 1 && range[1] > range[0]) {
                        exoPlayer.seekTo((exoPlayer.duration * range[0]).toLong())
                    }
                    exoPlayer.play()
                }
            }
        }
    }

    override fun play() {
        // Removing before adding keeps the listener registered once, however often play is called.
        exoPlayer.removeListener(listener)
        exoPlayer.addListener(listener)
        mediaSource?.get()?.let {
            exoPlayer.setMediaSource(it)
            exoPlayer.prepare()
            beforePlaySet = true
        }
    }

    override fun setAudioData(pagFile: PAGFile) {
        val source = MediaSourceHelper.getMediaSource(pagFile.audioBytes())
        mediaSource = source?.let { WeakReference(it) }
        // When a source is made, this also builds the player, so inited becomes true.
        source?.let { exoPlayer.setMediaSource(it) }
    }

    override fun stop() {
        exoPlayer.removeListener(listener)
        if (inited) {
            exoPlayer.stop()
        }
    }

    override fun destroy() {
        if (inited) {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    override fun setMute(mute: Boolean) {
        if (inited) {
            exoPlayer.volume = if (mute) 0f else 1f
        }
    }

    override fun replay() {
        exoPlayer.removeListener(listener)
        exoPlayer.addListener(listener)
        if (inited) {
            exoPlayer.stop()
        }
        mediaSource?.get()?.let {
            exoPlayer.setMediaSource(it)
            exoPlayer.prepare()
            beforePlaySet = true
        }
    }

    override fun setSpeed(speed: Float) {
        if (inited) {
            // Speeds below 0.1 are raised to 0.1, so 0.05 plays at 0.1; other values pass
            // unchanged.
            exoPlayer.setPlaybackSpeed(if (speed < 0.1f) 0.1f else speed)
        }
    }

    override fun setPlayInRange(ranges: DoubleArray?) {
        // Kept as a copy, so later changes to the caller's array do not move the range.
        playInRange = ranges?.copyOf()
    }
}
