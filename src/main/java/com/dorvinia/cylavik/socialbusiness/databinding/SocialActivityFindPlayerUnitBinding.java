/*
 * Binds the find-player unit layout, whose root is a SmartRefreshLayout, to typed fields for the
 * root and ten required children. inflate builds the tree and passes its root to bind. bind looks
 * up the children in a fixed order inside a labeled block and throws a NullPointerException naming
 * the first one it cannot find. Otherwise it returns a binding that the constructor fills once,
 * with final fields.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityFindPlayerUnitBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RelativeLayout dynamicLayout;

  @NonNull
  public final IconFontTextView headerBackButton;

  @NonNull
  public final LinearLayout homeSexLayout;

  @NonNull
  public final FontTextView ppTabsBarView;

  @NonNull
  public final RelativeLayout ppTabsTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by id under rootView. findViewById also checks rootView itself, so this may be the
   * same object as rootView if the root carries that id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IconFontTextView sexSelectIcon;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final ImageView tabBgImage;

  public SocialActivityFindPlayerUnitBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout dynamicLayout, @NonNull IconFontTextView headerBackButton,
      @NonNull LinearLayout homeSexLayout, @NonNull FontTextView ppTabsBarView,
      @NonNull RelativeLayout ppTabsTitleLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull IconFontTextView sexSelectIcon,
      @NonNull TextView sexText, @NonNull ImageView tabBgImage) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.headerBackButton = headerBackButton;
    this.homeSexLayout = homeSexLayout;
    this.ppTabsBarView = ppTabsBarView;
    this.ppTabsTitleLayout = ppTabsTitleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sexSelectIcon = sexSelectIcon;
    this.sexText = sexText;
    this.tabBgImage = tabBgImage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    MethodTracer.enter(113960);
          SmartRefreshLayout root = this.rootView;
        MethodTracer.exit(113960);
    return root;
  }

  @NonNull
  public static SocialActivityFindPlayerUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.enter(113957);
          // With no parent, the root gets no container layout params and stays detached.
          SocialActivityFindPlayerUnitBinding binding = inflate(inflater, (ViewGroup)null, false);
        MethodTracer.exit(113957);
    return binding;
  }

  @NonNull
  public static SocialActivityFindPlayerUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(113958);
          // Inflated without attaching so the parent only supplies layout params. The root is
          // added below only when asked, and attachToParent needs a non-null parent.
          View root = inflater.inflate(R.layout.social_activity_find_player_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

          SocialActivityFindPlayerUnitBinding binding = bind(root);
        MethodTracer.exit(113958);
    return binding;
  }

  @NonNull
  public static SocialActivityFindPlayerUnitBinding bind(@NonNull View rootView) {
    MethodTracer.enter(113959);
    // Holds the name of the first required view that is missing.
    String missingId;
    // Each step stores a name in missingId before its lookup, so a break leaves the name of the
    // failing view. These names follow the layout ids, not the fields. A missing header_back_btn
    // reports "headerBackBtn", and a missing tvhomeSex reports "tvhomeSex" even though the field
    // is sexText.
    missingId: {
      missingId = "dynamicLayout";
      RelativeLayout dynamicLayout = rootView.findViewById(R.id.dynamicLayout);
      if (dynamicLayout == null) {
        break missingId;
      }

      missingId = "headerBackBtn";
      // The id header_back_btn fills the field headerBackButton.
      IconFontTextView headerBackButton = rootView.findViewById(R.id.header_back_btn);
      if (headerBackButton == null) {
        break missingId;
      }

      missingId = "homeSex";
      LinearLayout homeSexLayout = rootView.findViewById(R.id.homeSex);
      if (homeSexLayout == null) {
        break missingId;
      }

      missingId = "ppTabsBarView";
      FontTextView ppTabsBarView = rootView.findViewById(R.id.ppTabsBarView);
      if (ppTabsBarView == null) {
        break missingId;
      }

      missingId = "ppTabsTitle";
      RelativeLayout ppTabsTitleLayout = rootView.findViewById(R.id.ppTabsTitle);
      if (ppTabsTitleLayout == null) {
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

      missingId = "sexSelectIcon";
      IconFontTextView sexSelectIcon = rootView.findViewById(R.id.sexSelectIcon);
      if (sexSelectIcon == null) {
        break missingId;
      }

      missingId = "tvhomeSex";
      // The id tvhomeSex fills the field sexText.
      TextView sexText = rootView.findViewById(R.id.tvhomeSex);
      if (sexText == null) {
        break missingId;
      }

      missingId = "vTabBgImage";
      ImageView tabBgImage = rootView.findViewById(R.id.vTabBgImage);
      if (tabBgImage == null) {
        break missingId;
      }

          // The arguments must keep the constructor's order. Several share a type: two
          // RelativeLayouts, two IconFontTextViews, and refreshLayout with the same type as the
          // root. A swap would still compile but bind the wrong views. The cast throws if the root
          // is not a SmartRefreshLayout.
          SocialActivityFindPlayerUnitBinding binding =new SocialActivityFindPlayerUnitBinding((SmartRefreshLayout) rootView, dynamicLayout, headerBackButton, homeSexLayout, ppTabsBarView, ppTabsTitleLayout, recyclerView, refreshLayout, sexSelectIcon, sexText, tabBgImage);
        MethodTracer.exit(113959);
    return binding;
    }

          // Reached only by a break, since the block ends in a return, so missingId holds the
          // first missing view's name.
          NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(113959);
    throw exception;
  }
}
