/*
 * Binds nothing itself. The root is a LiveLoachLayout held in a public, non-final field that this
 * class never sets, and getRoot returns it between paired MethodTracer calls, null until assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;

public final class LiveViewLoachAnimBinding implements ViewBinding {
  public LiveLoachLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19273);
    LiveLoachLayout root = getRootLayout();
    MethodTracer.o(19273);
    return root;
  }

  @NonNull
  public LiveLoachLayout getRootLayout() {
    return rootLayout;
  }
}
