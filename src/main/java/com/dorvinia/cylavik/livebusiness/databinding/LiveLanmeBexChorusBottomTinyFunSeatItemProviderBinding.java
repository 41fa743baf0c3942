/*
 * Exposes a tiny seat item view, held in a public settable field, as a ViewBinding root. getRoot
 * returns the field's current value between MethodTracer calls numbered 18775, so the field must
 * be assigned before use.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusBottomTinySeatItemView;

public final class LiveLanmeBexChorusBottomTinyFunSeatItemProviderBinding implements ViewBinding {
  public LiveLanmeBexChorusBottomTinySeatItemView tinySeatItemView;

  public LiveLanmeBexChorusBottomTinySeatItemView getTinySeatItemView() {
    return tinySeatItemView;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(18775);
    LiveLanmeBexChorusBottomTinySeatItemView result = getTinySeatItemView();
    MethodTracer.o(18775);
    return result;
  }
}
