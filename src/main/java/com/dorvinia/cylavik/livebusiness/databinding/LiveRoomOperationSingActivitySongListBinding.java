/*
 * Presents a ConstraintLayout as a ViewBinding root by returning the public rootView field through
 * getRootLayout; there is no inflate or bind step, so the creator sets the field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomOperationSingActivitySongListBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18515);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18515);
    return constraintLayout;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

}
