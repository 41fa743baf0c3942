/*
 * Wires LiveUserCardActivity's view fields and click handlers to the views of its layout, using
 * Butter Knife's Unbinder scheme. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. Clickable views get a debouncing listener that
 * forwards to a method on the activity, and those views are also kept in this binding's own
 * fields. unbind later walks those fields to detach the listeners, and it clears every view field
 * the constructor set. Binding happens once per instance, and unbind may succeed only once, after
 * which the instance is spent.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.temp.user.ui.widget.VoiceLineTagLayout;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.common.common.user.ui.widget.UserGiftWallEntranceView;
import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.zentezo.hy.common.ui.widget.CommonFamilyInfoView;
import com.zentezo.hy.common.ui.widget.LtMultiIconLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveUserCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as the
   * "already cleared" marker.
   */
  public LiveUserCardActivity target;

  /**
   * These eleven fields hold the views that carry click listeners, some of which (the at, home and
   * close views) have no field on the activity. Keeping them here is what lets unbind remove each
   * listener.
   */
  public View viewUserCardImage;
  public View viewUserCardChat;
  public View viewUserCard;
  public View viewUserCardReward;
  public View viewFollow;
  public View viewMoreOperation;
  public View viewInviteUpMic;
  public View viewAnchorLevel;
  public View viewUserCardAt;
  public View viewUserCardHome;
  public View viewClose;

  @UiThread
  public LiveUserCardActivity_ViewBinding(LiveUserCardActivity target) {
    // Searches from the window's decor view, so any id inside the activity's window is found; the
    // activity's window must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveUserCardActivity_ViewBinding(final LiveUserCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string (field plus handler
    // method) is what that failure reports. The found view is then reused for the cast and the
    // listener instead of being looked up again.
    view = Utils.findRequiredView(source, R.id.live_user_card_image, "field 'mUserCardImage' and method 'onHomePage'");
    // castView checks the view is a CircleImageView before assigning it, so a layout that uses
    // another type for this id fails here rather than at first use.
    target.mUserCardImage = Utils.castView(view, R.id.live_user_card_image, "field 'mUserCardImage'", CircleImageView.class);
    viewUserCardImage = view;
    // The debouncing listener drops clicks that arrive before it resets after a previous click, so
    // a rapid double tap does not run the handler twice. Its anonymous class captures target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(81175);
        target.onHomePage();
        MethodTracer.exit(81175);
      }
    });
    // Views without a click handler are found and type-checked in one step and are not stored in
    // this binding.
    target.mUserCardName = Utils.findRequiredViewAsType(source, R.id.live_user_card_name, "field 'mUserCardName'", TextView.class);
    target.mUserCardUserLevel = Utils.findRequiredViewAsType(source, R.id.live_user_card_userlevel, "field 'mUserCardUserLevel'", LtMultiIconLayout.class);
    view = Utils.findRequiredView(source, R.id.live_user_card_chat, "field 'mUserCardChat' and method 'onClickChat'");
    target.mUserCardChat = Utils.castView(view, R.id.live_user_card_chat, "field 'mUserCardChat'", TextView.class);
    viewUserCardChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(104072);
        target.onClickChat();
        MethodTracer.exit(104072);
      }
    });
    // The card container is stored as a plain View with no cast, and tapping it runs onBgClick.
    view = Utils.findRequiredView(source, R.id.live_user_card, "field 'mUserCard' and method 'onBgClick'");
    target.mUserCard = view;
    viewUserCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(92583);
        target.onBgClick();
        MethodTracer.exit(92583);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_user_card_reward, "field 'mUserCardReward' and method 'onRewardClick'");
    target.mUserCardReward = Utils.castView(view, R.id.live_user_card_reward, "field 'mUserCardReward'", TextView.class);
    viewUserCardReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(111243);
        target.onRewardClick();
        MethodTracer.exit(111243);
      }
    });
    target.mCardContentLayout = Utils.findRequiredViewAsType(source, R.id.live_user_card_content_layout, "field 'mCardContentLayout'", ConstraintLayout.class);
    target.avatarFrameView = Utils.findRequiredViewAsType(source, R.id.avatar_frame_view, "field 'avatarFrameView'", AvatarFrameView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'mTvFollow'", TextView.class);
    target.mIconFollow = Utils.findRequiredViewAsType(source, R.id.iconFollow, "field 'mIconFollow'", TextView.class);
    // Only the LinearLayout container gets the follow listener; the text and icon views inside it,
    // bound just above, have none of their own.
    view = Utils.findRequiredView(source, R.id.llFollow, "field 'mLlFollow' and method 'onFollowUser'");
    target.mLlFollow = Utils.castView(view, R.id.llFollow, "field 'mLlFollow'", LinearLayout.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(111556);
        target.onFollowUser();
        MethodTracer.exit(111556);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMoreOperation, "field 'llMoreOperation' and method 'onManagerClick'");
    target.llMoreOperation = Utils.castView(view, R.id.llMoreOperation, "field 'llMoreOperation'", LinearLayout.class);
    viewMoreOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(76104);
        target.onManagerClick();
        MethodTracer.exit(76104);
      }
    });
    target.mGenderAndAgeLayout = Utils.findRequiredViewAsType(source, R.id.live_user_gender_view, "field 'mGenderAndAgeLayout'", GenderAndAgeLayout.class);
    target.mVoiceLineLayout = Utils.findRequiredViewAsType(source, R.id.live_user_voice_line_view, "field 'mVoiceLineLayout'", VoiceLineTagLayout.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.viewFamilyInfo = Utils.findRequiredViewAsType(source, R.id.viewFamilyInfo, "field 'viewFamilyInfo'", CommonFamilyInfoView.class);
    view = Utils.findRequiredView(source, R.id.live_invite_up_mic, "field 'liveInviteUpMic' and method 'onInviteUpMic'");
    target.liveInviteUpMic = Utils.castView(view, R.id.live_invite_up_mic, "field 'liveInviteUpMic'", TextView.class);
    viewInviteUpMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(109208);
        target.onInviteUpMic();
        MethodTracer.exit(109208);
      }
    });
    // Like the container above, these three are kept as plain View, so any view type in the layout
    // is accepted for them.
    target.viewAvatarStroke = Utils.findRequiredView(source, R.id.viewAvatarStroke, "field 'viewAvatarStroke'");
    target.svgaInfoFrame = Utils.findRequiredViewAsType(source, R.id.svgaInfoFrame, "field 'svgaInfoFrame'", SVGAImageView.class);
    target.viewBgBottom = Utils.findRequiredView(source, R.id.viewBgBottom, "field 'viewBgBottom'");
    target.viewInfoFrameReference = Utils.findRequiredView(source, R.id.viewInfoFrameReference, "field 'viewInfoFrameReference'");
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.milMedal = Utils.findRequiredViewAsType(source, R.id.milMedal, "field 'milMedal'", LtMultiIconLayout.class);
    target.layoutPrettyBand = Utils.findRequiredViewAsType(source, R.id.layout_pretty_band, "field 'layoutPrettyBand'", LinearLayout.class);
    target.tvPrettyBand = Utils.findRequiredViewAsType(source, R.id.tv_pretty_band, "field 'tvPrettyBand'", TextView.class);
    target.userGiftWallEntranceView = Utils.findRequiredViewAsType(source, R.id.userGiftWallEntranceView, "field 'userGiftWallEntranceView'", UserGiftWallEntranceView.class);
    target.liveUserCardRelationship = Utils.findRequiredViewAsType(source, R.id.live_user_card_relationship, "field 'liveUserCardRelationship'", TextView.class);
    // The anchor-level image is both stored on the activity and made clickable, forwarding to
    // showAllAnchorLevelImage.
    view = Utils.findRequiredView(source, R.id.ivAnchorLevel, "field 'ivAnchorLevel' and method 'showAllAnchorLevelImage'");
    target.ivAnchorLevel = Utils.castView(view, R.id.ivAnchorLevel, "field 'ivAnchorLevel'", ImageView.class);
    viewAnchorLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(95961);
        target.showAllAnchorLevelImage();
        MethodTracer.exit(95961);
      }
    });
    target.ivSongEntrance = Utils.findRequiredViewAsType(source, R.id.ivSongEntrance, "field 'ivSongEntrance'", ImageView.class);
    // This view and the next two bind only a method: nothing is assigned on the activity, and the
    // view reference lives solely in this binding's field for unbind to use.
    view = Utils.findRequiredView(source, R.id.live_user_card_at, "method 'onAtClick'");
    viewUserCardAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(110422);
        target.onAtClick();
        MethodTracer.exit(110422);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_user_card_home, "method 'onCardHomePage'");
    viewUserCardHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(111917);
        target.onCardHomePage();
        MethodTracer.exit(111917);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(99322);
        target.onClose();
        MethodTracer.exit(99322);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(101199);
    // A local copy is kept so the activity's fields can still be cleared after this.target is
    // nulled.
    LiveUserCardActivity target = this.target;
    // A second unbind finds target already null and throws, and exit is called first so the trace
    // calls stay paired.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(101199);
      throw exception;
    }
    // Setting target to null marks the binding as cleared before any references are released.
    this.target = null;

    // Every view field the constructor assigned on the activity is set back to null here, so the
    // activity keeps no references to views from the released layout.
    target.mUserCardImage = null;
    target.mUserCardName = null;
    target.mUserCardUserLevel = null;
    target.mUserCardChat = null;
    target.mUserCard = null;
    target.mUserCardReward = null;
    target.mCardContentLayout = null;
    target.avatarFrameView = null;
    target.mTvFollow = null;
    target.mIconFollow = null;
    target.mLlFollow = null;
    target.llMoreOperation = null;
    target.mGenderAndAgeLayout = null;
    target.mVoiceLineLayout = null;
    target.tvSignature = null;
    target.viewFamilyInfo = null;
    target.liveInviteUpMic = null;
    target.viewAvatarStroke = null;
    target.svgaInfoFrame = null;
    target.viewBgBottom = null;
    target.viewInfoFrameReference = null;
    target.llGift = null;
    target.milMedal = null;
    target.layoutPrettyBand = null;
    target.tvPrettyBand = null;
    target.userGiftWallEntranceView = null;
    target.liveUserCardRelationship = null;
    target.ivAnchorLevel = null;
    target.ivSongEntrance = null;

    // Removing each listener breaks the link from the view to the listener that captured the
    // activity. Nulling the field afterwards releases the view from this binding as well; all
    // eleven listener views are handled the same way.
    viewUserCardImage.setOnClickListener(null);
    viewUserCardImage = null;
    viewUserCardChat.setOnClickListener(null);
    viewUserCardChat = null;
    viewUserCard.setOnClickListener(null);
    viewUserCard = null;
    viewUserCardReward.setOnClickListener(null);
    viewUserCardReward = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewMoreOperation.setOnClickListener(null);
    viewMoreOperation = null;
    viewInviteUpMic.setOnClickListener(null);
    viewInviteUpMic = null;
    viewAnchorLevel.setOnClickListener(null);
    viewAnchorLevel = null;
    viewUserCardAt.setOnClickListener(null);
    viewUserCardAt = null;
    viewUserCardHome.setOnClickListener(null);
    viewUserCardHome = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    // This is the normal exit. The already-cleared path exits earlier, just before its throw.
    MethodTracer.exit(101199);
  }
}
