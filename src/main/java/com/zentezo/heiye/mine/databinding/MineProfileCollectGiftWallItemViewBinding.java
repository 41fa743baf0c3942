/*
 * Holds typed references to the views of a single gift-wall item layout. inflate attaches the
 * layout's views straight under the given parent and then binds against that parent. bind resolves
 * six required children in a fixed order and stops at the first one that is absent, reporting it
 * by resource name. The field names drop the prefixes of the layout ids: giftBg comes from
 * R.id.ivGiftBg, and amount comes from R.id.tvAmount.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.common.ui.widget.GradientTextView;

/**
 * 单个礼物收集Item的ViewBinding
 */
public final class MineProfileCollectGiftWallItemViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, because bind receives the parent rather than a
   * newly created view.
   */
  public final View rootView;

  public final AppCompatImageView giftBg;

  public final AppCompatImageView giftIcon;

  public final AppCompatImageView giftTag;

  public final AppCompatImageView giftTitleUser;

  public final AppCompatTextView amount;

  public final GradientTextView giftName;

  public MineProfileCollectGiftWallItemViewBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull AppCompatImageView giftBg,
      @androidx.annotation.NonNull AppCompatImageView giftIcon,
      @androidx.annotation.NonNull AppCompatImageView giftTag,
      @androidx.annotation.NonNull AppCompatImageView giftTitleUser,
      @androidx.annotation.NonNull AppCompatTextView amount,
      @androidx.annotation.NonNull GradientTextView giftName) {
    this.rootView = rootView;
    this.giftBg = giftBg;
    this.giftIcon = giftIcon;
    this.giftTag = giftTag;
    this.giftTitleUser = giftTitleUser;
    this.amount = amount;
    this.giftName = giftName;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout's views are attached to it and then searched for
   * there; the explicit check throws a NullPointerException carrying the argument name.
   */
  @androidx.annotation.NonNull
  public static MineProfileCollectGiftWallItemViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    MethodTracer.i(29126);
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(29126);
      throw e;
    }
    // The two-argument inflate attaches the views to parent, and its return value, which would be
    // parent itself, is not needed.
    inflater.inflate(R.layout.mine_profile_collect_gift_wall_item_view, parent);
    MineProfileCollectGiftWallItemViewBinding viewBinding = bind(parent);
    MethodTracer.o(29126);
    return viewBinding;
  }

  @androidx.annotation.NonNull
  public static MineProfileCollectGiftWallItemViewBinding bind(
      @androidx.annotation.NonNull View rootView) {
    MethodTracer.i(29127);
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // view; if tvAmount is absent, the four image lookups have succeeded and the message names the
    // tvAmount id.
    missingId: {
      id = R.id.ivGiftBg;
      AppCompatImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftTag;
      AppCompatImageView giftTag = ViewBindings.findChildViewById(rootView, id);
      if (giftTag == null) {
        break missingId;
      }

      id = R.id.ivGiftTitleUser;
      AppCompatImageView giftTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleUser == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      // giftName is a GradientTextView, not a plain AppCompatTextView, so a layout that declares
      // this id with another view class would fail here at runtime.
      GradientTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      MineProfileCollectGiftWallItemViewBinding viewBinding = new MineProfileCollectGiftWallItemViewBinding(rootView, giftBg, giftIcon, giftTag, giftTitleUser, amount, giftName);
      MethodTracer.o(29127);
      return viewBinding;
    }
    // The exception is thrown only after the tracer exit is recorded, which keeps i and o balanced
    // on the failure path too.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(29127);
    throw e;
  }
}
