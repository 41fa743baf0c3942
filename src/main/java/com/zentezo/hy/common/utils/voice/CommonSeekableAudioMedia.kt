/*
 * Builds and runs an ExoPlayer for one audio URL on behalf of a MediaController, adding on top of
 * the base JZMediaExo behaviour a cache-backed data source, ADTS constant-bitrate seeking and
 * buffer-progress reporting. prepare first calls release, then creates the handlers, player, data
 * source and media source, registers itself as the player listener and starts playback. The
 * SimpleCache lives in a static field of the base class, so instances reuse one cache. Player
 * events come back through onPlayerStateChanged, which reports a final 100 progress on end, and
 * seekTo clamps positions before handing them to the player.
 */
package com.zentezo.hy.common.utils.voice

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import androidx.annotation.Keep

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.renrerel.devkit.media.core.MediaController
import com.renrerel.devkit.media.jzvd.CacheWrapper
import com.renrerel.devkit.media.jzvd.JZMediaExo

import java.io.File

/**
 * [ExoPlayer] 音频媒体实现，在基础播放能力之上补充缓冲进度回调能力。
 */
@Keep
class CommonSeekableAudioMedia(controller: MediaController) : JZMediaExo(controller) {

    companion object {
        /**
         * Enables constant-bitrate seeking for ADTS streams, so ExoPlayer can seek in raw AAC
         * files that carry no seek index by estimating byte offsets from the bitrate.
         */
        internal fun createExtractorsFactory(): DefaultExtractorsFactory {
            MethodTracer.i(44112)
            val extractorsFactory =
                DefaultExtractorsFactory()
                    .setAdtsExtractorFlags(AdtsExtractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING)
            MethodTracer.o(44112)
            return extractorsFactory
        }
    }

    /**
     * Returns a CacheDataSource factory over the default upstream when the directory from
     * MediaController.getCachePath() exists, otherwise the plain upstream factory; a null path and
     * a missing directory both fall back to no caching.
     */
    private fun createDataSourceFactory(): DataSource.Factory {
        MethodTracer.i(44115)
        val ctx = mController.context
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(ctx, Util.getUserAgent(ctx, "com.renrerel.devkit"))
        val cachePath = MediaController.getCachePath()
        var file: File? = null
        if (cachePath != null) {
            file = File(cachePath)
        }
        if (file != null && file.exists()) {
            //设置文件缓存大小为100M
            if (JZMediaExo.mSimpleCache == null) {
                JZMediaExo.mSimpleCache = SimpleCache(file, LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024))
            }
            // mCache gets a new CacheWrapper on each call, always around the same shared
            // SimpleCache.
            mCache = CacheWrapper(JZMediaExo.mSimpleCache)
            val cacheDataSink = CacheDataSource.Factory().setCache(mCache).setUpstreamDataSourceFactory(dataSourceFactory)
            MethodTracer.o(44115)
            return cacheDataSink
        }
        MethodTracer.o(44115)
        return dataSourceFactory
    }

    override fun prepare() {
        MethodTracer.i(44114)
        // Tearing down the earlier player's listener, handler messages and callbacks first lets a
        // repeated prepare start from cleared state instead of stacking a second polling loop on
        // the old one.
        release()

        // Main-thread handler on which the buffer-progress callback reposts itself.
        handler = Handler(Looper.getMainLooper())

        // start() must come before reading looper, since HandlerThread.getLooper returns null for
        // a thread that is not alive and otherwise blocks until the looper is ready.
        mMediaHandlerThread = HandlerThread("SeekableAudio")
        mMediaHandlerThread!!.start()
        mMediaHandler = Handler(mMediaHandlerThread!!.looper)

        // Reset to -1, a value seekTo can never store because it clamps to zero or more.
        previousSeek = -1
        val ctx = mController.context
        // 64 KiB allocation segments trimmed on reset; a byte target of -1 lets ExoPlayer derive
        // it from the selected tracks; 10,000 ms already played is kept behind the playhead
        // without snapping to a keyframe; and with time not prioritized over size, loading can
        // stop once the byte target is met even if the time buffer is not full.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64 * 1024))
            .setTargetBufferBytes(-1)
            .setBackBuffer(10000, false)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        val rendersFactory = DefaultRenderersFactory(ctx)
        val player = ExoPlayer.Builder(ctx, rendersFactory)
            .setTrackSelector(DefaultTrackSelector(ctx, AdaptiveTrackSelection.Factory()))
            .setLoadControl(loadControl)
            .build()
        simpleExoPlayer = player
        player.also { exo ->
            val dataSourceFactory = createDataSourceFactory()
            val dataSource = mController.jzDataSource
            val url = dataSource.getCurrentUrl().toString()
            val mediaItem: MediaItem = MediaItem.fromUri(url)
            val mediaSource =
                when{
                  // Any URL containing ".m3u8" anywhere, including in a query such as
                  // "a.mp3?list=b.m3u8", is treated as HLS; everything else goes through the
                  // progressive source with the ADTS-seeking extractors.
                  url.contains(".m3u8") -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                  else -> ProgressiveMediaSource.Factory(dataSourceFactory, createExtractorsFactory()).createMediaSource(mediaItem)
                }

            // 轮询缓冲进度，直到缓冲完成
            callback = object : Runnable {
                    // Reads the current player's buffered percentage, reports it to the controller
                    // and reposts itself on the main handler every 300 ms while it is below 100;
                    // reaching 100 or a null player, as after release, ends the loop.
                    override fun run() {
                        MethodTracer.i(44113)
                        val current = simpleExoPlayer
                        if (current == null) {
                            MethodTracer.o(44113)
                            return
                        }
                        val bufferedPercentage = current.bufferedPercentage
                        mController.bufferProgress(bufferedPercentage)
                        if (bufferedPercentage < 100) {
                            handler?.postDelayed(this, 300)
                        }
                        MethodTracer.o(44113)
                    }
                }

            // Registering this object routes player state changes into onPlayerStateChanged below.
            exo.addListener(this)
            // Looping maps to repeating the single item; mute sets volume to 0 instead of pausing.
            exo.repeatMode = if (dataSource.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            exo.volume = if (dataSource.isMute) 0f else 1f
            exo.setMediaSource(mediaSource)
            exo.prepare()
            // Playback starts by itself as soon as preparation finishes.
            exo.playWhenReady = true
        }
        MethodTracer.o(44114)
    }

    override fun release() {
        MethodTracer.i(44118)
        // The listener and queued messages on both handlers are removed before super.release so no
        // late event or buffer poll reaches a player being released; the fields are nulled
        // afterwards so the next prepare rebuilds them.
        simpleExoPlayer?.removeListener(this)
        handler?.removeCallbacksAndMessages(null)
        mMediaHandler?.removeCallbacksAndMessages(null)
        super.release()
        mCache = null
        mMediaHandler = null
        mMediaHandlerThread = null
        callback = null
        handler = null

        MethodTracer.o(44118)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        MethodTracer.i(44117)
        if(playbackState == Player.STATE_ENDED) {
            val exo = simpleExoPlayer
            if (exo == null) {
                MethodTracer.o(44117);
                return
            }

            // On end, listeners get a final 100 progress with the last position and duration
            // before the base class handles the ended state.
            mController.progress(100, exo.currentPosition, exo.duration)
            // If the progress callback caused this player to be replaced or released, base
            // handling is skipped so it does not act on the wrong player.
            if (simpleExoPlayer != exo) {
                MethodTracer.o(44117)
                return;
            }
        }
        super.onPlayerStateChanged(playWhenReady, playbackState)
        MethodTracer.o(44117)
    }
    override fun seekTo(time: Long) {
        MethodTracer.i(44116)
        val exo = simpleExoPlayer
        if (exo == null) {
            MethodTracer.o(44116);
            return
        }

        // Negative times clamp to 0 and are remembered in previousSeek; for example -500 seeks to
        // 0.
        previousSeek = time.coerceAtLeast(0L)
        exo.seekTo(previousSeek)
        MethodTracer.o(44116)
    }

}
