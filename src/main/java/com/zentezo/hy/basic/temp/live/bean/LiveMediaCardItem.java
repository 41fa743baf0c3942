/*
 * Media card view that adds a badge label to LiveCardItem. addLayout inflates the card layout into
 * this view, initView looks up the badge after the parent binds its views, and renderView shows
 * the badge only when the card has badge text. The badge lookup needs the layout inflated first,
 * and renderView needs initView to have set mBadgeText.
 */
package com.zentezo.hy.basic.temp.live.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;

import common.StringUtils;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 多媒体卡片view
 */
public class LiveMediaCardItem extends LiveCardItem {

    public TextView mBadgeText;

    public LiveMediaCardItem(Context context) {
        this(context, null);
    }

    public LiveMediaCardItem(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public void addLayout() {
        MethodTracer.enter(100589);
        RelativeLayout.inflate(getContext(), R.layout.base_view_live_media_card_item, this);
        MethodTracer.exit(100589);
    }

    @Override
    public void initView() {
        MethodTracer.enter(100590);
        super.initView();
        mBadgeText = findViewById(R.id.live_media_card_badge_text);
        MethodTracer.exit(100590);
    }

    @Override
    public void renderView() {
        MethodTracer.enter(100591);
        super.renderView();
        // With no card data only the parent's rendering runs, and the badge keeps whatever
        // visibility it had before.
        if (liveMediaCard == null) {
            MethodTracer.exit(100591);
            return;
        }
        Logger2.log("renderView liveMediaCard.badgeText=%s", liveMediaCard.badgeText);
        if (!StringUtils.isEmpty(liveMediaCard.badgeText)) {
            mBadgeText.setVisibility(VISIBLE);
            mBadgeText.setText(liveMediaCard.badgeText);
        } else {
            // GONE rather than INVISIBLE, so an empty badge takes no layout space.
            mBadgeText.setVisibility(GONE);
        }
        MethodTracer.exit(100591);
    }
}
