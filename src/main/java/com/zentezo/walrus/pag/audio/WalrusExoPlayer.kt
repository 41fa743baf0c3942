/*
 * Plays audio held in a ByteBuffer through ExoPlayer, optionally starting at a fraction of the
 * track. setData copies the buffer into a byte array and wraps it in a progressive media source
 * held only by a weak reference. play or replay sets that source again, prepares the player and
 * raises beforePlaySet. The listener waits for STATE_READY, when the duration is known, seeks to
 * the start fraction and starts playback.
 */
package com.zentezo.walrus.pag.audio

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import i.x.q.g.c.d_2 as Logz
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer

class WalrusExoPlayer(context: Context) : IWalrusAudioPlayer {
    private val TAG = "WalrusExoPlayer"

    private val exoPlayer: ExoPlayer by lazy {
        // inited turns true the first time exoPlayer is touched, including through addListener or
        // removeListener, so setMute and setSpeed do nothing before then.
        inited = true
        ExoPlayer.Builder(context).build()
    }

    private var inited = false

    /**
     * If the referenced source has been collected, play and replay skip preparing and nothing
     * plays.
     */
    private var mediaSource: WeakReference<MediaSource>? = null

    /**
     * Expected as [start, end] fractions of the duration in 0..1; only the start is used, for the
     * seek.
     */
    private var playInRange: DoubleArray? = null

    /**
     * Set after prepare and cleared on the first READY, so the seek and play run once per prepare.
     */
    @Volatile
    private var beforePlaySet = false

    val listener: Player.Listener by lazy {
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Logz.k.b(TAG, "onPlaybackStateChanged:$playbackState,beforePlaySet:$beforePlaySet")
                if (playbackState == Player.STATE_READY && beforePlaySet) {
                    beforePlaySet = false
                    val playRange = playInRange
                    // Example: duration 10000 ms and range [0.25, 0.75] seek to 2500; null, [0.5,
                    // 0.5] or [-0.1, 0.5] skip the seek and play from the current position.
                    if (playRange?.size == 2 && playRange[0] >= 0 && playRange[1] <= 1 && playRange[1] > playRange[0]) {
                        // seek to the start fraction of the requested range
                        val seekPosition = (exoPlayer.duration * playRange[0]).toLong()
                        Logz.k.b(TAG, "Audio Seek To $seekPosition")
                        exoPlayer.seekTo(seekPosition)
                    }
                    exoPlayer.play()
                }
            }
        }
    }

    override fun play() {
        // Removing first keeps a single registration, so repeated play calls don't run the ready
        // handler twice.
        exoPlayer.removeListener(listener)
        exoPlayer.addListener(listener)
        Logz.k.b(TAG, "play")
        mediaSource?.get()?.let {
            Logz.k.b(TAG, "mediaSource?.get():$it")
            exoPlayer.setMediaSource(it)
            exoPlayer.prepare()
            beforePlaySet = true
        }
    }

    override fun release() {
        exoPlayer.release()
    }

    override fun replay() {
        exoPlayer.addListener(listener)
        Logz.k.b(TAG, "replay")
        if (inited) {
            // Returns an already built player to idle before it is prepared again.
            exoPlayer.stop()
        }
        mediaSource?.get()?.let {
            exoPlayer.setMediaSource(it)
            exoPlayer.prepare()
            beforePlaySet = true
        }
    }

    override fun setData(bytes: ByteBuffer?) {
        Logz.k.b(TAG, "setData:$bytes")
        if (bytes != null) {
            try {
                // Sized by capacity, so get throws unless position is 0 and limit equals capacity;
                // the catch below then logs it.
                val byteArray = ByteArray(bytes.capacity())
                bytes.get(byteArray)
                (bytes as Buffer).flip()
                val dataSource = ByteArrayDataSource(byteArray)
                val uri = UriByteDataHelper().getUri(byteArray)
                dataSource.open(DataSpec(uri))
                // Hands out the same already opened data source on every request.
                val dataSourceFactory = object : DataSource.Factory {
                    override fun createDataSource(): DataSource {
                        return dataSource
                    }
                }
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
                this.mediaSource = WeakReference(mediaSource)
                this.mediaSource?.get()?.let {
                    exoPlayer.setMediaSource(it)
                }
            } catch (e: Exception) {
                Logz.k.a(TAG, "解析音频异常")
                e.printStackTrace()
            }
        } else {
            Logz.k.b(TAG, "音频数据为空，将不会有音频播放")
            // Clearing the source makes later play and replay calls do nothing.
            mediaSource = null
        }
    }

    override fun setMute(mute: Boolean) {
        if (inited) {
            Logz.k.b(TAG, "setMute:$mute")
            if (mute) {
                exoPlayer.volume = 0f
            } else {
                exoPlayer.volume = 1f
            }
        }
    }

    override fun setPlayInRange(playInRange: DoubleArray?) {
        Logz.k.b(TAG, "setPlayInRange:$playInRange")
        // Copied so later changes to the caller's array don't alter the range.
        this.playInRange = playInRange?.copyOf(playInRange.size)
    }

    override fun setSpeed(speed: Float) {
        var realSpeed = speed
        Logz.k.b(TAG, "setSpeed:$realSpeed")
        // Speeds below 0.1, including zero and negatives, become 0.1f; 0.05 plays at 0.1.
        if (speed < 0.1) {
            realSpeed = 0.1f
        }
        if (inited) {
            exoPlayer.setPlaybackSpeed(realSpeed)
        }
    }

    override fun stop() {
        // Without the listener, a later READY state won't seek or start playback.
        exoPlayer.removeListener(listener)
        if (inited) {
            exoPlayer.stop()
        }
    }
}
