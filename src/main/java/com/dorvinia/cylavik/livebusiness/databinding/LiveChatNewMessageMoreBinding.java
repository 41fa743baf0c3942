/*
 * Wraps a RelativeLayout root held in a public field that the caller assigns; getRoot returns it
 * through getRootView between MethodTracer calls, and it is null until set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveChatNewMessageMoreBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17710);
    RelativeLayout root = getRootView();
    MethodTracer.o(17710);
    return root;
  }

}
