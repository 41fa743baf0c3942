/*
 * Binds the live home top area layout. inflate creates the view tree from home_live_view_top_area,
 * adds it to parent only on request, and passes the new root to bind. bind requires four child
 * views, namely the match view, the official recommendation view, the ranking list and the rank
 * carousel, and wraps them with the root in a holder. A missing child makes bind throw with that
 * child's resource name. Each method that traces uses one matching number for its enter and exit
 * calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.livehome.views.LiveHomeMatchView;
import com.zentezo.heiye.home.livehome.views.LiveOfficialRecoView;
import com.zentezo.heiye.home.livehome.views.LiveRankingListView;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankCarouselView;

public final class HomeLiveViewTopAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LiveHomeMatchView liveHomeMatchView;

  @NonNull
  public final LiveOfficialRecoView liveOfficialRecoView;

  @NonNull
  public final LiveRankingListView liveRankingListView;

  @NonNull
  public final HomeRoomRankCarouselView rcvRank;

  public HomeLiveViewTopAreaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LiveHomeMatchView liveHomeMatchView,
      @NonNull LiveOfficialRecoView liveOfficialRecoView,
      @NonNull LiveRankingListView liveRankingListView,
      @NonNull HomeRoomRankCarouselView rcvRank) {
    this.rootView = rootView;
    this.liveHomeMatchView = liveHomeMatchView;
    this.liveOfficialRecoView = liveOfficialRecoView;
    this.liveRankingListView = liveRankingListView;
    this.rcvRank = rcvRank;
  }

  /**
   * Returns getRootView as a View, bracketed by a matching MethodTracer enter and exit.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120144);
    LinearLayoutCompat t = this.getRootView();
    MethodTracer.exit(120144);
    return t;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static HomeLiveViewTopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(120142);
    // The false flag keeps inflate from attaching the view while parent, if given, still shapes
    // its layout params. The explicit addView below then attaches it at most once.
    View root = inflater.inflate(R.layout.home_live_view_top_area, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs parent to be non-null.
      parent.addView(root);
    }
    // bind searches only under the freshly inflated root, not the wider parent.
    HomeLiveViewTopAreaBinding liveViewTopAreaBinding= bind(root);
    MethodTracer.exit(120142);
    return liveViewTopAreaBinding;
  }

  @NonNull
  public static HomeLiveViewTopAreaBinding bind(@NonNull View rootView) {
    MethodTracer.enter(120143);
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id at the failed lookup. For example, if liveRankingListView is missing,
    // the match and official recommendation lookups succeed, the third returns null, and rcvRank
    // is never searched.
    missingId: {
      id = R.id.liveHomeMatchView;
      LiveHomeMatchView liveHomeMatchView = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeMatchView == null) {
        break missingId;
      }

      id = R.id.liveOfficialRecoView;
      LiveOfficialRecoView liveOfficialRecoView = ViewBindings.findChildViewById(rootView, id);
      if (liveOfficialRecoView == null) {
        break missingId;
      }

      id = R.id.liveRankingListView;
      LiveRankingListView liveRankingListView = ViewBindings.findChildViewById(rootView, id);
      if (liveRankingListView == null) {
        break missingId;
      }

      id = R.id.rcvRank;
      HomeRoomRankCarouselView rcvRank = ViewBindings.findChildViewById(rootView, id);
      if (rcvRank == null) {
        break missingId;
      }

      // Reached only when all four children were found. The LinearLayoutCompat cast of rootView
      // happens only at this point.
      HomeLiveViewTopAreaBinding binding = new HomeLiveViewTopAreaBinding((LinearLayoutCompat) rootView, liveHomeMatchView, liveOfficialRecoView, liveRankingListView, rcvRank);
      MethodTracer.exit(120143);
      return binding;
    }
    // The failed id becomes its full resource name, for example of the form package:id/entry, and
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // exit precedes the throw so every enter has a matching exit on this path too.
    MethodTracer.exit(120143);
    throw e;
  }
}
