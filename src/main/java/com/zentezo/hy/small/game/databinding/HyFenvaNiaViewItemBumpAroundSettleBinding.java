/*
 * Binds one settlement row from the hy_small_game_view_item_bump_around_settle layout: an avatar,
 * a rank image, four text fields and five decorative views under a ConstraintLayout. inflate
 * creates the row and delegates to bind. bind performs eleven id lookups in field order and builds
 * the binding only if all succeed. Otherwise it throws NullPointerException whose message names
 * the first absent view, so the lookups after it are never run.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HyFenvaNiaViewItemBumpAroundSettleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvKillCount;

  @NonNull
  public final TextView tvPrizeCount;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewAvatarBorder;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewKillIcon;

  @NonNull
  public final View viewPrizeIcon;

  /**
   * Takes the root plus eleven children in field order, and bind passes them in that same order.
   */
  public HyFenvaNiaViewItemBumpAroundSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRank, @NonNull TextView tvKillCount,
      @NonNull TextView tvPrizeCount, @NonNull TextView tvRank, @NonNull TextView tvUserName,
      @NonNull View viewAvatarBorder, @NonNull View viewBackground, @NonNull View viewBorder,
      @NonNull View viewKillIcon, @NonNull View viewPrizeIcon) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvKillCount = tvKillCount;
    this.tvPrizeCount = tvPrizeCount;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
    this.viewAvatarBorder = viewAvatarBorder;
    this.viewBackground = viewBackground;
    this.viewBorder = viewBorder;
    this.viewKillIcon = viewKillIcon;
    this.viewPrizeIcon = viewPrizeIcon;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(40301);
    ConstraintLayout tmpResult = getRootView();
    MethodTracer.o(40301);
    return tmpResult;
  }

  /**
   * With attachToParent false the row is returned detached, which lets a caller such as a list
   * adapter add it later; with true, parent must not be null.
   */
  @NonNull
  public static HyFenvaNiaViewItemBumpAroundSettleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(40299);
    // parent is passed only for layout params; attachToRoot false ensures the returned view is the
    // row's root, not parent.
    View root = inflater.inflate(R.layout.hy_small_game_view_item_bump_around_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HyFenvaNiaViewItemBumpAroundSettleBinding tmpResult = bind(root);
    MethodTracer.o(40299);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaViewItemBumpAroundSettleBinding bind(@NonNull View rootView) {
    MethodTracer.i(40300);
    int id;
    // Lookup order decides which id is reported: if ivAvatar and ivRank both exist but tvKillCount
    // and tvUserName are missing, only tvKillCount is named.
    missingId: {
      id = R.id.ivAvatar;
      // The generic lookup result is type-checked on assignment, so a view with this id that is
      // not a CircleImageView throws ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      // The ImageView and TextView lookups below follow the same pattern, and each mismatched
      // class fails at its assignment.
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvKillCount;
      TextView tvKillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKillCount == null) {
        break missingId;
      }

      id = R.id.tvPrizeCount;
      TextView tvPrizeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCount == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewAvatarBorder;
      View viewAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBorder == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.viewKillIcon;
      View viewKillIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewKillIcon == null) {
        break missingId;
      }

      id = R.id.viewPrizeIcon;
      View viewPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeIcon == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs after all eleven lookups, so a wrongly typed root
      // surfaces only when every child is present.
      HyFenvaNiaViewItemBumpAroundSettleBinding tmpResult = new HyFenvaNiaViewItemBumpAroundSettleBinding((ConstraintLayout) rootView, ivAvatar, ivRank, tvKillCount, tvPrizeCount, tvRank, tvUserName, viewAvatarBorder, viewBackground, viewBorder, viewKillIcon, viewPrizeIcon);
      MethodTracer.o(40300);
      return tmpResult;
    }
    // id still holds the last searched id, which is the one that came back null, and its resource
    // name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(40300);
    throw exception;
  }
}
