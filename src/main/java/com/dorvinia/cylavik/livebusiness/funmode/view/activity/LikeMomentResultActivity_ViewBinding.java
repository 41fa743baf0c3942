/*
 * Binds the activity's annotated view fields. The constructor looks each view up by id under a
 * source view and assigns it to the package-private field. findRequired lookups throw when a view
 * is missing or has the wrong type, and the quoted field name appears in that error. unbind nulls
 * every field so the activity no longer holds its views through them.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LikeMomentResultActivity_ViewBinding implements Unbinder {
  private LikeMomentResultActivity mTarget;

  @UiThread
  public LikeMomentResultActivity_ViewBinding(LikeMomentResultActivity target) {
    // Uses the window's decor view as the source, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeMomentResultActivity_ViewBinding(LikeMomentResultActivity target, View source) {
    mTarget = target;

    target.mLikeMomentResultRv = Utils.findRequiredViewAsType(source, R.id.rv_likeMomentResult, "field 'mLikeMomentResultRv'", RecyclerView.class);
    target.mMainRootRl = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'mMainRootRl'", RelativeLayout.class);
    target.mMacthTipsLl = Utils.findRequiredViewAsType(source, R.id.ll_match_tips, "field 'mMacthTipsLl'", LinearLayout.class);
    target.mDrawView = Utils.findRequiredViewAsType(source, R.id.rl_likemoment_draw, "field 'mDrawView'", ScrollView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareTv'", TextView.class);
    target.mLikeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'mLikeCountTv'", TextView.class);
    // Uses the untyped lookup because the field is declared as a plain View, so no cast check is
    // needed.
    target.mSafeNightTv = Utils.findRequiredView(source, R.id.tv_safenight, "field 'mSafeNightTv'");
    target.mPopularLl = Utils.findRequiredViewAsType(source, R.id.ll_popular, "field 'mPopularLl'", LinearLayout.class);
    target.mResultMatchLl = Utils.findRequiredViewAsType(source, R.id.ll_resultmatch, "field 'mResultMatchLl'", LinearLayout.class);
    target.mUserLeft = Utils.findRequiredViewAsType(source, R.id.ll_leftUser, "field 'mUserLeft'", LinearLayout.class);
    target.mUserRight = Utils.findRequiredViewAsType(source, R.id.ll_rightUser, "field 'mUserRight'", LinearLayout.class);
    target.mUserleftHeader = Utils.findRequiredViewAsType(source, R.id.riv_userleft_header, "field 'mUserleftHeader'", RoundImageView.class);
    target.mUserleftUsername = Utils.findRequiredViewAsType(source, R.id.etv_userleft_username, "field 'mUserleftUsername'", EmojiTextView.class);
    target.mUserrightHeader = Utils.findRequiredViewAsType(source, R.id.riv_userright_header, "field 'mUserrightHeader'", RoundImageView.class);
    target.mUserRightUsername = Utils.findRequiredViewAsType(source, R.id.etv_userright_username, "field 'mUserRightUsername'", EmojiTextView.class);
    target.mBeMarketTv = Utils.findRequiredViewAsType(source, R.id.tv_beMarket, "field 'mBeMarketTv'", TextView.class);
  }

  /**
   * Clears mTarget before nulling the fields, so a second call throws IllegalStateException
   * instead of silently repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    LikeMomentResultActivity target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mLikeMomentResultRv = null;
    target.mMainRootRl = null;
    target.mMacthTipsLl = null;
    target.mDrawView = null;
    target.mShareTv = null;
    target.mLikeCountTv = null;
    target.mSafeNightTv = null;
    target.mPopularLl = null;
    target.mResultMatchLl = null;
    target.mUserLeft = null;
    target.mUserRight = null;
    target.mUserleftHeader = null;
    target.mUserleftUsername = null;
    target.mUserrightHeader = null;
    target.mUserRightUsername = null;
    target.mBeMarketTv = null;
  }
}
