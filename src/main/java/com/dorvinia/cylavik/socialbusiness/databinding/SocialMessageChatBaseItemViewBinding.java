/*
 * Holds a ConstraintLayout root and returns it from getRoot as a View, wrapped in MethodTracer.i
 * and MethodTracer.o calls on one number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialMessageChatBaseItemViewBinding implements ViewBinding {
  /**
   * This public field is assigned nowhere in the class, so getRoot yields null until outside code
   * stores a layout.
   */
  public ConstraintLayout rootView;

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23721);
    ConstraintLayout root = getRootView();
    MethodTracer.o(23721);
    return root;
  }
}
