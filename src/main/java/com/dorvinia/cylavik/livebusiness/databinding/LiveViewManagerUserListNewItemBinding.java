/*
 * Exposes a ConstraintLayout root through getRoot and getRootLayout, but only getRoot is traced by
 * MethodTracer. The public rootLayout field is never assigned in this class, so it reads null
 * until a caller sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewManagerUserListNewItemBinding implements ViewBinding {
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19281);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(19281);
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
