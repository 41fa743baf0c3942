/*
 * Serves the LinearLayout root of the item named in the class doc. getRoot is traced by
 * MethodTracer and returns rootLayout, which stays null until a caller assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 上麦引导
 */
public final class LiveViewLiveChatListItemGuideUpMicBinding implements ViewBinding {
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19265);
    LinearLayout root = getRootLayout();
    MethodTracer.o(19265);
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
