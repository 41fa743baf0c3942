/*
 * Binding whose root is the custom normal-gift RecyclerView itself, so the layout has no other
 * fields. rootView is public and non-final with no factory here, and getRoot returns whatever
 * value it holds at the time of the call.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView;

public final class LiveRoomGiftGiftpanelGiftpagePagerNormalGiftBinding implements ViewBinding {
  public LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView rootView;

  @Override
  @NonNull
  public LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView getRoot() {
    MethodTracer.i(18237);
    LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView root = this.rootView;
    MethodTracer.o(18237);
    return root;
  }
}
