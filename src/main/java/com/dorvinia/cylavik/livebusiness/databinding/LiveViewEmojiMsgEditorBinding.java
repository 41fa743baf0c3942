/*
 * Exposes a LinearLayout, assigned by callers to the public rootView field, as a view binding
 * root; getRoot returns it through getRootView, null before assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewEmojiMsgEditorBinding implements ViewBinding {
  public LinearLayout rootView;

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19159);
    LinearLayout root = getRootView();
    MethodTracer.o(19159);
    return root;
  }
}
