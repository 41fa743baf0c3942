/*
 * Shows one gift entry: a cover image, name, price, a signed charm badge, a coin or luck icon and
 * a selection highlight. The constructors inflate the layout into this view and bind its children.
 * setData or bindProduct then fills them from a LiveGiftProduct and keeps that product in
 * giftProduct. Binding a selected product posts a GiftSelectedEvent and springs the cover toward
 * 1.2x; rebinding an unselected one eases it back to 1.0x. On attach to a window the view loads a
 * red or blue heat bitmap, chosen from the stored product's value, and puts it to the right of the
 * charm text.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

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
import com.bumptech.glide.request.transition.Transition;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;

import com.zentezo.hy.basic.utils.StatusBarUtils;
import app.live.core.business.gift.events.GiftSelectedEvent;
import app.platform.common.core.image.loader.wrapper.ImageLoader;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import h.d.a.o.f.e_2;

import org.greenrobot.eventbus.EventBus;

public class FunGiftItemView extends ConstraintLayout implements ICustomLayout, LiveIItemView {
    /**
     * Width and height given to the heat icon load and to the icon's bounds; both come from
     * DensityUtils.dpToPx once, when the class is loaded.
     */
    public static final int giftWidth = DensityUtils.dpToPx(8.0f);
    public static final int giftHeight = DensityUtils.dpToPx(7.0f);
    /**
     * Applied as bottom padding in init, so the content sits that far above the view's lower edge.
     */
    public static final int bottomPadding = DensityUtils.dpToPx(8.0f);

    @BindView(R2.id.gift_image)
    public ImageView mGiftImage;
    @BindView(R2.id.gift_name)
    public TextView mGiftName;
    @BindView(R2.id.gift_price)
    public TextView mGiftPrice;
    @BindView(R2.id.gift_charm)
    public TextView mGiftCharm;
    @BindView(R2.id.gift_select_background)
    public View mSelectView;
    @BindView(R2.id.coin_icon)
    public IconFontTextView coinIcon;

    /**
     * Product from the latest bind, null until the first one. onAttachedToWindow reads it to pick
     * the icon colour, and bindProduct reads the earlier value to decide whether to run the
     * un-select animation.
     */
    public LiveGiftProduct giftProduct;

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
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.enter(84505);
        // The children must be inflated into this view before ButterKnife.bind, which looks them
        // up by id; in the other order the required lookups would find nothing and fail.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        setPadding(0, 0, 0, bottomPadding);
        MethodTracer.exit(84505);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_fun_gift;
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(84507);
        super.onAttachedToWindow();
        // Red by default, including when no product is bound yet; blue only for a negative value.
        // The choice is made at attach time, so binding a product with a different sign later does
        // not change the icon until the next attach.
        int level = R.drawable.live_heat_red;
        if (giftProduct != null && giftProduct.value < 0) {
            level = R.drawable.live_heat_blue;
        }
        // Loads the chosen drawable resource with giftWidth and giftHeight and hands the result to
        // the anonymous target below, whose onResourceReady casts it to Bitmap.
        Glide.e(getContext()).a()
                .load(Integer.valueOf(level))
                .a(giftWidth, giftHeight)
                .f()
                .b(new e_2() {
                    public void showCharmIcon(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        MethodTracer.enter(110511);
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // setCompoundDrawables draws with the drawable's current bounds, unlike
                        // the WithIntrinsicBounds variant, so without these bounds the icon would
                        // not appear.
                        drawable.setBounds(0, 0, giftWidth, giftHeight);
                        mGiftCharm.setCompoundDrawables(null, null, drawable, null);
                        MethodTracer.exit(110511);
                    }

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        MethodTracer.enter(110512);
                        showCharmIcon((Bitmap) resource, transition);
                        MethodTracer.exit(110512);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        MethodTracer.exit(84507);
    }

    @Override
    public void setData(int position, @Nullable Object data) {
        MethodTracer.enter(84510);
        bindProduct(position, (LiveGiftProduct) data);
        MethodTracer.exit(84510);
    }

    public static int getGiftWidth() {
        return giftWidth;
    }

    public static int getGiftHeight() {
        return giftHeight;
    }

    public void bindProduct(int position, LiveGiftProduct liveGiftProduct) {
        MethodTracer.enter(84509);
        // Kept before the overwrite so the animation branch below can tell a first bind (null)
        // from a rebind.
        LiveGiftProduct preProduct = giftProduct;
        giftProduct = liveGiftProduct;
        ImageLoader.getInstance()
                .load(liveGiftProduct.cover)
                .prepare()
                .centerCrop()
                .placeholder(R.drawable.live_img_gift_default)
                .into(mGiftImage);
        mGiftName.setText(liveGiftProduct.name);
        mGiftPrice.setText(String.valueOf(liveGiftProduct.price));

        // A zero value hides the badge. A positive value gives the color_ffef52 text colour and
        // background level 1; a negative value gives color_ff6d89 and level 2. setLevel relies on
        // the background drawable handling those levels.
        if (liveGiftProduct.value != 0) {
            mGiftCharm.setVisibility(VISIBLE);
            mGiftCharm.setTextColor(ContextCompat.getColor(getContext(), liveGiftProduct.value > 0
                    ? R.color.color_ffef52
                    : R.color.color_ff6d89));
            mGiftCharm.getBackground().setLevel(liveGiftProduct.value > 0 ? 1 : 2);
            // Sign plus magnitude: value 5 shows "+5", value -3 shows "-3".
            mGiftCharm.setText((liveGiftProduct.value >= 0 ? "+" : "-") + Math.abs(liveGiftProduct.value));
        } else {
            mGiftCharm.setVisibility(GONE);
        }

        // The event is posted on every bind of a selected product, not only when the selection
        // changes. The spring then drives the cover's scale toward 1.2 with tension 80 and
        // friction 7.
        if (liveGiftProduct.isSelected) {
            EventBus.getDefault().post(new GiftSelectedEvent(giftProduct));
            StatusBarUtils.createSpring()
                    .addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringUpdate(Spring spring) {
                            MethodTracer.enter(106682);
                            super.onSpringUpdate(spring);
                            float value = (float) spring.getCurrentValue();
                            // Applied on each spring update, so both axes scale together.
                            mGiftImage.setScaleX(value);
                            mGiftImage.setScaleY(value);
                            MethodTracer.exit(106682);
                        }
                    })
                    .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(80, 7))
                    .setEndValue(1.2f);
        } else if (preProduct != null) {
            ViewCompat.animate(mGiftImage)
                    .scaleX(1.0f)
                    .scaleY(1f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200L)
                    .start();
        }
        mSelectView.setSelected(liveGiftProduct.isSelected);

        // The lucky flag only picks which icon-font string the coin glyph shows.
        if (liveGiftProduct.isLuckyGiftProduct) {
            coinIcon.setText(getResources().getString(R.string.ic_luck));
        } else {
            coinIcon.setText(getResources().getString(R.string.ic_gold));
        }
        MethodTracer.exit(84509);
    }
}
