/*
 * Holds typed references to the views of the gift-wall entrance layout, resolved once by id so
 * callers need no repeated lookups. inflate adds the layout's views directly under the given
 * parent, then hands that parent to bind. bind looks up each required child in a fixed order and
 * builds the binding only when all eight are found. The first id that cannot be found ends the
 * lookup and is reported by its resource name in a NullPointerException. Each MethodTracer.i call
 * is matched by an o call with the same number on every exit path, including the throwing ones.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 收集墙入口View布局的ViewBinding
 */
public final class MineProfileCollectGiftWallEntranceViewBinding implements ViewBinding {
  /**
   * The view whose children bind searched; after inflate this is the parent itself, not a view
   * created from the layout.
   */
  public final View rootView;

  public final IconFontTextView iconArrow;

  public final AppCompatImageView ivLevelIcon;

  public final RoundedImageView ivLevelIconBg;

  public final LinearLayoutCompat llGiftsContainer;

  public final AppCompatTextView tvLevelName;

  public final AppCompatTextView tvLightCount;

  public final AppCompatTextView tvLightTxt;

  public final AppCompatTextView tvLightTxt1;

  /**
   * Only stores the references and checks nothing, so any caller other than bind must already have
   * resolved every view.
   */
  public MineProfileCollectGiftWallEntranceViewBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull IconFontTextView iconArrow,
      @androidx.annotation.NonNull AppCompatImageView ivLevelIcon,
      @androidx.annotation.NonNull RoundedImageView ivLevelIconBg,
      @androidx.annotation.NonNull LinearLayoutCompat llGiftsContainer,
      @androidx.annotation.NonNull AppCompatTextView tvLevelName,
      @androidx.annotation.NonNull AppCompatTextView tvLightCount,
      @androidx.annotation.NonNull AppCompatTextView tvLightTxt,
      @androidx.annotation.NonNull AppCompatTextView tvLightTxt1) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLevelIconBg = ivLevelIconBg;
    this.llGiftsContainer = llGiftsContainer;
    this.tvLevelName = tvLevelName;
    this.tvLightCount = tvLightCount;
    this.tvLightTxt = tvLightTxt;
    this.tvLightTxt1 = tvLightTxt1;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with parent as its attach target, so the two-argument inflate adds the
   * new views to parent instead of returning a detached tree; bind then searches parent's
   * children.
   */
  @androidx.annotation.NonNull
  public static MineProfileCollectGiftWallEntranceViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    MethodTracer.i(29116);
    // Fails fast with the argument name, and records the tracer exit before throwing so the i/o
    // pair stays balanced.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(29116);
      throw e;
    }
    inflater.inflate(R.layout.mine_profile_collect_gift_wall_entrance_view, parent);
    MineProfileCollectGiftWallEntranceViewBinding viewBinding = bind(parent);
    MethodTracer.o(29116);
    return viewBinding;
  }

  @androidx.annotation.NonNull
  public static MineProfileCollectGiftWallEntranceViewBinding bind(@androidx.annotation.NonNull View rootView) {
    MethodTracer.i(29117);
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still names the
    // view that was missing; for example, if ivLevelIconBg is absent, the iconArrow and
    // ivLevelIcon lookups have already succeeded and id equals R.id.ivLevelIconBg.
    missingId: {
      id = R.id.iconArrow;
      // findChildViewById searches only the descendants of rootView's children and returns null
      // when rootView is not a ViewGroup, so an id on rootView itself never matches.
      IconFontTextView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      AppCompatImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivLevelIconBg;
      RoundedImageView ivLevelIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIconBg == null) {
        break missingId;
      }

      id = R.id.llGiftsContainer;
      LinearLayoutCompat llGiftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftsContainer == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      AppCompatTextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvLightCount;
      AppCompatTextView tvLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLightCount == null) {
        break missingId;
      }

      id = R.id.tvLightTxt;
      AppCompatTextView tvLightTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTxt == null) {
        break missingId;
      }

      id = R.id.tvLightTxt1;
      AppCompatTextView tvLightTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTxt1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what allows the constructor's
      // parameters to be marked NonNull.
      MineProfileCollectGiftWallEntranceViewBinding viewBinding = new MineProfileCollectGiftWallEntranceViewBinding(rootView, iconArrow, ivLevelIcon, ivLevelIconBg, llGiftsContainer, tvLevelName, tvLightCount, tvLightTxt, tvLightTxt1);
      MethodTracer.o(29117);
      return viewBinding;
    }
    // getResourceName gives the full package:id/entry form, so the message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(29117);
    throw e;
  }
}
