/*
 * Binds the mini double-vote panel, which has left and right circular portraits from the
 * CircleImageView library, left and right font-styled scores, a double progress layout, a
 * countdown label and three image views. inflate puts the layout's views straight into a required
 * parent, and bind collects nine children from it, using the parent as root. A binding is returned
 * only when every child is found. The first absent id in lookup order ends the search and becomes
 * part of the exception message.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoubleProgressLayout;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveLanmeBexVoteMiniDoublePanelViewBinding implements ViewBinding {
  /**
   * The view bind searched, which after inflate is the caller's parent rather than a view created
   * by this layout.
   */
  public final View rootView;

  public final LiveLanmeBexVoteDoubleProgressLayout progressLayout;

  public final CircleImageView leftPortrait;

  public final ImageView miniBackground;

  public final ImageView miniIcon;

  public final ImageView miniVs;

  public final CircleImageView rightPortrait;

  public final TextView countdown;

  public final FontTextView leftPlayerScore;

  public final FontTextView rightPlayerScore;

  public LiveLanmeBexVoteMiniDoublePanelViewBinding(View rootView,
      LiveLanmeBexVoteDoubleProgressLayout progressLayout,
      CircleImageView leftPortrait, ImageView miniBackground,
      ImageView miniIcon, ImageView miniVs, CircleImageView rightPortrait,
      TextView countdown, FontTextView leftPlayerScore,
      FontTextView rightPlayerScore) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.leftPortrait = leftPortrait;
    this.miniBackground = miniBackground;
    this.miniIcon = miniIcon;
    this.miniVs = miniVs;
    this.rightPortrait = rightPortrait;
    this.countdown = countdown;
    this.leftPlayerScore = leftPlayerScore;
    this.rightPlayerScore = rightPlayerScore;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexVoteMiniDoublePanelViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18980);
    // Checked before inflating because parent is both the attach target and the view bind
    // searches. The tracer exit runs before the throw so entry and exit stay paired.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18980);
      throw e;
    }
    // Attaches the inflated views to parent; the returned view is dropped because bind reads them
    // back from parent.
    inflater.inflate(R.layout.live_room_seating_vote_mini_double_panel_view, parent);
    LiveLanmeBexVoteMiniDoublePanelViewBinding viewBinding = bind(parent);
    MethodTracer.o(18980);
    return viewBinding;
  }

  public static LiveLanmeBexVoteMiniDoublePanelViewBinding bind(View rootView) {
    MethodTracer.i(18981);
    int id;
    // For example, if ivMiniVs is absent, the progress, left portrait, background and icon lookups
    // pass and id is left as R.id.ivMiniVs. The right portrait, countdown and score labels are
    // then never searched.
    missingId: {
      id = R.id.dpvDoubleVoteMiniProgress;
      LiveLanmeBexVoteDoubleProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.ivLeftPortrait;
      CircleImageView leftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (leftPortrait == null) {
        break missingId;
      }

      id = R.id.ivMiniBackground;
      ImageView miniBackground = ViewBindings.findChildViewById(rootView, id);
      if (miniBackground == null) {
        break missingId;
      }

      id = R.id.ivMiniIcon;
      ImageView miniIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniIcon == null) {
        break missingId;
      }

      id = R.id.ivMiniVs;
      ImageView miniVs = ViewBindings.findChildViewById(rootView, id);
      if (miniVs == null) {
        break missingId;
      }

      id = R.id.ivRightPortrait;
      CircleImageView rightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rightPortrait == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tvLeftPlayerScore;
      FontTextView leftPlayerScore = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerScore == null) {
        break missingId;
      }

      id = R.id.tvRightPlayerScore;
      FontTextView rightPlayerScore = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerScore == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view type can serve as root here.
      LiveLanmeBexVoteMiniDoublePanelViewBinding viewBinding = new LiveLanmeBexVoteMiniDoublePanelViewBinding(
          rootView, progressLayout, leftPortrait, miniBackground, miniIcon, miniVs, rightPortrait,
          countdown, leftPlayerScore, rightPlayerScore);
      MethodTracer.o(18981);
      return viewBinding;
    }
    // The message uses the resource name of the id that failed; in the case above it ends in
    // id/ivMiniVs.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18981);
    throw e;
  }
}
