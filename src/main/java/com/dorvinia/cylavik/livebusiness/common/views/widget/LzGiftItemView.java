/*
 * Binds one LiveGiftProduct to a gift row that fills its parent's width, is 90dp high and is
 * inflated from live_view_gift_item. setGiftProduct stores the product, links it back to this view
 * and runs bindProduct. bindProduct fills the price or offline time, name, tag or charm value,
 * cover, selection background and image scale, and label, and finishes with the per-subtype views.
 * setSelectEffect is the lighter path for a selection change: it refreshes the background and
 * price area, posts a GiftSelectEvent and springs the image to 1.3x when selected, and updates the
 * box progress. Row clicks pass the currently bound product to the registered listener, and
 * reportExposure reads giftProduct and liveId, so a product must be bound before either is used.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.zentezo.hy.basic.bean.GiftLabelConfig;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.walrus.bridge.WalrusAnimType;
import com.zentezo.walrus.bridge.model.WalrusAnimParams;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;

import com.zentezo.hy.basic.utils.StatusBarUtils;
import lib.core.component.live.gift.event.GiftSelectEvent;
import lib.core.component.utils.common.ResourceStringHelper;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import lib.platform.app.common.ui.shape.ShapeDrawableBuilder;
import lib.platform.app.common.ui.shape.ShapeDrawableFactory;
import lib.platform.app.live.room.data.charm.LiveCharmManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;

public class LzGiftItemView extends ConstraintLayout {
    public ImageView giftImage;
    public ImageView coinIcon;
    public TextView offlineText;
    public TextView priceText;
    public TextView nameText;
    public TextView tagText;
    public TextView charmText;
    public View selectBackground;
    public LinearLayout boxProgressLayout;
    public ProgressBar boxProgressBar;
    public TextView boxProgressText;
    /**
     * Set in the constructor to three times the 1dp border dimension.
     */
    public float borderWidth;
    /**
     * Kept equal to the view's bounds by onSizeChanged, from (0, 0) to (width, height).
     */
    public RectF contentRect = new RectF();
    public OnLiveGiftParcelItemClickListener clickItemListener;
    public LiveGiftProduct giftProduct;
    public TextView pandoraText;
    public ImageView nobleIcon;

    public ImageView fillingLabelIcon;

    public VerticalNestedScrollView labelScrollView;
    public ConstraintLayout labelLayout;
    public Group priceGroup;
    public ShapeDrawableBuilder labelBackgroundHelper;
    public ImageView tacitBackgroundIcon;
    public WalrusAnimView tacitAnimView;

    /**
     * Stays 0 in exposure reports until setLiveId is called.
     */
    public long liveId = 0L;

    public LzGiftItemView(Context context) {
        this(context, null);
    }

    public LzGiftItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LzGiftItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RecyclerView.LayoutParams give the row a fixed height of 90dp, converted to pixels for
        // this device, and the full width of its parent.
        setLayoutParams(new RecyclerView.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 90.0f)));
        borderWidth = getResources().getDimension(R.dimen.common_general_border_1dp);
        borderWidth = 3 * borderWidth;
        // The listener reads giftProduct at click time, so it receives whichever product was bound
        // last, or null before any bind. Without a listener the click does nothing.
        setOnClickListener(v -> {
            MethodTracer.begin(89388);
            if (clickItemListener != null) {
                clickItemListener.onClickItem(giftProduct);
            }
            MethodTracer.end(89388);
        });
        initView();
    }

    private void initView() {
        MethodTracer.begin(89378);
        // Passing this as root attaches the inflated children directly to this layout, so every
        // findViewById below must match an id in that layout.
        ViewGroup.inflate(getContext(), R.layout.live_view_gift_item, this);
        giftImage = findViewById(R.id.gift_item_img);
        coinIcon = findViewById(R.id.iv_coin);
        priceText = findViewById(R.id.gift_item_price);
        offlineText = findViewById(R.id.tv_gift_offline);
        nameText = findViewById(R.id.gift_item_name);
        tagText = findViewById(R.id.gift_item_tag);
        charmText = findViewById(R.id.gift_item_charm);
        selectBackground = findViewById(R.id.gift_select_background);
        boxProgressLayout = findViewById(R.id.gift_box_progress_layout);
        boxProgressBar = findViewById(R.id.gift_box_progress);
        boxProgressText = findViewById(R.id.gift_box_progress_text);
        pandoraText = findViewById(R.id.tvGiftPandora);
        nobleIcon = findViewById(R.id.ivNobleGiftIcon);
        fillingLabelIcon = findViewById(R.id.ivFillingGiftLabel);
        labelScrollView = findViewById(R.id.giftTagScrollView);
        labelLayout = findViewById(R.id.layoutGiftLabel);

        tacitBackgroundIcon = findViewById(R.id.imgBgTacitGift);
        tacitAnimView = findViewById(R.id.liveTacitGiftPag);

        priceGroup = findViewById(R.id.groupPrice);
        MethodTracer.end(89378);
    }

    public void updateTextColors(boolean isSelected) {
        MethodTracer.begin(89376);
        nameText.setTextColor(ResourceStringHelper.getColor(R.color.white));
        priceText.setTextColor(ResourceStringHelper.getColor(R.color.white_60));
        MethodTracer.end(89376);
    }

    /**
     * The product must not be null, since it is dereferenced before binding.
     */
    public void setGiftProduct(LiveGiftProduct product) {
        MethodTracer.begin(89379);
        giftProduct = product;
        // The product keeps a reference to this view as its itemView.
        giftProduct.itemView = this;
        bindProduct(giftProduct);
        MethodTracer.end(89379);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * Static accessor used by the spring listener in setSelectEffect to reach the image being
     * scaled.
     */
    public static ImageView getGiftImageView(LzGiftItemView parcelGiftItem) {
        return parcelGiftItem.giftImage;
    }

    private void bindProduct(LiveGiftProduct product) {
        MethodTracer.begin(89381);
        // Runs first, so the price or offline text reflects product.isSelected before the rest of
        // the row is filled.
        updatePriceOrOfflineText(product.isSelected, product);
        nameText.setText(product.name);
        String tag = product.tag;
        if (StringUtils.isEmpty(tag)) {
            tagText.setVisibility(GONE);
        } else {
            tagText.setText(tag);
            tagText.setVisibility(VISIBLE);
        }
        // A product with mGroupSource 1 hides the tag even when one is set and shows the charm
        // value instead. Any other source hides the charm text.
        if (product.mGroupSource == 1) {
            tagText.setVisibility(GONE);
            setCharmIcon(product);
        } else {
            charmText.setVisibility(GONE);
        }
        String cover = product.cover;
        if (!StringUtils.isEmpty(cover)) {
            //强制更新图片
            giftImage.setImageBitmap(null);
            LZImageLoader.getInstance().displayImage(cover, giftImage);
        } else {
            giftImage.setImageBitmap(null);
        }
        selectBackground.setSelected(product.isSelected);
        // Unselected products are reset to scale 1, so a recycled view does not stay enlarged.
        if (product.isSelected) {
            giftImage.setScaleX(1.3f);
            giftImage.setScaleY(1.3f);
        } else {
            giftImage.setScaleX(1f);
            giftImage.setScaleY(1f);
        }
        // Subtype 1 shows the filling label icon and every other subtype hides it, which also
        // clears it on a reused row.
        if (product.giftSubType == 1) {
            fillingLabelIcon.setVisibility(VISIBLE);
        } else {
            fillingLabelIcon.setVisibility(GONE);
        }
        // A null config hides the label.
        bindLabel(product.giftLabelConfig);

        // Runs last because it can override visibility set above: subtypes 6 and 7 hide the price
        // group, and subtype 6 also hides the cover image.
        updateSubTypeViews(product);
        MethodTracer.end(89381);
    }

    /**
     * Example: value 5 shows "+5", value -3 shows "-3" and value 0 hides the text. When charm is
     * disabled the method returns without touching charmText, so its visibility stays as it was.
     */
    private void setCharmIcon(LiveGiftProduct product) {
        MethodTracer.begin(89386);
        if (!LiveCharmManager.getInstance().isCharmEnabled()) {
            MethodTracer.end(89386);
            return;
        }
        if (product.value != 0) {
            charmText.setVisibility(VISIBLE);
            charmText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
            String prefix = product.value >= 0 ? "+" : "-";
            charmText.setText(new StringBuilder().append(prefix)
                    .append(Math.abs(product.value))
                    .toString());
        } else {
            charmText.setVisibility(GONE);
        }
        MethodTracer.end(89386);
    }



    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.begin(89377);
        super.onSizeChanged(w, h, oldw, oldh);
        contentRect.top = 0;
        contentRect.left = 0;
        contentRect.right = w;
        contentRect.bottom = h;
        MethodTracer.end(89377);
    }

    public void setClickItemListener(OnLiveGiftParcelItemClickListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * 选中状态下，需要判断是否处于下线状态
     */
    private void updatePriceOrOfflineText(boolean isSelected, LiveGiftProduct product) {
        MethodTracer.begin(89380);
        if (product == null) {
            MethodTracer.end(89380);
            return;
        }
        // Only a selected product with a non-blank formatted offline time shows that time in place
        // of the price and coin.
        String offlineTime = product.getOfflineTimeFormatted();
        // 下线时间不为空并且选中状态下，展示下线时间
        if (isSelected && !StringUtils.isBlank(offlineTime)) {
            priceText.setVisibility(GONE);
            coinIcon.setVisibility(GONE);
            offlineText.setVisibility(VISIBLE);
            offlineText.setText(offlineTime);
        } else {
            // For subtypes 6 and 7 the price and coin visibility is left as it is, because
            // updateSubTypeViews hides their price group.
            if (!isTacitOrAiGift(product)) {
                // 非默契礼物 ai礼物
                priceText.setVisibility(VISIBLE);
                coinIcon.setVisibility(VISIBLE);
            }
            // 不展示下线时间时隐藏
            offlineText.setVisibility(GONE);
            // The price text is refreshed even while it is hidden, so it is current if the row
            // later shows it.
            priceText.setText(String.valueOf(product.price));
        }
        MethodTracer.end(89380);
    }

    /**
     * Assumes bindProduct already filled the row. Only the selection background, price area, image
     * scale, event and box progress change here.
     */
    public void setSelectEffect(LiveGiftProduct product) {
        MethodTracer.begin(89385);
        selectBackground.setSelected(product.isSelected);
        updatePriceOrOfflineText(product.isSelected, product);
        // Deselection snaps the image straight back to scale 1 without animation.
        if (!product.isSelected) {
            giftImage.setScaleX(1f);
            giftImage.setScaleY(1f);
        } else {
            // Every selected call posts a new event and creates a new spring, so repeated calls
            // run several springs that all drive the same image.
            EventBus.getDefault().post(new GiftSelectEvent<>(product));
            // Each spring update writes its current value to both scale axes. Tension 80 and
            // friction 7 shape the motion toward the end value 1.3, the same scale bindProduct
            // sets for a selected product.
            StatusBarUtils.createSpring().addListener(
                    new SimpleSpringListener() {
                        @Override
                        public void onSpringUpdate(Spring spring) {
                            MethodTracer.begin(98528);
                            super.onSpringUpdate(spring);
                            float scale = (float) spring.getCurrentValue();
                            getGiftImageView(LzGiftItemView.this).setScaleX(scale);
                            getGiftImageView(LzGiftItemView.this).setScaleY(scale);
                            MethodTracer.end(98528);
                        }
                    }).setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(80, 7)).setEndValue(1.3f);
        }
        updateBoxProgress(product);
        MethodTracer.end(89385);
    }

    private void bindLabel(GiftLabelConfig config) {
        MethodTracer.begin(89383);
        if (null != config) {
            // The drawable builder is created once with a radius of 6 at top and bottom and then
            // reused, so later binds only change its solid colour.
            if (null == labelBackgroundHelper) {
                labelBackgroundHelper = ShapeDrawableFactory.create(0).topRadius(6f).bottomRadius(6f);
            }
            labelBackgroundHelper.solidColor(config.getBackgroundColor()).into(labelLayout);
            labelScrollView.setContent(config.getLabelText());
            labelLayout.setVisibility(VISIBLE);
            labelScrollView.setVisibility(VISIBLE);
        } else {
            // A null config hides both the label container and its scroll view.
            labelLayout.setVisibility(GONE);
            labelScrollView.setVisibility(GONE);
        }
        MethodTracer.end(89383);
    }

    /**
     * 更新不同礼物子类型的样式
     */
    public void updateSubTypeViews(LiveGiftProduct product) {
        MethodTracer.begin(89382);
        int subType = product.giftSubType;
        // Every bind first resets to the default layout, with image, background and price shown
        // and subtype views hidden, so a reused row does not keep a previous subtype's views.
        giftImage.setVisibility(VISIBLE);
        selectBackground.setVisibility(VISIBLE);
        priceGroup.setVisibility(VISIBLE);
        pandoraText.setVisibility(GONE);
        nobleIcon.setVisibility(GONE);
        tacitAnimView.setVisibility(GONE);
        tacitBackgroundIcon.setVisibility(GONE);
        // Subtypes 2, 3 and 4 differ only in the pandoraText background, and only 2 has text.
        // Subtype 5 shows the noble icon. Subtype 7 hides the price group and makes the selection
        // background invisible while keeping its space. Subtype 6 does the same, also hides the
        // image and plays the cover as an animation. Other values keep the defaults.
        switch (subType) {
            case 2:
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_gift_pandora_cube);
                pandoraText.setText(ResourceStringHelper.getString(R.string.live_gift_pandora_tips, new Object[0]));
                break;
            case 3:
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_gift_magic);
                pandoraText.setText("");
                break;
            case 4:
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_gift_eliminate);
                pandoraText.setText("");
                break;
            case 5:
                pandoraText.setVisibility(GONE);
                nobleIcon.setVisibility(VISIBLE);
                nobleIcon.setImageResource(R.drawable.live_icon_gift_subtype_noble);
                break;
            case 7:
                selectBackground.setVisibility(INVISIBLE);
                priceGroup.setVisibility(GONE);
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_gift_ai);
                pandoraText.setText("");
                break;
            case 6:
                selectBackground.setVisibility(INVISIBLE);
                giftImage.setVisibility(GONE);
                priceGroup.setVisibility(GONE);
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_icon_gift_sub_type_tacit);
                pandoraText.setText("");
                tacitAnimView.setVisibility(VISIBLE);
                tacitBackgroundIcon.setVisibility(VISIBLE);
                String coverUrl = product.cover;
                // The cover URL is passed as the animation source. An empty cover leaves the
                // animation view visible without starting a new animation.
                if (!StringUtils.isEmpty(coverUrl)) {
                    WalrusAnimParams animParams = new WalrusAnimParams(coverUrl);
                    animParams.setLoop(-1);
                    animParams.setSmallPagAnim(true);
                    tacitAnimView.playAnim(WalrusAnimType.TYPE_PAG, animParams);
                }
                break;
            default:
                break;
        }
        MethodTracer.end(89382);
    }

    /**
     * Hidden unless the product is selected and has boxGiftWindowInfo. Example: current 3 and
     * total 10 set the bar to max 10 and progress 3, and the text to "3/10".
     */
    public void updateBoxProgress(LiveGiftProduct product) {
        MethodTracer.begin(89384);
        if (product.boxGiftWindowInfo == null || !product.isSelected) {
            boxProgressLayout.setVisibility(GONE);
        } else {
            boxProgressLayout.setVisibility(VISIBLE);
            boxProgressBar.setMax(product.boxGiftWindowInfo.getTotalCount());
            boxProgressBar.setProgress(product.boxGiftWindowInfo.getCurrentCount());
            boxProgressText.setText(String.format("%s/%s",
                    product.boxGiftWindowInfo.getCurrentCount(), product.boxGiftWindowInfo.getTotalCount()));
        }
        MethodTracer.end(89384);
    }

    /**
     * 上报曝光埋点
     */
    public void reportExposure() {
        MethodTracer.begin(89387);
        // giftProduct must be bound first. Only subtypes 1, 6 and 7 report, each with liveId as a
        // string, and subtype 1 also sends the product id.
        int subType = giftProduct.giftSubType;
        if (subType == 1) {
            // 填词
            LiveLanvoTixServiceManager
                    .getInstance().getLiveGiftLanvoTixService().reportFillingGiftEntryExposure(String.valueOf(liveId), String.valueOf(giftProduct.productId));
        } else if (subType == 6) {
            // 默契
            LiveLanvoTixServiceManager
                    .getInstance().getLiveGiftLanvoTixService().reportTacitGiftExposure(String.valueOf(liveId));
        } else if (subType == 7) {
            // AI
            LiveLanvoTixServiceManager
                    .getInstance().getLiveGiftLanvoTixService().reportAIGiftExposure(String.valueOf(liveId));
        }
        MethodTracer.end(89387);
    }
    
    /**
     * True for subtypes 6 and 7, whose price area is hidden by updateSubTypeViews.
     */
    private boolean isTacitOrAiGift(LiveGiftProduct product) {
        return product.giftSubType == 6 || product.giftSubType == 7;
    }
}
