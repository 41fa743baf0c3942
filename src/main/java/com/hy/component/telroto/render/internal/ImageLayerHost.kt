/*
 * Plays one layer's frames as still images in a single image view, cycling them on a coroutine.
 * start cancels any running loop first. Each frame then updates currentFrameIndex, reports it
 * through onFrameChanged, is shown, fires the first-frame callback once, and waits its stay
 * interval before the index wraps to the next frame. Bitmaps are decoded on the IO dispatcher and
 * cached by resource key until release or clearImage empties both the view and the cache. Every
 * image is scaled to the view's width around its top edge.
 */
package com.hy.component.telroto.render.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import telroto.anim.TelroToLayerFrame2 as RoomCharacterLayerFrame
import telroto.anim.TelroToLayerSpec2 as RoomCharacterLayerSpec
import com.hy.component.telroto.TelroToLog
import com.hy.component.telroto.config.TelroToResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageLayerHost(
    context: Context,
    override val layerSpec: RoomCharacterLayerSpec,
    private val resourceProvider: TelroToResourceProvider,
    private val onFrameChanged: (Int) -> Unit
) : LayerHost {

    override var currentFrameIndex: Int = 0
        private set

    /**
     * The anonymous subclass refits the matrix both when the size changes and when a bitmap is
     * set, so the scale is right whichever of the two happens last.
     */
    private val imageView: AppCompatImageView = object : AppCompatImageView(context) {
        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // 以水平中心、顶边 y=0 为缩放轴心。
            pivotX = w / 2f
            pivotY = 0f
            // 按自身实测宽度等比缩放铺满。
            fitImageToWidth()
        }

        override fun setImageBitmap(bm: Bitmap?) {
            super.setImageBitmap(bm)
            // 换图后重新按宽度缩放。
            fitImageToWidth()
        }
    }.apply {
        // The MATRIX scale type is required for the imageMatrix set in fitImageToWidth to be
        // applied.
        scaleType = ImageView.ScaleType.MATRIX
        isClickable = false
        // 以顶边 y=0 为轴缩放，顶边不动。
        pivotY = 0f
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.TOP
        )
    }

    /**
     * 按当前容器宽度等比缩放图片（以顶边为轴，不裁切）。
     * 仅从 `onSizeChanged` / `setImageBitmap` 内部调用，宽度未就绪时不缩放。
     */
    private fun fitImageToWidth() {
        val drawable = imageView.drawable ?: return
        val dw = drawable.intrinsicWidth
        if (imageView.width <= 0 || dw <= 0) return
        // The same factor is used on both axes, so a 540-wide image in a 1080-wide view is drawn
        // at 2.0 and its height doubles as well.
        val fit = imageView.width.toFloat() / dw
        imageView.imageMatrix = Matrix().apply { postScale(fit, fit) }
    }

    override val view: View get() = imageView

    /**
     * Holds only bitmaps that decoded successfully, keyed by resourceKey, and is never trimmed
     * while frames play.
     */
    private val frameBitmapCache: MutableMap<String, Bitmap> = mutableMapOf()

    private var job: Job? = null

    override fun start(
        startIndex: Int,
        scope: CoroutineScope,
        onFirstFrameReady: (() -> Unit)?
    ) {
        stop()
        val frames = layerSpec.frames
        // With no frames the callback still fires at once, so callers waiting for the first frame
        // are not left hanging.
        if (frames.isEmpty()) {
            onFirstFrameReady?.invoke()
            return
        }
        var firstReady = onFirstFrameReady
        job = scope.launch {
            // mod keeps a negative start in range, for example -1 with 4 frames gives index 3.
            var index = startIndex.mod(frames.size)
            while (isActive) {
                currentFrameIndex = index
                onFrameChanged(index)
                showFrame(frames[index])
                // The callback is cleared before it is called, so it runs once per start even
                // though the loop repeats.
                firstReady?.let {
                    firstReady = null
                    it()
                }
                val stay = frameStayIntervalMs(frames[index])
                // A single frame or a non-positive stay ends the loop and leaves that frame on
                // screen.
                if (frames.size == 1 || stay <= 0L) break
                delay(stay)
                index = (index + 1).mod(frames.size)
            }
        }
    }

    override fun stop() {
        // Only the loop stops here; the last image stays visible until release or clearImage.
        job?.cancel()
        job = null
    }

    override fun release() {
        stop()
        imageView.setImageDrawable(null)
        frameBitmapCache.clear()
    }

    fun clearImage() {
        imageView.setImageDrawable(null)
        frameBitmapCache.clear()
    }

    private suspend fun showFrame(frame: RoomCharacterLayerFrame) {
        val key = frame.resourceKey
        if (key == null) {
            imageView.setImageDrawable(null)
            return
        }
        val cached = frameBitmapCache[key]
        if (cached != null) {
            imageView.setImageBitmap(cached)
            return
        }
        val resolved = resourceProvider.resolve(key, frame.resourceType)?.file
        // A missing resource leaves the previous image on screen.
        if (resolved == null) {
            TelroToLog.w("imageResourceMissing key=$key type=${frame.resourceType}")
            return
        }
        val bitmap = withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(resolved.absolutePath)
        }
        if (bitmap == null) {
            TelroToLog.w("imageDecodeFailed key=$key path=${resolved.name}")
        } else {
            frameBitmapCache[key] = bitmap
        }
        // A failed decode sets null, which blanks the view. Because nothing is cached, the decode
        // is tried again the next time this frame comes round.
        imageView.setImageBitmap(bitmap)
    }
}
