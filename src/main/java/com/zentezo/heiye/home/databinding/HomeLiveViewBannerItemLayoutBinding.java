/*
 * Binding holder for a RelativeLayout root. getRoot returns whatever the public rootView field
 * holds, and this class never sets that field.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Delegates to getRootView inside a paired MethodTracer enter and exit.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120108);
    RelativeLayout t = this.getRootView();
    MethodTracer.exit(120108);
    return t;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }
}
