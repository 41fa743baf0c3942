/*
 * Reports a public, assignable OCRCameraLayout field as this binding's root; getRoot returns the
 * value held at call time, wrapped in a MethodTracer enter and exit pair.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.camera.OCRCameraLayout;

public final class BdOcrTakePictureBinding implements ViewBinding {
  public OCRCameraLayout rootLayout;

  public OCRCameraLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58819);
    OCRCameraLayout root = getRootLayout();
    MethodTracer.onMethodExit(58819);
    return root;
  }
}
