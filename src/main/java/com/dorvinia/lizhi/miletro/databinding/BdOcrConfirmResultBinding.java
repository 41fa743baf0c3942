/*
 * Holds an OCRCameraLayout in a public, assignable field and reports it as the root; getRoot
 * returns the field's current value as a View, bracketed by MethodTracer enter and exit calls.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.camera.OCRCameraLayout;

public final class BdOcrConfirmResultBinding implements ViewBinding {
  public OCRCameraLayout rootLayout;

  public OCRCameraLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58811);
    OCRCameraLayout root = getRootLayout();
    MethodTracer.onMethodExit(58811);
    return root;
  }
}
