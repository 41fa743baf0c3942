/*
 * Draws one LiveParcelProduct cell in the parcel list and shows its selection. setParcelProduct
 * stores the product, links it back to this view and calls bindProduct. bindProduct fills the
 * name, the expiry-or-value line, the tag or charm text, the count and the cover, and always
 * leaves the cell unselected. setSelectEffect then applies the product's selection. It toggles the
 * background and resets the scale when deselected, or posts a LiveGiftSelectedEvent and springs
 * the image to 1.3 when selected. A click passes the bound product to the listener and reports how
 * long that call took through CobraClickReport.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import core.business.component.live.gift.panel.model.event.LiveGiftSelectedEvent;
import core.business.component.live.room.helper.util.LiveFeatureSwitch;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import core.platform.sdk.tools.utils.StringResourceUtils;
import common.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveParcelItemView extends RelativeLayout {
    public ImageView productImage;
    public TextView expireOrCostText;
    public TextView countText;
    public TextView nameText;
    public ImageView typeIcon;
    public TextView tagText;
    public TextView charmText;
    /**
     * Null until setParcelProduct runs. The click handler passes whatever is stored here to the
     * listener.
     */
    public LiveParcelProduct parcelProduct;
    public LiveGiftParcelItemClickListener clickListener;
    public View selectBackground;
    public RectF bounds = new RectF();

    private void initViews() {
        MethodTracer.enter(105178);
        // The child views exist only after this inflation, which the constructor runs last, so
        // binding works only on a fully built view.
        RelativeLayout.inflate(getContext(), R.layout.live_view_parcel_item, this);
        productImage = findViewById(R.id.parcel_item_img);
        typeIcon = findViewById(R.id.iconParcel);
        expireOrCostText = findViewById(R.id.parcel_item_expire_time_or_cost);
        countText = findViewById(R.id.parcel_item_count);
        nameText = findViewById(R.id.parcel_item_name);
        tagText = findViewById(R.id.parcel_item_tag);
        selectBackground = findViewById(R.id.parcel_select_background);
        charmText = findViewById(R.id.parcel_item_charm_value);
        MethodTracer.exit(105178);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.enter(105177);
        // bounds tracks the view's own rectangle: a size of 200x270 gives (0, 0, 200, 270).
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = w;
        bounds.bottom = h;
        MethodTracer.exit(105177);
    }

    public void setClickItemListener(LiveGiftParcelItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setParcelProduct(LiveParcelProduct product) {
        MethodTracer.enter(105180);
        this.parcelProduct = product;
        // The back-reference lets code holding the product reach this cell, for instance to call
        // setSelectEffect.
        product.itemView = this;
        bindProduct(product);
        MethodTracer.exit(105180);
    }

    private void bindProduct(LiveParcelProduct product) {
        MethodTracer.enter(105182);
        nameText.setText(product.name);
        // Expiry wins over value. A positive expireTime shows the formatted time with the expiry
        // icon even when value is also positive. Only after that does a positive value show with
        // the coin icon.
        if (product.expireTime > 0) {
            expireOrCostText.setVisibility(View.VISIBLE);
            expireOrCostText.setText(LiveFeatureSwitch.formatExpireTime(product.expireTime));
            typeIcon.setVisibility(View.VISIBLE);
            typeIcon.setImageResource(R.drawable.live_icon_parcel_expire_time);
        } else if (product.value > 0) {
            expireOrCostText.setVisibility(View.VISIBLE);
            expireOrCostText.setText(String.valueOf(product.value));
            typeIcon.setVisibility(View.VISIBLE);
            typeIcon.setImageResource(R.drawable.live_icon_gold_coin);
        } else {
            // INVISIBLE rather than GONE keeps the space, so cells with and without this line stay
            // aligned.
            expireOrCostText.setVisibility(View.INVISIBLE);
            typeIcon.setVisibility(View.INVISIBLE);
        }
        // A non-blank tag hides the charm text. Charm shows only when there is no tag and
        // charmValue is not zero: -3 shows "-3" and 7 shows "+7".
        if (!StringUtils.isBlank(product.tag)) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(product.tag);
            charmText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.GONE);
            if (product.charmValue != 0) {
                charmText.setVisibility(View.VISIBLE);
                // 礼物列表中负数时前面有减号，正数加号，不显示
                charmText.setText((product.charmValue >= 0 ? "+" : "-") + Math.abs(product.charmValue));
            } else {
                charmText.setVisibility(View.GONE);
            }
        }
        countText.setText(String.valueOf(product.count));
        String cover = product.cover;
        if (!StringUtils.isEmpty(cover)) {
            // Clearing first stops a reused cell from showing the previous item's picture; an
            // empty cover leaves it blank.
            productImage.setImageBitmap(null);
            LZImageLoader.getInstance().displayImage(cover, productImage);
        } else {
            productImage.setImageBitmap(null);
        }
        // Binding always shows the cell unselected, whatever product.isSelected says. Showing a
        // selection takes a later setSelectEffect call.
        selectBackground.setSelected(false);
        MethodTracer.exit(105182);
    }

    public void setSelectEffect(LiveParcelProduct product) {
        MethodTracer.enter(105184);
        // Reads isSelected from the product passed in. That product is not stored, so
        // parcelProduct stays as set by the last bind.
        selectBackground.setSelected(product.isSelected);

        //如果没选中需要重置大小
        if (!product.isSelected) {
            productImage.setScaleX(1);
            productImage.setScaleY(1);
        } else {
            // Posts the selection event first, then starts a new spring whose updates scale the
            // image toward 1.3, with tension 80 and friction 7.
            EventBus.getDefault().post(new LiveGiftSelectedEvent<>(product));
            LiveFeatureSwitch.createSpring()
                    .addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringUpdate(Spring spring) {
                            MethodTracer.enter(98653);
                            super.onSpringUpdate(spring);
                            float value = (float) spring.getCurrentValue();
                            productImage.setScaleX(value);
                            productImage.setScaleY(value);
                            MethodTracer.exit(98653);
                        }
                    }).setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(80, 7))
                    .setEndValue(1.3f);
        }
        MethodTracer.exit(105184);
    }

    public LiveParcelItemView(Context context) {
        this(context, null);
    }

    public LiveParcelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Paint paint = new Paint();

    public float borderWidth;

    public LiveParcelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       // Children that are not otherwise placed sit at the bottom, centred horizontally.
       setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        // Each cell fills the row's width and is 90dp tall, converted to pixels by DensityUtils.
        setLayoutParams(
             new RecyclerView.LayoutParams(
                  RecyclerView.LayoutParams.MATCH_PARENT,
                 DensityUtils.dpToPx(context, 90.0f)));

        // paint becomes an anti-aliased stroke, one border dimension wide, while borderWidth ends
        // at three times that. A 2.0 px dimension gives a 2.0 stroke and a borderWidth of 6.0.
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_fe5353));
        borderWidth = getResources().getDimension(R.dimen.common_general_border_1dp);
        paint.setStrokeWidth(borderWidth);
        borderWidth = borderWidth * 3;
        paint.setStyle(Paint.Style.STROKE);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(68385);
                // Only the listener call is timed, and that duration is passed to CobraClickReport.
                long beginMillis = SystemClock.elapsedRealtime();
                if (clickListener != null) {
                    clickListener.onClickItem(parcelProduct);
                }
                // The click is reported even when no listener is set, and then the measured time
                // covers only the null check.
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - beginMillis, 0);
                MethodTracer.exit(68385);
            }
        });

        initViews();
    }

    public void applyTextColor(boolean enable) {
        MethodTracer.enter(105175);
        // Only the name color is set; this cell has no separate price text to recolor.
        nameText.setTextColor(StringResourceUtils.getColor(R.color.white));
        MethodTracer.exit(105175);
    }

}
