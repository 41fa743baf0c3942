/*
 * Renders one live-room card from a LiveMediaCard: a rounded background image, an optional badge,
 * the room name, a listener count and an online-people line. setData stores the card and listener
 * and then binds; the click handler set up in the constructor reads the stored card, so clicks
 * before setData do nothing. A click on a card with isHoldPosition does nothing; otherwise the
 * listener gets the position and, for a live card with a positive liveId, the live studio is
 * opened.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

public class LiveHomeCardItem extends RelativeLayout {
    public ImageView bgImage;
    private TextView badgeView;
    private TextView nameView;
    private TextView hotView;
    private TextView listenerNumView;
    private LiveMediaCard mediaCard;
    private int position;
    /**
     * Replaced by setData on every bind, even with null, while setLiveCardItemListener refuses
     * null.
     */
    private LiveCardItemListener listener;
    private ImageLoaderOptions imageOptions;

    public interface LiveCardItemListener {
        void onItemClicked(int position, LiveMediaCard mediaCard);
    }

    public LiveHomeCardItem(Context context) {
        this(context, null);
    }

    public LiveHomeCardItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveHomeCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // The layout is inflated before initViews so the lookups find the card's child views.
        inflate(context, R.layout.view_live_home_card_item, this);
        initViews();
    }


    private void init() {
    }

    private void initViews() {
        bgImage = findViewById(R.id.iv_live_room_pic_bg);
        badgeView = findViewById(R.id.tv_live_room_badge);
        nameView = findViewById(R.id.tv_live_room_name);
        hotView = findViewById(R.id.tv_live_hot);
        listenerNumView = findViewById(R.id.tv_live_listenter_num);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaCard != null) {
                    // Hold-position cards swallow clicks: neither the listener nor navigation
                    // runs.
                    if (mediaCard.isHoldPosition) {
                        return;
                    }

                    if (LiveHomeCardItem.this.listener != null) {
                        LiveHomeCardItem.this.listener.onItemClicked(position, mediaCard);

                    }
                    // Navigation follows the listener call whatever the listener does.
                    if (mediaCard.isLive()) {
                        if (mediaCard.liveId > 0) {
                            ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(getContext(), mediaCard.liveId);
                        }
                    }

                }
            }
        });
    }

    private void updateBadge() {
        if (mediaCard != null && mediaCard.live != null) {
            if (!TextUtils.isEmpty(mediaCard.badgeText)) {
                badgeView.setVisibility(VISIBLE);
                badgeView.setText(mediaCard.badgeText);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                badgeView.setVisibility(INVISIBLE);
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLiveCardItemListener(LiveCardItemListener liveCardItemListener) {
        if (liveCardItemListener == null) {
            return;
        }
        listener = liveCardItemListener;
    }

    public void setData(LiveMediaCard mediaCard, LiveCardItemListener listener) {
        // A null card or null live info is ignored, keeping the previous bind.
        if (mediaCard == null || mediaCard.live == null) {
            return;
        }
        this.mediaCard = mediaCard;
        this.listener = listener;
        updateBadge();
        bindData();
    }

    private void bindData() {
        if (mediaCard != null && mediaCard.live != null) {
            try {
                loadImage(mediaCard.live.image);
                // E.g. 120 online people shows 120 followed by the home_live_card_link_tip string;
                // 0 or less hides the line but keeps its space.
                if (mediaCard.live.onlineTotalPeople > 0) {
                    listenerNumView.setVisibility(VISIBLE);
                    listenerNumView.setText(mediaCard.live.onlineTotalPeople + getResources().getString(R.string.home_live_card_link_tip));
                } else {
                    listenerNumView.setVisibility(INVISIBLE);
                }
                nameView.setText(mediaCard.live.name == null ? "" : mediaCard.live.name);
                hotView.setText(mediaCard.live.totalListeners + "");
            } catch (Exception e) {
                // A failure part-way is logged, which can leave the card partly bound.
                Logz.e(e);
            }
        }
    }

    private void loadImage(String url) {
        // The options are built once per view on the first load and reused for later binds.
        if (imageOptions == null) {
            imageOptions = new ImageLoaderOptions.Builder()
                    .animation(R.anim.anim_load_img)
                    .setRoundCorner(DensityUtils.dp2px(8f))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(url, bgImage, imageOptions);
    }

}
