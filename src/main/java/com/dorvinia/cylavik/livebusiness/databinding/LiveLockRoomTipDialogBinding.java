/*
 * View binding that exposes a ConstraintLayout root; getRoot returns the same object as
 * getRootLayout, wrapped in tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLockRoomTipDialogBinding implements ViewBinding {

   @NonNull public ConstraintLayout rootView;

   @NonNull public ConstraintLayout getRootLayout() {
        return rootView;
   }

   @Override
   @NonNull public View getRoot() {
        // Enter and exit use the same numeric id and bracket the delegate call, so the tracer can
        // pair them.
        MethodTracer.enter(128082);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.exit(128082);
        return constraintLayout;
  }
}
