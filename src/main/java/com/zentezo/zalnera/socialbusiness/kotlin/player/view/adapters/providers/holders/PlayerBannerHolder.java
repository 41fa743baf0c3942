/*
 * Shows a row's list of banner images in a looping, auto-scrolling pager with a dot indicator. It
 * reports each banner's first full-visibility exposure and handles taps on a banner. convert loads
 * the item's images into ViewAdapter, which InfiniteLoopViewPagerAdapter wraps. Page selection
 * maps the pager position back to a data index, moves the indicator, stores realPosition and
 * reports exposure. Visibility callbacks start and stop auto-run. The indicator must be assigned
 * before ViewAdapter is built, because its setData writes the dot count and index to it.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView;
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager;
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerBannerItemModel;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerBannerItemModel.ImageModel;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerBannerProvider;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.socialbusiness.R;

import app.core.infra.common.router.service.ActionDispatcher;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.stats.common.module.report.analytics.banner.BannerStatsUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerBannerHolder extends LzViewHolder<PlayerBannerItemModel> {
    /**
     * Data index of the last selected page that had data, starting at 0. Click reports and the
     * exposures fired on re-entry or visibility use it.
     */
    public int realPosition;
    @NotNull
    public PlayerBannerProvider mProvider;
    @NotNull
    public AutoRunViewPager pager;
    @NotNull
    public CircleIndicatorView indicator;
    @NotNull
    public ViewAdapter innerAdapter;
    @NotNull
    public InfiniteLoopViewPagerAdapter adapter;
    
    public PlayerBannerHolder(@NotNull final View view, @NotNull final PlayerBannerProvider provider) {
        super(view);
        this.mProvider = provider;
        // Pager, indicator and adapters are wired in the constructor, so convert only has to swap
        // the data and notify.
        this.setPager((AutoRunViewPager)this.getView(R.id.viewpager));
        final CircleIndicatorView circleIndicatorView = (CircleIndicatorView)view.findViewById(R.id.indicator);
        final Context context = circleIndicatorView.getContext();
        circleIndicatorView.setDefaultColor(context.getResources().getColor(R.color.black_10));
        final Context context2 = circleIndicatorView.getContext();
        circleIndicatorView.setDotColor(context2.getResources().getColor(R.color.black_40));
        final Context context3 = circleIndicatorView.getContext();
        // dp to px: 2dp radius, 8dp padding
        circleIndicatorView.setRadius(MathKt.roundToInt(context3.getResources().getDisplayMetrics().density * 2));
        final Context context4 = circleIndicatorView.getContext();
        circleIndicatorView.setDotPadding(MathKt.roundToInt(context4.getResources().getDisplayMetrics().density * 8));
        // Must come before the ViewAdapter is built, since its constructor calls setData, which
        // reads getIndicator().
        this.setIndicator(circleIndicatorView);
        this.innerAdapter = new ViewAdapter(new ArrayList<ImageModel>());
        this.adapter = new InfiniteLoopViewPagerAdapter(this.innerAdapter);
        // The pager talks only to the looping wrapper, and the wrapper delegates to innerAdapter
        // for the real pages.
        this.getPager().setAdapter(this.adapter);
        // Auto-run stays off until onViewEnter(true) or onViewVisible starts it.
        this.getPager().stopAutoRun();
        this.getPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int n, final float n2, final int n3) {
            }
            
            @Override
            public void onPageSelected(final int n) {
                // The indicator moves even when getData returns null, while realPosition and the
                // exposure below change only when an image exists at that index.
                PlayerBannerHolder.this.getIndicator().setIndex(PlayerBannerHolder.this.innerAdapter.getRealPosition(n));
                final ImageModel dataAt = PlayerBannerHolder.this.innerAdapter.getData(n);
                if (dataAt != null) {
                    final PlayerBannerHolder playerBannerHolder = PlayerBannerHolder.this;
                    playerBannerHolder.realPosition = playerBannerHolder.innerAdapter.getRealPosition(n);
                    playerBannerHolder.innerAdapter.expose(dataAt, playerBannerHolder.realPosition);
                }
            }
            
            @Override
            public void onPageScrollStateChanged(final int n) {
            }
        });
        this.getPager().setOnClickListener(new AutoRunViewPager.OnAutoRunViewPagerClickListener() {
            @Override
            public void onClick(@Nullable final View view, final int i) {
                // The index i is checked against the bound item's bannerImgs list. A click with no
                // bound item, an out-of-range index or an image without an action does nothing.
                final PlayerBannerItemModel playerBannerItemModel = (PlayerBannerItemModel)PlayerBannerHolder.this.itemData;
                if (playerBannerItemModel != null) {
                    final PlayerBannerHolder playerBannerHolder = PlayerBannerHolder.this;
                    if (playerBannerItemModel.bannerImgs != null && i >= 0 && i < playerBannerItemModel.bannerImgs.size()) {
                        final ImageModel imageModel = playerBannerItemModel.bannerImgs.get(i);
                        final Action action = imageModel.action;
                        if (action != null) {
                            // The click report carries both the last selected data index and the
                            // clicked index.
                            BannerStatsUtils.reportBannerClick("", imageModel.bannerId, imageModel.title, playerBannerHolder.realPosition, i);
                            ActionDispatcher.INSTANCE.action(action, playerBannerHolder.getContext());
                        }
                    }
                }
            }
        });
        this.getPager().setOnClickListener(new AutoRunViewPager.OnAutoRunViewPagerClickListener() {
            @Override
            public void onClick(@Nullable final View view, final int i) {
                final PlayerBannerItemModel playerBannerItemModel = (PlayerBannerItemModel)PlayerBannerHolder.this.itemData;
                if (playerBannerItemModel != null) {
                    final PlayerBannerHolder playerBannerHolder = PlayerBannerHolder.this;
                    if (playerBannerItemModel.bannerImgs != null && i >= 0 && i < playerBannerItemModel.bannerImgs.size()) {
                        final ImageModel imageModel = playerBannerItemModel.bannerImgs.get(i);
                        final Action action = imageModel.action;
                        if (action != null) {
                            BannerStatsUtils.reportBannerClick("", imageModel.bannerId, imageModel.title, playerBannerHolder.realPosition, i);
                            ActionDispatcher.INSTANCE.action(action, playerBannerHolder.getContext());
                        }
                    }
                }
            }
        });
    }
    
    @Override
    public void onViewInvisible() {
        super.onViewInvisible();
        // Stops paging while the row is hidden, so pages don't change unseen.
        this.getPager().stopAutoRun();
    }
    
    @Override
    public void onViewEnter(final boolean enter) {
        super.onViewEnter(enter);
        if (enter) {
            // Re-reports the current page on entry, because expose only fires once the row is
            // fully on screen and may have been skipped earlier.
            this.innerAdapter.expose(this.realPosition);
            this.getPager().startAutoRun();
        }
        else {
            this.getPager().stopAutoRun();
        }
    }
    
    @Override
    public void onViewVisible() {
        super.onViewVisible();
        this.getPager().startAutoRun();
        this.innerAdapter.expose(this.realPosition);
    }
    
    @NotNull
    public final AutoRunViewPager getPager() {
        return this.pager;
    }
    
    public final void setPager(@NotNull final AutoRunViewPager autoRunViewPager) {
        this.pager = autoRunViewPager;
    }
    
    @NotNull
    public final CircleIndicatorView getIndicator() {
        return this.indicator;
    }
    
    public final void setIndicator(@NotNull final CircleIndicatorView indicator) {
        this.indicator = indicator;
    }
    
    @Override
    public void convert(@NotNull final Context context, @NotNull final ItemProvider<PlayerBannerItemModel, DevViewHolder<ItemBean>> itemProvider, @NotNull final PlayerBannerItemModel playerBannerItemModel, final int n) throws Exception {
        super.convert(context, (ItemProvider)itemProvider, playerBannerItemModel, n);
        // interval is given in seconds
        if (playerBannerItemModel.interval > 0.0) {
            // An interval of 2.5 becomes 2500 ms. Zero or negative values keep the pager's current
            // interval.
            this.getPager().setAutoRunInterval((int)(playerBannerItemModel.interval * 1000));
        }
        final ViewAdapter innerAdapter = this.innerAdapter;
        final List<ImageModel> bannerImgs = playerBannerItemModel.bannerImgs;
        // The row position n is stored as mDataPosition and later sent as the position in exposure
        // reports.
        innerAdapter.setData(bannerImgs, n);
        // Notifying the outer adapter makes the pager re-query counts and pages through the
        // wrapper.
        this.adapter.notifyDataSetChanged();
    }
    
    /**
     * Holds the real banner list and builds one ImageView per pager position, caching it for
     * reuse.
     */
    public final class ViewAdapter extends PagerAdapter
    {
        @NotNull
        public final List<ImageModel> mDataList;
        @NotNull
        public final Map<Integer, View> mCacheViews;
        /**
         * Row position of the bound item, passed through to exposure reports.
         */
        public int mDataPosition;
        
        public ViewAdapter(@NotNull final List<? extends ImageModel> list) {
            this.mDataList = new ArrayList<ImageModel>();
            this.mCacheViews = new LinkedHashMap<Integer, View>();
            this.setData(list, 0);
        }
        
        public final void setData(@NotNull final List<? extends ImageModel> c, final int dataPosition) {
            // The list is copied into mDataList, so later changes to the caller's list aren't seen
            // here.
            this.mDataList.clear();
            this.mDataList.addAll(c);
            PlayerBannerHolder.this.getIndicator().setCount(this.getCount());
            // Each rebind resets the indicator to the first dot, whatever page the pager is on.
            PlayerBannerHolder.this.getIndicator().setIndex(0);
            this.mDataPosition = dataPosition;
        }
        
        public final void expose(final int n) {
            // Out-of-range indices, such as 0 when the list is empty, are ignored.
            if (n >= 0 && n < this.mDataList.size()) {
                this.expose(this.mDataList.get(n), n);
            }
        }
        
        // Reports a banner exposure once per banner id while the item is fully visible
        public final void expose(@NotNull final ImageModel model, final int realPosition) {
            final PlayerBannerProvider provider = PlayerBannerHolder.this.mProvider;
            final View view = PlayerBannerHolder.this.itemView;
            // The whole row must be visible (fraction 1.0). Each banner id is checked against and
            // added to the provider's exposed-id collection, so a repeat id doesn't report again.
            if (DensityUtils.isViewVisible(view, 1.0f) && !provider.getExposedBannerIds().contains(model.bannerId)) {
                BannerStatsUtils.reportBannerExposure("", model.bannerId, model.title, realPosition, this.mDataPosition);
                provider.getExposedBannerIds().add(model.bannerId);
            }
        }
        
        @Nullable
        public final ImageModel getData(final int position) {
            // A null return means the folded index lies outside the current list.
            final int realPosition = this.getRealPosition(position);
            if (0 <= realPosition && realPosition < this.getCount()) {
                return this.mDataList.get(realPosition);
            }
            return null;
        }
        
        // Maps a looping pager position onto an index of the data list
        public final int getRealPosition(final int n) {
            // Positions beyond the last index wrap by modulo: with 3 images, position 7 gives 1
            // and position 2 stays 2.
            return (n > this.getCount() - 1) ? (n % this.getCount()) : n;
        }
        
        @NotNull
        @Override
        public Object instantiateItem(@NotNull final ViewGroup viewGroup, final int n) {
            final int realPosition = this.getRealPosition(n);
            // Image lookup uses the folded index, while view caching below uses the raw pager
            // position.
            final ImageModel imageModel = this.mDataList.get(realPosition);
            View view;
            if (this.mCacheViews.get(n) != null) {
                view = this.mCacheViews.get(n);
            }
            else {
                // Inflated without a parent and added below. The cast to ImageView later assumes
                // this layout's root is an ImageView.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.social_view_item_banner, null);
                this.mCacheViews.put(n, view);
            }
            // A cached view may still be attached, so it is added only when detached, which avoids
            // adding a child that already has a parent.
            if (view.getParent() == null) {
                viewGroup.addView(view);
            }
            final ImageView imageView = (ImageView)view;
            if (imageModel.photo != null) {
                if (imageModel.photo.original != null) {
                    if (imageModel.photo.original.file != null) {
                        // The image loads only when photo, original and file are all present.
                        // Otherwise the view keeps whatever image it showed before.
                        LZImageLoader.getInstance().displayImage(imageModel.photo.original.file, imageView);
                    }
                }
            }
            return view;
        }
        
        @Override
        public int getCount() {
            return this.mDataList.size();
        }
        
        @Override
        public void destroyItem(@NotNull final ViewGroup viewGroup, final int n, @NotNull final Object o) {
            // The view is detached but stays in mCacheViews, so instantiateItem can reattach it
            // for the same position.
            viewGroup.removeView(this.mCacheViews.get(n));
        }
        
        @Override
        public boolean isViewFromObject(@NotNull final View view, @NotNull final Object o) {
            // instantiateItem returns the page view itself as the key object, so equality
            // identifies the page.
            return Objects.equals(o, view);
        }
    }
}
