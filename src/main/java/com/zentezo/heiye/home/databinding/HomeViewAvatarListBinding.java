package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * There is no inflate or bind. getRoot returns whatever was last assigned to the public rootLayout
 * field.
 */
public final class HomeViewAvatarListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33248);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(33248);
    return relativeLayout;
  }

}
