/*
 * Holds typed references to the id-bearing children of the singing stage layout. inflate turns the
 * layout resource into a view tree, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding with every
 * looked-up child non-null or throws naming the first missing id. getRoot and getRootLayout both
 * return the root, the latter keeping its ConstraintLayout type.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusLyricView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusWaveView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MelnoRixStageViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.awvFrameView, an id that does not follow this field's name.
   */
  public final LiveAvatarWidgetView avatarWidgetView;

  public final LiveLanmeBexChorusLyricView chorusLyricView;

  public final FrameLayout flStageContainer;

  public final HYEffectView hyEffectViewStageSinging;

  public final CircleImageView ivAvatar;

  public final ImageView ivSingingText;

  public final ImageView liveIvSeatHostIcon;

  public final LinearLayout liveLlSeatNickname;

  public final EmojiTextView liveTvSeatNickname;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; viewMask is the same.
   */
  public final View stageViewContainer;

  public final FontTextView tvSeatNumber;

  public final View viewMask;

  public final LiveLanmeBexChorusWaveView waveView;

  /**
   * Stores arguments as given without null checks; bind supplies them in exactly this order, and
   * the two neighbouring ImageView parameters would compile even if swapped.
   */
  public MelnoRixStageViewBinding(ConstraintLayout rootView,
      LiveAvatarWidgetView avatarWidgetView,
      LiveLanmeBexChorusLyricView chorusLyricView,
      FrameLayout flStageContainer, HYEffectView hyEffectViewStageSinging,
      CircleImageView ivAvatar, ImageView ivSingingText,
      ImageView liveIvSeatHostIcon, LinearLayout liveLlSeatNickname,
      EmojiTextView liveTvSeatNickname, View stageViewContainer,
      FontTextView tvSeatNumber, View viewMask,
      LiveLanmeBexChorusWaveView waveView) {
    this.rootView = rootView;
    this.avatarWidgetView = avatarWidgetView;
    this.chorusLyricView = chorusLyricView;
    this.flStageContainer = flStageContainer;
    this.hyEffectViewStageSinging = hyEffectViewStageSinging;
    this.ivAvatar = ivAvatar;
    this.ivSingingText = ivSingingText;
    this.liveIvSeatHostIcon = liveIvSeatHostIcon;
    this.liveLlSeatNickname = liveLlSeatNickname;
    this.liveTvSeatNickname = liveTvSeatNickname;
    this.stageViewContainer = stageViewContainer;
    this.tvSeatNumber = tvSeatNumber;
    this.viewMask = viewMask;
    this.waveView = waveView;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(19065);
    ConstraintLayout rootView = getRootLayout();
    MethodTracer.o(19065);
    return rootView;
  }

  public static MelnoRixStageViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19063);
    // Attachment is off so inflate returns the layout root rather than the parent; the next lines
    // attach it by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_sing_stage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MelnoRixStageViewBinding bind = bind(root);
    MethodTracer.o(19063);
    return bind;
  }

  /**
   * Accepts an already-inflated tree whose root must be a ConstraintLayout, otherwise the cast in
   * the constructor call throws ClassCastException.
   */
  public static MelnoRixStageViewBinding bind(View rootView) {
    MethodTracer.i(19064);
    int id;
    // A break leaves id set to the lookup that failed, and the code after this block reports that
    // id.
    missingId: {
    id = R.id.awvFrameView;
    LiveAvatarWidgetView avatarWidgetView = ViewBindings.findChildViewById(rootView, id);
    if (avatarWidgetView == null) {
      break missingId;
    }

    id = R.id.chorusLyricView;
    LiveLanmeBexChorusLyricView chorusLyricView = ViewBindings.findChildViewById(rootView, id);
    if (chorusLyricView == null) {
      break missingId;
    }

    id = R.id.flStageContainer;
    FrameLayout flStageContainer = ViewBindings.findChildViewById(rootView, id);
    if (flStageContainer == null) {
      break missingId;
    }

    id = R.id.hyEffectViewStageSinging;
    HYEffectView hyEffectViewStageSinging = ViewBindings.findChildViewById(rootView, id);
    if (hyEffectViewStageSinging == null) {
      break missingId;
    }

    id = R.id.ivAvatar;
    CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar == null) {
      break missingId;
    }

    id = R.id.ivSingingText;
    ImageView ivSingingText = ViewBindings.findChildViewById(rootView, id);
    if (ivSingingText == null) {
      break missingId;
    }

    id = R.id.liveIvSeatHostIcon;
    ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, id);
    if (liveIvSeatHostIcon == null) {
      break missingId;
    }

    id = R.id.liveLlSeatNickname;
    LinearLayout liveLlSeatNickname = ViewBindings.findChildViewById(rootView, id);
    if (liveLlSeatNickname == null) {
      break missingId;
    }

    id = R.id.liveTvSeatNickname;
    EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
    if (liveTvSeatNickname == null) {
      break missingId;
    }

    // Only the class is unconstrained for this View-typed lookup; an absent id still breaks out
    // like the others.
    id = R.id.stageViewContainer;
    View stageViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (stageViewContainer == null) {
      break missingId;
    }

    id = R.id.tvSeatNumber;
    FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvSeatNumber == null) {
      break missingId;
    }

    id = R.id.viewMask;
    View viewMask = ViewBindings.findChildViewById(rootView, id);
    if (viewMask == null) {
      break missingId;
    }

    id = R.id.waveView;
    LiveLanmeBexChorusWaveView waveView = ViewBindings.findChildViewById(rootView, id);
    if (waveView == null) {
      break missingId;
    }

    // The root is cast here instead of being looked up, so it gets no null check, and this cast
    // runs only after every lookup above has succeeded.
    MelnoRixStageViewBinding viewBinding = new MelnoRixStageViewBinding((ConstraintLayout) rootView,
        avatarWidgetView, chorusLyricView, flStageContainer, hyEffectViewStageSinging, ivAvatar, ivSingingText,
        liveIvSeatHostIcon, liveLlSeatNickname, liveTvSeatNickname, stageViewContainer, tvSeatNumber, viewMask,
        waveView);
    MethodTracer.o(19064);
    return viewBinding;
    }
    // With waveView absent, for example, id is R.id.waveView and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit trace runs before the throw so the entry call on this path is still matched.
    MethodTracer.o(19064);
    throw nullPointerException;
  }
}
