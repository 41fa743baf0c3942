/*
 * Binding whose root is a new-style container view kept in a public mutable field, which getRoot
 * returns with its specific type.
 */
package com.zentezo.heiye.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardNewContainerView;

public final class HomeRoomFeedMatchCardNewGroupItemProviderBinding implements ViewBinding {
  public HomeRoomFeedMatchCardNewContainerView rootView;

  @Override
  public HomeRoomFeedMatchCardNewContainerView getRoot() {
    MethodTracer.i(33084);
    // Copied to a local so that the paired MethodTracer.o call comes before the return.
    HomeRoomFeedMatchCardNewContainerView root = rootView;
    MethodTracer.o(33084);
    return root;
  }

}
