/*
 * Connects UserCardActivity's view fields and click handlers to the views found under a source
 * view. The constructor looks up each view by id, casts it to the field's type where one exists
 * and stores it on the target. For every clickable view it also keeps its own reference and
 * attaches a debouncing listener that forwards to a method on the target. unbind reverses this: it
 * nulls each target field and detaches each listener. A second call to unbind throws.
 */
package com.dorvinia.cylavik.livebusiness.common.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private UserCardActivity target;

  /**
   * Each clickable view is held here as well as on the target, because the at, home and close
   * views have no target field and unbind still has to detach their listeners.
   */
  private View viewUserCardImage;

  private View viewUserCardChat;

  private View viewUserCard;

  private View viewUserCardReward;

  private View viewUserCardAt;

  private View viewUserCardHome;

  private View viewClose;

  private View viewFollow;

  private View viewManager;

  @UiThread
  public UserCardActivity_ViewBinding(UserCardActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set; a
    // missing id makes findRequiredView throw with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCardActivity_ViewBinding(final UserCardActivity target, View source) {
    this.target = target;

    View view;
    // The assignment inside the argument keeps the raw view in view for the listener below, while
    // castView checks that it really is a CircleImageView.
    target.mUserCardImage = Utils.castView(view = Utils.findRequiredView(source, R.id.live_user_card_image, "field 'mUserCardImage' and method 'onHomePage'"), R.id.live_user_card_image, "field 'mUserCardImage'", CircleImageView.class);
    viewUserCardImage = view;
    // The debouncing listener suppresses rapid repeat clicks, so onHomePage is not run several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomePage();
      }
    });
    // Views without a click handler are found and type-checked in one call and keep no extra
    // reference.
    target.mUserCardName = Utils.findRequiredViewAsType(source, R.id.live_user_card_name, "field 'mUserCardName'", TextView.class);
    target.mUserCardUserLevel = Utils.findRequiredViewAsType(source, R.id.live_user_card_userlevel, "field 'mUserCardUserLevel'", LiveUserLevelLayout.class);
    target.mUserCardChat = Utils.castView(view = Utils.findRequiredView(source, R.id.live_user_card_chat, "field 'mUserCardChat' and method 'onClickChat'"), R.id.live_user_card_chat, "field 'mUserCardChat'", TextView.class);
    viewUserCardChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
    // mUserCard is a plain View, so no cast is needed; it still gets its own listener reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.live_user_card, "field 'mUserCard' and method 'onBgClick'");
    target.mUserCard = view;
    viewUserCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
    target.mUserCardReward = Utils.castView(view = Utils.findRequiredView(source, R.id.live_user_card_reward, "field 'mUserCardReward' and method 'onRewardClick'"), R.id.live_user_card_reward, "field 'mUserCardReward'", TextView.class);
    viewUserCardReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardClick();
      }
    });
    target.mCardContentLayout = Utils.findRequiredViewAsType(source, R.id.live_user_card_content_layout, "field 'mCardContentLayout'", ConstraintLayout.class);
    target.avatarFrameView = Utils.findRequiredViewAsType(source, R.id.avatar_frame_view, "field 'avatarFrameView'", AvatarFrameView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'mTvFollow'", TextView.class);
    target.mIconFollow = Utils.findRequiredViewAsType(source, R.id.iconFollow, "field 'mIconFollow'", TextView.class);
    // The follow row is bound as a LinearLayout; its two TextViews above are bound separately,
    // without listeners.
    target.mLlFollow = Utils.castView(view = Utils.findRequiredView(source, R.id.llFollow, "field 'mLlFollow' and method 'onFollowUser'"), R.id.llFollow, "field 'mLlFollow'", LinearLayout.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowUser();
      }
    });
    target.mLlManager = Utils.castView(view = Utils.findRequiredView(source, R.id.llManager, "field 'mLlManager' and method 'onManagerClick'"), R.id.llManager, "field 'mLlManager'", LinearLayout.class);
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerClick();
      }
    });
    target.mGenderAndAgeLayout = Utils.findRequiredViewAsType(source, R.id.live_user_gender_view, "field 'mGenderAndAgeLayout'", GenderAndAgeLayout.class);
    // The at, home and close views are bound only for their clicks; the target gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.live_user_card_at, "method 'onAtClick'");
    viewUserCardAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_user_card_home, "method 'onCardHomePage'");
    viewUserCardHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardHomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCardActivity target = this.target;
    // Guards against unbinding twice or after a failed construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call hits the guard above.
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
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
    target.mLlManager = null;
    target.mGenderAndAgeLayout = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener.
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
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewUserCardAt.setOnClickListener(null);
    viewUserCardAt = null;
    viewUserCardHome.setOnClickListener(null);
    viewUserCardHome = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
