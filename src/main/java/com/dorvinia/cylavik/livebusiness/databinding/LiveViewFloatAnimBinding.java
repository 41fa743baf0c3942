/*
 * Presents a LiveFloatAnimLayout as a view binding root: callers assign the public rootView field,
 * and getRoot returns it through getRootView, which gives null before any assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;

public final class LiveViewFloatAnimBinding implements ViewBinding {
  public LiveFloatAnimLayout rootView;

  public LiveFloatAnimLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19171);
    LiveFloatAnimLayout root = getRootView();
    MethodTracer.o(19171);
    return root;
  }
}
