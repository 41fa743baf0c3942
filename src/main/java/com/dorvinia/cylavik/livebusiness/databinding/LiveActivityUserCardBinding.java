/*
 * Gives typed access to the views of the live_activity_user_card layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate overloads inflate the layout and pass
 * the result to bind; bind can also be called on a tree that already exists. bind looks up 39
 * views in a fixed order. At the first one it cannot find, it throws a NullPointerException naming
 * that view; otherwise it passes every reference and the root to the constructor. Each static
 * method calls MethodTracer.enter and exit with the same number on every exit path, including the
 * throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.temp.user.ui.widget.VoiceLineTagLayout;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.common.common.user.ui.widget.UserGiftWallEntranceView;
import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.zentezo.hy.common.ui.widget.CommonFamilyInfoView;
import com.zentezo.hy.common.ui.widget.LtMultiIconLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Every field is final and set once in the constructor, so a binding never reflects views added or
 * replaced after bind ran; a changed tree needs a fresh bind call.
 */
public final class LiveActivityUserCardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names are the layout IDs in camel case: avatarFrameView comes from
   * R.id.avatar_frame_view, while IDs already in camel case, such as iconFollow, keep their
   * spelling; to find a view in the layout, use the ID shown in bind, not the field name.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final FontTextView iconFollow;

  @NonNull
  public final ImageView iconGift;

  @NonNull
  public final FontTextView iconReport;

  @NonNull
  public final ImageView ivAnchorLevel;

  @NonNull
  public final ImageView ivSongEntrance;

  @NonNull
  public final LinearLayout layoutPrettyBand;

  @NonNull
  public final TextView liveInviteUpMic;

  /**
   * findViewById also checks the view it is called on, so if the root itself carried
   * R.id.live_user_card this would be the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout liveUserCard;

  @NonNull
  public final TextView liveUserCardAt;

  @NonNull
  public final TextView liveUserCardChat;

  @NonNull
  public final ConstraintLayout liveUserCardContentLayout;

  @NonNull
  public final TextView liveUserCardHome;

  @NonNull
  public final CircleImageView liveUserCardImage;

  @NonNull
  public final TextView liveUserCardName;

  @NonNull
  public final TextView liveUserCardRelationship;

  @NonNull
  public final TextView liveUserCardReward;

  @NonNull
  public final LtMultiIconLayout liveUserCardUserlevel;

  @NonNull
  public final GenderAndAgeLayout liveUserGenderView;

  @NonNull
  public final VoiceLineTagLayout liveUserVoiceLineView;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llMoreOperation;

  @NonNull
  public final LinearLayout llOperationBar;

  @NonNull
  public final LinearLayout llUserCardUserlevelLayout;

  @NonNull
  public final LtMultiIconLayout milMedal;

  @NonNull
  public final SVGAImageView svgaInfoFrame;

  @NonNull
  public final FontTextView tvClose;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPrettyBand;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final UserGiftWallEntranceView userGiftWallEntranceView;

  @NonNull
  public final View viewAvatarReference;

  @NonNull
  public final View viewAvatarStroke;

  @NonNull
  public final View viewBgBottom;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final CommonFamilyInfoView viewFamilyInfo;

  @NonNull
  public final View viewInfoFrameReference;

  public LiveActivityUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull FontTextView iconFollow,
      @NonNull ImageView iconGift, @NonNull FontTextView iconReport,
      @NonNull ImageView ivAnchorLevel, @NonNull ImageView ivSongEntrance,
      @NonNull LinearLayout layoutPrettyBand, @NonNull TextView liveInviteUpMic,
      @NonNull ConstraintLayout liveUserCard, @NonNull TextView liveUserCardAt,
      @NonNull TextView liveUserCardChat, @NonNull ConstraintLayout liveUserCardContentLayout,
      @NonNull TextView liveUserCardHome, @NonNull CircleImageView liveUserCardImage,
      @NonNull TextView liveUserCardName, @NonNull TextView liveUserCardRelationship,
      @NonNull TextView liveUserCardReward, @NonNull LtMultiIconLayout liveUserCardUserlevel,
      @NonNull GenderAndAgeLayout liveUserGenderView,
      @NonNull VoiceLineTagLayout liveUserVoiceLineView, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llMoreOperation,
      @NonNull LinearLayout llOperationBar, @NonNull LinearLayout llUserCardUserlevelLayout,
      @NonNull LtMultiIconLayout milMedal, @NonNull SVGAImageView svgaInfoFrame,
      @NonNull FontTextView tvClose, @NonNull TextView tvFollow, @NonNull TextView tvGift,
      @NonNull TextView tvPrettyBand, @NonNull TextView tvSignature,
      @NonNull UserGiftWallEntranceView userGiftWallEntranceView,
      @NonNull View viewAvatarReference, @NonNull View viewAvatarStroke,
      @NonNull View viewBgBottom, @NonNull View viewBgTop,
      @NonNull CommonFamilyInfoView viewFamilyInfo, @NonNull View viewInfoFrameReference) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.iconFollow = iconFollow;
    this.iconGift = iconGift;
    this.iconReport = iconReport;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivSongEntrance = ivSongEntrance;
    this.layoutPrettyBand = layoutPrettyBand;
    this.liveInviteUpMic = liveInviteUpMic;
    this.liveUserCard = liveUserCard;
    this.liveUserCardAt = liveUserCardAt;
    this.liveUserCardChat = liveUserCardChat;
    this.liveUserCardContentLayout = liveUserCardContentLayout;
    this.liveUserCardHome = liveUserCardHome;
    this.liveUserCardImage = liveUserCardImage;
    this.liveUserCardName = liveUserCardName;
    this.liveUserCardRelationship = liveUserCardRelationship;
    this.liveUserCardReward = liveUserCardReward;
    this.liveUserCardUserlevel = liveUserCardUserlevel;
    this.liveUserGenderView = liveUserGenderView;
    this.liveUserVoiceLineView = liveUserVoiceLineView;
    this.llFollow = llFollow;
    this.llGift = llGift;
    this.llMoreOperation = llMoreOperation;
    this.llOperationBar = llOperationBar;
    this.llUserCardUserlevelLayout = llUserCardUserlevelLayout;
    this.milMedal = milMedal;
    this.svgaInfoFrame = svgaInfoFrame;
    this.tvClose = tvClose;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvPrettyBand = tvPrettyBand;
    this.tvSignature = tvSignature;
    this.userGiftWallEntranceView = userGiftWallEntranceView;
    this.viewAvatarReference = viewAvatarReference;
    this.viewAvatarStroke = viewAvatarStroke;
    this.viewBgBottom = viewBgBottom;
    this.viewBgTop = viewBgTop;
    this.viewFamilyInfo = viewFamilyInfo;
    this.viewInfoFrameReference = viewInfoFrameReference;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from its XML layout
   * attributes; a caller that will add the view to a container should use the three-argument
   * overload with that container instead.
   */
  @NonNull
  public static LiveActivityUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(112324);
    LiveActivityUserCardBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(112324);
    return binding;
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LiveActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(112325);
    // Passing false makes the inflater use parent only to build the root's LayoutParams and return
    // the layout root rather than parent; the addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.live_activity_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception leaves the inflated tree
    // already added to parent.
    LiveActivityUserCardBinding binding = bind(root);
    MethodTracer.exit(112325);
    return binding;
  }

  /**
   * rootView must be a ConstraintLayout that contains every ID below; a root of another type
   * passes all the lookups and then fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static LiveActivityUserCardBinding bind(@NonNull View rootView) {
    MethodTracer.enter(112326);
    // Each lookup records its name first, so a missing view can be reported by name.
    String missingId;
    // A break jumps to the throw after this block and skips the remaining lookups, so only the
    // first missing view in this order is reported; if both tvGift and tvSignature are absent, the
    // message names tvGift.
    missingId: {
      missingId = "avatarFrameView";
      // findViewById returns its result cast to the declared type, so if a view with this ID
      // exists but has another class, this assignment throws a ClassCastException instead of the
      // named NullPointerException.
      AvatarFrameView avatarFrameView = rootView.findViewById(R.id.avatar_frame_view);
      if (avatarFrameView == null) {
        break missingId;
      }

      missingId = "iconFollow";
      FontTextView iconFollow = rootView.findViewById(R.id.iconFollow);
      if (iconFollow == null) {
        break missingId;
      }

      missingId = "iconGift";
      ImageView iconGift = rootView.findViewById(R.id.iconGift);
      if (iconGift == null) {
        break missingId;
      }

      missingId = "iconReport";
      FontTextView iconReport = rootView.findViewById(R.id.iconReport);
      if (iconReport == null) {
        break missingId;
      }

      missingId = "ivAnchorLevel";
      ImageView ivAnchorLevel = rootView.findViewById(R.id.ivAnchorLevel);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      missingId = "ivSongEntrance";
      ImageView ivSongEntrance = rootView.findViewById(R.id.ivSongEntrance);
      if (ivSongEntrance == null) {
        break missingId;
      }

      missingId = "layoutPrettyBand";
      LinearLayout layoutPrettyBand = rootView.findViewById(R.id.layout_pretty_band);
      if (layoutPrettyBand == null) {
        break missingId;
      }

      missingId = "liveInviteUpMic";
      TextView liveInviteUpMic = rootView.findViewById(R.id.live_invite_up_mic);
      if (liveInviteUpMic == null) {
        break missingId;
      }

      missingId = "liveUserCard";
      ConstraintLayout liveUserCard = rootView.findViewById(R.id.live_user_card);
      if (liveUserCard == null) {
        break missingId;
      }

      missingId = "liveUserCardAt";
      TextView liveUserCardAt = rootView.findViewById(R.id.live_user_card_at);
      if (liveUserCardAt == null) {
        break missingId;
      }

      missingId = "liveUserCardChat";
      TextView liveUserCardChat = rootView.findViewById(R.id.live_user_card_chat);
      if (liveUserCardChat == null) {
        break missingId;
      }

      missingId = "liveUserCardContentLayout";
      ConstraintLayout liveUserCardContentLayout = rootView.findViewById(R.id.live_user_card_content_layout);
      if (liveUserCardContentLayout == null) {
        break missingId;
      }

      missingId = "liveUserCardHome";
      TextView liveUserCardHome = rootView.findViewById(R.id.live_user_card_home);
      if (liveUserCardHome == null) {
        break missingId;
      }

      missingId = "liveUserCardImage";
      CircleImageView liveUserCardImage = rootView.findViewById(R.id.live_user_card_image);
      if (liveUserCardImage == null) {
        break missingId;
      }

      missingId = "liveUserCardName";
      TextView liveUserCardName = rootView.findViewById(R.id.live_user_card_name);
      if (liveUserCardName == null) {
        break missingId;
      }

      missingId = "liveUserCardRelationship";
      TextView liveUserCardRelationship = rootView.findViewById(R.id.live_user_card_relationship);
      if (liveUserCardRelationship == null) {
        break missingId;
      }

      missingId = "liveUserCardReward";
      TextView liveUserCardReward = rootView.findViewById(R.id.live_user_card_reward);
      if (liveUserCardReward == null) {
        break missingId;
      }

      missingId = "liveUserCardUserlevel";
      LtMultiIconLayout liveUserCardUserlevel = rootView.findViewById(R.id.live_user_card_userlevel);
      if (liveUserCardUserlevel == null) {
        break missingId;
      }

      missingId = "liveUserGenderView";
      GenderAndAgeLayout liveUserGenderView = rootView.findViewById(R.id.live_user_gender_view);
      if (liveUserGenderView == null) {
        break missingId;
      }

      missingId = "liveUserVoiceLineView";
      VoiceLineTagLayout liveUserVoiceLineView = rootView.findViewById(R.id.live_user_voice_line_view);
      if (liveUserVoiceLineView == null) {
        break missingId;
      }

      missingId = "llFollow";
      LinearLayout llFollow = rootView.findViewById(R.id.llFollow);
      if (llFollow == null) {
        break missingId;
      }

      missingId = "llGift";
      LinearLayout llGift = rootView.findViewById(R.id.ll_gift);
      if (llGift == null) {
        break missingId;
      }

      missingId = "llMoreOperation";
      LinearLayout llMoreOperation = rootView.findViewById(R.id.llMoreOperation);
      if (llMoreOperation == null) {
        break missingId;
      }

      missingId = "llOperationBar";
      LinearLayout llOperationBar = rootView.findViewById(R.id.llOperationBar);
      if (llOperationBar == null) {
        break missingId;
      }

      missingId = "llUserCardUserlevelLayout";
      LinearLayout llUserCardUserlevelLayout = rootView.findViewById(R.id.ll_user_card_userlevel_layout);
      if (llUserCardUserlevelLayout == null) {
        break missingId;
      }

      missingId = "milMedal";
      LtMultiIconLayout milMedal = rootView.findViewById(R.id.milMedal);
      if (milMedal == null) {
        break missingId;
      }

      missingId = "svgaInfoFrame";
      SVGAImageView svgaInfoFrame = rootView.findViewById(R.id.svgaInfoFrame);
      if (svgaInfoFrame == null) {
        break missingId;
      }

      missingId = "tvClose";
      FontTextView tvClose = rootView.findViewById(R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView tvFollow = rootView.findViewById(R.id.tvFollow);
      if (tvFollow == null) {
        break missingId;
      }

      missingId = "tvGift";
      TextView tvGift = rootView.findViewById(R.id.tvGift);
      if (tvGift == null) {
        break missingId;
      }

      missingId = "tvPrettyBand";
      TextView tvPrettyBand = rootView.findViewById(R.id.tv_pretty_band);
      if (tvPrettyBand == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(R.id.tvSignature);
      if (tvSignature == null) {
        break missingId;
      }

      missingId = "userGiftWallEntranceView";
      UserGiftWallEntranceView userGiftWallEntranceView = rootView.findViewById(R.id.userGiftWallEntranceView);
      if (userGiftWallEntranceView == null) {
        break missingId;
      }

      missingId = "viewAvatarReference";
      View viewAvatarReference = rootView.findViewById(R.id.viewAvatarReference);
      if (viewAvatarReference == null) {
        break missingId;
      }

      missingId = "viewAvatarStroke";
      View viewAvatarStroke = rootView.findViewById(R.id.viewAvatarStroke);
      if (viewAvatarStroke == null) {
        break missingId;
      }

      missingId = "viewBgBottom";
      View viewBgBottom = rootView.findViewById(R.id.viewBgBottom);
      if (viewBgBottom == null) {
        break missingId;
      }

      missingId = "viewBgTop";
      View viewBgTop = rootView.findViewById(R.id.viewBgTop);
      if (viewBgTop == null) {
        break missingId;
      }

      missingId = "viewFamilyInfo";
      CommonFamilyInfoView viewFamilyInfo = rootView.findViewById(R.id.viewFamilyInfo);
      if (viewFamilyInfo == null) {
        break missingId;
      }

      missingId = "viewInfoFrameReference";
      View viewInfoFrameReference = rootView.findViewById(R.id.viewInfoFrameReference);
      if (viewInfoFrameReference == null) {
        break missingId;
      }

      // Reached only when all 39 lookups found a view; the cast here is the only point where the
      // root's type is checked.
      LiveActivityUserCardBinding binding = new LiveActivityUserCardBinding((ConstraintLayout) rootView,
          avatarFrameView, iconFollow, iconGift, iconReport, ivAnchorLevel, ivSongEntrance,
          layoutPrettyBand, liveInviteUpMic, liveUserCard, liveUserCardAt, liveUserCardChat,
          liveUserCardContentLayout, liveUserCardHome, liveUserCardImage, liveUserCardName,
          liveUserCardRelationship, liveUserCardReward, liveUserCardUserlevel, liveUserGenderView,
          liveUserVoiceLineView, llFollow, llGift, llMoreOperation, llOperationBar,
          llUserCardUserlevelLayout, milMedal, svgaInfoFrame, tvClose, tvFollow, tvGift,
          tvPrettyBand, tvSignature, userGiftWallEntranceView, viewAvatarReference, viewAvatarStroke,
          viewBgBottom, viewBgTop, viewFamilyInfo, viewInfoFrameReference);
      MethodTracer.exit(112326);
      return binding;
    }
    // missingId holds the camel-case field name, not the resource name: if
    // R.id.live_user_card_name is absent, the message reads "Missing required view with ID:
    // liveUserCardName".
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // exit is called before throwing, so the enter at the top of bind is matched on this path just
    // as on the return path.
    MethodTracer.exit(112326);
    throw nullPointerException;
  }
}
