/*
 * Wraps an in-memory audio buffer as an ExoPlayer progressive media source, returning null for a
 * null buffer or when any step throws.
 */
package com.zentezo.walrus.pag.audio.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.zentezo.walrus.common.utils.WalrusLogger
import java.nio.ByteBuffer

class MediaSourceHelper {
    companion object {
        @JvmStatic
        fun getMediaSource(bytes: ByteBuffer?): MediaSource? {
            bytes ?: return null
            try {
                // The copy is sized by capacity, not remaining, so it succeeds only when the
                // remaining bytes equal the capacity; otherwise get throws
                // BufferUnderflowException, which the catch turns into null.
                val byteArray = ByteArray(bytes.capacity())
                bytes.get(byteArray)
                // Reset the buffer so it can be read again
                bytes.flip()
                val byteArrayDataSource = ByteArrayDataSource(byteArray)
                // One URI serves both the opened DataSpec and the MediaItem.
                val uri: Uri = UriByteDataHelper.getUri(byteArray)
                val dataSpec = DataSpec(uri)
                byteArrayDataSource.open(dataSpec)
                // Every call to this factory returns the same, already opened instance.
                val factory = DataSource.Factory {
                    byteArrayDataSource
                }
                val mediaSource = ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(MediaItem.fromUri(uri))
                return mediaSource
            } catch (e: Exception) {
                WalrusLogger.logError(this, "getMediaSource 解析音频异常. e=${e.message}")
                e.printStackTrace()
                return null
            }
        }
    }
}
