/*
 * Serves a LinearLayoutCompat stored in the public rootLayout field as the binding's root; getRoot
 * returns whatever the field holds, which is null until it is assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityAboutBinding implements ViewBinding {

  public LinearLayoutCompat rootLayout;

  public LinearLayoutCompat getRootLayout() {
    return rootLayout;
  }

  /** 获取view绑定的layout对应的根View */
  @Override
  public View getRoot() {
    MethodTracer.i(29285);
    LinearLayoutCompat rootLayout = getRootLayout();
    MethodTracer.o(29285);
    return rootLayout;
  }
}
