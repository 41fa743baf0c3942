/*
 * Connects the eight annotated fields of MyFunLikeMomentItemView to the child views with matching
 * ids, and unbind clears them again. No click listeners are attached here, so unbind only has
 * fields to reset.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class MyFunLikeMomentItemView_ViewBinding implements Unbinder {
  private MyFunLikeMomentItemView target;

  /**
   * Searches the target view itself, since the row's children are inflated directly into it.
   */
  @UiThread
  public MyFunLikeMomentItemView_ViewBinding(MyFunLikeMomentItemView target) {
    this(target, target);
  }

  @UiThread
  public MyFunLikeMomentItemView_ViewBinding(MyFunLikeMomentItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, with the
    // quoted field name in the message.
    target.mLeftAvatar = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_avatar, "field 'mLeftAvatar'", ImageView.class);
    target.mLeftName = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_name, "field 'mLeftName'", EmojiTextView.class);
    target.mLeftRank = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_rank, "field 'mLeftRank'", ShapeTvTextView.class);
    target.mRightAvatar = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_avatar, "field 'mRightAvatar'", ImageView.class);
    target.mRightName = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_name, "field 'mRightName'", EmojiTextView.class);
    target.mRightRank = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_rank, "field 'mRightRank'", ShapeTvTextView.class);
    target.mRelation = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_relation, "field 'mRelation'", IconFontTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFunLikeMomentItemView target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftAvatar = null;
    target.mLeftName = null;
    target.mLeftRank = null;
    target.mRightAvatar = null;
    target.mRightName = null;
    target.mRightRank = null;
    target.mRelation = null;
    target.mStatus = null;
  }
}
