/*
 * Exposes a LiveLanmeBexPersonalHostSeatItemView as the root of a ViewBinding without inflating or
 * looking anything up; getRoot returns whatever the public rootView field holds at call time,
 * which is null until some code assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.personal.ui.adapter.itemView.LiveLanmeBexPersonalHostSeatItemView;

public final class LiveLanmeBexPersonalItemViewHostWrapperBinding implements ViewBinding {
  public LiveLanmeBexPersonalHostSeatItemView rootView;

  public LiveLanmeBexPersonalHostSeatItemView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18883);
    LiveLanmeBexPersonalHostSeatItemView liveLanmeBexPersonalHostSeatItemView = getRootView();
    MethodTracer.o(18883);
    return liveLanmeBexPersonalHostSeatItemView;
  }

}
