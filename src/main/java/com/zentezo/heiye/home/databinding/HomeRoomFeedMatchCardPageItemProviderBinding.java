/*
 * Binding whose root is a match-card page view kept in a public mutable field. getRoot returns it
 * with that specific type.
 */
package com.zentezo.heiye.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardPageView;

public final class HomeRoomFeedMatchCardPageItemProviderBinding implements ViewBinding {
  public HomeRoomFeedMatchCardPageView rootView;

  @Override
  public HomeRoomFeedMatchCardPageView getRoot() {
    MethodTracer.i(33092);
    // The local copy lets MethodTracer.o run before the return.
    HomeRoomFeedMatchCardPageView root = rootView;
    MethodTracer.o(33092);
    return root;
  }

}
