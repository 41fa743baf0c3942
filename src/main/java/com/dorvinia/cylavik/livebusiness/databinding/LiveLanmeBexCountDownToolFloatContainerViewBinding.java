/*
 * Wraps a count down tool float view as a ViewBinding whose root is the view stored in the public
 * rootView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;

public final class LiveLanmeBexCountDownToolFloatContainerViewBinding implements ViewBinding {
  /**
   * Non-final and set by no code here, so getRoot returns whatever was last assigned, which is
   * null before any assignment.
   */
  public LiveLanmeBexCountDownToolFloatView rootView;

  public LiveLanmeBexCountDownToolFloatView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18805);
    LiveLanmeBexCountDownToolFloatView view = getRootView();
    MethodTracer.o(18805);
    return view;
  }
}
