/*
 * Binds the find-player dynamic fragment layout: a root FrameLayout plus eleven child views looked
 * up by id and one nested binding built over the tabLayout view. bind checks twelve ids in a fixed
 * order and throws a NullPointerException naming the first one missing; only when all are present
 * does it construct the binding. Both inflate overloads inflate the layout unattached, optionally
 * add it to the parent, then call bind.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.JudgeNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentFindPlayerDynamicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView backButton;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final JudgeNestedScrollView nestedScrollView;

  @NonNull
  public final TextView tabsBarView;

  @NonNull
  public final RelativeLayout tabsTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a nested binding rather than a raw view, so the tab bar's own children are reached
   * through it.
   */
  @NonNull
  public final SocialViewPlayDynamicTablayoutBinding tabLayout;

  @NonNull
  public final ImageView tabBgImage;

  /**
   * Keeps the ViewStub itself; after ViewStub.inflate replaces the stub in its parent, this field
   * still refers to the detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub operaEntranceStub;

  /**
   * All arguments come from bind after null checks, so every field is non-null for a binding built
   * through bind.
   */
  public SocialFragmentFindPlayerDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull FrameLayout frameLayout,
      @NonNull IconFontTextView backButton, @NonNull LinearLayout searchLayout,
      @NonNull JudgeNestedScrollView nestedScrollView, @NonNull TextView tabsBarView,
      @NonNull RelativeLayout tabsTitleLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SocialViewPlayDynamicTablayoutBinding tabLayout, @NonNull ImageView tabBgImage,
      @NonNull ViewStub operaEntranceStub) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.frameLayout = frameLayout;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.nestedScrollView = nestedScrollView;
    this.tabsBarView = tabsBarView;
    this.tabsTitleLayout = tabsTitleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tabBgImage = tabBgImage;
    this.operaEntranceStub = operaEntranceStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentFindPlayerDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(112361);
    SocialFragmentFindPlayerDynamicBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(112361);
    return inflate;
  }

  @NonNull
  public static SocialFragmentFindPlayerDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(112362);
    // Inflates unattached; attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.social_fragment_find_player_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentFindPlayerDynamicBinding inflate = bind(root);
    MethodTracer.e(112362);
    return inflate;
  }

  @NonNull
  public static SocialFragmentFindPlayerDynamicBinding bind(@NonNull View rootView) {
    MethodTracer.d(112363);
    // Name of the required view that is being looked up; reported if it is missing
    String missingId;
    // Any break jumps past the constructor to the throw at the end, with missingId naming the
    // failed lookup.
    missingId: {
      missingId = "dynamicLayout";
      LinearLayout dynamicLayout = rootView.findViewById(R.id.dynamicLayout);
      if (dynamicLayout == null) {
        break missingId;
      }

      // The reported name can differ from the resource id: a missing R.id.frameroot is reported as
      // "frameroot", while R.id.header_back_btn below is reported as "headerBackBtn".
      missingId = "frameroot";
      FrameLayout frameLayout = rootView.findViewById(R.id.frameroot);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "headerBackBtn";
      IconFontTextView backButton = rootView.findViewById(R.id.header_back_btn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "homeSearch";
      LinearLayout searchLayout = rootView.findViewById(R.id.homeSearch);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "nestedScrollView";
      JudgeNestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "ppTabsBarView";
      TextView tabsBarView = rootView.findViewById(R.id.ppTabsBarView);
      if (tabsBarView == null) {
        break missingId;
      }

      missingId = "ppTabsTitle";
      RelativeLayout tabsTitleLayout = rootView.findViewById(R.id.ppTabsTitle);
      if (tabsTitleLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // Looked up as a plain View because it is only passed on to build the nested binding, not
      // stored directly.
      View tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind call runs even if vTabBgImage or
      // the stub turns out to be missing and the outer bind then throws.
      SocialViewPlayDynamicTablayoutBinding binding_tabLayout = SocialViewPlayDynamicTablayoutBinding.bind(tabLayout);

      missingId = "vTabBgImage";
      ImageView tabBgImage = rootView.findViewById(R.id.vTabBgImage);
      if (tabBgImage == null) {
        break missingId;
      }

      missingId = "viewstubPlayerOperaEntrance";
      // A stub that has already been inflated is no longer in the hierarchy, so binding a layout
      // after inflating viewstubPlayerOperaEntrance fails here with that id.
      ViewStub operaEntranceStub = rootView.findViewById(R.id.viewstubPlayerOperaEntrance);
      if (operaEntranceStub == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a wrong root type
      // surfaces as ClassCastException after the lookups, not as a missing-view error.
      SocialFragmentFindPlayerDynamicBinding bind = new SocialFragmentFindPlayerDynamicBinding((FrameLayout) rootView,
          dynamicLayout, frameLayout, backButton, searchLayout, nestedScrollView, tabsBarView,
          tabsTitleLayout, recyclerView, refreshLayout, binding_tabLayout, tabBgImage,
          operaEntranceStub);
      MethodTracer.e(112363);
      return bind;
    }
    // The message is the fixed prefix plus the last name assigned, e.g. "Missing required view
    // with ID: recyclerview".
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(112363);
    throw nullPointerException;
  }
}
