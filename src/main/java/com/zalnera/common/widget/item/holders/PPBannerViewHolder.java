/*
 * Shows a RecyclerView row as a carousel of banner images that advances on its own and loops. The
 * holder builds a ViewPager whose adapter is an InfiniteLoopViewPagerAdapter wrapped around the
 * inner ViewAdapter, which owns the image list and one inflated view per pager position. Each
 * convert call resizes the card, replaces the images and refreshes the looping adapter. Page
 * changes map the pager position onto the image list, then move the dot indicator and report
 * visibility. The visibility hooks start and stop automatic paging, and any clicks and visible
 * images are passed to an optional listener.
 */
package com.zalnera.common.widget.item.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.temp.home.bean.MediaBanner;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.temp.home.bean.MediaImage;
import ui.util.ScreenUtils;
import com.zentezo.hy.basic.utils.GridColumnUtil;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView;
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner ViewHolder
 * <p>
 * 支持无限轮播的viewholder
 */
public final class PPBannerViewHolder extends LzViewHolder<MediaAdvItemModel> {
    /**
     * Banner高度，默认为1
     */
    public int bannerHeight = 1;

    /**
     * Starts stopped and is only set running by onViewVisible or onViewEnter(true).
     */
    public AutoRunViewPager mAutoRunViewPager;
    public CardView mBannerView;
    public CircleIndicatorView mIndicator;
    /**
     * Holds the actual images; the pager never sees this adapter directly, only the looping
     * wrapper around it.
     */
    public ViewAdapter mInnerAdapter;
    /**
     * The adapter set on the pager, so data changes must be announced through it and not through
     * mInnerAdapter.
     */
    public InfiniteLoopViewPagerAdapter loopAdapter;
    /**
     * Index into the image list of the page last selected; it starts at 0 and is what the click
     * and visibility callbacks report.
     */
    public int realBannerPosition;
    /**
     * Supplies the card margins applied once in the constructor.
     */
    public PPBannerProvider.BannerConfig bannerConfig;

    /**
     * Optional; every callback path checks it for null before use.
     */
    @Nullable
    public PPBannerProvider.OnPPBannerProviderListenter mOnPPBannerProviderListenter;

    /**
     * Sizing, indicator styling, adapters and listeners are all set up once here, so later convert
     * calls only swap data and may change the height.
     */
    public PPBannerViewHolder(@NotNull View view, @NotNull PPBannerProvider.BannerConfig bannerConfig, @Nullable PPBannerProvider.OnPPBannerProviderListenter mOnPPBannerProviderListenter) {
        super(view);
        this.bannerConfig = bannerConfig;
        this.mOnPPBannerProviderListenter =mOnPPBannerProviderListenter;
        // Until convert gets a positive scale, the card height equals the grid item width.
        this.bannerHeight = GridColumnUtil.INSTANCE.getItemWidth();
        mBannerView = (CardView) getView(R.id.bannerview);
        // The margins are applied only when the card's layout params are
        // RecyclerView.LayoutParams; otherwise the inflated margins stay.
        RecyclerView.LayoutParams layoutParams = mBannerView.getLayoutParams() instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) mBannerView.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.setMargins(bannerConfig.getMarginLeft(), bannerConfig.getMarginTop(), bannerConfig.getMarginRight(), bannerConfig.getMarginBottom());
        }
        mBannerView.getLayoutParams().height = this.bannerHeight;
        mAutoRunViewPager = (AutoRunViewPager) getView(R.id.viewpager);
        mIndicator = (CircleIndicatorView) getView(R.id.indicator);
        mIndicator.setDefaultColor(mIndicator.getContext().getResources().getColor(R.color.white_50));
        mIndicator.setDotColor(mIndicator.getContext().getResources().getColor(R.color.white));
        // Dot sizes are given in dp and rounded to pixels: at density 2.0 the radius is 6 px and
        // the spacing 14 px.
        mIndicator.setRadius(MathKt.roundToInt(3 * mIndicator.getContext().getResources().getDisplayMetrics().density));
        mIndicator.setDotPadding(MathKt.roundToInt(7 * mIndicator.getContext().getResources().getDisplayMetrics().density));
        mInnerAdapter = new ViewAdapter(new ArrayList());
        // The inner adapter starts with an empty list; images arrive in convert.
        loopAdapter = new InfiniteLoopViewPagerAdapter(mInnerAdapter);
        mAutoRunViewPager.setAdapter(loopAdapter);

        // Paging stays off until the row is reported visible, so an off-screen banner does not
        // advance.
        mAutoRunViewPager.stopAutoRun();

        // Only page selection matters here; the scroll callbacks are left empty.
        mAutoRunViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each traced method wraps its body in a MethodTracer enter/exit pair with a
                // matching id.
                MethodTracer.enter(92732);
                // The indicator, the click and the visibility callbacks all get the index
                // wrapped into the image list.
                realBannerPosition=mInnerAdapter.getrealBannerPosition(position);
                mIndicator.setIndex(realBannerPosition);
                if (mOnPPBannerProviderListenter != null) {
                    // Reports the image of the newly selected page, so each page change produces
                    // one visibility callback.
                    onVisibleCallback();
                }

                MethodTracer.exit(92732);
            }
        });
        // The clicked position goes through getData's bounds check, so a position outside the
        // image list gives null and the click is ignored.
        mAutoRunViewPager.setOnClickListener((clickedView, pos) -> {
            MethodTracer.enter(73715);
            MediaImage data = mInnerAdapter.getData(pos);
            if (data != null) {
                if (mOnPPBannerProviderListenter != null) {
                    // Passes the image, its index in the list and the holder's adapter position.
                    mOnPPBannerProviderListenter.onBannerClick(mAutoRunViewPager.getContext(), data, realBannerPosition, getPosition());
                }
            }
            MethodTracer.exit(73715);
        });
    }

    /**
     * 通知轮播可见
     */
    private void onVisibleCallback() {
        // Nothing is reported for a negative index, for a missing image or when no listener is
        // set.
        MethodTracer.enter(73714);
        if (realBannerPosition >= 0) {
            MediaImage data = mInnerAdapter.getData(realBannerPosition);
            if (data != null) {
                if (mOnPPBannerProviderListenter != null) {
                    // The last argument is the row position last passed to setData, not the page
                    // index.
                    mOnPPBannerProviderListenter.onBannerVisible(itemView, data, realBannerPosition, mInnerAdapter.getMDataPosition());
                }
            }
        }
        MethodTracer.exit(73714);
    }

    @Override
    public void onViewAttachToWindow() {
        MethodTracer.enter(73710);
        super.onViewAttachToWindow();
        // Installs the same click handling as the constructor again each time the row is attached.
        mAutoRunViewPager.setOnClickListener((view, pos) -> {
            MethodTracer.enter(73716);
            MediaImage data = mInnerAdapter.getData(pos);
            if (data != null) {
                if (mOnPPBannerProviderListenter != null) {
                    mOnPPBannerProviderListenter.onBannerClick(mAutoRunViewPager.getContext(), data, realBannerPosition, getPosition());
                }
            }
            MethodTracer.exit(73716);

        });
        MethodTracer.exit(73710);
    }

    @Override
    public void onViewInvisible() {
        MethodTracer.enter(73712);
        super.onViewInvisible();
        // Stops paging while the row is hidden; onViewVisible or onViewEnter(true) starts it
        // again.
        mAutoRunViewPager.stopAutoRun();
        MethodTracer.exit(73712);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(73711);
        super.onViewVisible();
        mAutoRunViewPager.startAutoRun();
        // Reports the page currently showing when the row becomes visible, not only on page
        // changes.
        onVisibleCallback();
        MethodTracer.exit(73711);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(73713);
        super.onViewEnter(enter);
        // Entering starts paging and reports the current image; leaving only stops paging.
        if (enter) {
            mAutoRunViewPager.startAutoRun();
            onVisibleCallback();
        } else {
            mAutoRunViewPager.stopAutoRun();
        }
        MethodTracer.exit(73713);
    }

    @Override
    public void convert(@NotNull Context context, @NotNull ItemProvider provider, @NotNull MediaAdvItemModel data, int position) throws Exception {
        MethodTracer.enter(73709);
        super.convert(context, provider, data, position);
        MediaBanner mediaAdvInfo = data.getBanner();
        // A scale of zero or below keeps the current height; a positive value is converted from dp
        // to pixels and used as the new card height.
        if (mediaAdvInfo.getScale() > 0.0f) {
            int ratio = ScreenUtils.dpToPx(mediaAdvInfo.getScale());
            // Layout params are touched only when the height actually changes.
            if (this.bannerHeight != ratio) {
                this.bannerHeight = ratio;
                mBannerView.getLayoutParams().height = this.bannerHeight;
            }
        }
        // Replacing the images also resets the indicator to the first dot and records this row
        // position for visibility reports.
        mInnerAdapter.setData(mediaAdvInfo.getMediaImages(), position);
        // The pager observes loopAdapter, so the notification goes there for the pager to rebuild
        // its pages.
        loopAdapter.notifyDataSetChanged();
        MethodTracer.exit(73709);
    }

    /**
     * Pager adapter over the image list that can be given positions beyond the list size and folds
     * them back into it.
     */
    public final class ViewAdapter extends PagerAdapter {
        public final List<MediaImage> mDataList;
        /**
         * Keyed by the raw pager position, so two positions that fold to the same image each get
         * their own view.
         */
        public final Map<Integer, View> mCacheViews;
        /**
         * Row position in the RecyclerView, stored with each data set.
         */
        public int mDataPosition;

        public ViewAdapter(List<MediaImage> source) {
            mDataList = new ArrayList();
            mCacheViews = new LinkedHashMap<>();
            setData(source, 0);
        }

        /**
         * The given list's contents are copied into mDataList, so later changes to that list do
         * not reach the adapter.
         */
        public final void setData(@NotNull List<MediaImage> source, int position) {
            MethodTracer.enter(88519);
            mDataList.clear();
            mDataList.addAll(source);
            // The dot count always equals the number of images just copied.
            mIndicator.setCount(getCount());
            mIndicator.setIndex(0);
            mDataPosition = position;
            MethodTracer.exit(88519);
        }

        @Nullable
        public final MediaImage getData(int position) {
            MethodTracer.enter(88520);
            // Only indices 0 to count-1 are accepted; any other index, including any index into an
            // empty list, gives null.
            if (position >= 0 && position < getCount()) {
                MediaImage item = mDataList.get(position);
                MethodTracer.exit(88520);
                return item;
            }
            MethodTracer.exit(88520);
            return null;
        }
        /**
         * Wraps the index first and then bounds-checks it; with 3 images, 7 becomes 1 and gives
         * the second image.
         */
        @Nullable
        public final MediaImage getDataReal(int realBannerPosition) {
            MethodTracer.enter(88522);
            int position =getrealBannerPosition(realBannerPosition);

            if (position >= 0 && position < getCount()) {
                MediaImage item = mDataList.get(position);
                MethodTracer.exit(88522);
                return item;
            }
            MethodTracer.exit(88522);
            return null;
        }
        public final int getMDataPosition() {
            return this.mDataPosition;
        }
        public final void setMDataPosition(int mDataPosition) {
            this.mDataPosition = mDataPosition;
        }


        /**
         * Indices past the end are reduced modulo the count. With 3 images, 7 > 2 gives 7 % 3 = 1,
         * while 2 is returned unchanged and negative values pass through as they are.
         */
        public final int getrealBannerPosition(int position) {
            MethodTracer.enter(88524);
            int realp = position;
            if (position >getCount()-1){
                realp = position % getCount();
            }

            MethodTracer.exit(88524);
            return realp;
        }
        @Override
        public int getCount() {
            MethodTracer.enter(88529);
            int length = this.mDataList.size();
            MethodTracer.exit(88529);
            return length;
        }

        @Override
        public boolean isViewFromObject(@NotNull View v, @NotNull Object obs) {
            MethodTracer.enter(88528);
            // The item object returned by instantiateItem is the view itself, so identity comes
            // down to equality of the two.
            boolean isViewFromObject = Intrinsics.areEqual(obs, v);
            MethodTracer.exit(88528);
            return isViewFromObject;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            MethodTracer.enter(88527);
            // The view is removed from the container but kept in the cache, so instantiateItem can
            // reuse it for the same position.
            container.removeView(mCacheViews.get(position));
            MethodTracer.exit(88527);
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            MethodTracer.enter(88526);
            // The image is chosen by the wrapped index, while the view is cached under the raw
            // position.
            int realPosition = getrealBannerPosition(position);
            MediaImage imageBanner = mDataList.get(realPosition);
            View view;
            if (mCacheViews.get(position) != null) {
                view = mCacheViews.get(position);
            } else {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.common_view_pp_banner_image, null);
                mCacheViews.put(position, view);
            }
            // A view that still has a parent is not added again, since adding a child that has a
            // parent throws IllegalStateException.
            if (view.getParent() == null) {
                container.addView(view);
            }
            // The root of the inflated layout has to be an ImageView, or this cast throws
            // ClassCastException.
            ImageView bannerview = (ImageView) view;
            // The image is loaded again every time a page is created, even when its view comes
            // from the cache.
            LZImageLoader.getInstance().displayImage(imageBanner.getPicUrl(), bannerview);
            MethodTracer.exit(88526);
            return view;
        }
    }

}
