/*
 * Connects a MyInfoHeaderView to its inflated children. Each required id is looked up under the
 * source view, cast to its field type where a field exists, and given a debounced click listener
 * that calls one of the view's click methods. Views that got a listener are kept so unbind can
 * detach them. unbind clears the target's fields and those listeners and can run only once; a
 * second call throws.
 */
package com.dorvinia.cylavik.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;

/**
 * ButterKnife locates this class by the target class name plus _ViewBinding, so renaming either
 * side breaks binding.
 */
public class MyInfoHeaderView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a second unbind is detected.
   */
  private MyInfoHeaderView target;

  /**
   * The ten View fields below exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View avatarView;

  private View userNameView;

  private View followCountView;

  private View fansCountView;

  private View postRewardView;

  private View postRewardCountView;

  private View userNameWaveContainerView;

  private View moreView;

  private View followLabelView;

  private View fansLabelView;

  @UiThread
  public MyInfoHeaderView_ViewBinding(MyInfoHeaderView target) {
    // With the view itself as source, lookups search the children inflated into the view.
    this(target, target);
  }

  @UiThread
  public MyInfoHeaderView_ViewBinding(final MyInfoHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message,
    // and castView throws when the view is not the field's type, so layout and binding must agree.
    view = Utils.findRequiredView(source, R.id.myAvatar, "field 'mAvatar' and method 'enterMyInfoDetail'");
    target.mAvatar = Utils.castView(view, R.id.myAvatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // Debounced listeners drop a second tap that arrives before the first has been handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMyInfoDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameTextView, "field 'mUserNameTv' and method 'enterMyInfoDetail'");
    target.mUserNameTv = Utils.castView(view, R.id.userNameTextView, "field 'mUserNameTv'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMyInfoDetail();
      }
    });
    // mWaveTv gets no click binding; MyInfoHeaderView sets its long-click copy handler itself, so
    // no view reference is kept here.
    target.mWaveTv = Utils.findRequiredViewAsType(source, R.id.userWaveTextView, "field 'mWaveTv'", TextView.class);
    view = Utils.findRequiredView(source, com.zentezo.heiye.R.id.followCountTextView, "field 'mFollowCountTv' and method 'enterFollowList'");
    target.mFollowCountTv = Utils.castView(view, com.zentezo.heiye.R.id.followCountTextView, "field 'mFollowCountTv'", TextView.class);
    followCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterFollowList();
      }
    });
    view = Utils.findRequiredView(source, com.zentezo.heiye.R.id.fansCountTextView, "field 'mFansCountTv' and method 'enterFansList'");
    target.mFansCountTv = Utils.castView(view, com.zentezo.heiye.R.id.fansCountTextView, "field 'mFansCountTv'", TextView.class);
    fansCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterFansList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPostReward, "field 'mTvPostReward' and method 'enterPostReward'");
    target.mTvPostReward = Utils.castView(view, R.id.tvPostReward, "field 'mTvPostReward'", TextView.class);
    postRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPostReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPostRewardCount, "field 'mTvPostRewardCount' and method 'enterPostReward'");
    target.mTvPostRewardCount = Utils.castView(view, R.id.tvPostRewardCount, "field 'mTvPostRewardCount'", TextView.class);
    postRewardCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPostReward();
      }
    });
    // The level icons only take a field, with no click, so nothing is stored for unbind.
    target.mIvRichLevel = Utils.findRequiredViewAsType(source, R.id.ivRichLevel, "field 'mIvRichLevel'", ImageView.class);
    target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.ivVipLevel, "field 'mIvVipLevel'", ImageView.class);
    // These four ids have click handlers but no field, so each view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.userNameWaveContainer, "method 'enterMyInfoDetail'");
    userNameWaveContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMyInfoDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.mymore, "method 'enterMyInfoDetail'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMyInfoDetail();
      }
    });
    view = Utils.findRequiredView(source, com.zentezo.heiye.R.id.followLabel, "method 'enterFollowList'");
    followLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterFollowList();
      }
    });
    view = Utils.findRequiredView(source, com.zentezo.heiye.R.id.fansLabel, "method 'enterFansList'");
    fansLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterFansList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and then nulls target first, so a repeated call hits the IllegalStateException;
    // @CallSuper requires any subclass override to call this.
    MyInfoHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mUserNameTv = null;
    target.mWaveTv = null;
    target.mFollowCountTv = null;
    target.mFansCountTv = null;
    target.mTvPostReward = null;
    target.mTvPostRewardCount = null;
    target.mIvRichLevel = null;
    target.mIvVipLevel = null;

    // Each listener removed here must match one set in the constructor, or the old listener would
    // keep calling the unbound target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    followCountView.setOnClickListener(null);
    followCountView = null;
    fansCountView.setOnClickListener(null);
    fansCountView = null;
    postRewardView.setOnClickListener(null);
    postRewardView = null;
    postRewardCountView.setOnClickListener(null);
    postRewardCountView = null;
    userNameWaveContainerView.setOnClickListener(null);
    userNameWaveContainerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    followLabelView.setOnClickListener(null);
    followLabelView = null;
    fansLabelView.setOnClickListener(null);
    fansLabelView = null;
  }
}
