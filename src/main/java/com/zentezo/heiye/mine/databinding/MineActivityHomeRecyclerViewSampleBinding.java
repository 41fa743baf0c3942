/*
 * View binding that only exposes a root ConstraintLayout. rootView is a public mutable field and
 * there is no inflate or bind method here, so getRoot returns whatever was assigned, or null if
 * nothing was.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@SuppressWarnings("unused")
public final class MineActivityHomeRecyclerViewSampleBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.onMethodEnter(28969);
    ConstraintLayout tmpRoot = getRootLayout();
    MethodTracer.onMethodExit(28969);
    return tmpRoot;
  }
}
