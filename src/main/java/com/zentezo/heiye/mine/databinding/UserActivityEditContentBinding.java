/*
 * Provides a LinearLayout from the public rootLayout field as the binding's root; getRoot returns
 * that field's current value, which stays null until set.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityEditContentBinding implements ViewBinding {

  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /** 获取view绑定的layout对应的根View */
  @Override
  public View getRoot() {
    MethodTracer.i(29301);
    LinearLayout rootLayout = getRootLayout();
    MethodTracer.o(29301);
    return rootLayout;
  }
}
