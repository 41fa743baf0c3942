/*
 * Binds the SVGA image view of `FunSeatItemEmotionView`. The constructor finds `svga_imageview` in
 * the source view, checks its type and assigns the field. `unbind` clears the field and the
 * target.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

public class FunSeatItemEmotionView_ViewBinding implements Unbinder {
  private FunSeatItemEmotionView target;

  @UiThread
  public FunSeatItemEmotionView_ViewBinding(FunSeatItemEmotionView target) {
    this(target, target);
  }

  @UiThread
  public FunSeatItemEmotionView_ViewBinding(FunSeatItemEmotionView target, View source) {
    this.target = target;

    target.mLiveSvgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_imageview, "field 'mLiveSvgaImageView'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunSeatItemEmotionView target = this.target;
    // A second call finds `target` already `null` and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveSvgaImageView = null;
  }
}
