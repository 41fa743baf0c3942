/*
 * ButterKnife binding for PrivateChatActivity, layered on the base chat binding. The superclass
 * binds the shared list views first, then this class binds the header, background, online state,
 * voice call entrance and live room state views. The follow button and the live room state area
 * get debounced click listeners that call the activity's onViewClicked and onLiveRoomStateClick.
 * unbind clears this class's fields and listeners before handing off to the superclass.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.VoiceCallEntranceView;

public class PrivateChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
  /**
   * Kept apart from the superclass's private target field, so each class can tell on its own
   * whether its bindings were cleared.
   */
  private PrivateChatActivity target2;

  private View chatFollowView;

  private View onLiveRoomStateView;

  @UiThread
  public PrivateChatActivity_ViewBinding(PrivateChatActivity target) {
    // Binds relative to the window's decor view, so this must be built after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatActivity_ViewBinding(final PrivateChatActivity target, View source) {
    // Base fields are bound first; a missing required id there throws before any field here is
    // touched.
    super(target, source);

    this.target2 = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_chat_root_layout, "field 'rootLayout'", LinearLayout.class);
    View view;
    // The follow button is bound as a plain View, so any view type carrying this id works.
    view = Utils.findRequiredView(source, R.id.chat_follow, "field 'chatFollow' and method 'onViewClicked'");
    target.chatFollow = view;
    chatFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerLeftBtn = Utils.findRequiredView(source, R.id.header_left_button_tv, "field 'headerLeftBtn'");
    target.headerRightBtn = Utils.findRequiredView(source, R.id.header_right_icon, "field 'headerRightBtn'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitle'", MarqueeControlTextView.class);
    target.appkeyShowTv = Utils.findRequiredViewAsType(source, R.id.tv_test_appkey_show, "field 'appkeyShowTv'", TextView.class);
    target.vUserOnline = Utils.findRequiredView(source, R.id.vUserOnline, "field 'vUserOnline'");
    target.tvUserOnline = Utils.findRequiredViewAsType(source, R.id.tvUserOnline, "field 'tvUserOnline'", TextView.class);
    target.mNewUserIconView = Utils.findRequiredViewAsType(source, R.id.header_title_new_icon, "field 'mNewUserIconView'", ShapeTvTextView.class);
    target.mBgChat = Utils.findRequiredViewAsType(source, R.id.chatBgImg, "field 'mBgChat'", ImageView.class);
    target.mGradientBg = Utils.findRequiredView(source, R.id.gradientBg, "field 'mGradientBg'");
    target.mEntranceVoiceCallView = Utils.findRequiredViewAsType(source, R.id.entranceVoiceCall, "field 'mEntranceVoiceCallView'", VoiceCallEntranceView.class);
    // Like the follow button, this view is kept in onLiveRoomStateView so unbind can remove its
    // click listener later.
    view = Utils.findRequiredView(source, R.id.private_chat_on_live_room_state_cl, "field 'mOnLiveRoomStateCl' and method 'onLiveRoomStateClick'");
    target.mOnLiveRoomStateCl = view;
    onLiveRoomStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveRoomStateClick(p0);
      }
    });
    target.mOnLiveRoomStateTv = Utils.findRequiredViewAsType(source, R.id.private_chat_on_live_room_tip_tv, "field 'mOnLiveRoomStateTv'", TextView.class);
    target.mOnLiveRoomStateSvga = Utils.findRequiredViewAsType(source, R.id.private_chat_on_live_room_state_v, "field 'mOnLiveRoomStateSvga'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    PrivateChatActivity target = this.target2;
    // A repeated unbind throws here, before super.unbind runs, so the base binding is not cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.rootLayout = null;
    target.chatFollow = null;
    target.headerLeftBtn = null;
    target.headerRightBtn = null;
    target.headerTitle = null;
    target.appkeyShowTv = null;
    target.vUserOnline = null;
    target.tvUserOnline = null;
    target.mNewUserIconView = null;
    target.mBgChat = null;
    target.mGradientBg = null;
    target.mEntranceVoiceCallView = null;
    target.mOnLiveRoomStateCl = null;
    target.mOnLiveRoomStateTv = null;
    target.mOnLiveRoomStateSvga = null;

    chatFollowView.setOnClickListener(null);
    chatFollowView = null;
    onLiveRoomStateView.setOnClickListener(null);
    onLiveRoomStateView = null;

    // Runs last so the base class clears its own fields and listeners after this subclass is done.
    // Skipping it would leave the shared chat views and their click listeners attached.
    super.unbind();
  }
}
