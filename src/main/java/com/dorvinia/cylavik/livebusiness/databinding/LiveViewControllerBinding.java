/*
 * Presents a LiveStudioViewController as a view binding root: callers assign the public rootView
 * field, and getRoot returns it through getRootView, which gives null until it is assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveStudioViewController;

public final class LiveViewControllerBinding implements ViewBinding {
  public LiveStudioViewController rootView;

  public LiveStudioViewController getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19127);
    LiveStudioViewController root = getRootView();
    MethodTracer.o(19127);
    return root;
  }
}
