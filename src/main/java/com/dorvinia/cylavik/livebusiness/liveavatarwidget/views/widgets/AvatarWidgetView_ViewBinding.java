/*
 * Copies the svga_widget view from the inflated layout into AvatarWidgetView's mSvgaWidget field
 * and clears it on unbind; the ButterKnife.bind call in the view's initView reaches this class.
 */
package com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

public class AvatarWidgetView_ViewBinding implements Unbinder {
  private AvatarWidgetView target;

  @UiThread
  public AvatarWidgetView_ViewBinding(AvatarWidgetView target) {
    this(target, target);
  }

  @UiThread
  public AvatarWidgetView_ViewBinding(AvatarWidgetView target, View source) {
    this.target = target;

    // Throws if the layout lacks svga_widget or it is not an SVGAImageView.
    target.mSvgaWidget = Utils.findRequiredViewAsType(source, R.id.svga_widget, "field 'mSvgaWidget'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarWidgetView target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvgaWidget = null;
  }
}
