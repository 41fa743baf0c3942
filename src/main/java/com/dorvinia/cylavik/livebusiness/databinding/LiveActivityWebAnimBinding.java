/*
 * Wraps a LiveAnimWebView as the binding root; rootView is a public field that nothing here
 * assigns, so getRoot returns whatever a caller stored, or null before then.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;

public final class LiveActivityWebAnimBinding implements ViewBinding {
  public LiveAnimWebView rootView;

  public LiveAnimWebView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17698);
    LiveAnimWebView root = getRootView();
    MethodTracer.o(17698);
    return root;
  }

}
