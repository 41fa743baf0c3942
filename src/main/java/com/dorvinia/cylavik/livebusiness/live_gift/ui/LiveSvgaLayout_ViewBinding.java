/*
 * Binds the three child views of a LiveSvgaLayout: the constructor looks up each id under source,
 * casts the view to its type and stores it in the target's field, failing at once if a view is
 * missing or of the wrong type. unbind clears those fields and the target reference, so the
 * binding can be undone only once.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveSvgaGiftTipLayout;
import com.dorvinia.cylavik.svga.widget.LiveSvgaImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveSvgaLayout_ViewBinding implements Unbinder {
  public LiveSvgaLayout target;

  @UiThread
  public LiveSvgaLayout_ViewBinding(LiveSvgaLayout target) {
    // With one argument the target view is also the root that is searched for the child views.
    this(target, target);
  }

  @UiThread
  public LiveSvgaLayout_ViewBinding(LiveSvgaLayout target, View source) {
    this.target = target;

    target.mSvgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'mSvgaImageView'", LiveSvgaImageView.class);
    target.mSVGAMount = Utils.findRequiredViewAsType(source, R.id.svga_mount, "field 'mSVGAMount'", SVGAImageView.class);
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.gift_Tips, "field 'mLayoutTips'", LiveSvgaGiftTipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(101039);
    LiveSvgaLayout target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException( "Bindings already cleared.");
      MethodTracer.exit(101039);
      throw e;
    }
    // Clearing target before the fields makes any later unbind hit the null check above and throw
    // instead of running twice.
    this.target = null;

    target.mSvgaImageView = null;
    target.mSVGAMount = null;
    target.mLayoutTips = null;
    MethodTracer.exit(101039);
  }
}
