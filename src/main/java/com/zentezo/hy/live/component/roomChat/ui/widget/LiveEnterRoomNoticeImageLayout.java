/*
 * Builds a horizontal row of ImageViews, one per icon, each created in code and loaded through
 * LZImageLoader. updateBadges rebuilds the row from scratch on each call. addImage sizes each view
 * from the row height and the image's aspect before loading into it. showDefaultBadges is the
 * badge-only call with the row's default sizes.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.common.bean.BaseUserNoble;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.List;

import app.common.Logger2;
import common.StringUtils;
import ui.util.ScreenUtils;

/**
 * Row of the entering user's noble icon and badges in front of a room-entry notice.
 */
public class LiveEnterRoomNoticeImageLayout extends LinearLayout {

    private static final int DEFAULT_HEIGHT_DP = 14;
    private static final int DEFAULT_MARGIN_DP = 4;

    public LiveEnterRoomNoticeImageLayout(Context context) {
        this(context, null);
    }

    public LiveEnterRoomNoticeImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEnterRoomNoticeImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    /**
     * Badges only, at the default 14dp height with 4dp between them.
     */
    public void showDefaultBadges(List<BadgeImage> badges) {
        updateBadges(badges, null, DEFAULT_HEIGHT_DP, DEFAULT_MARGIN_DP);
    }

    /**
     * The noble icon (when it has a url) comes first, then the badges in list order. Each image is
     * heightDp high and heightDp / aspect wide; the row hides when there is nothing to show.
     */
    public void updateBadges(List<BadgeImage> badges, BaseUserNoble noble, int heightDp, int marginDp) {
        // Old images are removed first, so repeated calls never stack icons.
        removeAllViews();
        if (noble != null && noble.getNobleIcon() != null && !StringUtils.isEmpty(noble.getNobleIcon().getUrl())) {
            addImage(noble.getNobleIcon().getUrl(), noble.getNobleIcon().getAspect(), heightDp, marginDp);
        }
        if (badges != null) {
            for (BadgeImage badge : badges) {
                // Null badges and badges with an empty url are skipped and take no space in the
                // row.
                if (badge != null && !StringUtils.isEmpty(badge.badgeUrl)) {
                    addImage(badge.badgeUrl, badge.badgeAspect, heightDp, marginDp);
                }
            }
        }
        // Visibility follows what was actually added, so a list of only empty badges also hides
        // the row.
        setVisibility(getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addImage(String url, float aspect, int heightDp, int marginDp) {
        // An aspect of zero or less falls back to 1, which gives a square image.
        float ratio = aspect > 0 ? aspect : 1f;
        int height = ScreenUtils.dpToPx(heightDp);
        // Width is the height divided by the aspect; for example, a height of 14 gives 28dp wide
        // at aspect 0.5 and 7dp wide at aspect 2.
        int width = ScreenUtils.dpToPx(heightDp / ratio);
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The right margin spaces each image from the next; the last image keeps it too.
        layoutParams.rightMargin = ScreenUtils.dpToPx(marginDp);
        addView(imageView, layoutParams);
        // The view is added before loading, so it keeps its space even if building the options or
        // loading throws; the exception is only logged.
        try {
            // The load uses the computed size with fit-centre scaling and a transparent fallback.
            ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                    .setAsBitmap()
                    .enableMemoryCache()
                    .setOverrideSize(width, height)
                    .setFallbackResId(R.color.transparent)
                    .enableFitCenter()
                    .build();
            LZImageLoader.getInstance().displayImage(url, imageView, options);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }
}
