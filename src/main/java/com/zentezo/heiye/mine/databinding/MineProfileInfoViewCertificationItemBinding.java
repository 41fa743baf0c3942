/*
 * Wraps the certification item layout, held in a public field that is set from outside; getRoot
 * returns that ConstraintLayout as it stands.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 认证 item 布局的ViewBinding
 */
public final class MineProfileInfoViewCertificationItemBinding implements ViewBinding {
  public ConstraintLayout layout;

  public ConstraintLayout getLayout() {
    return layout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    MethodTracer.i(29151);
    ConstraintLayout layout = getLayout();
    MethodTracer.o(29151);
    return layout;
  }
}
