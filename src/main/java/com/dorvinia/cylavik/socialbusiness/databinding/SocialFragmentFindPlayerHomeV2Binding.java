/*
 * Binds the second find-player home fragment layout: a root FrameLayout and eleven children found
 * by id, including app bar, collapsing toolbar, tab, list and refresh views. bind checks the
 * eleven ids in a fixed order and throws a NullPointerException naming the first missing one; only
 * when every lookup succeeds is the binding constructed with the root cast to FrameLayout. The
 * inflate overloads inflate unattached, attach through addView when asked, then delegate to bind.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.SocialTabAutoLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentFindPlayerHomeV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SocialTabAutoLayout autoTabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout delegateLayout;

  @NonNull
  public final TextView tabsBarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView dateHintView;

  @NonNull
  public final TextView sexTextView;

  @NonNull
  public final ImageView tabBgImage;

  /**
   * Takes views already null-checked by bind; a caller using it directly must supply all twelve.
   */
  public SocialFragmentFindPlayerHomeV2Binding(@NonNull FrameLayout rootView,
      @NonNull SocialTabAutoLayout autoTabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout sexLayout, @NonNull LinearLayout delegateLayout,
      @NonNull TextView tabsBarView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView dateHintView,
      @NonNull TextView sexTextView, @NonNull ImageView tabBgImage) {
    this.rootView = rootView;
    this.autoTabLayout = autoTabLayout;
    this.toolbarLayout = toolbarLayout;
    this.appBarLayout = appBarLayout;
    this.sexLayout = sexLayout;
    this.delegateLayout = delegateLayout;
    this.tabsBarView = tabsBarView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.dateHintView = dateHintView;
    this.sexTextView = sexTextView;
    this.tabBgImage = tabBgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentFindPlayerHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(116391);
    SocialFragmentFindPlayerHomeV2Binding inflate = inflate(inflater, null, false);
    MethodTracer.e(116391);
    return inflate;
  }

  @NonNull
  public static SocialFragmentFindPlayerHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(116392);
    // Inflates unattached so the parent only provides layout params; requesting attachment with a
    // null parent would fail in addView.
    View root = inflater.inflate(R.layout.social_fragment_find_player_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentFindPlayerHomeV2Binding inflate = bind(root);
    MethodTracer.e(116392);
    return inflate;
  }

  @NonNull
  public static SocialFragmentFindPlayerHomeV2Binding bind(@NonNull View rootView) {
    MethodTracer.d(116393);
    // Name of the required view that is being looked up; reported if it is missing
    String missingId;
    // Every break skips the constructor and lands on the throw below, carrying the name last
    // assigned to missingId.
    missingId: {
      // The reported names are camelCase while several resource ids use underscores: a missing
      // R.id.auto_tab is reported as "autoTab".
      missingId = "autoTab";
      SocialTabAutoLayout autoTabLayout = rootView.findViewById(R.id.auto_tab);
      if (autoTabLayout == null) {
        break missingId;
      }

      missingId = "collapsingToolBar";
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.collapsing_tool_bar);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "homeAppbarLayout";
      // The result is cast to AppBarLayout on assignment, so a view with this id of another type
      // throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.home_appbar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "homeSex";
      LinearLayout sexLayout = rootView.findViewById(R.id.homeSex);
      if (sexLayout == null) {
        break missingId;
      }

      missingId = "llDelegate";
      LinearLayout delegateLayout = rootView.findViewById(R.id.ll_delegate);
      if (delegateLayout == null) {
        break missingId;
      }

      missingId = "ppTabsBarView";
      TextView tabsBarView = rootView.findViewById(R.id.ppTabsBarView);
      if (tabsBarView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tvDateHint";
      // Another renamed case: a missing R.id.tv_date_hint is reported as "tvDateHint".
      TextView dateHintView = rootView.findViewById(R.id.tv_date_hint);
      if (dateHintView == null) {
        break missingId;
      }

      missingId = "tvhomeSex";
      TextView sexTextView = rootView.findViewById(R.id.tvhomeSex);
      if (sexTextView == null) {
        break missingId;
      }

      // The last lookup; if only vTabBgImage is absent, ten views have already been found and the
      // message still ends with "vTabBgImage".
      missingId = "vTabBgImage";
      ImageView tabBgImage = rootView.findViewById(R.id.vTabBgImage);
      if (tabBgImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a FrameLayout fails the
      // cast here.
      SocialFragmentFindPlayerHomeV2Binding bind = new SocialFragmentFindPlayerHomeV2Binding((FrameLayout) rootView,
          autoTabLayout, toolbarLayout, appBarLayout, sexLayout, delegateLayout, tabsBarView,
          recyclerView, refreshLayout, dateHintView, sexTextView, tabBgImage);
      MethodTracer.e(116393);
      return bind;
    }
    // missingId is always assigned before any break, so the message is never built from an unset
    // name.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(116393);
    throw nullPointerException;
  }
}
