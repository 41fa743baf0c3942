/*
 * Fills UserFansItem's four public view fields by looking up their ids under a source view. unbind
 * nulls those fields and the stored target.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

public class UserFansItem_ViewBinding implements Unbinder {
  private UserFansItem target;

  @UiThread
  public UserFansItem_ViewBinding(UserFansItem target) {
    // The item itself is the search root because its layout children are inflated directly into
    // it.
    this(target, target);
  }

  @UiThread
  public UserFansItem_ViewBinding(UserFansItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.mETVmName = Utils.findRequiredViewAsType(source, R.id.user_fans_user_name, "field 'mETVmName'", EmojiTextView.class);
    target.mTVralation = Utils.findRequiredViewAsType(source, R.id.user_fans_ralation_status, "field 'mTVralation'", TextView.class);
    target.mTVfm = Utils.findRequiredViewAsType(source, R.id.user_fans_user_fm, "field 'mTVfm'", TextView.class);
    target.mUIHuserImage = Utils.findRequiredViewAsType(source, R.id.user_fans_user_head, "field 'mUIHuserImage'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFansItem target = this.target;
    // A second unbind throws, because the first one clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETVmName = null;
    target.mTVralation = null;
    target.mTVfm = null;
    target.mUIHuserImage = null;
  }
}
