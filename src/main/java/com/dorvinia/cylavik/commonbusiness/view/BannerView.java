/*
 * Shows the child models of a BannerModel as swipeable pages in a ViewPager, with a row of dot
 * indicators and optional timed auto-scrolling. The constructor inflates the layout, creates the
 * adapter and attaches it, and in loop mode jumps far into a page range that has no practical end.
 * Auto-scroll runs on scrollHandler: an auto-scroll message starts a fake drag, drag messages push
 * the pager one page width over about ten 20 ms steps, and then the next auto-scroll is queued.
 * Touches, exposure changes and the start and stop methods cancel or re-post these messages, while
 * isScrollStopped and isScrollEnd decide whether a new cycle may begin.
 */
package com.dorvinia.cylavik.commonbusiness.view;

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

import com.zentezo.hy.basic.ui.widget.viewPager.LZViewPager;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.BaseModel;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.NeedCheckViewsVisibility;
import com.dorvinia.cylavik.page.json.model.BannerModel;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.app.core.logging.api.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class BannerView extends FrameLayout {
    /**
     * These are the msg.what values that scrollHandler handles, but the handler and several
     * callers compare against the literals 1 and 2, so the values must stay as they are.
     */
    public static final int MSG_AUTO_SCROLL = 1;
    public static final int MSG_FAKE_DRAG = 2;
    public static int delaySeconds = 8;
    public Context context;
    public BannerModel bannerModel;
    public double startDelay;
    /**
     * Seconds between auto-scroll cycles, multiplied by 1000 and truncated to long, so 2.5 gives a
     * 2500 ms delay.
     */
    public double intervalSeconds;
    /**
     * When true and there are two or more children, the adapter reports Integer.MAX_VALUE pages
     * and maps each index back with modulo.
     */
    public boolean loop;
    /**
     * Set by stopScroll and cleared by startScroll; while it is true, no path schedules another
     * auto-scroll message.
     */
    public boolean isScrollStopped;
    public LZViewPager viewPager;
    public BannerViewPagerAdapter pagerAdapter;
    /**
     * One dot per child, built only when there are two or more children; otherwise it stays null,
     * which setCurPosition checks for.
     */
    public ImageView[] pointViews;
    public View rootView;

    /**
     * Order matters: the layout must be inflated before initViewPager looks up the pager, and
     * setupPager needs the adapter that initViewPager creates. Scrolling does not start here;
     * startScroll or setIsExposed(true) starts it.
     */
    public BannerView(Context context, BannerModel bannerModel, double startDelay, double intervalSeconds, boolean loop) {
        super(context);
        rootView = inflate(context, R.layout.common_activity_finder_banner_viewpager, this);
        this.context = context;
        this.bannerModel = bannerModel;
        this.startDelay = startDelay;
        this.intervalSeconds = intervalSeconds;
        this.loop = loop;
        setBackgroundDrawable(null);
        initViewPager();
        setupPager();
    }

    private void setupPager() {
        MethodTracer.enter(66928);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // Starting at size * 500 leaves room to swipe backwards in loop mode. With 4 children the
        // item is 2000, and 2000 % 4 = 0, so the first child and the first dot still line up.
        if (bannerModel.getChildModels().size() > 1) {
            if (loop) {
                viewPager.setCurrentItem(bannerModel.getChildModels().size() * 500);
            }
        }
        if (bannerModel.getChildModels().size() > 1) {
            initPointViews();
        }
        MethodTracer.exit(66928);
    }

    private void initViewPager() {
        MethodTracer.enter(66927);
        viewPager = (LZViewPager) rootView.findViewById(R.id.banner_viewpager);
        viewPager.setDisallowParentInterceptTouchEvent(true);
        pagerAdapter = new BannerViewPagerAdapter();
        MethodTracer.exit(66927);
    }

    private void initPointViews() {
        //init point
        MethodTracer.enter(66929);
        LinearLayout pointLayout = (LinearLayout) rootView.findViewById(R.id.banner_point_layout);
        pointViews = new ImageView[bannerModel.getChildModels().size()];
        // Dots are 5 dp squares spaced 6 dp apart, and the first dot gets no left margin.
        int marginLeft = DimenUtils.dpToPx(context, 6);
        int imageSize = DimenUtils.dpToPx(context, 5);
        for (int i1 = 0; i1 < bannerModel.getChildModels().size(); i1++) {
            pointViews[i1] = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            if (i1 > 0) {
                layoutParams.setMargins(marginLeft, 0, 0, 0);
            }
            pointViews[i1].setLayoutParams(layoutParams);
            pointViews[i1].setImageResource(R.drawable.base_point_banner);
            // The enabled state marks the current page, so all dots start disabled and only the
            // first is enabled after the loop to match the starting child.
            pointViews[i1].setEnabled(false);
            pointLayout.addView(pointViews[i1]);
        }
        pointViews[0].setEnabled(true);
        MethodTracer.exit(66929);
    }

    /**
     * Set when a banner that does not loop reaches its last page, or when there are too few
     * children. Nothing in this class clears it, so once it is set auto-scroll stays ended.
     */
    public boolean isScrollEnd = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so its
     * messages run on that thread.
     */
    public Handler scrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            MethodTracer.enter(80078);
            switch (msg.what) {
                case 1:
                    // The cycle ends without rescheduling when auto-scroll has already ended, when
                    // there is at most one child, or when a banner that does not loop is on its
                    // last index, for example item 2 of 3.
                    if (isScrollEnd || bannerModel.getChildModels().size() <= 1 || !loop && viewPager.getCurrentItem() >= bannerModel.getChildModels().size() - 1) {
                        isScrollEnd = true;
                    } else {
                        boolean isFreeDraged = false;
                        if (viewPager != null) {
                            isFreeDraged = viewPager.beginFakeDrag();
                        }
                        // beginFakeDrag returns false while the user is already dragging; in that
                        // case the drag is skipped and only the next cycle is queued.
                        if (isFreeDraged) {
                            sendEmptyMessageDelayed(2, 20);
                        } else {
                            if (!isScrollStopped) {
                                sendEmptyMessageDelayed(MSG_AUTO_SCROLL, (long) (intervalSeconds * 1000));
                            }
                        }
                    }
                    break;
                case 2:
                    int mWidth = viewPager.getMeasuredWidth();
                    // Each step moves a tenth of the measured width, and msg.arg1 carries the
                    // pixels moved so far, starting at 0. For a width of 1080 px the step is 108:
                    // the nine steps with arg1 from 0 to 864 drag 107 px, the tenth (arg1 972)
                    // drags the full 108, and arg1 then reaches 1080, which ends the drag after
                    // about 200 ms.
                    int offDateset = mWidth / 10;
                    if (viewPager != null && viewPager.isFakeDragging()) {
                        try {
                            if ((msg.arg1 + offDateset) >= viewPager.getWidth()) {
                                viewPager.fakeDragBy(-offDateset);
                            } else {
                                viewPager.fakeDragBy(-(offDateset - 1));
                            }
                        } catch (Exception e) {
                            // If fakeDragBy throws, this cycle ends and no further message is
                            // posted.
                            MethodTracer.exit(80078);
                            return;
                        }
                        msg.arg1 = msg.arg1 + offDateset;
                        // Once a full width has been covered, endFakeDrag lets the pager settle on
                        // the next page, and the next cycle is queued unless scrolling was
                        // stopped.
                        if (msg.arg1 >= viewPager.getWidth()) {
                            viewPager.endFakeDrag();
                            if (!isScrollStopped) {
                                sendEmptyMessageDelayed(MSG_AUTO_SCROLL, (long) (intervalSeconds * 1000));
                            }
                        } else {
                            // A new message is obtained because the handled one is recycled after
                            // handleMessage returns; the running total goes in arg1.
                            sendMessageDelayed(obtainMessage(2, msg.arg1, 0), 20);
                        }

                    }

                    break;
            }
            MethodTracer.exit(80078);
        }
    };

    public void startScroll() {
        MethodTracer.enter(66932);
        if (bannerModel.getChildModels().size() > 1) {
            AppLogger.info("banner view start scroll,loop = " + loop);
            // Both message types are cleared first so that repeated calls do not run cycles side
            // by side. With one child or none, nothing is scheduled.
            scrollHandler.removeMessages(MSG_AUTO_SCROLL);
            scrollHandler.removeMessages(2);
            isScrollStopped = false;
            scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, (long) (intervalSeconds * 1000));
        }
        MethodTracer.exit(66932);
    }

    public void stopScroll() {
        MethodTracer.enter(66933);
        AppLogger.info("banner view stop scroll,loop = " + loop);
        // Removing message 2 as well halts a drag partway through, and setting isScrollStopped
        // keeps any later path from re-posting an auto-scroll.
        scrollHandler.removeMessages(MSG_AUTO_SCROLL);
        scrollHandler.removeMessages(2);
        isScrollStopped = true;
        MethodTracer.exit(66933);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.enter(66934);
        Log.i("jdoe", "is fakedraging: fakedrag: " + (viewPager != null && viewPager.isFakeDragging()));
        // Any touch first ends a running fake drag, so the automatic movement never competes with
        // the user's finger.
        if (viewPager != null && viewPager.isFakeDragging()) {
            viewPager.endFakeDrag();
        }
        // Down cancels all pending scrolling; up or cancel re-arms it after a fixed 3000 ms rather
        // than intervalSeconds, unless stopScroll was called.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrollHandler.removeMessages(2);
                scrollHandler.removeMessages(MSG_AUTO_SCROLL);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (!isScrollStopped) {
                    scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 3000);
                }
            }
        }
        boolean ret = super.dispatchTouchEvent(ev);
        MethodTracer.exit(66934);
        return ret;
    }

    public boolean isExposed;

    /**
     * Exposure gates scrolling. Exposed with children starts scrolling and asks the visible child
     * to check its views; not exposed, or no children, stops it.
     */
    public void setIsExposed(boolean isExposed) {
        MethodTracer.enter(66935);
        this.isExposed = isExposed;
        if (isExposed && bannerModel.getChildModels().size() > 0) {
            startScroll();
            // The current item is reduced with modulo because in loop mode it can be far above the
            // child count; for example, 2001 % 4 = 1.
            BaseModel neeCehckViews = (BaseModel) bannerModel.getChildModels().get(viewPager.getCurrentItem() % bannerModel.getChildModels().size());
            if (neeCehckViews instanceof NeedCheckViewsVisibility) {
                ((NeedCheckViewsVisibility) neeCehckViews).checkViewsVisibility();
            }
        } else {
            stopScroll();
        }
        MethodTracer.exit(66935);
    }

    /**
     * Only the dot for position % child count is enabled. A negative position, or a row with no
     * dots, leaves the indicator unchanged.
     */
    private void setCurPosition(int position) {
        MethodTracer.enter(66930);
        if (position < 0 || pointViews == null) {
            MethodTracer.exit(66930);
            return;
        }
        for (int i1 = 0; i1 < pointViews.length; i1++) {
            if (i1 == (position % bannerModel.getChildModels().size())) {
                pointViews[i1].setEnabled(true);
            } else {
                pointViews[i1].setEnabled(false);
            }
        }
        MethodTracer.exit(66930);
    }

    /**
     * Serves the child models' views as pages. In loop mode each page index is reduced modulo the
     * child count, so many pages share one child.
     */
    public class BannerViewPagerAdapter extends PagerAdapter {

        public class PageViewHolder {
            public View view;
            public View spareView;
        }

        public SparseArray<PageViewHolder> pageCache = new SparseArray<>();

        @Override
        public void finalize() throws Throwable {
            MethodTracer.enter(92401);
            pageCache.clear();
            super.finalize();
            MethodTracer.exit(92401);
        }

        public BannerViewPagerAdapter() {

        }

        /**
         * Returns Integer.MAX_VALUE only when looping with two or more children; otherwise it
         * returns the real count, so zero children give an empty pager.
         */
        @Override
        public int getCount() {
            MethodTracer.enter(92400);
            int size = Integer.MAX_VALUE;
            if (!loop || bannerModel.getChildModels().size() <= 1) {
                size = bannerModel.getChildModels().size();
            }
            MethodTracer.exit(92400);
            return size;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so comparing by identity is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MethodTracer.enter(92399);
            if (bannerModel.getChildModels().size() > 0) {
                position = position % bannerModel.getChildModels().size();
                PageViewHolder pageViewHolder = pageCache.get(position);
                if (pageViewHolder == null || pageViewHolder.view == null) {
                    pageViewHolder = new PageViewHolder();
                    pageViewHolder.view = ((BaseModel) bannerModel.getChildModels().get(position)).getView();
                }
                View view = pageViewHolder.view;
                // In loop mode a child can be requested while its view is still attached to
                // another page. A view cannot have two parents, so a second view from getView is
                // used and kept as spareView.
                if (view != null && view.getParent() != null) {
                    if (pageViewHolder.spareView == null) {
                        view = ((BaseModel) bannerModel.getChildModels().get(position)).getView();
                        pageViewHolder.spareView = view;
                    } else {
                        view = pageViewHolder.spareView;
                    }
                }
                if (container != null && view != null) {
                    container.addView(view);
                }
                MethodTracer.exit(92399);
                return view;
            }
            // With no children, nothing is added to the container and null is returned as the page
            // key.
            MethodTracer.exit(92399);
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MethodTracer.enter(92398);
            // The click listener is cleared before the view is removed; the removal is skipped
            // when the container is already empty.
            if (container.getChildCount() > 0) {
                View view = (View) object;
                if (view != null) {
                    view.setOnClickListener(null);
                }
                container.removeView(view);
            }
            MethodTracer.exit(92398);
        }

    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Receives the raw pager index, which both uses reduce modulo the child count. The child's
         * visibility check runs only while the banner is exposed.
         */
        @Override
        public void onPageSelected(int arg0) {
            MethodTracer.enter(72861);
            setCurPosition(arg0);
            if (isExposed) {
                BaseModel neeCehckViews = (BaseModel) bannerModel.getChildModels().get(arg0 % bannerModel.getChildModels().size());
                if (neeCehckViews instanceof NeedCheckViewsVisibility) {
                    ((NeedCheckViewsVisibility) neeCehckViews).checkViewsVisibility();
                }
            }
            MethodTracer.exit(72861);
        }

    }
}
