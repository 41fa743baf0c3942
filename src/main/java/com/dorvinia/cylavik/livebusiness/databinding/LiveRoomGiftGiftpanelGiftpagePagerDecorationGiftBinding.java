/*
 * Exposes a FrameLayout root for the pager decoration layout through getRoot; with no inflate or
 * bind here, rootView is a public, non-final field that getRoot returns as currently set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomGiftGiftpanelGiftpagePagerDecorationGiftBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.i(18233);
    FrameLayout root = this.rootView;
    MethodTracer.o(18233);
    return root;
  }
}
