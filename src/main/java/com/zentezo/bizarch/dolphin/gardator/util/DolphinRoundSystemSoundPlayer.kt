/*
 * Plays one short sound at a time from an asset, a file URI or a plain file path, using a
 * coroutine scope on the main dispatcher. play stops any current sound, then prepares a new
 * MediaPlayer on the IO dispatcher. The player is stored in the shared player and path fields only
 * if its job is still active afterwards. Completion, playback errors and start failures all lead
 * back to stop, which cancels the pending job and releases the stored player. release stops
 * playback and drops the scope; a later play builds a new scope.
 */
package com.zentezo.bizarch.dolphin.gardator.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import com.zentezo.bizarch.dolphin.base.utils.DLog
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DolphinRoundSystemSoundPlayer(
    context: Context,
) {
    private val appContext = context.applicationContext
    /**
     * Created on the first play and reused after that; release sets it back to null so the next
     * play creates a new one.
     */
    private var scope: CoroutineScope? = null
    /**
     * Job that prepares and starts the latest sound; stop cancels it so a slow preparation cannot
     * start after a newer request.
     */
    private var playJob: Job? = null
    /**
     * Set only after preparation succeeds and the job is still active, so it stays null while a
     * sound is being prepared.
     */
    private var player: MediaPlayer? = null
    private var path: String? = null

    fun play(path: String?) {
        val normalizedPath = path?.trim().orEmpty()
        if (normalizedPath.isEmpty()) {
            DLog.logError(
                TAG,
                DLog.formatMessage(message = "skip result sound, empty path")
            )
            return
        }
        // Stopping first cancels the previous job and releases the previous player, so at most one
        // sound is kept in player.
        stop()
        val playerScope = scope ?: CoroutineScope(Dispatchers.Main).also { scope = it }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "prepare result sound",
                metadata = mapOf("path" to normalizedPath)
            )
        )
        playJob = playerScope.launch {
            // Kept outside withContext so the cancellation branch can still reach a player that
            // finished preparing but was never returned.
            var createdPlayer: MediaPlayer? = null
            val preparedPlayer = runCatching {
                withContext(Dispatchers.IO) {
                    createPreparedPlayer(normalizedPath).also { createdPlayer = it }
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    // A player prepared just before cancellation is dropped by withContext and
                    // must be released here.
                    createdPlayer?.let { releasePlayer(it) }
                    throw throwable
                }
                // Other failures are only logged and the launch ends; createPreparedPlayer has
                // already released its player on this path.
                DLog.logErrorWithCause(
                    TAG,
                    "play result sound failed: $normalizedPath",
                    throwable
                )
            }.getOrNull() ?: return@launch
            // A stop or newer play may cancel the job between preparation ending and the return to
            // the main dispatcher; the player is then released instead of stored.
            if (!isActive) {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "drop stale result sound",
                        metadata = mapOf("path" to normalizedPath)
                    )
                )
                releasePlayer(preparedPlayer)
                return@launch
            }
            player = preparedPlayer
            this@DolphinRoundSystemSoundPlayer.path = normalizedPath
            // On completion, stop clears the fields and releases this player.
            preparedPlayer.setOnCompletionListener {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "result sound completed",
                        metadata = mapOf("path" to normalizedPath)
                    )
                )
                stop()
            }
            preparedPlayer.setOnErrorListener { _, what, extra ->
                DLog.logError(
                    TAG,
                    DLog.formatMessage(
                        message = "play result sound error",
                        metadata = mapOf(
                            "path" to normalizedPath,
                            "what" to what,
                            "extra" to extra
                        )
                    )
                )
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                stop()
                true
            }
            // start can throw if the player is in a bad state; the failure is logged and the
            // player is released through stop.
            runCatching {
                preparedPlayer.start()
            }.onSuccess {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "start result sound",
                        metadata = mapOf("path" to normalizedPath)
                    )
                )
            }.onFailure { throwable ->
                DLog.logErrorWithCause(
                    TAG,
                    "start result sound failed: $normalizedPath",
                    throwable
                )
                stop()
            }
        }
    }

    /**
     * With nothing pending or playing, this only clears playJob and returns, so it can be called
     * repeatedly.
     */
    fun stop() {
        playJob?.cancel()
        playJob = null
        // While a sound is still being prepared, player is null, so only the job cancel takes
        // effect and the cancelled job releases its own player.
        val currentPlayer = player ?: return
        val currentPath = path.orEmpty()
        // The fields are cleared before the player is released, so a repeated stop finds no
        // player.
        player = null
        path = null
        runCatching {
            // isPlaying and stop can throw in an error state; the exception is ignored so that
            // release still runs.
            if (currentPlayer.isPlaying) {
                currentPlayer.stop()
            }
        }
        releasePlayer(currentPlayer)
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "stop result sound",
                metadata = mapOf("path" to currentPath)
            )
        )
    }

    fun release() {
        stop()
        // Cancelling the scope also cancels any job still running in it.
        scope?.cancel()
        scope = null
        DLog.logInfo(TAG, DLog.formatMessage(message = "release result sound player"))
    }

    /**
     * Either returns a prepared player or throws after releasing it.
     */
    private suspend fun createPreparedPlayer(path: String): MediaPlayer {
        val preparedPlayer = MediaPlayer()
        val released = AtomicBoolean(false)
        // Failure and cancellation may both try to release the player; only the first one does.
        val releaseOnce = {
            if (released.compareAndSet(false, true)) {
                releasePlayer(preparedPlayer)
            }
        }
        try {
            preparedPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            configureDataSource(preparedPlayer, path)
            // releaseOnce doubles as the cancellation handler, so a cancel during prepareAsync
            // releases the player right away.
            preparedPlayer.prepareAndAwait(releaseOnce)
            return preparedPlayer
        } catch (throwable: Throwable) {
            // Reached both by setup errors and by the CancellationException from the suspension;
            // the AtomicBoolean stops a second release if the cancellation handler already ran.
            releaseOnce()
            throw throwable
        }
    }

    private fun configureDataSource(player: MediaPlayer, path: String) {
        when {
            path.startsWith(ASSETS_SCHEME) -> {
                val assetPath = path.removePrefix(ASSETS_SCHEME)
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "set result sound data source",
                        metadata = mapOf("type" to "assets", "path" to assetPath)
                    )
                )
                player.setAssetDataSource(assetPath)
            }

            path.startsWith(ASSET_SCHEME) -> {
                val assetPath = path.removePrefix(ASSET_SCHEME)
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "set result sound data source",
                        metadata = mapOf("type" to "asset", "path" to assetPath)
                    )
                )
                player.setAssetDataSource(assetPath)
            }

            path.startsWith(FILE_SCHEME) -> {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "set result sound data source",
                        metadata = mapOf("type" to "file_uri", "path" to path)
                    )
                )
                player.setDataSource(appContext, Uri.parse(path))
            }

            // A plain path is used directly only if that file exists.
            File(path).exists() -> {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "set result sound data source",
                        metadata = mapOf("type" to "file", "path" to path)
                    )
                )
                player.setDataSource(path)
            }

            else -> {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "set result sound data source",
                        metadata = mapOf("type" to "assets_fallback", "path" to path)
                    )
                )
                player.setAssetDataSource(path)
            }
        }
    }

    private fun MediaPlayer.setAssetDataSource(assetPath: String) {
        // The asset descriptor is closed by use once setDataSource has taken offset and length.
        appContext.assets.openFd(assetPath).use { afd ->
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        }
    }

    /**
     * Turns the prepareAsync callbacks into a suspension that resumes on onPrepared or fails on
     * onError.
     */
    private suspend fun MediaPlayer.prepareAndAwait(onCancellation: () -> Unit) {
        suspendCancellableCoroutine<Unit> { continuation ->
            setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    // Both listeners are cleared once a result arrives, so a later callback cannot
                    // resume the continuation again.
                    setOnPreparedListener(null)
                    setOnErrorListener(null)
                    // The continuation may already be cancelled, in which case the result is
                    // dropped.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            })
            setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
                    setOnPreparedListener(null)
                    setOnErrorListener(null)
                    if (continuation.isActive) {
                        continuation.resumeWithException(
                            IllegalStateException("prepare failed: what=$what, extra=$extra")
                        )
                    }
                    return true
                }
            })
            continuation.invokeOnCancellation {
                onCancellation()
            }
            // Called only after both listeners and the cancel handler are in place, so no result
            // can be missed.
            prepareAsync()
        }
    }

    /**
     * Each step has its own runCatching, so a failure in one step is logged and the later steps,
     * including release, still run.
     */
    private fun releasePlayer(player: MediaPlayer) {
        runCatching { player.setOnPreparedListener(null) }
            .onFailure { DLog.logErrorWithCause(TAG, "setOnPreparedListener failed", it) }
        runCatching { player.setOnCompletionListener(null) }
            .onFailure { DLog.logErrorWithCause(TAG, "setOnCompletionListener failed", it) }
        runCatching { player.setOnErrorListener(null) }
            .onFailure { DLog.logErrorWithCause(TAG, "setOnErrorListener failed", it) }
        runCatching { player.reset() }
            .onFailure { DLog.logErrorWithCause(TAG, "reset failed", it) }
        runCatching { player.release() }
            .onFailure { DLog.logErrorWithCause(TAG, "release failed", it) }
    }

    /**
     * Path prefixes are matched in configureDataSource before the plain-file and asset fallbacks.
     */
    companion object {
        private const val TAG = "DolphinRoundSystemSoundPlayer"
        private const val FILE_SCHEME = "file://"
        private const val ASSETS_SCHEME = "assets://"
        private const val ASSET_SCHEME = "asset://"
    }
}
