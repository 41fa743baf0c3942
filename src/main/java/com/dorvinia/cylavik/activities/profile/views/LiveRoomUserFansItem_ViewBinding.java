/*
 * Looks up the six view fields of LiveRoomUserFansItem by ID when constructed and nulls them on
 * unbind. Unlike the other bindings here, it sets no click listeners, because the row wires its
 * own clicks.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

public class LiveRoomUserFansItem_ViewBinding implements Unbinder {
  private LiveRoomUserFansItem target;

  @UiThread
  public LiveRoomUserFansItem_ViewBinding(LiveRoomUserFansItem target) {
    // The row inflates its layout into itself, so the target is also the search root.
    this(target, target);
  }

  @UiThread
  public LiveRoomUserFansItem_ViewBinding(LiveRoomUserFansItem target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has another type.
    target.mETVmName = Utils.findRequiredViewAsType(source, R.id.user_fans_user_name, "field 'mETVmName'", EmojiTextView.class);
    target.mTVralation = Utils.findRequiredViewAsType(source, R.id.user_fans_ralation_status, "field 'mTVralation'", TextView.class);
    target.mTVfm = Utils.findRequiredViewAsType(source, R.id.user_fans_user_fm, "field 'mTVfm'", TextView.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    target.mUIHuserImage = Utils.findRequiredViewAsType(source, R.id.user_fans_user_head, "field 'mUIHuserImage'", RoundImageView.class);
    target.mGenderAndAgeLayout = Utils.findRequiredViewAsType(source, R.id.agelayout, "field 'mGenderAndAgeLayout'", GenderAndAgeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomUserFansItem target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so updateView must not run on the row again.
    target.mETVmName = null;
    target.mTVralation = null;
    target.mTVfm = null;
    target.mTvChat = null;
    target.mUIHuserImage = null;
    target.mGenderAndAgeLayout = null;
  }
}
