/*
 * Fills a horizontal LinearLayout with one ImageView per level cover, level icon or badge. Each
 * image is sized from a height and an aspect ratio and loaded by URL through LZImageLoader. All
 * three render methods follow the same steps: obtain child views from ImageViewRecycler, give them
 * centred vertical gravity and a 4dp right margin, pass the URL to addUrlToChild, then drop
 * surplus children. For non-empty input, each then shows the layout when children remain and hides
 * it otherwise. The renderViewByLiveUserInfo overloads only forward a user's icons list to
 * renderViewByListBadge.
 */
package com.zentezo.hy.live.service.roomInfo.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import ui.util.ScreenUtils;

import java.util.List;

import app.common.Logger2;
import common.StringUtils;

import image.loader.ImageViewRecycler;

/**
 * 渲染用户等级及徽章图标
 */
public class LiveUserLevelLayout extends LinearLayout {

    /**
     * Fixed 14dp height in pixels, converted once when the class loads. It is used by renderView
     * for every image and as the follow-badge height.
     */
    private static final int SIZE_14_DP = ScreenUtils.dpToPx(14f);

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public LiveUserLevelLayout(Context context) {
        this(context, null);
    }

    public LiveUserLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUserLevelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(HORIZONTAL);
    }

    /**
     * 按等级封面和等级图标渲染
     */
    public void renderView(List<String> userLevelCovers, List<UserLevel> userLevels) {
        // Treats covers followed by level icons as one sequence of allCount images. An index i
        // below count reads userLevelCovers at aspect 1; any later index reads userLevels at i -
        // count with its mAspect. A null or empty list simply contributes zero images.
        MethodTracer.i(17030);
        int count = 0;
        int allCount = 0;
        if (userLevelCovers != null && !userLevelCovers.isEmpty()) {
            count = userLevelCovers.size();
            allCount = count;
        }
        if (userLevels != null && userLevels.size() > 0) {
            allCount += userLevels.size();
        }
        int viewCount = getChildCount();
        int current = 0;
        for (int i = 0; i < allCount; i++) {
            ImageView imageView;
            // Existing children are reused in order and made visible again. Once they run out, new
            // views are obtained from ImageViewRecycler and appended, so current ends at the
            // number of reused views.
            if (current < viewCount) {
                imageView = (ImageView) getChildAt(current);
                imageView.setVisibility(View.VISIBLE);
                current++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                this.addView(imageView);
            }
            String userLevelIcon;
            float aspect = 1f;
            if (i < count) {
                userLevelIcon = userLevelCovers.get(i);
                aspect = 1f;
            } else {
                userLevelIcon = userLevels.get(i - count).mCover;
                aspect = userLevels.get(i - count).mAspect;
            }
            int height = SIZE_14_DP;
            // Width is the fixed height divided by the aspect, with a non-positive aspect treated
            // as 1. For example, if 14dp is 42px, aspect 0.5 gives 84px wide and aspect 2 gives
            // 21px.
            int size = (int) (height / (aspect > 0 ? aspect : 1f));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, height);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = ScreenUtils.dpToPx(4f);
            imageView.setLayoutParams(layoutParams);
            addUrlToChild(imageView, userLevelIcon, size, height);
        }
        // Removes children left over from an earlier, longer render. Each removal at index current
        // shifts the next child into that slot, so the index stays fixed while viewCount - current
        // views go back to the recycler. When new views were appended, current equals viewCount
        // and nothing is removed.
        for (int i = current; i < viewCount; i++) {
            ImageView imageView = (ImageView) getChildAt(current);
            removeViewAt(current);
            ImageViewRecycler.recycleView(imageView);
        }

        if (getChildCount() > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
        MethodTracer.o(17030);
    }

    public void renderViewByLiveUserInfo(LiveUser liveUserInfo) {
        MethodTracer.i(17031);
        // Uses a default badge height of 12dp.
        renderViewByLiveUserInfo(liveUserInfo, 12);
        MethodTracer.o(17031);
    }

    public void renderViewByLiveUserInfo(LiveUser liveUserInfo, int size) {
        MethodTracer.i(17032);
        // A null user leaves the layout and its children unchanged.
        if (liveUserInfo == null) {
            MethodTracer.o(17032);
            return;
        }
        renderViewByListBadge(liveUserInfo.icons, size);
        MethodTracer.o(17032);
    }

    /**
     * 徽章渲染
     */
    public void renderViewByListBadge(List<BadgeImage> list, int size) {
        MethodTracer.i(17033);

        // A null or empty list clears all children and hides the layout.
        if (list == null || list.size() == 0) {
            removeAllViews();
            setVisibility(View.GONE);
            MethodTracer.o(17033);
            return;
        }
        // Children are cleared first, so viewCount is 0 and every badge takes a view from
        // ImageViewRecycler.
        removeAllViews();
        int viewCount = getChildCount();
        int current = 0;
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView;
            if (current < viewCount) {
                imageView = (ImageView) getChildAt(current);
                imageView.setVisibility(View.VISIBLE);
                current++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                this.addView(imageView);
            }

            // Blanks any previous bitmap and background on the view before the new URL loads.
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(0);
            float aspect = list.get(i).badgeAspect > 0 ? list.get(i).badgeAspect : 1;
            // Height is size dp. Width is size / aspect dp, plus 0.3dp when the aspect is not
            // exactly 1. With size 12 and aspect 2 this gives 6.3dp by 12dp; a missing or
            // non-positive aspect gives a 12dp square.
            int width = ScreenUtils.dpToPx(size / aspect + (aspect == 1 ? 0 : 0.3f));
            int height = ScreenUtils.dpToPx(size);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = ScreenUtils.dpToPxWithContext(getContext(), 4);
            imageView.setLayoutParams(layoutParams);
            addUrlToChild(imageView, list.get(i).badgeUrl, width, height);
        }
        for (int i = current; i < viewCount; i++) {
            ImageView imageView = (ImageView) getChildAt(current);
            removeViewAt(current);
            ImageViewRecycler.recycleView(imageView);
        }

        if (getChildCount() > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
        MethodTracer.o(17033);
    }

    /**
     * 关注列表徽章渲染
     */
    public void renderFollowViewByListBadge(List<BadgeImage> list) {
        MethodTracer.i(17034);
        // Unlike renderViewByListBadge, a null or empty list only clears the children and leaves
        // the layout's own visibility as it was.
        if (list == null || list.size() == 0) {
            removeAllViews();
            MethodTracer.o(17034);
            return;
        }
        removeAllViews();
        int viewCount = getChildCount();
        int current = 0;
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView;
            if (current < viewCount) {
                imageView = (ImageView) getChildAt(current);
                imageView.setVisibility(View.VISIBLE);
                current++;
            } else {
                imageView = ImageViewRecycler.obtainView(getContext());
                this.addView(imageView);
            }
            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(0);
            float aspect = list.get(i).badgeAspect > 0 ? list.get(i).badgeAspect : 1;
            // Width is 16 / aspect dp against the fixed 14dp height. Aspect 2 gives 8dp by 14dp,
            // and aspect 1 or a non-positive aspect gives 16dp by 14dp.
            int width = ScreenUtils.dpToPx(16 / aspect);
            int height = SIZE_14_DP;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = ScreenUtils.dpToPxWithContext(getContext(), 4);
            imageView.setLayoutParams(layoutParams);
            addUrlToChild(imageView, list.get(i).badgeUrl, width, height);
        }
        for (int i = current; i < viewCount; i++) {
            ImageView imageView = (ImageView) getChildAt(current);
            removeViewAt(current);
            ImageViewRecycler.recycleView(imageView);
        }

        if (getChildCount() > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setGravity(View.GONE);
            setVisibility(View.GONE);
        }
        MethodTracer.o(17034);
    }


    /**
     * 将图片加载进入imageView
     *
     * @param view   目标容器
     * @param url    图片地址
     * @param width  宽度
     * @param height 高度
     */
    private void addUrlToChild(ImageView view, String url, int width, int height) {
        // An empty URL hides the view instead of loading an image. The render methods set reused
        // views VISIBLE before calling this, so each render decides visibility again.
        MethodTracer.i(17035);
        try {
            if (!StringUtils.isEmpty(url)) {
                ImageLoaderOptions loaderOptions;
                // A size override is set only when both width and height are positive; otherwise
                // no override is given. Both branches fit-centre the bitmap, enable the memory
                // cache and fall back to a transparent colour.
                if (width > 0 && height > 0) {
                    loaderOptions = new ImageLoaderOptions.Builder().enableMemoryCache()
                            .setAsBitmap()
                            .enableMemoryCache()
                            .setOverrideSize(width, height)
                            .setFallbackResId(R.color.transparent)
                            .enableFitCenter()
                            .build();
                } else {
                    loaderOptions = new ImageLoaderOptions.Builder().enableMemoryCache()
                            .setAsBitmap()
                            .enableMemoryCache()
                            .setFallbackResId(R.color.transparent)
                            .enableFitCenter()
                            .build();
                }
                LZImageLoader.getInstance().displayImage(url, view, loaderOptions);
            } else {
                view.setVisibility(GONE);
            }
        } catch (Exception e) {
            // Any exception from building the options or starting the load is logged and
            // swallowed, so rendering continues with the remaining images.
            Logger2.d(e);
        }
        MethodTracer.o(17035);
    }
}
