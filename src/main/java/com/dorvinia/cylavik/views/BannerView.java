/*
 * Shows a horizontally paged banner of the model's child pages, with one indicator dot per child,
 * and can scroll it on a timer. Automatic scrolling runs on scrollHandler: MSG_NEXT_PAGE waits
 * scrollIntervalSec and then starts a fake drag, and MSG_FAKE_DRAG moves the pager a tenth of its
 * width every 20 ms until a full width is covered, then schedules the next MSG_NEXT_PAGE. In loop
 * mode with more than one child, the adapter reports Integer.MAX_VALUE pages and each position is
 * reduced modulo the child count, so swiping seems endless in both directions. Touches pause the
 * cycle, and setIsExposed, startScroll and stopScroll turn it on and off.
 */
package com.dorvinia.cylavik.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.viewPager.LZViewPager;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.ChildPageModel;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.NeedCheckViewsVisibility;
import com.dorvinia.cylavik.page.json.model.BannerModel;
import app.common.Logger2;

public class BannerView extends FrameLayout {

    private static final int MSG_NEXT_PAGE = 1;
    private static final int MSG_FAKE_DRAG = 2;
    private Context context;
    /**
     * One dot per child. It stays null with fewer than two children, which is why setCurPosition
     * checks it.
     */
    private ImageView[] pointViews;
    private boolean loop;
    private BannerModel bannerModel;
    private double displayRatio;
    private LZViewPager viewPager;
    private static int defaultLimit = 8;
    private View rootView;
    private BannerViewPagerAdapter pagerAdapter;
    /**
     * Set by MSG_NEXT_PAGE when there is no further page to move to. No method in this class
     * resets it, so later MSG_NEXT_PAGE messages also stop at once.
     */
    private boolean scrollDisabled = false;
    /**
     * Set by stopScroll and cleared by startScroll. It is checked before every rescheduling, so a
     * message already being handled cannot restart the cycle after a stop.
     */
    private boolean scrollStopped;
    private double scrollIntervalSec;
    /**
     * A page change asks the new child to check its views' visibility only while the banner is
     * exposed.
     */
    private boolean isExposed;

    /**
     * @param context
     * @param bannerModel
     * @param displayRatio
     * @param scrollIntervalSec
     * @param loop              是否无限轮播
     */
    public BannerView(Context context, BannerModel bannerModel, double displayRatio, double scrollIntervalSec, boolean loop) {
        super(context);
        rootView = inflate(context, R.layout.activity_finder_banner_viewpager, this);
        this.context = context;
        this.bannerModel = bannerModel;
        this.displayRatio = displayRatio;
        this.scrollIntervalSec = scrollIntervalSec;
        this.loop = loop;

        setBackgroundDrawable(null);
        // initViews must run first because it finds the pager and creates the adapter that
        // setupViewPager installs.
        initViews();
        setupViewPager();
    }

    private void setCurPosition(int position) {
        if (position >= 0 && pointViews != null) {
            for (int i = 0; i < pointViews.length; i++) {
                // In loop mode, positions run far past the child count. For example, with 3
                // children, position 1501 lights dot 1501 % 3 = 1.
                if (i == position % bannerModel.getChildModels().size()) {
                    pointViews[i].setEnabled(true);
                } else {
                    pointViews[i].setEnabled(false);
                }
            }
        }
    }

    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    // Stops when there is one child or none, and outside loop mode once the last
                    // page is current, e.g. page 2 of 3.
                    if (scrollDisabled || bannerModel.getChildModels().size() <= 1 || (!loop &&
                            viewPager.getCurrentItem() >= bannerModel.getChildModels().size() - 1)) {
                        scrollDisabled = true;
                        return;
                    }
                    // If a fake drag cannot begin, this tick is skipped and the next one is
                    // scheduled, unless scrolling was stopped.
                    boolean beginFakeDrag = viewPager != null ? viewPager.beginFakeDrag() : false;
                    if (beginFakeDrag) {
                        sendEmptyMessageDelayed(MSG_FAKE_DRAG, 20);
                    } else {
                        if (!scrollStopped)
                            sendEmptyMessageDelayed(MSG_NEXT_PAGE, (long) (scrollIntervalSec * 1000));
                    }
                    break;
                case MSG_FAKE_DRAG:
                    // arg1 carries the distance dragged so far and is 0 in the first message.
                    // Example with width 1000: pixels is 100, the first nine steps drag 99 each,
                    // and the step at arg1 900 drags 100. arg1 then reaches 1000 and the drag ends
                    // after 991 px. Negative offsets move the content toward the next page.
                    int pixels = viewPager.getMeasuredWidth() / 10;
                    if (viewPager != null && viewPager.isFakeDragging()) {
                        // Any exception ends the chain here without scheduling another
                        // MSG_NEXT_PAGE; a later touch-up or startScroll starts it again.
                        try {
                            viewPager.fakeDragBy(msg.arg1 + pixels >= viewPager.getWidth() ? -pixels : -(pixels - 1));
                        } catch (Exception e) {
                            return;
                        }
                        msg.arg1 += pixels;
                        if (msg.arg1 >= viewPager.getWidth()) {
                            viewPager.endFakeDrag();
                            if (!scrollStopped)
                                sendEmptyMessageDelayed(MSG_NEXT_PAGE, (long) (scrollIntervalSec * 1000));
                            return;
                        }
                        // A new message carries the updated arg1, because Looper recycles the
                        // handled message after handleMessage returns.
                        sendMessageDelayed(obtainMessage(MSG_FAKE_DRAG, msg.arg1, 0), 20);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i("luoying", "is fakedraging: fakedrag: " + (viewPager != null && viewPager.isFakeDragging()));
        // Any touch ends an automatic drag at once, so the user's gesture is not mixed with it.
        if (viewPager != null && viewPager.isFakeDragging()) {
            viewPager.endFakeDrag();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removes pending ticks and drag steps so nothing moves under the finger until the
                // touch ends.
                scrollHandler.removeMessages(MSG_FAKE_DRAG);
                scrollHandler.removeMessages(MSG_NEXT_PAGE);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resumes after a fixed 3000 ms, not scrollIntervalSec, unless stopScroll was
                // called.
                if (!scrollStopped) {
                    scrollHandler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, 3000);
                }
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Exposure starts the cycle and runs the visibility check for the child now shown; hiding
     * stops it. With no children, this method only stops the cycle.
     */
    public void setIsExposed(boolean isExposed) {
        this.isExposed = isExposed;
        if (isExposed && bannerModel.getChildModels().size() > 0) {
            startScroll();
            ChildPageModel childPageModel = (ChildPageModel) bannerModel.getChildModels().get(viewPager.getCurrentItem() % bannerModel.getChildModels().size());
            if (childPageModel instanceof NeedCheckViewsVisibility) {
                ((NeedCheckViewsVisibility) childPageModel).checkViewsVisibility();
            }
        } else {
            stopScroll();
        }
    }

    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // Starting at size * 500 leaves room to swipe backwards and maps to child 0 (4 children
        // give item 2000, and 2000 % 4 = 0), which matches dot 0, the dot initPointViews lights
        // first.
        if (bannerModel.getChildModels().size() > 1 && loop)
            viewPager.setCurrentItem(bannerModel.getChildModels().size() * 500);
        if (bannerModel.getChildModels().size() > 1)
            initPointViews();
    }

    /**
     * Dots are 5 dp squares spaced 6 dp apart, with no margin before the first; only the first dot
     * starts enabled.
     */
    private void initPointViews() {
        LinearLayout pointLayout = (LinearLayout) rootView.findViewById(R.id.banner_point_layout);
        pointViews = new ImageView[bannerModel.getChildModels().size()];
        int margin = DensityUtils.dip2px(context, 6.0f);
        int size = DensityUtils.dip2px(context, 5.0f);
        for (int i = 0; i < bannerModel.getChildModels().size(); i++) {
            pointViews[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i > 0)
                params.setMargins(margin, 0, 0, 0);
            pointViews[i].setLayoutParams(params);
            pointViews[i].setImageResource(R.drawable.point_banner);
            pointViews[i].setEnabled(false);
            pointLayout.addView(pointViews[i]);
        }
        pointViews[0].setEnabled(true);
    }

    private void initViews() {

        viewPager = (LZViewPager) rootView.findViewById(R.id.banner_viewpager);
        viewPager.setDisallowParentInterceptTouchEvent(true);
        pagerAdapter = new BannerViewPagerAdapter();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setCurPosition(position);
            if (isExposed) {
                ChildPageModel childPageModel = (ChildPageModel) bannerModel.getChildModels().get(position % bannerModel.getChildModels().size());
                if (childPageModel instanceof NeedCheckViewsVisibility) {
                    ((NeedCheckViewsVisibility) childPageModel).checkViewsVisibility();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    public class BannerViewPagerAdapter extends PagerAdapter {
        private SparseArray<PageViewHolder> viewCache = new SparseArray<>();

        @Override
        protected void finalize() throws Throwable {
            viewCache.clear();
            super.finalize();
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE only in loop mode with more than one child, so a single child
            // never loops.
            return loop && bannerModel.getChildModels().size() > 1 ? Integer.MAX_VALUE : bannerModel.getChildModels().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns null when there are no children; otherwise the pager position is reduced to
            // a child index.
            if (bannerModel.getChildModels().size() > 0) {
                position %= bannerModel.getChildModels().size();

                PageViewHolder holder = viewCache.get(position);
                if (holder == null || holder.primaryView == null) {
                    holder = new PageViewHolder();
                    holder.primaryView = ((ChildPageModel) bannerModel.getChildModels().get(position)).getView();
                }
                View view = holder.primaryView;
                // One child's view can be needed on two pages at once when neighbouring positions
                // map to the same child. For example, with two children, pages 999 and 1001 both
                // show child 1. A view that already has a parent cannot be added again, so a
                // second view from getView is used.
                if (view != null && view.getParent() != null) {
                    view = holder.secondaryView;
                    if (view == null) {
                        view = ((ChildPageModel) bannerModel.getChildModels().get(position)).getView();
                        holder.secondaryView = view;
                    }
                }
                if (container != null) {
                    if (view != null) {
                        container.addView(view);
                    }
                }
                return view;
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container.getChildCount() > 0) {
                View view = (View) object;
                if (view != null) {
                    // Clears the page's click listener as the page leaves the pager. Nothing is
                    // done when the container is already empty.
                    view.setOnClickListener(null);
                }
                container.removeView(view);
            }
        }

        class PageViewHolder {
            View primaryView;
            View secondaryView;
        }
    }

    public void startScroll() {
        // Needs at least two children. Pending messages are cleared first, so repeated calls do
        // not run two cycles at once.
        if (bannerModel.getChildModels().size() > 1) {
            Logger2.i("banner view start scroll,loop = " + loop);
            scrollHandler.removeMessages(MSG_NEXT_PAGE);
            scrollHandler.removeMessages(MSG_FAKE_DRAG);
            scrollStopped = false;
            scrollHandler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, (long) (scrollIntervalSec * 1000));
        }
    }

    /**
     * Works with any child count. scrollStopped also blocks the touch-up restart in
     * dispatchTouchEvent.
     */
    public void stopScroll() {
        Logger2.i("banner view stop scroll,loop = " + loop);
        scrollHandler.removeMessages(MSG_NEXT_PAGE);
        scrollHandler.removeMessages(MSG_FAKE_DRAG);
        scrollStopped = true;
    }
}
