/*
 * Minimal view binding whose root is a public CardView that callers assign; getRoot returns it as
 * a View through getRootLayout, between paired MethodTracer calls.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewVoiceRecordLayoutBinding implements ViewBinding {
  public CardView rootView;

  public CardView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23931);
    CardView view = getRootLayout();
    MethodTracer.o(23931);
    return view;
  }
}
