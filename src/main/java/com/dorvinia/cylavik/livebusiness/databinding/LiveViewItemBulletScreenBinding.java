/*
 * Exposes a LinearLayoutCompat root through getRoot, with the read bracketed by MethodTracer
 * calls. rootLayout is public, not final and not set in this class, so getRoot returns null until
 * a caller assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 弹幕item
 */
public final class LiveViewItemBulletScreenBinding implements ViewBinding {
  public LinearLayoutCompat rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19237);
    LinearLayoutCompat root = getRootLayout();
    MethodTracer.o(19237);
    return root;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootLayout;
  }
}
