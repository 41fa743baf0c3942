/*
 * Binds the find-player home fragment layout: a root ConstraintLayout, two LinearLayouts, two
 * TextViews, a PlayerHomeTabView and a ViewPager, all found by id. bind checks the six ids in a
 * fixed order and throws a NullPointerException naming the first missing one, so a binding exists
 * only when every child was found. The inflate overloads inflate the layout unattached, optionally
 * add it to a non-null parent, then hand the root to bind.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.views.PlayerHomeTabView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentFindPlayerHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tabsBarView;

  @NonNull
  public final PlayerHomeTabView tabView;

  @NonNull
  public final TextView sexTextView;

  @NonNull
  public final ViewPager pager;

  /**
   * Receives views already checked for null by bind; a direct caller must supply all seven itself.
   */
  public SocialFragmentFindPlayerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sexLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView tabsBarView, @NonNull PlayerHomeTabView tabView,
      @NonNull TextView sexTextView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.sexLayout = sexLayout;
    this.titleLayout = titleLayout;
    this.tabsBarView = tabsBarView;
    this.tabView = tabView;
    this.sexTextView = sexTextView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentFindPlayerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(114407);
    SocialFragmentFindPlayerHomeBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(114407);
    return inflate;
  }

  @NonNull
  public static SocialFragmentFindPlayerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(114408);
    // The parent shapes layout params only; addView attaches separately and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.social_fragment_find_player_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentFindPlayerHomeBinding inflate = bind(root);
    MethodTracer.e(114408);
    return inflate;
  }

  @NonNull
  public static SocialFragmentFindPlayerHomeBinding bind(@NonNull View rootView) {
    MethodTracer.d(114409);
    // Name of the required view that is being looked up; reported if it is missing
    String missingId;
    // A failed lookup breaks to the throw after the block and bypasses the constructor; missingId
    // keeps the last name assigned.
    missingId: {
      missingId = "homeSex";
      LinearLayout sexLayout = rootView.findViewById(R.id.homeSex);
      if (sexLayout == null) {
        break missingId;
      }

      missingId = "llFindPlayerTitle";
      LinearLayout titleLayout = rootView.findViewById(R.id.llFindPlayerTitle);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "ppTabsBarView";
      TextView tabsBarView = rootView.findViewById(R.id.ppTabsBarView);
      if (tabsBarView == null) {
        break missingId;
      }

      // The assignment casts to PlayerHomeTabView, so a view with this id of another class throws
      // ClassCastException instead of reporting a missing id.
      missingId = "tabPlayerHome";
      PlayerHomeTabView tabView = rootView.findViewById(R.id.tabPlayerHome);
      if (tabView == null) {
        break missingId;
      }

      // Its reported name "tvhomeSex" is distinct from "homeSex" above, so the message tells the
      // TextView apart from the LinearLayout.
      missingId = "tvhomeSex";
      TextView sexTextView = rootView.findViewById(R.id.tvhomeSex);
      if (sexTextView == null) {
        break missingId;
      }

      missingId = "viewpagerPlayerHome";
      ViewPager pager = rootView.findViewById(R.id.viewpagerPlayerHome);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // the cast here.
      SocialFragmentFindPlayerHomeBinding bind = new SocialFragmentFindPlayerHomeBinding((ConstraintLayout) rootView,
          sexLayout, titleLayout, tabsBarView, tabView, sexTextView, pager);
      MethodTracer.e(114409);
      return bind;
    }
    // For example, if only viewpagerPlayerHome is absent, the first five lookups pass and the
    // message ends with "viewpagerPlayerHome".
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(114409);
    throw nullPointerException;
  }
}
