/*
 * Draws one gift cell in the gift panel from a LiveGiftProduct and updates it when the selection
 * changes. setGiftProduct links the product back to this view and runs bindGift. bindGift fills
 * the price or offline time, name, tag, charm value, cover, selection scale, filling label and
 * config label, then applySubTypeStyle sets view visibility by giftSubType. setSelectEffect later
 * redraws only the parts that depend on selection: the background state, the price or offline
 * swap, a spring scale with a posted event, and the box progress bar. A click passes the bound
 * product to the listener, and reportExposure sends a report for some sub-types using liveId.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.zentezo.hy.basic.bean.GiftLabelConfig;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveVerticalNestedScrollView;
import com.zentezo.walrus.bridge.WalrusAnimType;
import com.zentezo.walrus.bridge.model.WalrusAnimParams;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import core.business.component.base.utils.shape.PlaceholderImageRequest;
import core.business.component.base.utils.shape.ShapeBuilder;
import core.business.component.live.gift.panel.model.event.LiveGiftSelectedEvent;
import core.business.component.live.room.config.manager.LiveConfigManager;
import core.business.component.live.room.helper.util.LiveFeatureSwitch;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import core.platform.sdk.tools.utils.StringResourceUtils;
import common.StringUtils;
import core.platform.sdk.tools.utils.display.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveGiftItemView extends ConstraintLayout {
    public TextView nameText;
    public TextView priceText;

    public TextView tagText;
    public ImageView giftImage;
    public ImageView coinIcon;
    public TextView offlineText;
    /**
     * Set by setGiftProduct. Both the click handler and reportExposure read it, so reportExposure
     * needs a product to have been bound first.
     */
    public LiveGiftProduct product;
    public LiveGiftParcelItemClickListener clickListener;

    public View selectBackground;
    public LinearLayout boxProgressLayout;
    public ProgressBar boxProgressBar;
    public TextView boxProgressText;
    public TextView charmText;
    public TextView pandoraText;
    public ImageView nobleIcon;
    public ImageView fillingLabelIcon;
    public LiveVerticalNestedScrollView labelScrollView;
    public ConstraintLayout labelLayout;
    public ShapeBuilder labelBackgroundRequest;
    public RectF bounds = new RectF();

    /**
     * Stays 0 until setLiveId is called. reportExposure sends it as a string.
     */
    public long liveId = 0L;

    /**
     * 默契礼物
     */
    public ImageView tacitBgImage;
    /**
     * In sub-type 6 it plays the product cover as a PAG animation in place of the static image.
     */
    public WalrusAnimView tacitAnimView;

    /**
     * Inflates the layout into this view and caches its children. Every bind and update method
     * uses these fields, so they must exist before any product is set.
     */
    private void initViews() {
        MethodTracer.enter(108569);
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
        tacitBgImage = findViewById(R.id.imgBgTacitGift);
        tacitAnimView = findViewById(R.id.liveTacitGiftPag);
        MethodTracer.exit(108569);
    }

    /**
     * Sub-types 6 and 7 are the ones whose price and coin applySubTypeStyle hides, so
     * updatePriceOrOfflineTime leaves their visibility alone.
     */
    private boolean isSpecialSubType(LiveGiftProduct product) {
        return product.giftSubType == 6
                || product.giftSubType == 7;
    }

    private void bindGift(LiveGiftProduct product) {
        MethodTracer.enter(108572);
        // Passes the product's own selection flag, so a selected gift that has an offline time
        // shows that time instead of its price.
        updatePriceOrOfflineTime(product.isSelected, product);

        nameText.setText(product.name);
        String tagStr = product.tag;
        if (StringUtils.isEmpty(tagStr)) {
            tagText.setVisibility(GONE);
        } else {
            tagText.setText(tagStr);
            tagText.setVisibility(VISIBLE);
        }

        // Group source 1 hides the tag even when one is set and may show the charm value instead.
        // Any other source hides the charm text.
        if (product.mGroupSource == 1) {
            tagText.setVisibility(GONE);
            setCharmIcon(product);

        } else {
            charmText.setVisibility(GONE);
        }
        String cover = product.cover;
        if (!StringUtils.isEmpty(cover)) {
            // Clearing first stops a reused cell from showing the previous gift's picture; an
            // empty cover leaves the image blank.
            giftImage.setImageBitmap(null);
            LZImageLoader.getInstance().displayImage(cover, giftImage);
        } else {
            giftImage.setImageBitmap(null);
        }

        selectBackground.setSelected(product.isSelected);
        // Selected gifts are drawn at 1.3x, the same end value as the spring in setSelectEffect,
        // so a rebind keeps the selected cell enlarged without animating.
        if (product.isSelected) {
            giftImage.setScaleX(1.3f);
            giftImage.setScaleY(1.3f);
        } else {
            giftImage.setScaleX(1);
            giftImage.setScaleY(1);
        }
        // Sub-type 1 is also the case reportExposure reports as a filling gift entry.
        if (product.giftSubType == 1) {
            fillingLabelIcon.setVisibility(VISIBLE);
        } else {
            fillingLabelIcon.setVisibility(GONE);
        }

        bindLabel(product.giftLabelConfig);

        // Runs last because it overrides the image, price and coin visibility set above, most of
        // all for sub-types 6 and 7.
        applySubTypeStyle(product);

        MethodTracer.exit(108572);
    }

    private void setCharmIcon(LiveGiftProduct product) {
        MethodTracer.enter(108577);
        // When the config turns charm display off, the method returns early and leaves charmText's
        // visibility as it was.
        if (!LiveConfigManager.getInstance().isCharmShowEnabled()) {
            MethodTracer.exit(108577);
            return;
        }
        if (product.value != 0) {
            charmText.setVisibility(VISIBLE);
            charmText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
            // 礼物列表中负数时前面有减号，正数加号，不显示
            charmText.setText((product.value >= 0 ? "+" : "-") + Math.abs(product.value));
        } else {
            charmText.setVisibility(GONE);
        }
        MethodTracer.exit(108577);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.enter(108568);
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds always equals the view's own rectangle in local coordinates: a 320x270 size gives
        // (0, 0, 320, 270).
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = w;
        bounds.bottom = h;
        MethodTracer.exit(108568);
    }

    public void setClickItemListener(LiveGiftParcelItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setGiftProduct(LiveGiftProduct product) {
        MethodTracer.enter(108570);
        this.product = product;
        // The back-reference lets code that holds the product reach this cell, for instance to
        // refresh its selection.
        product.itemView = this;
        bindGift(product);
        MethodTracer.exit(108570);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public LiveGiftItemView(Context context) {
        this(context, null);
    }

    public LiveGiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each cell fills the list's width and is 90dp tall.
        setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(context, 90.0f)
                )
        );

        // borderWidth ends at three times the border dimension: a 2.0 px dimension gives 6.0.
        borderWidth = getResources().getDimension(R.dimen.common_general_border_1dp);
        borderWidth = borderWidth * 3;

        // The listener is read at click time, so setClickItemListener may be called after
        // construction. With no listener set, a click does nothing.
        this.setOnClickListener(v -> {
            MethodTracer.enter(108580);
            if (this.clickListener != null) {
                this.clickListener.onClickItem(product);
            }
            MethodTracer.exit(108580);
        });

        // Runs last, so the child-view fields are only filled once construction finishes.
        initViews();
    }

    public void applyTextColor(boolean enable) {
        MethodTracer.enter(108567);
        nameText.setTextColor(StringResourceUtils.getColor(R.color.white));
        priceText.setTextColor(StringResourceUtils.getColor(R.color.white_60));
        MethodTracer.exit(108567);
    }

    public float borderWidth;

    private void updatePriceOrOfflineTime(boolean isSelectedState, LiveGiftProduct product) {
        MethodTracer.enter(108571);
        // A null product leaves the price, coin and offline views unchanged.
        if (product == null) {
            MethodTracer.exit(108571);
            return;
        }
        String offlineTime = product.getOfflineTimeFormatted();
        // The offline time replaces the price only when the cell is selected and the formatted
        // time is not blank. Otherwise the price shows.
        if (isSelectedState && !StringUtils.isBlank(offlineTime)) {
            priceText.setVisibility(GONE);
            coinIcon.setVisibility(GONE);
            offlineText.setVisibility(VISIBLE);
            offlineText.setText(offlineTime);
        } else {
            // For sub-types 6 and 7 visibility stays as applySubTypeStyle last set it. Only the
            // price text is updated.
            if (!isSpecialSubType(product)) {
                priceText.setVisibility(VISIBLE);
                coinIcon.setVisibility(VISIBLE);
            }
            offlineText.setVisibility(GONE);
            priceText.setText(String.valueOf(product.price));
        }
        MethodTracer.exit(108571);
    }

    private void bindLabel(GiftLabelConfig giftLabelConfig) {
        MethodTracer.enter(108574);
        // A null config hides the label.
        if (giftLabelConfig != null) {
            // The shape request is built once, with radius 6 at the top and bottom, and then
            // reused. Only its background color changes per bind.
            if (labelBackgroundRequest == null) {
                labelBackgroundRequest = PlaceholderImageRequest.create(0)
                        .topRadius(6.0f)
                        .bottomRadius(6.0f);
            }
            labelBackgroundRequest.backgroundColor(giftLabelConfig.getBackgroundColor()).into(labelLayout);
            labelScrollView.setContent(giftLabelConfig.getLabelText());
            labelLayout.setVisibility(VISIBLE);
            labelScrollView.setVisibility(VISIBLE);
        } else {
            labelLayout.setVisibility(GONE);
            labelScrollView.setVisibility(GONE);
        }
        MethodTracer.exit(108574);
    }

    public void applySubTypeStyle(LiveGiftProduct product) {
        MethodTracer.enter(108573);
        int giftSubType = product.giftSubType;
        // Resets every view that depends on the sub-type to its default first, so a reused cell
        // does not keep another sub-type's styling.
        giftImage.setVisibility(VISIBLE);
        selectBackground.setVisibility(VISIBLE);
        // Coin and price follow the offline text: hidden while the offline time is showing, shown
        // otherwise.
        coinIcon.setVisibility(offlineText.getVisibility() == VISIBLE ? GONE : VISIBLE);
        priceText.setVisibility(offlineText.getVisibility() == VISIBLE ? GONE : VISIBLE);
        pandoraText.setVisibility(GONE);
        nobleIcon.setVisibility(GONE);
        tacitAnimView.setVisibility(GONE);
        tacitBgImage.setVisibility(GONE);
        // Cases 2 to 4 differ only in pandoraText's background, and case 2 also sets tip text.
        // Case 5 shows the noble icon. Cases 6 and 7 hide price and coin and make the background
        // invisible. Other values keep the defaults.
        switch (giftSubType) {
            case 2:
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_gift_pandora_cube);
                pandoraText.setText(StringResourceUtils.getString(R.string.live_gift_pandora_tips, new Object[0]));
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
            case 6:
                // INVISIBLE keeps the background's space in the layout, while the gift image is
                // GONE and the animation view takes over.
                selectBackground.setVisibility(INVISIBLE);
                giftImage.setVisibility(GONE);
                coinIcon.setVisibility(GONE);
                priceText.setVisibility(GONE);
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_icon_gift_sub_type_tacit);
                pandoraText.setText("");
                tacitAnimView.setVisibility(VISIBLE);
                tacitBgImage.setVisibility(VISIBLE);
                // With an empty cover the animation view is still shown, but no animation is
                // started.
                if (!StringUtils.isEmpty(product.cover)) {
                    WalrusAnimParams walrusAnimParams = new WalrusAnimParams(product.cover);
                    walrusAnimParams.setLoop(-1);
                    walrusAnimParams.setSmallPagAnim(true);
                    tacitAnimView.playAnim(WalrusAnimType.TYPE_PAG, walrusAnimParams);
                }
                break;
            case 7:
                // Unlike case 6, the static gift image stays visible here.
                selectBackground.setVisibility(INVISIBLE);
                coinIcon.setVisibility(GONE);
                priceText.setVisibility(GONE);
                pandoraText.setVisibility(VISIBLE);
                pandoraText.setBackgroundResource(R.drawable.live_gift_ai);
                pandoraText.setText("");
                break;
            default:
                break;
        }
        MethodTracer.exit(108573);
    }

    public void updateBoxProgress(LiveGiftProduct product) {
        MethodTracer.enter(108575);
        // Progress shows only for a selected gift that has box window info. With progress 3 and
        // max 10, the bar shows 3 of 10 and the text reads "3/10".
        if (product.boxGiftWindowInfo != null && product.isSelected) {
            boxProgressLayout.setVisibility(VISIBLE);
            boxProgressBar.setMax(product.boxGiftWindowInfo.getMaxProgress());
            boxProgressBar.setProgress(product.boxGiftWindowInfo.getProgress());
            boxProgressText.setText(String.format("%s/%s", product.boxGiftWindowInfo.getProgress(),
                    product.boxGiftWindowInfo.getMaxProgress()));
        } else {
            boxProgressLayout.setVisibility(GONE);
        }
        MethodTracer.exit(108575);
    }

    public void setSelectEffect(LiveGiftProduct product) {
        MethodTracer.enter(108576);
        // Updates only the parts that depend on selection, not a full bind. The price and offline
        // swap follows, so the offline time appears once the gift is selected.
        selectBackground.setSelected(product.isSelected);

        updatePriceOrOfflineTime(product.isSelected, product);

        //如果没选中需要重置大小
        if (!product.isSelected) {
            giftImage.setScaleX(1);
            giftImage.setScaleY(1);
        } else {
            // Each selection posts a LiveGiftSelectedEvent carrying this product on the default
            // EventBus before the animation starts.
            EventBus.getDefault().post(new LiveGiftSelectedEvent<>(product));
            // A new spring is made on every selection. Its updates scale the image toward 1.3,
            // using Origami tension 80 and friction 7, and end at the same 1.3 size that bindGift
            // uses.
            LiveFeatureSwitch.createSpring()
                    .addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringUpdate(Spring spring) {
                            MethodTracer.enter(106537);
                            super.onSpringUpdate(spring);
                            float value = (float) spring.getCurrentValue();
                            giftImage.setScaleX(value);
                            giftImage.setScaleY(value);
                            MethodTracer.exit(106537);
                        }
                    }).setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(80, 7))
                    .setEndValue(1.3f);
        }
        // Box progress is checked again on every selection change, so it appears and hides with
        // the selection.
        updateBoxProgress(product);
        MethodTracer.exit(108576);
    }

    public void reportExposure() {
        MethodTracer.enter(108578);
        // Only sub-types 1, 6 and 7 send a report. The filling report also carries productId, and
        // every id goes as a string, with liveId as "0" if it was never set.
        int giftSubType = product.giftSubType;
        if (giftSubType == 1) {
            //礼物填充卡片曝光
            LiveRoomGiftGiftPanelLanvoTixService.get().reportFillingGiftEntryExposure(String.valueOf(liveId), String.valueOf(product.productId));
        } else if (giftSubType == 6) {
            //默契礼物上报
            LiveRoomGiftGiftPanelLanvoTixService.get().reportTacitGiftExposure(String.valueOf(liveId));
        } else if (giftSubType == 7) {
            //AI礼物上报
            LiveRoomGiftGiftPanelLanvoTixService.get().reportAIGiftExposure(String.valueOf(liveId));
        }
        MethodTracer.exit(108578);
    }
}
