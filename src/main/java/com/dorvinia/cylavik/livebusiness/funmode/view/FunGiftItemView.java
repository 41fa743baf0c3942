/*
 * Renders one gift tile in a gift grid. setData fills the cover, name, price and a signed charm
 * badge, and marks the tile as selected or not. A selected tile posts a GiftSelectedEvent on the
 * default EventBus and springs its image toward 1.2x scale. An unselected tile that already held
 * earlier data eases its image back to 1x. On attach, Glide loads a small heat icon and places it
 * at the right of the charm text, so the icon reflects whichever product is bound at that moment.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.e_2;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.utils.ErrorCodes;
import com.dorvinia.cylavik.livebusiness.event.bean.GiftSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class FunGiftItemView extends ConstraintLayout implements ICustomLayout, IItemView<LiveGiftProduct> {

  /**
   * Sizes are converted to pixels once, at class load. The Glide override and the drawable bounds
   * both use them, so the decoded bitmap and its drawn size match.
   */
  private static final int charmIconWidth = DensityUtils.dpToPx(8f);
  private static final int charmIconHeight = DensityUtils.dpToPx(7f);
  private static final int bottomPadding = DensityUtils.dpToPx(8f);

  @BindView(R2.id.gift_image) ImageView mGiftImage;
  @BindView(R2.id.gift_name) TextView mGiftName;
  @BindView(R2.id.gift_price) TextView mGiftPrice;
  @BindView(R2.id.gift_charm) TextView mGiftCharm;
  @BindView(R2.id.gift_select_background) View mSelectView;
  @BindView(R2.id.coin_icon) IconFontTextView coinIcon;

  /**
   * Stays null until the first setData, which lets setData tell a first bind from a rebind.
   */
  private LiveGiftProduct giftProduct;

  public FunGiftItemView(Context context) {
    super(context);
    init(context, null, 0);
  }

  public FunGiftItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public FunGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_live_fun_gift;
  }

  @Override
  public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    // Inflates into this view itself and only then binds, because binding looks up the inflated
    // children and fails if they are missing.
    inflate(context, getLayoutId(), this);
    ButterKnife.bind(this);
    setPadding(0, 0, 0, bottomPadding);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The icon is red unless a bound product has a negative value; if the view is attached before
    // any setData, it stays red.
    int resId = R.drawable.heat_red;

    if (giftProduct != null) {
      if (giftProduct.value < 0) {
        resId = R.drawable.heat_blue;
      }
    }

    Glide.with(getContext()).asBitmap()
        .load(resId)
        .override(charmIconWidth, charmIconHeight)
        .f()
        .into(new e_2<Bitmap>() {
          @Override public void onResourceReady(@NonNull Bitmap resource,
              @Nullable Transition<? super Bitmap> transition) {
            Drawable bitDrawable = new BitmapDrawable(getResources(), resource);
            // Explicit bounds are needed because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
            bitDrawable.setBounds(0, 0, charmIconWidth, charmIconHeight);
            mGiftCharm.setCompoundDrawables(null, null, bitDrawable, null);
          }

          @Override public void onLoadCleared(@Nullable Drawable placeholder) {

          }
        });
  }

  @Override public void setData(int position, LiveGiftProduct data) {
    // True only when this view already showed a product, as when it is rebound; the scale-down
    // below runs only in that case.
    boolean doAnimator = giftProduct != null;
    giftProduct = data;
    ImageLoaderHolder.request().load(data.cover)
        .applyDefaultOptions()
        .centerCrop()
        .placeholder(R.drawable.img_gift_default)
        .into(mGiftImage);
    mGiftName.setText(data.name);
    mGiftPrice.setText(String.valueOf(data.price));

    // A zero value hides the badge; otherwise the sign picks color, background level and prefix.
    // For example, value 5 gives the ffef52 color, level 1 and text "+5", while value -3 gives the
    // ff6d89 color, level 2 and text "-3".
    if (data.value != 0) {
      mGiftCharm.setVisibility(VISIBLE);
      mGiftCharm.setTextColor(ContextCompat.getColor(getContext(),
          data.value > 0 ? R.color.color_ffef52 : R.color.color_ff6d89));
      mGiftCharm.getBackground().setLevel(data.value > 0 ? 1 : 2);
      mGiftCharm.setText((data.value >= 0 ? "+" : "-") + Math.abs(data.value));
    } else {
      mGiftCharm.setVisibility(GONE);
    }

    if (data.isSelected) {
      // This is posted on every setData that sees the selected flag, so rebinding an already
      // selected item posts the event again.
      EventBus.getDefault().post(new GiftSelectedEvent(giftProduct));
      //吸附的动画
      ErrorCodes.createSpring().addListener(new SimpleSpringListener() {
        @Override
        public void onSpringUpdate(Spring guyFromBehindSpring) {
          super.onSpringUpdate(guyFromBehindSpring);
          // Each spring update copies the current value into both scale axes, so the image grows
          // evenly toward the end value of 1.2.
          float value = (float) guyFromBehindSpring.getCurrentValue();
          mGiftImage.setScaleX(value);
          mGiftImage.setScaleY(value);
        }
      })
          .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(80, 7))
          .setEndValue(1.2f);
    } else if (doAnimator) {
      // Returns the image to normal size over 200 ms. It is skipped on a first bind, since there
      // is no earlier scale to undo.
      ViewCompat.animate(mGiftImage).scaleX(1).scaleY(1)
          .setInterpolator(new DecelerateInterpolator())
          .setDuration(200).start();
    }
    // The background view's selected state follows the data on every bind, selected or not.
    mSelectView.setSelected(data.isSelected);

    if (data.isLuckyGiftProduct) {
      coinIcon.setText(getResources().getString(R.string.ic_luck));
    } else {
      coinIcon.setText(getResources().getString(R.string.ic_gold));
    }
  }
}
