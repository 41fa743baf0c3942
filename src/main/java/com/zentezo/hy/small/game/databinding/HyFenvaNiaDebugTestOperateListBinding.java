/*
 * Exposes operateList as a ViewBinding root. Nothing here assigns the field, so getRoot returns
 * whatever operateList holds when called, and a caller must set it first.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HyFenvaNiaDebugTestOperateListBinding implements ViewBinding {
  @NonNull
  public LinearLayout operateList;

  @NonNull
  public LinearLayout getRootView() {
    return operateList;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(40289);
    LinearLayout tmpResult = getRootView();
    MethodTracer.o(40289);
    return tmpResult;
  }
}
