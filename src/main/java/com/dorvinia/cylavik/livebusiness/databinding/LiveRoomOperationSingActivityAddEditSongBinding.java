/*
 * Presents a ConstraintLayout as a ViewBinding root; getRoot returns getRootLayout, which is just
 * the public rootView field that whoever creates the binding assigns.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomOperationSingActivityAddEditSongBinding implements ViewBinding {
  /**
   * Not final and not set here, so it can be reassigned after creation.
   */
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18507);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18507);
    return constraintLayout;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

}
