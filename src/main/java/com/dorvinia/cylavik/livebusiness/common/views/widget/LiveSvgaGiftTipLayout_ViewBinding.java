/*
 * Binds and releases the eight view fields of LiveSvgaGiftTipLayout. The two-argument constructor
 * looks up each required child by its id inside source and assigns it to the matching field. The
 * field name is passed to the lookup for its error message. The one-argument form treats the
 * target as its own source. unbind drops the stored target and sets every bound field back to
 * null, and calling it a second time throws IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveSvgaGiftTipLayout_ViewBinding implements Unbinder {
  public LiveSvgaGiftTipLayout target;

  @UiThread
  public LiveSvgaGiftTipLayout_ViewBinding(LiveSvgaGiftTipLayout target) {
    this(target, target);
  }

  @UiThread
  public LiveSvgaGiftTipLayout_ViewBinding(LiveSvgaGiftTipLayout target, View source) {
    this.target = target;

    target.llFirstContent = Utils.findRequiredViewAsType(source, R.id.llFirstContent, "field 'llFirstContent'", LinearLayout.class);
    target.llSecondContent = Utils.findRequiredViewAsType(source, R.id.llSecondContent, "field 'llSecondContent'", LinearLayout.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tvSecondName, "field 'tvSecondName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    // The tvGiftNum id is bound to the field named mGiftNum.
    target.mGiftNum = Utils.findRequiredViewAsType(source, R.id.tvGiftNum, "field 'mGiftNum'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.tvConfigEffectTxtContent = Utils.findRequiredViewAsType(source, R.id.tvConfigEffectTxtContent, "field 'tvConfigEffectTxtContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MethodTracer.enter(96824);
    LiveSvgaGiftTipLayout target = this.target;
    // The target is cleared below, so a repeated call reaches this check and throws.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(96824);
      throw e;
    }
    this.target = null;

    target.llFirstContent = null;
    target.llSecondContent = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.tvGiftName = null;
    target.mGiftNum = null;
    target.llRootView = null;
    target.tvConfigEffectTxtContent = null;
    MethodTracer.exit(96824);
  }
}
