/*
 * Binds the double vote panel, whose layout is inflated straight into a caller-supplied parent
 * rather than under a root of its own. inflate rejects a null parent, inflates
 * R.layout.live_room_seating_vote_double_panel_view into it, and then binds the parent itself. As
 * a result, rootView is the parent and every child reference is found beneath it. bind looks up
 * twenty-one required children by id in a fixed order and throws a NullPointerException naming the
 * first missing one, so the holder is either complete or never built.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoubleProgressLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoubleVoteEntranceView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteSupporterListView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveLanmeBexVoteDoublePanelViewBinding implements ViewBinding {

  /**
   * Typed as plain View because, through inflate, it is the caller's parent container rather than
   * a view from the layout. bind stores it without any cast, so no root type is enforced.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout vsAnimLayout;

  @NonNull
  public final LiveLanmeBexVoteSupporterListView leftSupporterList;

  @NonNull
  public final TextView leftNicknameText;

  @NonNull
  public final LiveLanmeBexVoteDoubleVoteEntranceView leftCallEntranceView;

  @NonNull
  public final CircleImageView leftPortraitImage;

  @NonNull
  public final CircleImageView leftPortraitAnimImage;

  /**
   * A child looked up under rootView, not rootView itself. This is the layout's own top-level
   * container inside the parent.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView miniIconImage;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final LiveLanmeBexVoteDoubleVoteEntranceView rightCallEntranceView;

  @NonNull
  public final TextView rightNicknameText;

  @NonNull
  public final LiveLanmeBexVoteSupporterListView rightSupporterList;

  @NonNull
  public final CircleImageView rightPortraitImage;

  @NonNull
  public final CircleImageView rightPortraitAnimImage;

  /**
   * progressLayout and progressAnimLayout are separate views of the same type with different ids.
   * bind requires both, and neither is derived from the other.
   */
  @NonNull
  public final LiveLanmeBexVoteDoubleProgressLayout progressLayout;

  @NonNull
  public final LiveLanmeBexVoteDoubleProgressLayout progressAnimLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView countdownAnimText;

  @NonNull
  public final TextView voteNoticeText;

  @NonNull
  public final ImageView vsImage;

  /**
   * Arguments follow the order bind passes them in, not the field order. Left and right pairs
   * share types, and there are five TextView and four CircleImageView parameters, so a swapped
   * pair still compiles but binds the wrong side.
   */
  public LiveLanmeBexVoteDoublePanelViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout rootContainer,
      @NonNull LiveLanmeBexVoteDoubleProgressLayout progressLayout,
      @NonNull LiveLanmeBexVoteDoubleProgressLayout progressAnimLayout,
      @NonNull FrameLayout vsAnimLayout, @NonNull ImageView backgroundImage,
      @NonNull CircleImageView leftPortraitImage, @NonNull CircleImageView leftPortraitAnimImage,
      @NonNull ImageView miniIconImage, @NonNull CircleImageView rightPortraitImage,
      @NonNull CircleImageView rightPortraitAnimImage, @NonNull ImageView ruleImage,
      @NonNull TextView voteNoticeText, @NonNull ImageView vsImage,
      @NonNull LiveLanmeBexVoteDoubleVoteEntranceView leftCallEntranceView,
      @NonNull LiveLanmeBexVoteDoubleVoteEntranceView rightCallEntranceView,
      @NonNull LiveLanmeBexVoteSupporterListView leftSupporterList,
      @NonNull LiveLanmeBexVoteSupporterListView rightSupporterList,
      @NonNull TextView countdownText, @NonNull TextView countdownAnimText,
      @NonNull TextView leftNicknameText, @NonNull TextView rightNicknameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.vsAnimLayout = vsAnimLayout;
    this.leftSupporterList = leftSupporterList;
    this.leftNicknameText = leftNicknameText;
    this.leftCallEntranceView = leftCallEntranceView;
    this.leftPortraitImage = leftPortraitImage;
    this.leftPortraitAnimImage = leftPortraitAnimImage;
    this.rootContainer = rootContainer;
    this.miniIconImage = miniIconImage;
    this.ruleImage = ruleImage;
    this.rightCallEntranceView = rightCallEntranceView;
    this.rightNicknameText = rightNicknameText;
    this.rightSupporterList = rightSupporterList;
    this.rightPortraitImage = rightPortraitImage;
    this.rightPortraitAnimImage = rightPortraitAnimImage;
    this.progressLayout = progressLayout;
    this.progressAnimLayout = progressAnimLayout;
    this.countdownText = countdownText;
    this.countdownAnimText = countdownAnimText;
    this.voteNoticeText = voteNoticeText;
    this.vsImage = vsImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored view without tracing, unlike the other methods here. Through inflate,
    // this is the parent that was passed in.
    return rootView;
  }

  @NonNull
  public static LiveLanmeBexVoteDoublePanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    MethodTracer.i(18954);
    // The null check comes before inflating because the layout is inflated into parent and bind
    // then uses parent as its root. Without a parent there is nowhere to attach and nothing to
    // bind. The exit trace is recorded before the throw.
    if (parent == null) {
      NullPointerException localNPE = new NullPointerException("parent");
      MethodTracer.o(18954);
      throw localNPE;
    }
    // The two-argument inflate attaches to the non-null parent, so the inflated views become its
    // children. Its return value, which is parent, is not needed.
    inflater.inflate(R.layout.live_room_seating_vote_double_panel_view, parent);
    // Binding parent means the lookups search all of parent's children, not only those added by
    // this inflate.
    LiveLanmeBexVoteDoublePanelViewBinding inflate = bind(parent);
    MethodTracer.o(18954);
    return inflate;
  }

  @NonNull
  public static LiveLanmeBexVoteDoublePanelViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(18955);
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run from clRootContainer to tvRightNickname, and id always holds the one being
    // tried. With both slvLeft and tvCountdown missing, the message names slvLeft.
    missingId: {
      id = R.id.clRootContainer;
      // Each result is cast to the declared type on assignment. A view with the right id but
      // another class fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.dpvDoubleVoteProgress;
      LiveLanmeBexVoteDoubleProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.dpvDoubleVoteProgressAnimView;
      LiveLanmeBexVoteDoubleProgressLayout progressAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimLayout == null) {
        break missingId;
      }

      id = R.id.flVsAnimView;
      FrameLayout vsAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsAnimLayout == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivLeftPortrait;
      CircleImageView leftPortraitImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPortraitImage == null) {
        break missingId;
      }

      id = R.id.ivLeftPortraitAnimView;
      CircleImageView leftPortraitAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPortraitAnimImage == null) {
        break missingId;
      }

      id = R.id.ivMiniIcon;
      ImageView miniIconImage = ViewBindings.findChildViewById(rootView, id);
      if (miniIconImage == null) {
        break missingId;
      }

      id = R.id.ivRightPortrait;
      CircleImageView rightPortraitImage = ViewBindings.findChildViewById(rootView, id);
      if (rightPortraitImage == null) {
        break missingId;
      }

      id = R.id.ivRightPortraitAnimView;
      CircleImageView rightPortraitAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (rightPortraitAnimImage == null) {
        break missingId;
      }

      id = R.id.ivRule;
      ImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.ivVoteNotice;
      TextView voteNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (voteNoticeText == null) {
        break missingId;
      }

      id = R.id.ivVs;
      ImageView vsImage = ViewBindings.findChildViewById(rootView, id);
      if (vsImage == null) {
        break missingId;
      }

      id = R.id.leftCallEntranceView;
      LiveLanmeBexVoteDoubleVoteEntranceView leftCallEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (leftCallEntranceView == null) {
        break missingId;
      }

      id = R.id.rightCallEntranceView;
      LiveLanmeBexVoteDoubleVoteEntranceView rightCallEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (rightCallEntranceView == null) {
        break missingId;
      }

      id = R.id.slvLeft;
      LiveLanmeBexVoteSupporterListView leftSupporterList = ViewBindings.findChildViewById(rootView, id);
      if (leftSupporterList == null) {
        break missingId;
      }

      id = R.id.slvRight;
      LiveLanmeBexVoteSupporterListView rightSupporterList = ViewBindings.findChildViewById(rootView, id);
      if (rightSupporterList == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tvCountdownAnimView;
      TextView countdownAnimText = ViewBindings.findChildViewById(rootView, id);
      if (countdownAnimText == null) {
        break missingId;
      }

      id = R.id.tvLeftNickname;
      TextView leftNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (leftNicknameText == null) {
        break missingId;
      }

      id = R.id.tvRightNickname;
      TextView rightNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (rightNicknameText == null) {
        break missingId;
      }

      LiveLanmeBexVoteDoublePanelViewBinding returnData = new LiveLanmeBexVoteDoublePanelViewBinding(rootView,
              rootContainer, progressLayout, progressAnimLayout, vsAnimLayout, backgroundImage,
              leftPortraitImage, leftPortraitAnimImage, miniIconImage, rightPortraitImage,
              rightPortraitAnimImage, ruleImage, voteNoticeText, vsImage, leftCallEntranceView,
              rightCallEntranceView, leftSupporterList, rightSupporterList, countdownText,
              countdownAnimText, leftNicknameText, rightNicknameText);
      MethodTracer.o(18955);
      return returnData;
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the exit trace runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18955);
    throw localNPE;
  }
}
