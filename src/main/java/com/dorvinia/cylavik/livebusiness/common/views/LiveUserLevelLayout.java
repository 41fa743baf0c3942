/*
 * Fills a horizontal row with icon ImageViews from three kinds of data: VIP icon URLs followed by
 * user level covers, badge images, and auth cards. Each public loader computes a pixel width per
 * icon from a height of 12 or 16 dp and an aspect value. It then gives the view centered-vertical
 * LayoutParams with a right margin and passes the URL to loadImage, which hides the view when the
 * URL is empty. Afterwards leftover children are recycled, and the row is shown only if it still
 * has children.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.dorvinia.cylavik.common.base.models.bean.LiveEntertainmentAuthCard;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import image.loader.ImageViewRecycler;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import app.common.Logger2;
import common.StringUtils;

import java.util.List;

/**
 * Horizontal row of icon ImageViews. Each load reuses existing children in order, takes extra
 * views from ImageViewRecycler, and releases leftover children back to it.
 */
public class LiveUserLevelLayout extends LinearLayout {

    /**
     * Height in pixels for badge and auth-card icons, computed once when the class loads.
     */
    private static final int smallIconHeight = DensityUtils.dpToPx(12f);
    /**
     * Height in pixels for level icons and refreshed badges; their width formulas scale from the
     * same 16 dp.
     */
    private static final int iconHeight = DensityUtils.dpToPx(16f);


    public LiveUserLevelLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    public LiveUserLevelLayout(Context context) {
        this(context, null);
    }

    public LiveUserLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * VIP icons take the first vipCount positions and user levels the rest, so index i maps to
     * vipLevelIcons.get(i) or to userLevels.get(i - vipCount). Either list may be null or empty.
     * With both empty, no icons are placed and every existing child is recycled, which leaves the
     * row GONE.
     */
    public void loadLevelIcons(List<String> vipLevelIcons, List<UserLevel> userLevels) {
        int iconCount = 0;
        //拆分成vip，普通用户等级
        //宽度自适应
        int vipCount = 0;
        if (vipLevelIcons != null && !vipLevelIcons.isEmpty()) {
            vipCount = vipLevelIcons.size();
            iconCount += vipLevelIcons.size();
        }

        if (userLevels != null && userLevels.size() > 0) {
            iconCount += userLevels.size();
        }

        int index = 0;
        int viewCount = getChildCount();
        ImageView imageView;
        for (int i = 0; i < iconCount; i++) {
            // Existing children are reused front to back and made visible again, since loadImage
            // may have hidden them on an earlier call. New views are obtained and appended only
            // once the existing ones run out.
            if (index < viewCount) {
                imageView = (ImageView) getChildAt(index);
                imageView.setVisibility(VISIBLE);
                index++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                addView(imageView);

            }
            String url = null;
            float aspect = 1;
            if (i < vipCount) {
                url = vipLevelIcons.get(i);
                aspect = 1f;
            } else {
                // mAspect is treated as height over width: width = 16 / aspect dp, so an aspect of
                // 2 gives an icon 8 dp wide and 16 dp tall.
                aspect = userLevels.get(i - vipCount).mAspect;
                url = userLevels.get(i - vipCount).mCover;
            }

            // The negated comparison makes zero, negative and NaN all fall back to a square icon,
            // so the width is never a division by zero or NaN.
            if (!(aspect > 0f)) {
                aspect = 1f;
            }
            int width = DensityUtils.dpToPx(16f / aspect);
            LayoutParams layoutParams = new LayoutParams(width, iconHeight);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = DensityUtils.dpToPx(4);
            imageView.setLayoutParams(layoutParams);

            loadImage(imageView, url, width, iconHeight);
        }

        // Removing at the same index each pass works because each removal shifts the next leftover
        // child into that slot; with 5 children and 3 icons, two removals at index 3 clear the old
        // children 3 and 4.
        for (int i = index; i < viewCount; i++) {
            imageView = (ImageView) getChildAt(index);
            removeViewAt(index);
            ImageViewRecycler.recycleView(imageView);
        }
        // Children hidden by an empty URL still count here, so the row stays VISIBLE as long as
        // any view remains attached.
        if (getChildCount() > 0) {
            setVisibility(VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
    }

    public void setUser(LiveUser user) {
        if (user == null) {
            return;
        }
        showBadges(user.icons);
    }

    /**
     * Every child is removed first, so viewCount is always 0 and each badge gets its view from
     * ImageViewRecycler; the reuse branch and the trailing recycle loop do not run. A null or
     * empty list clears and hides the row.
     */
    public void showBadges(List<BadgeImage> badgeIcons) {
        if (badgeIcons == null || badgeIcons.size() == 0) {
            removeAllViews();
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();
        int index = 0;
        int viewCount = getChildCount();
        ImageView imageView;
        for (int i = 0; badgeIcons != null && i < badgeIcons.size(); i++) {
            if (index < viewCount) {
                imageView = (ImageView) getChildAt(index);
                imageView.setVisibility(VISIBLE);
                index++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                addView(imageView);

            }
            // Clearing the bitmap and background stops a recycled view from showing its previous
            // image while the new one loads.
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(0);
            float aspect = badgeIcons.get(i).badgeAspect;
            if (!(aspect > 0f)) {
                aspect = 1f;
            }
            // Badges are 12 dp tall, so an aspect of 0.5 gives a width of 24 dp.
            int width = DensityUtils.dpToPx(12f / aspect);
            LayoutParams layoutParams = new LayoutParams(width, smallIconHeight);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 4);
            imageView.setLayoutParams(layoutParams);

            loadImage(imageView, badgeIcons.get(i).badgeUrl, width, smallIconHeight);
        }

        for (int i = index; i < viewCount; i++) {
            imageView = (ImageView) getChildAt(index);
            removeViewAt(index);
            ImageViewRecycler.recycleView(imageView);
        }
        if (getChildCount() > 0) {
            setVisibility(VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
    }

    /**
     * paddingLeft is in pixels. It widens each card's view, and the same amount is taken off the
     * card's right margin, so the spacing between cards does not change.
     */
    public void showAuthCards(List<LiveEntertainmentAuthCard> cards, int paddingLeft) {
        if (cards == null || cards.size() == 0) {
            removeAllViews();
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();
        int index = 0;
        int viewCount = getChildCount();
        ImageView imageView;
        for (int i = 0; cards != null && i < cards.size(); i++) {
            if (index < viewCount) {
                imageView = (ImageView) getChildAt(index);
                imageView.setVisibility(VISIBLE);
                index++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                addView(imageView);
            }
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(0);
            // Here the aspect multiplies instead of dividing, so aspectRatio is width over height.
            // An aspectRatio of 3 gives a view 36 dp plus paddingLeft wide and 12 dp tall,
            // followed by a margin of 8 dp minus paddingLeft: 44 dp of row in total.
            float aspect = (float) cards.get(i).aspectRatio;
            if (!(aspect > 0f)) {
                aspect = 1f;
            }
            int width = DensityUtils.dpToPx(aspect * 12f) + paddingLeft;
            LayoutParams layoutParams = new LayoutParams(width, smallIconHeight);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 8) - paddingLeft;
            imageView.setLayoutParams(layoutParams);
            loadImage(imageView, cards.get(i).authCardUrl, width, smallIconHeight);
        }
        for (int i = index; i < viewCount; i++) {
            imageView = (ImageView) getChildAt(index);
            removeViewAt(index);
            ImageViewRecycler.recycleView(imageView);
        }
        if (getChildCount() > 0) {
            setVisibility(VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
    }


    /**
     * Same flow as showBadges but at the 16 dp size. A null or empty list removes all children
     * without changing the row's own visibility.
     */
    public void refreshBadges(List<BadgeImage> badgeIcons) {
        if (badgeIcons == null || badgeIcons.size() == 0) {
            removeAllViews();
            return;
        }
        removeAllViews();
        int index = 0;
        int viewCount = getChildCount();
        ImageView imageView;
        for (int i = 0; badgeIcons != null && i < badgeIcons.size(); i++) {
            if (index < viewCount) {
                imageView = (ImageView) getChildAt(index);
                imageView.setVisibility(VISIBLE);
                index++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                addView(imageView);

            }
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(0);
            float aspect = badgeIcons.get(i).badgeAspect;
            if (!(aspect > 0f)) {
                aspect = 1f;
            }
            int width = DensityUtils.dpToPx(16f / aspect);
            LayoutParams layoutParams = new LayoutParams(width, iconHeight);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 4);
            imageView.setLayoutParams(layoutParams);

            loadImage(imageView, badgeIcons.get(i).badgeUrl, width, iconHeight);
        }

        for (int i = index; i < viewCount; i++) {
            imageView = (ImageView) getChildAt(index);
            removeViewAt(index);
            ImageViewRecycler.recycleView(imageView);
        }
        if (getChildCount() > 0) {
            setVisibility(VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
    }

    /**
     * Loads img into view with center crop and no animation, resizing to width x height only when
     * both are positive. An empty or null URL hides the view instead. Any exception from building
     * the options or loading is logged and not rethrown.
     */
    private void loadImage(ImageView view, String img, int width, int height) {
        try {
            if (!StringUtils.isEmpty(img)) {
                if (width > 0 && height > 0) {
                    // The transparent placeholder keeps the slot blank until the image arrives.
                    ImageLoaderOptions options = new ImageLoaderOptions.Builder().centerCrop()
                            .dontAnimate()
                            .centerCrop()
                            .resize(width, height)
                            .placeholder(R.color.transparent)
                            .diskCacheAll()
                            .build();
                    LZImageLoader.getInstance().displayImage(img, view, options);
                } else {
                    ImageLoaderOptions options = new ImageLoaderOptions.Builder().centerCrop()
                            .dontAnimate()
                            .centerCrop()
                            .placeholder(R.color.transparent)
                            .diskCacheAll()
                            .build();
                    LZImageLoader.getInstance().displayImage(img, view, options);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger2.e(e);
        }
    }


}
