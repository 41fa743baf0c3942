/*
 * Wraps a layout whose root is a single icon-font text view; there is no inflate or bind here, so
 * rootView is a public mutable field and getRoot returns whatever it currently holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class LiveRoomGiftGiftPanelViewGiftLockBinding implements ViewBinding {
  public IconFontTextView rootView;

  @Override
  @NonNull
  public IconFontTextView getRoot() {
    MethodTracer.i(18225);
    IconFontTextView root = this.rootView;
    MethodTracer.o(18225);
    return root;
  }
}
