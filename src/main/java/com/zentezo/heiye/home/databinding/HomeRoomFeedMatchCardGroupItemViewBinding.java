/*
 * Binding whose root is a container view held in a public mutable field. getRoot narrows the
 * ViewBinding return type to HomeRoomFeedMatchCardContainerView.
 */
package com.zentezo.heiye.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedMatchCardContainerView;

public final class HomeRoomFeedMatchCardGroupItemViewBinding implements ViewBinding {
  public HomeRoomFeedMatchCardContainerView rootView;

  @Override
  public HomeRoomFeedMatchCardContainerView getRoot() {
    MethodTracer.i(33078);
    // The field is read into a local so that MethodTracer.o runs before the return.
    HomeRoomFeedMatchCardContainerView root = rootView;
    MethodTracer.o(33078);
    return root;
  }

}
