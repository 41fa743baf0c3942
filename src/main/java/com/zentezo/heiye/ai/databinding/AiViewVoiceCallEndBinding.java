/*
 * Holds typed references to the views of the voice-call-end layout, so callers do not repeat
 * lookups. inflate creates R.layout.ai_view_voice_call_end, may add it to a parent, and passes the
 * root to bind. bind finds each of the fourteen required children by id, then either builds the
 * binding or throws, naming the first id it could not find. Every field is final and is set once
 * in the constructor, so one binding always reflects one inflated tree. getRoot and each static
 * method open with MethodTracer.i and close with MethodTracer.o using the same number, and the
 * throwing path does so too.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.widget.AiDiamondImageView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

/**
 * Several field names differ from the ids they are read from: titleLayout comes from R.id.flTitle,
 * backImage from R.id.ivBack and backView from R.id.viewBack. bind is the only place that ties
 * each name to its id, so a renamed id must be changed there.
 */
public final class AiViewVoiceCallEndBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final FrameLayout userPortraitLayout;

  @NonNull
  public final IconFontTextView followIcon;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AiDiamondImageView portraitImage;

  @NonNull
  public final ImageView portraitMaskImage;

  @NonNull
  public final ImageView titleVoiceCallEndImage;

  @NonNull
  public final LinearLayoutCompat userFollowLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView toPrivateChatText;

  @NonNull
  public final TextView voiceCallEndDescText;

  @NonNull
  public final TextView voiceCallTimeDescText;

  @NonNull
  public final View backView;

  /**
   * Stores the given views without checking them. Going through bind is what ensures that each
   * argument was actually found under rootView.
   */
  public AiViewVoiceCallEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat titleLayout, @NonNull FrameLayout userPortraitLayout,
      @NonNull IconFontTextView followIcon, @NonNull ImageView backImage,
      @NonNull AiDiamondImageView portraitImage, @NonNull ImageView portraitMaskImage,
      @NonNull ImageView titleVoiceCallEndImage, @NonNull LinearLayoutCompat userFollowLayout,
      @NonNull TextView followText, @NonNull TextView nicknameText,
      @NonNull TextView toPrivateChatText, @NonNull TextView voiceCallEndDescText,
      @NonNull TextView voiceCallTimeDescText, @NonNull View backView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.userPortraitLayout = userPortraitLayout;
    this.followIcon = followIcon;
    this.backImage = backImage;
    this.portraitImage = portraitImage;
    this.portraitMaskImage = portraitMaskImage;
    this.titleVoiceCallEndImage = titleVoiceCallEndImage;
    this.userFollowLayout = userFollowLayout;
    this.followText = followText;
    this.nicknameText = nicknameText;
    this.toPrivateChatText = toPrivateChatText;
    this.voiceCallEndDescText = voiceCallEndDescText;
    this.voiceCallTimeDescText = voiceCallTimeDescText;
    this.backView = backView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is copied into a local first, so that MethodTracer.o runs after the read and before
    // the return.
    MethodTracer.i(39500);
    ConstraintLayout root = rootView;
    MethodTracer.o(39500);
    return root;
  }

  @NonNull
  public static AiViewVoiceCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39498);
    // Passing parent with attachToParent false still lets the inflater build layout parameters
    // from parent. It also returns the inflated view itself rather than the parent, and bind needs
    // that view as its root.
    View root = inflater.inflate(R.layout.ai_view_voice_call_end, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    AiViewVoiceCallEndBinding binding = bind(root);
    MethodTracer.o(39498);
    return binding;
  }

  /**
   * The cast of rootView to ConstraintLayout runs only after every lookup has succeeded, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  public static AiViewVoiceCallEndBinding bind(@NonNull View rootView) {
    MethodTracer.i(39499);
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // id always holds the id tried last, so a break leaves it on the missing view. For example, if
    // flTitle and flUserPortrait are found but iconFollow is not, id is left at R.id.iconFollow
    // and the ten later lookups never run.
    missingId: {
      id = R.id.flTitle;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.flUserPortrait;
      FrameLayout userPortraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPortraitLayout == null) {
        break missingId;
      }

      id = R.id.iconFollow;
      IconFontTextView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      AiDiamondImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.ivPortraitMask;
      ImageView portraitMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitMaskImage == null) {
        break missingId;
      }

      id = R.id.ivTitleVoiceCallEnd;
      ImageView titleVoiceCallEndImage = ViewBindings.findChildViewById(rootView, id);
      if (titleVoiceCallEndImage == null) {
        break missingId;
      }

      id = R.id.llUserFollow;
      LinearLayoutCompat userFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFollowLayout == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvToPrivateChat;
      TextView toPrivateChatText = ViewBindings.findChildViewById(rootView, id);
      if (toPrivateChatText == null) {
        break missingId;
      }

      id = R.id.tvVoiceCallEndDesc;
      TextView voiceCallEndDescText = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallEndDescText == null) {
        break missingId;
      }

      id = R.id.tvVoiceCallTimeDesc;
      TextView voiceCallTimeDescText = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallTimeDescText == null) {
        break missingId;
      }

      id = R.id.viewBack;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      AiViewVoiceCallEndBinding binding = new AiViewVoiceCallEndBinding((ConstraintLayout) rootView,
          titleLayout, userPortraitLayout, followIcon, backImage, portraitImage, portraitMaskImage,
          titleVoiceCallEndImage, userFollowLayout, followText, nicknameText, toPrivateChatText,
          voiceCallEndDescText, voiceCallTimeDescText, backView);
      MethodTracer.o(39499);
      return binding;
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller never receives a partly
    // filled binding.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before throwing, so the i and o pair stays balanced on this path as
    // well.
    MethodTracer.o(39499);
    throw exception;
  }
}
