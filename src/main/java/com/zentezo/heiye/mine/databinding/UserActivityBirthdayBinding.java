/*
 * Provides a LinearLayout held in the public rootLayout field as the binding's root; getRoot
 * returns the field as it stands, which is null until assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityBirthdayBinding implements ViewBinding {

  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /** 获取view绑定的layout对应的根View */
  @Override
  public View getRoot() {
    MethodTracer.i(29293);
    LinearLayout rootLayout = getRootLayout();
    MethodTracer.o(29293);
    return rootLayout;
  }
}
