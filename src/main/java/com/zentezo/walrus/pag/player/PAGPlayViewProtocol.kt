/*
 * Abstracts a view that plays a PAGComposition. Callers attach a composition, a listener, a repeat
 * count and scaling settings, then play, stop or flush it. They can also snapshot the current
 * frame as a bitmap or free its cache.
 */
package com.zentezo.walrus.pag.player

import android.graphics.Bitmap
import android.view.View
import org.libpag.PAGComposition

/**
 * 类描述：PAGPlayViewProtocol
 *
 */
internal interface PAGPlayViewProtocol {

  fun getView(): View

  fun freeCache()

  fun getComposition(): PAGComposition?

  fun resetToStartFrame()

  fun setComposition(composition: PAGComposition?)

  fun setListener(listener: PAGPlayListener)

  fun setRepeatCount(loop: Int)

  fun isRunning(): Boolean

  fun flush()

  fun play()

  fun stop()

  fun setRenderScale(renderScale: Float)

  fun setScaleMode(scaleMode: Int)

  fun getSnapshotBitmap(): Bitmap?
}
