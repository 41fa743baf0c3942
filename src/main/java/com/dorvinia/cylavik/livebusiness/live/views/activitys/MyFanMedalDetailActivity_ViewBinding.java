/*
 * Connects a MyFanMedalDetailActivity to its layout. The constructors look up each required view
 * by resource id and store it in the matching activity field. Two views also get debounced click
 * handlers, which call finishActivity and onInterceptViewClicked. Those two views are kept in
 * view1 and view2 so that unbind can detach their listeners. unbind reverses the constructor: it
 * drops the target, nulls every bound field and clears both listeners, so it can run only once per
 * binding.
 */
package com.dorvinia.cylavik.livebusiness.live.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

public class MyFanMedalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that was already
   * released, which is how a repeated unbind is detected.
   */
  private MyFanMedalDetailActivity target;

  /**
   * The rootview, kept only so unbind can remove its click listener.
   */
  private View view1;

  /**
   * The intercept view, kept for the same reason as view1.
   */
  private View view2;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   * Otherwise the required lookups find nothing and fail.
   */
  @UiThread
  public MyFanMedalDetailActivity_ViewBinding(MyFanMedalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. Each findRequiredView call fails with its description string
   * when the id is missing, and each AsType call also checks the view's class. A layout change
   * that drops or retypes one of these ids therefore breaks here, at binding time, rather than
   * later.
   */
  @UiThread
  public MyFanMedalDetailActivity_ViewBinding(final MyFanMedalDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the two views that get both a field and a click handler.
    View view;
    target.myBuffBg = Utils.findRequiredView(source, R.id.v_myBuffBg, "field 'myBuffBg'");
    target.myMetalTitle = Utils.findRequiredViewAsType(source, R.id.tv_mymetal_title, "field 'myMetalTitle'", TextView.class);
    target.myMetalSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'myMetalSubtitle'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetail'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mMyFanMedalIv = Utils.findRequiredViewAsType(source, R.id.iv_myfanmedal, "field 'mMyFanMedalIv'", ImageView.class);
    target.mUserHeaderIv = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'mUserHeaderIv'", ImageView.class);
    target.mMyBadgeTitletv = Utils.findRequiredViewAsType(source, R.id.tv_myBadgeTitle, "field 'mMyBadgeTitletv'", TextView.class);
    target.mMyBadgeValuetv = Utils.findRequiredViewAsType(source, R.id.tv_mymedal_value, "field 'mMyBadgeValuetv'", TextView.class);
    target.mMyRank = Utils.findRequiredViewAsType(source, R.id.tv_myrank, "field 'mMyRank'", TextView.class);
    target.mMyRankExp = Utils.findRequiredViewAsType(source, R.id.tv_myrank_subtitle, "field 'mMyRankExp'", TextView.class);
    target.mIWantRank = Utils.findRequiredViewAsType(source, R.id.tv_iwantrank, "field 'mIWantRank'", TextView.class);
    target.cardViewMy = Utils.findRequiredView(source, R.id.card_view1, "field 'cardViewMy'");
    // The description names both the field and the method, so a lookup failure points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.rootview, "field 'rootview' and method 'finishActivity'");
    target.rootview = view;
    view1 = view;
    // The debouncing listener collapses taps that arrive together, so finishActivity is not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    // Second clickable view, bound the same way as rootview but with its own handler.
    view = Utils.findRequiredView(source, R.id.interceptView, "field 'mInterceptView' and method 'onInterceptViewClicked'");
    target.mInterceptView = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInterceptViewClicked();
      }
    });
    target.mMaskView = Utils.findRequiredView(source, R.id.maskView, "field 'mMaskView'");
    target.mDefautView = Utils.findRequiredView(source, R.id.defautView, "field 'mDefautView'");
    // The rank cards for positions one to three follow. Each card has its own avatar, name, medal
    // icon, medal text and rank text views.
    target.mRankCvOne = Utils.findRequiredViewAsType(source, R.id.card_rank1, "field 'mRankCvOne'", CardView.class);
    target.mUserHeaderIvOne = Utils.findRequiredViewAsType(source, R.id.iv_userHeader01, "field 'mUserHeaderIvOne'", ImageView.class);
    target.mUserNameOne = Utils.findRequiredViewAsType(source, R.id.tv_userName01, "field 'mUserNameOne'", TextView.class);
    target.mMedalIvOne = Utils.findRequiredViewAsType(source, R.id.iv_medal1, "field 'mMedalIvOne'", ImageView.class);
    target.mMedalTvOne = Utils.findRequiredViewAsType(source, R.id.tv_medal1, "field 'mMedalTvOne'", TextView.class);
    target.mRankTvOne = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'mRankTvOne'", TextView.class);
    target.mRankCvTwo = Utils.findRequiredViewAsType(source, R.id.card_rank2, "field 'mRankCvTwo'", CardView.class);
    target.mUserHeaderIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_userHeader02, "field 'mUserHeaderIvTwo'", ImageView.class);
    target.mUserNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_userName02, "field 'mUserNameTwo'", TextView.class);
    target.mMedalIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_medal2, "field 'mMedalIvTwo'", ImageView.class);
    target.mMedalTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_medal2, "field 'mMedalTvTwo'", TextView.class);
    target.mRankTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'mRankTvTwo'", TextView.class);
    target.mRankCvThree = Utils.findRequiredViewAsType(source, R.id.card_rank3, "field 'mRankCvThree'", CardView.class);
    target.mUserHeaderIvThree = Utils.findRequiredViewAsType(source, R.id.iv_userHeader03, "field 'mUserHeaderIvThree'", ImageView.class);
    target.mUserNameThree = Utils.findRequiredViewAsType(source, R.id.tv_userName03, "field 'mUserNameThree'", TextView.class);
    target.mMedalIvThree = Utils.findRequiredViewAsType(source, R.id.iv_medal3, "field 'mMedalIvThree'", ImageView.class);
    target.mMedalTvThree = Utils.findRequiredViewAsType(source, R.id.tv_medal3, "field 'mMedalTvThree'", TextView.class);
    target.mRankTvThree = Utils.findRequiredViewAsType(source, R.id.tv_rank3, "field 'mRankTvThree'", TextView.class);
  }

  /**
   * Must be called at most once; a second call throws because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFanMedalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds references to its
    // views.
    target.myBuffBg = null;
    target.myMetalTitle = null;
    target.myMetalSubtitle = null;
    target.mDetail = null;
    target.mTvRule = null;
    target.mMyFanMedalIv = null;
    target.mUserHeaderIv = null;
    target.mMyBadgeTitletv = null;
    target.mMyBadgeValuetv = null;
    target.mMyRank = null;
    target.mMyRankExp = null;
    target.mIWantRank = null;
    target.cardViewMy = null;
    target.rootview = null;
    target.mInterceptView = null;
    target.mMaskView = null;
    target.mDefautView = null;
    target.mRankCvOne = null;
    target.mUserHeaderIvOne = null;
    target.mUserNameOne = null;
    target.mMedalIvOne = null;
    target.mMedalTvOne = null;
    target.mRankTvOne = null;
    target.mRankCvTwo = null;
    target.mUserHeaderIvTwo = null;
    target.mUserNameTwo = null;
    target.mMedalIvTwo = null;
    target.mMedalTvTwo = null;
    target.mRankTvTwo = null;
    target.mRankCvThree = null;
    target.mUserHeaderIvThree = null;
    target.mUserNameThree = null;
    target.mMedalIvThree = null;
    target.mMedalTvThree = null;
    target.mRankTvThree = null;

    // Removing the listeners detaches the anonymous handlers, which hold the target activity, from
    // the views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
