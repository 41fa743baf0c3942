/*
 * Exposes a RelativeLayout as the root of live_layout_enter_room_notice through a public, mutable
 * field that callers assign themselves, with no inflate or bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/** Binding for R.layout.live_layout_enter_room_notice */
public final class LiveLayoutEnterRoomNoticeBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    // Returns the field as it currently stands, null if never assigned, bracketed by MethodTracer
    // i and o with this method's number.
    MethodTracer.i(18001);
    RelativeLayout methodRet = rootView;
    MethodTracer.o(18001);
    return methodRet;
  }

  
}
