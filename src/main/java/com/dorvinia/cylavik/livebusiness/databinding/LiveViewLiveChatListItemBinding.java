/*
 * Returns a RelativeLayout root from getRoot inside a MethodTracer pair. The public rootLayout
 * field is never written in this class, so callers see null until they assign it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewLiveChatListItemBinding implements ViewBinding {
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19257);
    RelativeLayout root = getRootLayout();
    MethodTracer.o(19257);
    return root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
