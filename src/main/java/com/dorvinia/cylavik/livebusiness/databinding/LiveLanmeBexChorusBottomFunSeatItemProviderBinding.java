/*
 * Exposes a middle seat item view, held in a public settable field, as a ViewBinding root. getRoot
 * returns whatever that field holds at call time, between MethodTracer enter and exit calls that
 * share one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusBottomMiddleSeatItemView;

public final class LiveLanmeBexChorusBottomFunSeatItemProviderBinding implements ViewBinding {
  public LiveLanmeBexChorusBottomMiddleSeatItemView middleSeatItemView;

  public LiveLanmeBexChorusBottomMiddleSeatItemView getMiddleSeatItemView() {
    return middleSeatItemView;
  }

  @NonNull
  @Override
  public View getRoot() {
    // The field is read at call time, so it must be assigned before getRoot is used, or the result
    // is null.
    MethodTracer.i(18767);
    LiveLanmeBexChorusBottomMiddleSeatItemView result = getMiddleSeatItemView();
    MethodTracer.o(18767);
    return result;
  }
}
