/*
 * Plays the audio track stored in a PAGFile through an Android MediaPlayer, tracking progress with
 * an AudioState state machine. The play, setAudioData, stop and destroy calls and the player's
 * completion and prepared callbacks are queued onto the "Audio" executor. setAudioData must run
 * before play: it resets the player, writes the audio bytes to a cache file when none exists, sets
 * the data source and starts async preparation. play then starts a prepared player, marks a
 * pending start while preparation runs, or prepares again after a stop. destroy releases the
 * player.
 */
package com.zentezo.walrus.pag.audio.mediaplayer

import android.media.MediaPlayer
import android.util.Log
import com.zentezo.walrus.common.executor.WalrusExecutor
import com.zentezo.walrus.common.utils.WalrusLog
import com.zentezo.walrus.pag.audio.exoplayer.IWalrusAudioPlayer
import java.util.concurrent.Executor
import org.libpag.PAGFile
import statemachine.StateMachine

class WalrusMediaPlayer : IWalrusAudioPlayer {
    private val executorLazy = lazy {
        WalrusExecutor.getExecutor("Audio")
    }

    private val executor: Executor by executorLazy

    /**
     * Queues the work on the executor, so the state checks and MediaPlayer calls in these paths
     * run there instead of on the caller's thread.
     */
    private fun runOnWork(function: () -> Unit) {
        executor.execute {
            function()
        }
    }

    private var stateMachine = StateMachine<AudioState>(AudioState.Default)

    val cache = PAGAudioCache()

    private var playInRange: DoubleArray? = null

    /**
     * The player is built on first access, and both listeners are attached once at that point.
     */
    private val mediaPlayerLazy = lazy {
        MediaPlayer().apply {
            setOnCompletionListener {
                runOnWork {
                    // Moving to Stopped on completion sends the next play through the Stopped
                    // branch, which prepares the player again.
                    stateMachine.changeState(AudioState.Stopped)
                }
            }

            setOnPreparedListener { prepared ->
                runOnWork {
                    // Preparing means nobody has asked to play yet, so the player only waits in
                    // Prepared. PreparePlay means play came in during preparation, so playback
                    // starts here. Any other state is only logged.
                    when (val state = stateMachine.currentState()) {
                        AudioState.Preparing -> {
                            stateMachine.changeState(AudioState.Prepared)
                        }
                        AudioState.PreparePlay -> {
                            stateMachine.transitionTo(AudioState.Playing) {
                                Log.e("Test", "it.start()")
                                prepared.start()
                            }
                        }
                        else -> {
                            WalrusLog.error(this, "state != State.Preparing || state != State.PreparePlay,state=${stateMachine.currentState()}")
                        }
                    }
                }
            }
        }
    }

    private val mediaPlayer by mediaPlayerLazy

    override fun play() {
        runOnWork {
            WalrusLog.info(this, "play")
            // For example, play right after setAudioData finds Preparing and sets PreparePlay, and
            // the prepared callback then starts playback.
            when (val state = stateMachine.currentState()) {
                AudioState.Stopped -> {
                    stateMachine.changeState(AudioState.PreparePlay)
                    Log.e("Test", "prepareAsync 1")
                    // A stopped MediaPlayer has to be prepared again before start(). stop() moves a
                    // completed or prepared player into the stopped state first.
                    mediaPlayer.stop()
                    mediaPlayer.prepareAsync()
                }
                AudioState.Prepared -> {
                    stateMachine.transitionTo(AudioState.Playing) {
                        mediaPlayer.start()
                    }
                }
                AudioState.Preparing -> {
                    // preparation is already running; play as soon as it finishes
                    stateMachine.changeState(AudioState.PreparePlay)
                }
                else -> {
                    WalrusLog.error(this, "please invoke prepare before play. currentState=${stateMachine.currentState()}")
                }
            }
        }
    }

    override fun setAudioData(pagFile: PAGFile) {
        runOnWork {
            WalrusLog.info(this, "prepare")
            // 先停止然后再重置
            if (stateMachine.currentState()!=AudioState.Default && stateMachine.currentState()!=AudioState.Stopped) {
                stateMachine.transitionTo(AudioState.Stopped) {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    Log.e("Test", " mediaPlayer.reset()")
                    mediaPlayer.reset()
                }
            } else if (stateMachine.currentState()==AudioState.Stopped) {
                mediaPlayer.reset()
            }
            stateMachine.transitionTo(AudioState.Default) {
                // On a cache miss, a path is generated and the audio bytes are written to it. If
                // the write fails, the block returns before setDataSource, so the state never
                // reaches Preparing.
                var cacheFile = cache.getCacheFile(pagFile)
                if (cacheFile == null) {
                    cacheFile = cache.generateCacheFile(pagFile)
                    val result = PAGAudioFileTransfer.saveToFile(pagFile.audioBytes(), cacheFile)
                    if (!result) {
                        return@transitionTo
                    }
                }
                Log.e("Test", " setDataSource(cacheFile.path)")
                mediaPlayer.setDataSource(cacheFile.path)
                Log.e("Test", " prepareAsync()")
                mediaPlayer.prepareAsync()

                // The prepared listener acts only in Preparing or PreparePlay.
                stateMachine.changeState(AudioState.Preparing)
            }
        }
    }

    override fun stop() {
        WalrusLog.info(this, "stop")
        runOnWork {
            stateMachine.transitionTo(AudioState.Stopped) {
                // MediaPlayer.stop is called only while playing; otherwise only the state changes.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
            }
        }
    }

    override fun destroy() {
        runOnWork {
            stateMachine.transitionTo(AudioState.Destroyed) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                // After release the MediaPlayer can't be used again, so this instance can't play
                // afterwards.
                mediaPlayer.release()
            }
        }
    }

    /**
     * This runs directly on the calling thread, not through the executor, so a first call here
     * also creates the MediaPlayer on that thread.
     */
    override fun setMute(mute: Boolean) {
        WalrusLog.info(this, "setMute:$mute")
        if (mute) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
    }

    override fun replay() {

    }

    override fun setSpeed(speed: Float) {
    }

    override fun setPlayInRange(ranges: DoubleArray?) {
    }
}
