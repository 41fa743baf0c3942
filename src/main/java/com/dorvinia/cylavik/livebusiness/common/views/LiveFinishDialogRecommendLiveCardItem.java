package com.dorvinia.cylavik.livebusiness.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.common.base.models.bean.ad.MediaAd;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveCard;
import com.zentezo.hy.basic.temp.live.bean.LiveCardItem;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCardItem;
import com.dorvinia.cylavik.livebusiness.R;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import shared.platform.core.live.business.events.card.RecommendLiveCardClickEvent;
import shared.platform.core.live.business.models.beans.RecommendLiveItem;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;

/**
 * Recommended live card shown in the live-finish dialog. It registers itself as the card's click
 * listener and forwards clicks through EventBus.
 */
public class LiveFinishDialogRecommendLiveCardItem extends LiveMediaCardItem implements LiveCardItem.LiveCardItemListener {
    public LiveMediaCard liveCard;
    @BindView(R.id.live_media_card_badge_text)
    public TextView mTvSubscribe;

    public LiveFinishDialogRecommendLiveCardItem(Context context) {
        this(context, null);
    }

    public LiveFinishDialogRecommendLiveCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        MethodTracer.enter(57338);
        super.initView();
        MethodTracer.exit(57338);

    }

    public void bindData(int type, RecommendLiveItem data) {
        MethodTracer.enter(57340);
        // Null data or a null live card returns without touching the views, so the item keeps
        // whatever it showed from its previous binding.
        if (data != null && data.liveCard != null) {
            liveCard = buildMediaCard(data);
            this.setData(liveCard, this);

            if (!TextUtils.isEmpty(data.badgeText)) {
                mTvSubscribe.setText(data.badgeText);
                mTvSubscribe.setVisibility(VISIBLE);
            } else {
                mTvSubscribe.setVisibility(GONE);
            }

            // The cover is forced to a 140dp square on every bind. Existing params are edited in
            // place so their concrete type and other fields survive; new base params are created
            // only when none are set.
            int iconWidth = DimenUtils.dpToPx(140.0f);
            ViewGroup.LayoutParams layoutParams = mCoverView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(iconWidth, iconWidth);
            } else {
                layoutParams.width = iconWidth;
                layoutParams.height = iconWidth;
            }

            mCoverView.setLayoutParams(layoutParams);
        }
        MethodTracer.exit(57340);
    }

    private LiveMediaCard buildMediaCard(RecommendLiveItem data) {
        MethodTracer.enter(57341);
        LiveCard liveCard = data.liveCard;
        LiveMediaCard liveMediaCard = new LiveMediaCard();
        liveMediaCard.badgeText = data.badgeText;
        liveMediaCard.live = liveCard;
        liveMediaCard.liveId = liveCard.id;
        // Only the first tag is used, as the ad badge. With no tags or a null first tag, ad stays
        // null.
        if (liveCard.tags != null && !liveCard.tags.isEmpty() && liveCard.tags.get(0) != null) {
            liveMediaCard.ad = new MediaAd();
            liveMediaCard.ad.badgeText = data.liveCard.tags.get(0).name;
        }

        MethodTracer.exit(57341);
        return liveMediaCard;
    }

    /**
     * liveCard is the card built by the last successful bindData. Before any bind it is null and
     * there is nothing to remove.
     */
    public void removeCardObserver() {
        MethodTracer.enter(57339);
        if (liveCard != null) {
            removeObserver(liveCard);
        }
        MethodTracer.exit(57339);
    }

    @Override
    public void onItemClicked(int position, LiveMediaCard liveMediaCard) {
        MethodTracer.enter(57342);
        // Posts the card passed in by the click callback, which need not be the liveCard field.
        EventBus.getDefault().post(new RecommendLiveCardClickEvent(liveMediaCard));
        MethodTracer.exit(57342);
    }
}
