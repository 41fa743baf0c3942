/*
 * Holds references to the root and nineteen child views of the live_room_user_guide_view layout,
 * so callers reach them directly. inflate creates the layout and hands its root to bind. bind
 * finds every child in a fixed order and builds the binding only if all are present; otherwise it
 * throws, naming the first one absent. The class keeps no other state, and its fields never change
 * after construction. Each public method pairs a MethodTracer enter and exit that share one number
 * on every exit path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomUserGuideViewBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; bind casts the passed view to this type, so getRoot returns the
   * same object that was bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child field below is found by bind in the root's subtree and is non-null once a binding
   * exists.
   */
  @NonNull
  public final ConstraintLayout clUserBack;

  @NonNull
  public final ConstraintLayout clUserGuideBack;

  @NonNull
  public final ImageView itemEntMainAvatar;

  @NonNull
  public final GradientBorderLayout itemEntMainAvatarLayout;

  @NonNull
  public final TextView itemEntMainLikeCount;

  @NonNull
  public final ImageView itemEntMainLikeIcon;

  @NonNull
  public final LinearLayout itemEntMainLikeLayout;

  @NonNull
  public final EmojiTextView itemEntMainName;

  /**
   * Unlike rootView, which is the passed view itself, this ConstraintLayout is found by the
   * itemView id.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivUserGuideMessage;

  @NonNull
  public final ImageView ivUserGuideTag1;

  @NonNull
  public final ImageView ivUserGuideTag2;

  @NonNull
  public final ImageView ivUserGuideTag3;

  @NonNull
  public final LiveAvatarWidgetView liveFunAvatarWidgetview;

  @NonNull
  public final ImageView liveImageview;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final Space marginSpace;

  /**
   * bind only finds this SVGAImageView and does nothing else with it.
   */
  @NonNull
  public final SVGAImageView svgaIvFinger;

  /**
   * Declared as View, the only field with no narrower type, so any view carrying the viewUserGuide
   * id is accepted without a cast failure.
   */
  @NonNull
  public final View viewUserGuide;

  /**
   * Stores the arguments unchanged, in the order bind passes them; nothing is checked for null
   * here, so callers other than bind must supply non-null views themselves.
   */
  public LiveRoomUserGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserBack, @NonNull ConstraintLayout clUserGuideBack,
      @NonNull ImageView itemEntMainAvatar,
      @NonNull GradientBorderLayout itemEntMainAvatarLayout,
      @NonNull TextView itemEntMainLikeCount, @NonNull ImageView itemEntMainLikeIcon,
      @NonNull LinearLayout itemEntMainLikeLayout, @NonNull EmojiTextView itemEntMainName,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivUserGuideMessage,
      @NonNull ImageView ivUserGuideTag1, @NonNull ImageView ivUserGuideTag2,
      @NonNull ImageView ivUserGuideTag3,
      @NonNull LiveAvatarWidgetView liveFunAvatarWidgetview, @NonNull ImageView liveImageview,
      @NonNull LinearLayout llNickname, @NonNull Space marginSpace,
      @NonNull SVGAImageView svgaIvFinger, @NonNull View viewUserGuide) {
    this.rootView = rootView;
    this.clUserBack = clUserBack;
    this.clUserGuideBack = clUserGuideBack;
    this.itemEntMainAvatar = itemEntMainAvatar;
    this.itemEntMainAvatarLayout = itemEntMainAvatarLayout;
    this.itemEntMainLikeCount = itemEntMainLikeCount;
    this.itemEntMainLikeIcon = itemEntMainLikeIcon;
    this.itemEntMainLikeLayout = itemEntMainLikeLayout;
    this.itemEntMainName = itemEntMainName;
    this.itemView = itemView;
    this.ivUserGuideMessage = ivUserGuideMessage;
    this.ivUserGuideTag1 = ivUserGuideTag1;
    this.ivUserGuideTag2 = ivUserGuideTag2;
    this.ivUserGuideTag3 = ivUserGuideTag3;
    this.liveFunAvatarWidgetview = liveFunAvatarWidgetview;
    this.liveImageview = liveImageview;
    this.llNickname = llNickname;
    this.marginSpace = marginSpace;
    this.svgaIvFinger = svgaIvFinger;
    this.viewUserGuide = viewUserGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(93556);
    ConstraintLayout root = this.rootView;
    MethodTracer.exit(93556);
    return root;
  }

  @NonNull
  public static LiveRoomUserGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(93553);
    LiveRoomUserGuideViewBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(93553);
    return binding;
  }

  @NonNull
  public static LiveRoomUserGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(93554);
    // Inflating with attachToRoot false lets a non-null parent give the root its layout params
    // without adding it; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_user_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind, so inflated roots and roots bound directly go through the same checks.
    LiveRoomUserGuideViewBinding binding = bind(root);
    MethodTracer.exit(93554);
    return binding;
  }

  @NonNull
  public static LiveRoomUserGuideViewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(93555);
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    // Lookups run in field order. If both item_ent_main_like_count and marginSpace are absent, the
    // message names itemEntMainLikeCount and the later ids are never searched.
    missingId: {
      id = R.id.clUserBack;
      missingId = "clUserBack";
      ConstraintLayout clUserBack = rootView.findViewById(id);
      if (clUserBack == null) {
        break missingId;
      }

      id = R.id.clUserGuideBack;
      missingId = "clUserGuideBack";
      ConstraintLayout clUserGuideBack = rootView.findViewById(id);
      if (clUserGuideBack == null) {
        break missingId;
      }

      // The resource names use underscores while missingId carries the field's camel-case name, so
      // a missing item_ent_main_avatar is reported as itemEntMainAvatar.
      id = R.id.item_ent_main_avatar;
      missingId = "itemEntMainAvatar";
      ImageView itemEntMainAvatar = rootView.findViewById(id);
      if (itemEntMainAvatar == null) {
        break missingId;
      }

      id = R.id.item_ent_main_avatar_layout;
      missingId = "itemEntMainAvatarLayout";
      // The found view is cast to the declared local type on assignment, so a view with this id
      // that is not a GradientBorderLayout throws ClassCastException rather than being reported as
      // missing.
      GradientBorderLayout itemEntMainAvatarLayout = rootView.findViewById(id);
      if (itemEntMainAvatarLayout == null) {
        break missingId;
      }

      id = R.id.item_ent_main_like_count;
      missingId = "itemEntMainLikeCount";
      TextView itemEntMainLikeCount = rootView.findViewById(id);
      if (itemEntMainLikeCount == null) {
        break missingId;
      }

      id = R.id.item_ent_main_like_icon;
      missingId = "itemEntMainLikeIcon";
      ImageView itemEntMainLikeIcon = rootView.findViewById(id);
      if (itemEntMainLikeIcon == null) {
        break missingId;
      }

      id = R.id.item_ent_main_like_layout;
      missingId = "itemEntMainLikeLayout";
      LinearLayout itemEntMainLikeLayout = rootView.findViewById(id);
      if (itemEntMainLikeLayout == null) {
        break missingId;
      }

      id = R.id.item_ent_main_name;
      missingId = "itemEntMainName";
      EmojiTextView itemEntMainName = rootView.findViewById(id);
      if (itemEntMainName == null) {
        break missingId;
      }

      id = R.id.itemView;
      missingId = "itemView";
      ConstraintLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivUserGuideMessage;
      missingId = "ivUserGuideMessage";
      ImageView ivUserGuideMessage = rootView.findViewById(id);
      if (ivUserGuideMessage == null) {
        break missingId;
      }

      // The three tag images have separate ids checked one by one; each is required, with no
      // fallback when only some exist.
      id = R.id.ivUserGuideTag1;
      missingId = "ivUserGuideTag1";
      ImageView ivUserGuideTag1 = rootView.findViewById(id);
      if (ivUserGuideTag1 == null) {
        break missingId;
      }

      id = R.id.ivUserGuideTag2;
      missingId = "ivUserGuideTag2";
      ImageView ivUserGuideTag2 = rootView.findViewById(id);
      if (ivUserGuideTag2 == null) {
        break missingId;
      }

      id = R.id.ivUserGuideTag3;
      missingId = "ivUserGuideTag3";
      ImageView ivUserGuideTag3 = rootView.findViewById(id);
      if (ivUserGuideTag3 == null) {
        break missingId;
      }

      // Looked up like the others; bind configures none of these views beyond finding them.
      id = R.id.live_fun_avatar_widgetview;
      missingId = "liveFunAvatarWidgetview";
      LiveAvatarWidgetView liveFunAvatarWidgetview = rootView.findViewById(id);
      if (liveFunAvatarWidgetview == null) {
        break missingId;
      }

      id = R.id.live_imageview;
      missingId = "liveImageview";
      ImageView liveImageview = rootView.findViewById(id);
      if (liveImageview == null) {
        break missingId;
      }

      id = R.id.llNickname;
      missingId = "llNickname";
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.marginSpace;
      missingId = "marginSpace";
      Space marginSpace = rootView.findViewById(id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.svgaIvFinger;
      missingId = "svgaIvFinger";
      SVGAImageView svgaIvFinger = rootView.findViewById(id);
      if (svgaIvFinger == null) {
        break missingId;
      }

      id = R.id.viewUserGuide;
      missingId = "viewUserGuide";
      // The last lookup; reaching the constructor below means all nineteen children were found.
      View viewUserGuide = rootView.findViewById(id);
      if (viewUserGuide == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The arguments must stay in the constructor's
      // parameter order, because several share a type and a swap would still compile.
      LiveRoomUserGuideViewBinding binding = new LiveRoomUserGuideViewBinding((ConstraintLayout) rootView,
          clUserBack, clUserGuideBack, itemEntMainAvatar, itemEntMainAvatarLayout,
          itemEntMainLikeCount, itemEntMainLikeIcon, itemEntMainLikeLayout, itemEntMainName,
          itemView, ivUserGuideMessage, ivUserGuideTag1, ivUserGuideTag2, ivUserGuideTag3,
          liveFunAvatarWidgetview, liveImageview, llNickname, marginSpace, svgaIvFinger,
          viewUserGuide);
      MethodTracer.exit(93555);
      return binding;
    }
    // missingId is set before each lookup, so the message names exactly the view whose lookup
    // returned null.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(93555);
    throw exception;
  }
}
