/*
 * Exposes a FrameLayout as the binding root; getRoot returns whatever getRootLayout returns,
 * wrapped in a MethodTracer start and end pair.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserWindowChatIntroBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.start(112672);
    FrameLayout layout = getRootLayout();
    MethodTracer.end(112672);
    return layout;
  }
}
