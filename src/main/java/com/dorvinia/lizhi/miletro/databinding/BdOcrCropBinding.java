/*
 * Keeps an OCRCameraLayout in a public, assignable field as its root; getRoot reads that field at
 * call time and returns it as a View between tracer enter and exit calls.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.camera.OCRCameraLayout;

public final class BdOcrCropBinding implements ViewBinding {
  public OCRCameraLayout rootLayout;

  public OCRCameraLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58815);
    OCRCameraLayout root = getRootLayout();
    MethodTracer.onMethodExit(58815);
    return root;
  }
}
