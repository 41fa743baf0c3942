/*
 * Binds HomeFansItem's seven public view fields by looking up each id in a source view and casting
 * it to the expected type. A missing or mismatched view makes the lookup fail. unbind drops the
 * target and nulls every field, and a second unbind throws.
 */
package zalnera.kotlin.fans.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

public class HomeFansItem_ViewBinding implements Unbinder {
  private HomeFansItem target;

  @UiThread
  public HomeFansItem_ViewBinding(HomeFansItem target) {
    // Uses the target as its own source because HomeFansItem inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public HomeFansItem_ViewBinding(HomeFansItem target, View source) {
    this.target = target;

    target.mETVmName = Utils.findRequiredViewAsType(source, R.id.user_fans_user_name, "field 'mETVmName'", EmojiTextView.class);
    target.mTVralation = Utils.findRequiredViewAsType(source, R.id.user_fans_ralation_status, "field 'mTVralation'", TextView.class);
    target.mTVfm = Utils.findRequiredViewAsType(source, R.id.user_fans_user_fm, "field 'mTVfm'", TextView.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    target.mUIHuserImage = Utils.findRequiredViewAsType(source, R.id.user_fans_user_head, "field 'mUIHuserImage'", RoundImageView.class);
    target.mGenderAndAgeLayout = Utils.findRequiredViewAsType(source, R.id.agelayout, "field 'mGenderAndAgeLayout'", GenderAndAgeLayout.class);
    target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFansItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call reaches the exception
    // above.
    this.target = null;

    target.mETVmName = null;
    target.mTVralation = null;
    target.mTVfm = null;
    target.mTvChat = null;
    target.mUIHuserImage = null;
    target.mGenderAndAgeLayout = null;
    target.mLlChat = null;
  }
}
