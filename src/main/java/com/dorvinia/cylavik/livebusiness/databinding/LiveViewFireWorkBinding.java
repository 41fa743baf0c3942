/*
 * Presents a LiveFireWorkView as a view binding root: callers assign the public rootView field,
 * and getRoot returns it through getRootView, null before assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;

public final class LiveViewFireWorkBinding implements ViewBinding {
  public LiveFireWorkView rootView;

  public LiveFireWorkView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19167);
    LiveFireWorkView root = getRootView();
    MethodTracer.o(19167);
    return root;
  }
}
