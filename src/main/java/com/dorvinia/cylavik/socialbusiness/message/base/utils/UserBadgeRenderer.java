/*
 * Fills a LinearLayout with badge views from startPosition onward. It reuses views already in the
 * container or held in a caller-owned pool keyed by badge type. Badges are walked in order: a
 * child at the same slot with the same type is rebound in place, and a child of another type moves
 * to the pool. Where no view is at hand, one comes from the pool or is left for the badge to
 * create. Children beyond the new list's length go to the pool. Each view is tagged with its badge
 * under R.id.tag_user_badge, and later calls read that tag to learn the type.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zentezo.hy.basic.temp.social.bean.UserBadge;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.socialbusiness.R;

import java.util.LinkedList;
import java.util.List;

public class UserBadgeRenderer {

    /**
     * Shared by all badges; RGB_565 decoding is requested for badge images.
     */
    private static ImageLoaderOptions.Builder badgeImageOptions = new ImageLoaderOptions.Builder()
            .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565);

    /**
     * A badge whose image fails to load is hidden; a successful load needs no extra work.
     */
    private static ImageLoadingListener badgeImageListener = new ImageLoadingListener() {

        @Override
        public void onException(String url, View view, Exception e) {
            view.setVisibility(View.GONE);
        }

        @Override
        public void onResourceReady(String url, View view, Bitmap loadedImage) {
        }
    };

    //将复用的勋章view缓存
    private static void cacheRecycledView(int type, View view, SparseArray<LinkedList<View>> recycledPool) {
        LinkedList<View> viewList = recycledPool.get(type);
        if (viewList == null) {
            viewList = new LinkedList<View>();
            recycledPool.put(type, viewList);
        }
        // The check keeps one view from entering the pool twice.
        if (!viewList.contains(view)) {
            viewList.add(view);
        }

    }

    //获取可复用的勋章view
    private static View obtainRecycledView(int type, SparseArray<LinkedList<View>> recycledPool) {
        LinkedList<View> viewList = recycledPool.get(type);
        if (viewList != null && viewList.size() > 0) {
            // removeFirst takes the view out of the pool, so it cannot be handed out again while
            // in use.
            return viewList.removeFirst();
        }
        return null;
    }

    public static void renderUserBadges(Context context, List<? extends UserBadge> badges, LinearLayout badgeContainer, int startPosition, SparseArray<LinkedList<View>> recycledPool, int style) {
        // Only children from startPosition on are managed; earlier children are never touched.
        int oldChildren = badgeContainer.getChildCount() - startPosition;
        if (badges != null && badges.size() > 0) {
            for (int i = 0; i < badges.size(); i++) {
                UserBadge badge = badges.get(i);
                boolean isNeedAdd = true;
                View reuseView = null;
                if (oldChildren > i) {
                    reuseView = badgeContainer.getChildAt(startPosition + i);
                    if (reuseView.getTag(R.id.tag_user_badge) != null && reuseView.getTag(R.id.tag_user_badge) instanceof UserBadge) {
                        UserBadge oldBadge = (UserBadge) reuseView.getTag(R.id.tag_user_badge);
                        if (oldBadge.getBadgeType() == badge.getBadgeType()) {
                            //如果类型一样，就复用
                            isNeedAdd = false;
                        } else {
                            // A view of another type goes back to the pool and leaves the
                            // container, so the new badge is inserted at that same slot.
                            cacheRecycledView(oldBadge.getBadgeType(), reuseView, recycledPool);
                            badgeContainer.removeViewAt(startPosition + i);
                            reuseView = null;
                        }
                    } else {
                        // A child without a badge tag is neither reused nor removed; the new view
                        // is inserted ahead of it.
                        reuseView = null;
                    }
                }

                if (reuseView == null) {
                    reuseView = obtainRecycledView(badge.getBadgeType(), recycledPool);
                }

                // reuseView may be null, and the returned view is the one tagged and added,
                // whether or not it is the view passed in.
                View objView = badge.createUserBadgeView(context, reuseView, badgeImageOptions, badgeImageListener, style);
                objView.setTag(R.id.tag_user_badge, badge);
                if (isNeedAdd) {
                    badgeContainer.addView(objView, startPosition + i);
                }
            }
        }


        int newChildren = badges == null ? 0 : badges.size();
        if (oldChildren > newChildren) {
            //以前的比现在的多，po下面删掉吧
            for (int i = (oldChildren - 1); i >= newChildren; i--) {
                View obsoleteView = badgeContainer.getChildAt(startPosition + i);
                // A surplus child without a badge tag stays in the container.
                if (obsoleteView.getTag(R.id.tag_user_badge) != null && obsoleteView.getTag(R.id.tag_user_badge) instanceof UserBadge) {
                    UserBadge oldBadge = (UserBadge) obsoleteView.getTag(R.id.tag_user_badge);
                    cacheRecycledView(oldBadge.getBadgeType(), obsoleteView, recycledPool);
                    badgeContainer.removeViewAt(startPosition + i);
                }
            }
        }
    }
}
