/*
 * Takes each Bitmap from an Rx stream bound to the given DisposableGroup and applies it to the
 * view: it notifies the loading contract, sets bgPictureMode, then shows the image.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.graphics.Bitmap
import com.dorvinia.cylavik.lzlogan.Logz
import app.rx.util.CallbackObserver
import app.disposable.DisposableGroup

class StaticPictureObserver (
  private val view: LiveRoomFrameworkBgView,
  rxLifeManager: DisposableGroup
) : CallbackObserver<Bitmap>(rxLifeManager) {
  override fun onNext(zipBitmap: Bitmap) {
    Logz.tag(view.logTag).i("processStaticPicture onNext")
    view.imageLoadingContract?.onResourceReady(zipBitmap)
    view.bgPictureMode = 1
    view.binding.staticPictureView?.setImageBitmap(zipBitmap)
  }
}
