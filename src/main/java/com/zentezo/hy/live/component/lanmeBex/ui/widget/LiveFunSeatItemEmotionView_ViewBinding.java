/*
 * Binds the single SVGA image view of a LiveFunSeatItemEmotionView by layout id and clears it on
 * unbind. A second unbind throws IllegalStateException, detected through the nulled target field.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunSeatItemEmotionView_ViewBinding implements Unbinder {
  public LiveFunSeatItemEmotionView target;

  @UiThread
  public LiveFunSeatItemEmotionView_ViewBinding(LiveFunSeatItemEmotionView target, View source) {
    this.target = target;

    // Fails construction if svga_imageview is absent from source or is not an SVGAImageView.
    target.mLiveSvgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_imageview, "field 'mLiveSvgaImageView'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(114248);
    LiveFunSeatItemEmotionView target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(114248);
      throw illegalStateException;
    }
    // Nulled before the view field, so any repeat call hits the check above.
    this.target = null;

    target.mLiveSvgaImageView = null;
    MethodTracer.exit(114248);
  }
}
