/*
 * Plays an in-memory audio clip through a lazily built ExoPlayer. setData copies the bytes into a
 * progressive media source that is held by weak reference. play and replay set that source,
 * prepare it and raise beforePlaySet. When the player reaches ready with the flag raised, the
 * listener clears it, seeks to the start fraction from setPlayInRange and starts playback, so
 * setData and setPlayInRange must come before play.
 */
package com.zentezo.walrus.pag.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import h.w.d.s.k.b.c
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

class WalrusExoPlayer(context: Context) : IWalrusAudioPlayer {

    /**
     * When get() yields null, play and replay neither prepare nor arm the ready listener.
     */
    private var mediaSource: WeakReference<MediaSource>? = null
    private var playInRange: DoubleArray? = null
    private val TAG = "WalrusExoPlayer"

    /**
     * Raised by play and replay and cleared in the listener, so each prepare triggers at most one
     * seek-and-play.
     */
    @Volatile
    private var beforePlaySet = false

    /**
     * Set inside the lazy initializer, so stop, setMute, setSpeed and replay can skip work without
     * building the player.
     */
    private var inited = false

    private val exoPlayer: ExoPlayer by lazy {
        c.d(2333)
        inited = true
        val player = ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    c.d(1539)
                    super.onPlaybackStateChanged(state)
                    h.w.u.h.d.b.k.c(TAG, "onPlaybackStateChanged:$state,beforePlaySet:$beforePlaySet")
                    if (state == Player.STATE_READY && beforePlaySet) {
                        beforePlaySet = false
                        // The range holds start/end as fractions of the total duration
                        val playInRangeFinal = playInRange
                        // Example: range [0.25, 0.75] with an 8000 ms duration seeks to 2000 ms. A
                        // null, reversed or out-of-range array skips the seek, and only the start
                        // fraction is used.
                        if (playInRangeFinal != null && playInRangeFinal.size == 2 && playInRangeFinal[0] >= 0 && playInRangeFinal[1] <= 1 && playInRangeFinal[1] > playInRangeFinal[0]) {
                            val seekTime = (exoPlayer.duration * playInRangeFinal[0]).toLong()
                            h.w.u.h.d.b.k.c(TAG, "Audio Seek To $seekTime")
                            exoPlayer.seekTo(seekTime)
                        }
                        exoPlayer.play()
                    }
                    c.e(1539)
                }
            })
        }
        c.e(2333)
        player
    }

    override fun play() {
        h.w.d.s.k.b.c.d(2466)
        h.w.u.h.d.b.k.c(TAG, "play")
        mediaSource?.get()?.let {
            h.w.u.h.d.b.k.c(TAG, "mediaSource?.get():$it")
            exoPlayer.setMediaSource(it)
            exoPlayer.prepare()
            beforePlaySet = true
        }
        h.w.d.s.k.b.c.e(2466)
    }

    override fun replay() {

        h.w.d.s.k.b.c.d(2471)
        h.w.u.h.d.b.k.c(TAG, "replay")
        if (inited) {
            // Only a player that already exists is stopped; setting and preparing the source below
            // builds the player if needed.
            exoPlayer.stop()
        }
        mediaSource?.get()?.let {
            exoPlayer.setMediaSource(it)
            exoPlayer.prepare()
            beforePlaySet = true
        }
        h.w.d.s.k.b.c.e(2471)
    }

    override fun setData(bytes: ByteBuffer?) {
        h.w.d.s.k.b.c.d(2482)
        h.w.u.h.d.b.k.c(TAG, "setData:$bytes")
        bytes?.let {
            try {
                // Sized by capacity; after the read, flip sets the limit to the bytes read and the
                // position back to zero.
                val buffer = ByteArray(it.capacity())
                bytes.get(buffer)
                bytes.flip()
                val dataSource = ByteArrayDataSource(buffer)
                val uri = UriByteDataHelper().getUri(buffer)
                // Opened once here; the factory below hands out this same instance every time.
                dataSource.open(DataSpec(uri))
                val factory = object : DataSource.Factory {
                    override fun createDataSource(): DataSource {
                        return dataSource
                    }
                }
                val resultSource = ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(MediaItem.fromUri(uri))
                mediaSource = WeakReference(resultSource)
                mediaSource?.get()?.let {
                    exoPlayer.setMediaSource(it)
                }
            } catch (e: Exception) {
                h.w.u.h.d.b.k.b(TAG, "解析音频异常")
                e.printStackTrace()
            }
            Unit
        } ?: run {
            h.w.u.h.d.b.k.c(TAG, "音频数据为空，将不会有音频播放")
            // With no source held, later play and replay calls do nothing.
            mediaSource = null
        }
        h.w.d.s.k.b.c.e(2482)
    }

    override fun setMute(mute: Boolean) {
        h.w.d.s.k.b.c.d(2491)
        if (inited) {
            h.w.u.h.d.b.k.c(TAG, "setMute:$mute")
            // Mute maps to volume 0 and unmute to 1.
            if (mute) {
                exoPlayer.volume = 0f
            } else {
                exoPlayer.volume = 1f
            }
        }
        h.w.d.s.k.b.c.e(2491)
    }

    override fun setPlayInRange(playInRange: DoubleArray?) {
        h.w.d.s.k.b.c.d(2479)
        h.w.u.h.d.b.k.c(TAG, "setPlayInRange:$playInRange")
        // Copied so later changes to the caller's array do not alter the range.
        this.playInRange = playInRange?.copyOf()
        h.w.d.s.k.b.c.e(2479)
    }

    override fun setSpeed(speed: Float) {
        h.w.d.s.k.b.c.d(2475)
        h.w.u.h.d.b.k.c(TAG, "setSpeed:$speed")
        var finalSpeed = speed
        // Example: 0.05 becomes 0.1. The speed is not stored, so a call made before the player
        // exists has no effect.
        if (speed < 0.1) {
            finalSpeed = 0.1f
        }
        if (inited) {
            exoPlayer.setPlaybackSpeed(finalSpeed)
        }
        h.w.d.s.k.b.c.e(2475)
    }

    override fun stop() {
        h.w.d.s.k.b.c.d(2489)
        if (inited) {
            exoPlayer.stop()
        }
        h.w.d.s.k.b.c.e(2489)
    }
}
