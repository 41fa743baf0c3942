/*
 * Keeps the RelativeLayout root of a video playback layout in a public, reassignable field.
 * getRoot returns it, null if unset, inside a paired MethodTracer call.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 视频播放视图
 */
public final class CommonLayoutVideoPpBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45840);
    RelativeLayout relativeLayout = getRootView();
    MethodTracer.o(45840);
    return relativeLayout;
  }
}
