/*
 * Wraps a MiteViaChoiceView as the binding root; the public rootView is never assigned here, so
 * getRoot, traced with MethodTracer, returns a view set by a caller, or null.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;

public final class MiteViaChoiceLayoutBinding implements ViewBinding {
  public MiteViaChoiceView rootView;

  public MiteViaChoiceView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17728);
    MiteViaChoiceView root = getRootView();
    MethodTracer.o(17728);
    return root;
  }

}
