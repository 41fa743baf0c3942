/*
 * Binds the new match-card container layout's indicator view and ViewPager2 to typed final fields.
 * inflate attaches the layout under parent and binds parent, so getRoot returns the caller's
 * container. bind finds the indicator first and the pager second, and it returns a binding only
 * when both exist.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardIndicatorView;

public final class HomeRoomFeedMatchCardNewContainerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HomeRoomFeedMatchCardIndicatorView indicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  public HomeRoomFeedMatchCardNewContainerViewBinding(@NonNull View rootView,
      @NonNull HomeRoomFeedMatchCardIndicatorView indicatorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedMatchCardNewContainerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(33079);
    // A null parent is rejected with the message "parent". MethodTracer.o is called before the
    // throw, so the numbered i and o calls stay paired.
    if (parent == null) {
      NullPointerException parentNPE = new NullPointerException("parent");
      MethodTracer.o(33079);
      throw parentNPE;
    }
    // Attaching to parent here is what lets the next line find the indicator and the pager by
    // searching under parent.
    inflater.inflate(R.layout.home_room_feed_match_card_new_container_view, parent);

    HomeRoomFeedMatchCardNewContainerViewBinding bind = HomeRoomFeedMatchCardNewContainerViewBinding.bind(parent);
    MethodTracer.o(33079);
    return bind;
  }

  @NonNull
  public static HomeRoomFeedMatchCardNewContainerViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33080);
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // There are only two lookups. A missing indicatorView breaks out before viewPager2 is
    // searched, so id then still names indicatorView.
    missingId: {
      id = R.id.indicatorView;
      HomeRoomFeedMatchCardIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      HomeRoomFeedMatchCardNewContainerViewBinding viewBinding = new HomeRoomFeedMatchCardNewContainerViewBinding(rootView, indicatorView, viewPager);
      MethodTracer.o(33080);
      return viewBinding;
    }
    // Example: with the indicator present and the pager absent, id equals R.id.viewPager2, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33080);
    throw notFoundNPE;
  }
}
