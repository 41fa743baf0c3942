/*
 * Provides a LinearLayout kept in the public rootLayout field as the binding's root; getRoot hands
 * back the field's current value, null if never assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityClearCacheBinding implements ViewBinding {

  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /** 获取view绑定的layout对应的根View */
  @Override
  public View getRoot() {
    MethodTracer.i(29297);
    LinearLayout rootLayout = getRootLayout();
    MethodTracer.o(29297);
    return rootLayout;
  }
}
