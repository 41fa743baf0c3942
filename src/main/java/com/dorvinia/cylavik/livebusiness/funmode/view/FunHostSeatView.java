/*
 * Shows the host seat of a fun-mode room. bindSeatInfo draws the occupant's round avatar, or hides
 * it for an empty seat, plus a status badge chosen by the seat state. The view hands itself to
 * SeatPresenter in init and implements FunHostSeatComponent.IView, whose methods open a user card,
 * post a gift-panel event, show an operations popup or confirm dialog, or toast. The presenter
 * observes only while the view is attached, and clicks are forwarded to it. onSeatStateChanged
 * drives a two-ring ripple: it starts only for incoming state 1 when the bound seat is in state 3,
 * is left alone for 2, and stops otherwise.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.router.services.ServiceRegistry;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.views.activity.UserCardActivity;
import com.dorvinia.cylavik.livebusiness.event.bean.OpenGiftPanelEvent;
import com.dorvinia.cylavik.livebusiness.funmode.component.FunHostSeatComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatOperation;
import com.dorvinia.cylavik.livebusiness.live.models.bean.CarouselRoomInfo;
import com.dorvinia.cylavik.livebusiness.manager.LiveSessionManager;
import com.dorvinia.cylavik.livebusiness.seat.presenter.SeatPresenter;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunHostSeatView extends ConstraintLayout
    implements ICustomLayout, View.OnClickListener, FunHostSeatComponent.IView {

  /**
   * Ripple colors as ARGB hex strings, parsed on each occupied bind; the front ring uses the same
   * RGB at a lower alpha.
   */
  private final String waveBackColor = "#ff4ce2e0";
  private final String waveFrontColor = "#804ce2e0";

  /**
   * Target size for the avatar image request.
   */
  private static final int avatarWidth = DensityUtils.dpToPx(40f);
  private static final int avatarHeight = DensityUtils.dpToPx(40f);

  private SeatPresenter seatPresenter;

  /**
   * The last non-null seat passed to bindSeatInfo; it is null until then, and the status, ripple
   * and popup code read it.
   */
  private CarouselRoomInfo seatInfo;
  /**
   * Held so stopWaveAnimation can cancel them; each startWaveAnimation replaces both.
   */
  private Animation waveBackAnimation = null;
  private Animation waveFrontAnimation = null;

  /**
   * Oval ring backgrounds, created lazily once and recolored on each occupied bind.
   */
  private GradientDrawable waveBackDrawable;

  private GradientDrawable waveFrontDrawable;

  private int seatIndex;

  @BindView(R2.id.avatar_back) ImageView mAvatarBack;
  @BindView(R2.id.avatar) ImageView mAvatar;
  @BindView(R2.id.seat_item_emoji_view) FunSeatItemEmotionView mFunSeatItemEmojiView;
  @BindView(R2.id.status_view) TextView mStatusView;
  @BindView(R2.id.status_mic) IconFontTextView mStatusMic;
  @BindView(R2.id.wave_back) ImageView mWaveBack;
  @BindView(R2.id.wave_front) ImageView mWaveFront;
  @BindView(R2.id.receive_gift_layout) FunModeReceiveGiftLayout mReceiveGiftLayout;

  public FunHostSeatView(Context context) {
    this(context, null);
  }

  public FunHostSeatView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FunHostSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_fun_mode_host_seat;
  }

  @Override
  public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, getLayoutId(), this);
    ButterKnife.bind(this);
    // Lets children draw outside this layout's bounds.
    setClipChildren(false);
    // The presenter exists from construction on, which is why onClick uses it without a null
    // check.
    seatPresenter = new SeatPresenter(this);
    this.setOnClickListener(this);
  }

  /**
   * Null input is ignored and the previous seat is kept. The avatar is updated before the status
   * badge, and both read the stored seatInfo.
   */
  public void bindSeatInfo(CarouselRoomInfo seatInfo) {
    if (seatInfo == null) {
      return;
    }
    this.seatInfo = seatInfo;
    updateAvatarView();
    updateStatusView();
  }

  /**
   * A seat counts as occupied only when the whole userPlus.user chain is present and userId is
   * positive; an id of 0 or below means empty.
   */
  private boolean hasSeatUser() {
    return seatInfo != null && seatInfo.userPlus != null && seatInfo.userPlus.user != null
        && seatInfo.userPlus.user.userId > 0;
  }

  /**
   * Creates each 50dp oval once, so later binds only change its color.
   */
  private void ensureWaveDrawables() {

    if (waveBackDrawable == null) {
      waveBackDrawable = new GradientDrawable();
      waveBackDrawable.setShape(GradientDrawable.OVAL);
      waveBackDrawable.setSize(DensityUtils.dpToPx(50), DensityUtils.dpToPx(50));
    }

    if (waveFrontDrawable == null) {
      waveFrontDrawable = new GradientDrawable();
      waveFrontDrawable.setShape(GradientDrawable.OVAL);
      waveFrontDrawable.setSize(DensityUtils.dpToPx(50), DensityUtils.dpToPx(50));
    }
  }

  private void updateStatusView() {
    // Both badges are hidden first so that at most one shows. State 2 shows the lock, 3 shows
    // nothing, 4 shows the smaller ic_live_control_silence glyph on a dark circle, and any other
    // state shows the ic_seat glyph.
    mStatusMic.setVisibility(GONE);
    mStatusView.setVisibility(GONE);

    switch (seatInfo.state) {
      case 2: {
        mStatusView.setVisibility(VISIBLE);
        mStatusView.setTextSize(20);
        mStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mStatusView.setText(R.string.ic_lock);
        mStatusView.setBackgroundResource(R.drawable.bg_circle_4cb1edff);
        break;
      }
      case 3: {
        mStatusView.setVisibility(GONE);
        break;
      }
      case 4: {
        mStatusMic.setVisibility(VISIBLE);
        mStatusMic.setTextSize(12);
        mStatusMic.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mStatusMic.setText(R.string.ic_live_control_silence);
        mStatusMic.setBackgroundResource(R.drawable.bg_circle_80000000);
        break;
      }
      default: {
        mStatusView.setVisibility(VISIBLE);
        mStatusView.setTextSize(20);
        mStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mStatusView.setText(R.string.ic_seat);
        mStatusView.setBackgroundResource(R.drawable.bg_circle_4cb1edff);
        break;
      }
    }
  }

  private void updateAvatarView() {

    if (seatInfo == null) {
      return;
    }

    // Uses the same occupancy test as hasSeatUser. An occupied seat loads the thumb as a 40dp
    // circle, shows the back layer, and gives both ripple views their colored ovals.
    if (seatInfo.userPlus != null && seatInfo.userPlus.user != null && seatInfo.userPlus.user.userId > 0) {

      mAvatar.setVisibility(VISIBLE);
      ImageLoaderHolder.request().load(seatInfo.userPlus.user.portrait.thumb.file)
          .circle().applyCircleOptions().centerCrop()
          .resize(avatarWidth, avatarHeight).applyDefaultOptions()
          .placeholder(R.drawable.default_user_cover)
          .into(mAvatar);

      mAvatarBack.setVisibility(VISIBLE);

      ensureWaveDrawables();

      waveBackDrawable.setColor(Color.parseColor(waveBackColor));
      waveFrontDrawable.setColor(Color.parseColor(waveFrontColor));

      mWaveBack.setBackground(waveBackDrawable);
      mWaveFront.setBackground(waveFrontDrawable);

    } else {

      // An empty seat hides the avatar and its back layer but leaves the ripple views as they are.
      mAvatar.setVisibility(GONE);
      mAvatarBack.setVisibility(GONE);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (seatPresenter != null) {
      // Observation is paired with attach and detach, so each attach cycle registers again and
      // each detach removes it.
      seatPresenter.addObserver();
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (seatPresenter != null) {
      seatPresenter.removeObserver();
    }
  }

  @Override public void opreationOpenUserCardInfoView() {
    // Does nothing for an empty seat; otherwise it opens the card for the occupant with the
    // current live id and host id.
    if (hasSeatUser()) {
      long userId = seatInfo.userPlus.user.userId;
      long liveId = LiveSessionManager.getInstance().getLiveId();
      getContext().startActivity(
          UserCardActivity.intentFor(
              getContext(), userId, liveId, LiveSessionManager.getInstance().getHostId()
          )
      );
    }
  }

  @Override public void opreationOpenSendGiftView() {
    if (hasSeatUser()) {
      long userId = seatInfo.userPlus.user.userId;
      long liveId = LiveSessionManager.getInstance().getLiveId();
      // Targets the occupant's userId within the current liveId; the other constructor arguments
      // are fixed.
      EventBus.getDefault()
          .post(new OpenGiftPanelEvent(
              true, 1, 3, 1, liveId, userId));
    }
  }

  @Override public void opreationCancelHost() {
  }

  @Override public void onClick(View v) {
    // A logged-out user is sent to the login entry and the click stops there. Otherwise the
    // presenter handles the tap with seatInfo, which is still null if no seat was bound yet.
    if (!SessionManager.getSessionHelper().isLoggedIn()) {
      ServiceRegistry.loginService.loginEntranceUtilStartActivity(getContext());
      return;
    }
    seatPresenter.onClickSeat(seatInfo);
  }


  public void onSeatStateChanged(int state) {
    handleWaveState(state);
  }

  /**
   * Reads seatInfo.state, so bindSeatInfo must have run first. For example, state 1 with a bound
   * state of 3 starts the ripple, while state 1 with a bound state of 4, or state 0, stops it.
   */
  private void handleWaveState(int state) {
    // 状态为 2 时保持当前波纹不变
    if (state == 2) {
      return;
    }
    if (state == 1 && seatInfo.state == 3) {
      startWaveAnimation();
    } else {
      stopWaveAnimation();
    }
  }

  /**
   * When a ring's animation ends, the listener clears it and hides the view, so a finished ripple
   * leaves nothing on screen.
   */
  private Animation.AnimationListener waveFrontListener =
      new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mWaveFront.clearAnimation();
          mWaveFront.setVisibility(GONE);
        }
      };

  private Animation.AnimationListener waveBackListener =
      new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mWaveBack.clearAnimation();
          mWaveBack.setVisibility(GONE);
        }
      };

  public void stopWaveAnimation() {
    // Besides cancelling, this clears and hides both views directly instead of relying on the end
    // listeners.
    if (waveBackAnimation != null) {
      waveBackAnimation.cancel();
    }
    if (waveFrontAnimation != null) {
      waveFrontAnimation.cancel();
    }
    mWaveBack.clearAnimation();
    mWaveBack.setVisibility(GONE);
    mWaveFront.clearAnimation();
    mWaveFront.setVisibility(GONE);
  }

  public void startWaveAnimation() {

    // A fresh animation is loaded for each ring on every call, so a restart shares no state with
    // the previous run.
    waveBackAnimation = AnimationUtils.loadAnimation(getContext(),
        R.anim.scale_zoom_out_one);
    waveFrontAnimation = AnimationUtils.loadAnimation(getContext(),
        R.anim.scale_zoom_out_one);
    waveBackAnimation.setAnimationListener(waveBackListener);
    waveFrontAnimation.setAnimationListener(waveFrontListener);
    mWaveBack.setVisibility(VISIBLE);
    mWaveFront.setVisibility(VISIBLE);
    mWaveBack.setAnimation(waveBackAnimation);
    mWaveFront.setAnimation(waveFrontAnimation);
    waveBackAnimation.startNow();
    // The back ring starts now and the front ring 300 ms later, so the two rings pulse staggered.
    waveFrontAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
  }

  @Override
  public void showOpreationPopWindow(List<FunSeatOperation> opreations) {
    // Builds a popup listing the operation titles. Tapping a row dismisses the popup and passes
    // that operation's operationType and the bound seatInfo to the presenter.
    PopupWindow popupWindow = new PopupWindow();
    ListView view = new ListView(getContext());

    // Titles are copied in list order, so adapter position i matches opreations.get(i).
    final String[] items = new String[opreations.size()];
    for (int i = 0; i < opreations.size(); i++) {
      items[i] = opreations.get(i).title;
    }

    view.setDividerHeight(0);
    view.setBackgroundResource(R.drawable.popup_window_selector);

    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), 0, items) {
      private final int paddingPx = com.dorvinia.cylavik.sdk.platformtools.display.DensityUtils.dpToPx(16);
      private final int minWidthPx = com.dorvinia.cylavik.sdk.platformtools.display.DensityUtils.dpToPx(98);

      @NonNull @Override public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Each row is built once per convertView. Its click listener reads the position from the
        // tag, which is reset on every bind, so a recycled row reports its current position.
        if (convertView == null) {
          final TextView textView = new TextView(parent.getContext());
          textView.setTextSize(16);
          textView.setLayoutParams(new AbsListView.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
          textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
          textView.setTextColor(Color.BLACK);
          textView.setMinimumWidth(minWidthPx);
          textView.setBackgroundResource(R.drawable.lizhi_list_item_selector);
          textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (popupWindow != null) {
                popupWindow.dismiss();
              }

              final int pos = (Integer) v.getTag();
              // Only positions inside the list are acted on; with 3 operations, positions 0 to 2
              // pass.
              if (pos <= opreations.size() - 1) {
                FunSeatOperation object = opreations.get(pos);
                seatPresenter.onHostSeatOperation(object.operationType, seatInfo);
              }
            }
          });
          convertView = textView;
        }
        ((TextView) convertView).setText(getItem(position));
        convertView.setTag(position);
        return convertView;
      }
    };

    view.setAdapter(arrayAdapter);
    // measure(0, 0) passes unspecified specs, so the list reports its natural width, which then
    // sizes the popup.
    view.measure(0, 0);
    view.setVerticalScrollBarEnabled(false);
    popupWindow.setContentView(view);
    popupWindow.setWidth(view.getMeasuredWidth());
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    // Outside taps dismiss the popup; older platform versions need a background drawable for that,
    // so a transparent one is set.
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Elevation exists only from API 21 on.
    if (Build.VERSION.SDK_INT >= 21) {
      popupWindow.setElevation(com.dorvinia.cylavik.sdk.platformtools.display.DensityUtils.dpToPx(4));
    }
    // A negative offset lifts the popup by three quarters of this view's height. For a 120 px seat
    // the offset is -90, so the popup overlaps the seat's lower part instead of sitting below it.
    int marginBottom = (int) (-getHeight() * 3.0f / 4.0f);
    PopupWindowCompat.
        showAsDropDown(popupWindow, this, 0, marginBottom, Gravity.TOP);
  }

  @Override public void showConfirmDialog(String tips, String positiveInfo, Runnable positiveTask) {
    // The cancel button runs an empty task, so only the positive button has any effect.
    Dialog dialog = CommonDialog.createDialog(getContext(),
        tips, positiveInfo,
        getContext().getResources().getString(R.string.live_fun_no), new Runnable() {
          @Override
          public void run() {

          }
        },
        getContext().getResources().getString(R.string.live_fun_yes), positiveTask);
    // The context is cast to BaseActivity, so this view must be hosted in one.
    new CommonDialogHelper((BaseActivity) getContext(), dialog);
    dialog.show();
  }

  @Override public void updateSeatInfo() {
  }

  @Override
  public void showToast(int resId) {
    Toast.makeText(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT)
        .show();
  }

  public void unregisterEventBus() {
    // Both methods check registration first, so a call that matches the current state does
    // nothing.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  public void registerEventBus() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }
}
