/*
 * Binds the avatar and counter views of ReadyPlayGameActivity to its fields and clears them again
 * on unbind.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReadyPlayGameActivity_ViewBinding implements Unbinder {
  private ReadyPlayGameActivity target;

  @UiThread
  public ReadyPlayGameActivity_ViewBinding(ReadyPlayGameActivity target) {
    // With no source view given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyPlayGameActivity_ViewBinding(ReadyPlayGameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mLeftUserAvatar = Utils.findRequiredViewAsType(source, R.id.cv_left_user_avatar, "field 'mLeftUserAvatar'", CircleImageView.class);
    target.mRightUserAvatar = Utils.findRequiredViewAsType(source, R.id.cv_right_user_avatar, "field 'mRightUserAvatar'", CircleImageView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_ready_count, "field 'tvCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyPlayGameActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftUserAvatar = null;
    target.mRightUserAvatar = null;
    target.tvCounter = null;
  }
}
