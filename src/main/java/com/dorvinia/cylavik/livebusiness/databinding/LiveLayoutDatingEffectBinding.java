/*
 * Exposes a MiteViaEffectView as the root of live_layout_dating_effect through a public, non-final
 * field that callers assign directly, since the class has no inflate or bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;

/** Binding for R.layout.live_layout_dating_effect */
public final class LiveLayoutDatingEffectBinding implements ViewBinding {
  public MiteViaEffectView rootView;

  @Override
  public MiteViaEffectView getRoot() {
    // Returns the field's current value, which is null until something sets it, between matching
    // MethodTracer i and o calls.
    MethodTracer.i(17993);
    MiteViaEffectView methodRet = rootView;
    MethodTracer.o(17993);
    return methodRet;
  }

  
}
