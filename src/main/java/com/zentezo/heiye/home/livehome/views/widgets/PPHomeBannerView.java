/*
 * A horizontal banner carousel: one RecyclerView shows banner images that snap one page at a time,
 * and a second RecyclerView shows one indicator dot per item. setData passes the items to
 * BannerAdapter and the item count to PointAdapter. When looping, the adapter reports
 * Integer.MAX_VALUE items, and getRealPosition folds positions back into the item list with a
 * modulo. The field currentPosition is shared state: it is advanced by auto-scroll, synced when a
 * manual swipe settles, and read by the dots, exposure reporting and click reporting. The paused
 * flag and the BannerHandler message chain control timed auto-advance, and touch events cancel and
 * re-post that chain.
 */
package com.zentezo.heiye.home.livehome.views.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentezo.heiye.home.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.shared.base.report.behavior.click.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.shared.common.basic.action.router.handler.ActionHost;
import app.shared.common.basic.image.loader.facade.ImageLoader;
import app.shared.common.basic.util.ui.DensityUtils;
import app.shared.home.live.banner.model.bean.BannerData;
import app.shared.home.live.banner.report.BannerTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PPHomeBannerView extends FrameLayout {
    RecyclerView bannerRecycler;
    RecyclerView pointRecycler;
    BannerAdapter bannerAdapter;
    LinearLayoutManager bannerLayoutManager;
    PointAdapter pointAdapter;
    LinearLayoutManager pointLayoutManager;

    /**
     * Current configuration; setData compares it by identity to decide between a full reload and
     * only toggling playback.
     */
    BannerData bannerData; // 配置
    BannerHandler autoScrollHandler;
    private Context context;
    /**
     * Adapter position of the shown page, not an item index; with looping it can be far past the
     * item count, so readers go through getRealPosition.
     */
    private int currentPosition;
    /**
     * Ids already sent as exposures, so each banner is reported once until clearExposureRecords
     * empties the set.
     */
    private Set<Long> reportedIds = new HashSet<>();
    /**
     * Starts true, so nothing auto-scrolls and no settle-time exposure is reported until
     * startAutoScroll or startAutoScrollNow succeeds.
     */
    private boolean paused = true;

    /**
     * Builds the banner list: adapter, horizontal layout manager, a listener that syncs dots and
     * exposures when scrolling stops, a recycler hook that frees image loads, and a
     * PagerSnapHelper.
     */
    private void setupBannerList() {
        MethodTracer.enter(90490);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerLayoutManager = new LinearLayoutManager(getContext());
        bannerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerRecycler.setLayoutManager(bannerLayoutManager);
        //  用于监听轮播停止时的点位
        bannerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodTracer.enter(93267);
                super.onScrollStateChanged(recyclerView, newState);
                Logz.d("onScrollStateChanged.....");
                // Only the idle state counts, so the positions seen mid-fling never reach the dots
                // or the exposure report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = bannerLayoutManager.findFirstVisibleItemPosition();
                    int last = bannerLayoutManager.findLastVisibleItemPosition();
                    // 仅在结束时，同步点位
                    if (currentPosition != first && first == last) {
                        currentPosition = first;
                        selectPoint();
                    }
                    // Exposures on settle are reported only while auto-play is active.
                    if (!paused) {
                        reportExposure();
                    }
                }
                MethodTracer.exit(93267);
            }
        });

        //  用于释放不可见的 Banner holder
        bannerRecycler.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                MethodTracer.enter(89424);
                if (holder == null) {
                    MethodTracer.exit(89424);
                    return;
                }
                // Clearing the Glide target cancels any pending load and releases the image held
                // by a page that has left the screen; any exception is logged so recycling carries
                // on.
                if (holder instanceof BannerAdapter.BannerHolder) {
                    try {
                        BannerAdapter.BannerHolder bannerHolder = ((BannerAdapter.BannerHolder) holder);
                        if (bannerHolder.bannerImage != null) {
                            Glide.with(bannerHolder.bannerImage).clear(bannerHolder.bannerImage);
                        }

                    } catch (Exception e) {
                        Logz.e(e);
                    }
                }
                MethodTracer.exit(89424);
            }
        });

        // The snap helper makes each swipe stop on exactly one page, which the first==last check
        // above relies on.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecycler);
        MethodTracer.exit(90490);
    }

    /**
     * Maps currentPosition to an item index; for example, 3 items and currentPosition 7 give 7 % 3
     * = 1. It returns 0 when there is no data or the data is empty, which also avoids a modulo by
     * zero.
     */
    private int getRealPosition() {
        MethodTracer.enter(90493);
        if (bannerData == null) {
            MethodTracer.exit(90493);
            return 0;
        }
        if (bannerData.size() == 0) {
            MethodTracer.exit(90493);
            return 0;
        }
        int result2 = currentPosition % bannerData.size();
        MethodTracer.exit(90493);
        return result2;
    }

    /**
     * Sets up the dot row as a horizontal list with a 4 dp gap to the right of every dot.
     */
    private void setupPointList() {
        MethodTracer.enter(90491);
        pointLayoutManager = new LinearLayoutManager(getContext());
        pointLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pointRecycler.setAdapter(pointAdapter);
        pointRecycler.setLayoutManager(pointLayoutManager);
        pointRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                MethodTracer.enter(91707);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtils.dpToPx(4.0f);
                MethodTracer.exit(91707);
            }
        });
        MethodTracer.exit(90491);
    }

    /**
     * Returns false, meaning auto-scroll may advance, only when there is more than one item and
     * either looping is on or the current index is not the last. Example: 3 items without loop at
     * index 2 gives 2 < 2, which is false, so it returns true and the handler chain stops. Null
     * data also counts as the end.
     */
    private boolean isAtEnd() {
        MethodTracer.enter(90499);
        if (bannerData != null) {
            if (bannerData.items.size() > 1 && (bannerData.loop || getCurrentItem() < bannerData.items
                    .size() - 1)) {
                MethodTracer.exit(90499);
                return false;
            }
            MethodTracer.exit(90499);
            return true;
        }
        MethodTracer.exit(90499);
        return true;
    }

    /**
     * Sizes the whole view from the screen width: height = (screenWidth − 32 dp) × heightRatio.
     * For example, a 1080 px screen at density 3 gives (1080 − 96) × 0.4 = 393.6, truncated to 393
     * px. With a ratio of 0 or less, the layout is left untouched.
     */
    private void updateLayoutSize() {
        MethodTracer.enter(90492);
        if (bannerData != null && bannerData.heightRatio > 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // A view not yet attached to a parent has no params, so fresh MATCH_PARENT ×
            // WRAP_CONTENT ones are created before the height is set.
            if (layoutParams == null) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = (int) ((DensityUtils
                    .getScreenWidth(getContext()) - DensityUtils.dpToPx(32.0f)) * bannerData.heightRatio);
            setLayoutParams(layoutParams);
            // The banner list fills this view, but the configured side margins are applied to it
            // rather than to the outer view.
            LayoutParams lp = (LayoutParams) bannerRecycler.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.leftMargin = DensityUtils.dipToPx(getContext(), bannerData.leftMargin);
            lp.rightMargin = DensityUtils.dipToPx(getContext(), bannerData.rightMargin);
            bannerRecycler.setLayoutParams(lp);
        }
        MethodTracer.exit(90492);
    }

    /**
     * One auto-scroll step: advance the adapter position, smooth-scroll to it, and move the dot.
     * The paused check means a message that is already queued does nothing after a pause.
     */
    private void scrollToNextBanner() {
        MethodTracer.enter(90500);

        if (bannerRecycler != null && !paused) {
            if (currentPosition <= bannerAdapter.getItemCount()) {
                ++currentPosition;
                bannerRecycler.smoothScrollToPosition(currentPosition);
                Logz.i("scrollNextBanner  :%s", currentPosition);
                selectPoint();
            }
        }
        MethodTracer.exit(90500);
    }

    /**
     * The dot index is always the folded item index, never the raw adapter position.
     */
    private void selectPoint() {
        MethodTracer.enter(90494);
        pointAdapter.selectIndex(getRealPosition());
        MethodTracer.exit(90494);
    }

    /**
     * A finger down cancels pending auto-scroll messages so the page doesn't move under the user;
     * up or cancel re-posts a step 3000 ms later. The event is then passed to super, so the
     * children still receive every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.enter(90486);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时暂停自动轮播
                if (autoScrollHandler != null) {
                    autoScrollHandler.cancelMessages();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (autoScrollHandler != null) {
                    autoScrollHandler.postScrollDelayed(3000L);
                }
                break;
            default:
                break;
        }
        boolean dispatchTouch = super.dispatchTouchEvent(ev);
        MethodTracer.exit(90486);
        return dispatchTouch;
    }

    /**
     * Public view of the current page as an item index in the range 0..size-1.
     */
    public int getCurrentItem() {
        MethodTracer.enter(90495);
        int realPosition = getRealPosition();
        MethodTracer.exit(90495);
        return realPosition;
    }

    /**
     * Messages are cancelled and the handler dropped only when the hosting Activity is finishing.
     * A plain detach keeps the handler, so playback can resume when the view is reattached. Once
     * the handler is null, the start methods and touch handling no longer post anything.
     */
    @Override
    protected void onDetachedFromWindow() {
        MethodTracer.enter(90487);
        super.onDetachedFromWindow();
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                if (autoScrollHandler != null) {
                    autoScrollHandler.cancelMessages();
                    autoScrollHandler = null;
                }
            }
        }

        MethodTracer.exit(90487);
    }

    public PPHomeBannerView(@NonNull Context context) {
        this(context, null);
    }

    public PPHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor, which does all the setup.
        this(context, attrs, -1);
    }

    public PPHomeBannerView(@NonNull Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view before the lookups, because both RecyclerViews come from
     * it. Each adapter is created before its setup method, since setupBannerList attaches
     * bannerAdapter and setupPointList attaches pointAdapter.
     */
    private void init(Context context) {
        MethodTracer.enter(90484);
        inflate(context, R.layout.home_live_view_banner_layout, this);
        this.context = context;
        autoScrollHandler = new BannerHandler(this);
        bannerRecycler = findViewById(R.id.rv_banner_img);
        pointRecycler = findViewById(R.id.rv_banner_point);
        bannerAdapter = new BannerAdapter();
        bannerAdapter.setContext(getContext());
        setupBannerList();
        pointAdapter = new PointAdapter();
        setupPointList();
        MethodTracer.exit(90484);
    }

    /**
     * A null data argument is ignored.
     */
    public void setData(BannerData data, boolean autoPlay) {
        MethodTracer.enter(90488);
        if (data == null) {
            MethodTracer.exit(90488);
            return;
        }

        // The same data object with the adapter still attached skips the reload and only starts or
        // pauses playback, so repeated binds don't reset the page.
        if (bannerData == data && bannerAdapter != null && bannerRecycler.getAdapter() == bannerAdapter) {
            if (autoPlay) {
                startAutoScroll();
            } else {
                pauseAutoScroll();
            }
            MethodTracer.exit(90488);
            return;
        }

        // New data: layout first, then items, then dots reset to size() with the first selected.
        // currentPosition goes back to the first item as well. A false autoPlay leaves the current
        // playback state as it is.
        bannerData = data;
        updateLayoutSize();
        bannerAdapter.setItems(bannerData.items);
        bannerAdapter.setLoop(bannerData.loop);
        bannerAdapter.notifyDataSetChanged();
        currentPosition = 0;
        bannerRecycler.scrollToPosition(0);
        // resetPoints also selects dot 0, matching currentPosition = 0 above.
        pointAdapter.resetPoints(bannerData.size());
        pointAdapter.notifyDataSetChanged();

        if (autoPlay) {
            startAutoScroll();
        }
        MethodTracer.exit(90488);
    }

    /**
     * Convenience form that always requests playback.
     */
    public void setDataAndAutoPlay(BannerData data) {
        MethodTracer.enter(90489);
        setData(data, true);
        MethodTracer.exit(90489);
    }

    /**
     * Drives auto-scroll on the Looper of the thread that creates it. It keeps only a weak
     * reference, so queued messages do not keep a discarded view in memory.
     */
    static class BannerHandler extends Handler {
        static final int MSG_SCROLL = 1;
        static final int MSG_RESET = 2;
        WeakReference<PPHomeBannerView> viewRef;
        /**
         * Interval for the repeating chain, set by postScrollDelayed and reused by
         * scheduleNextScroll; 0 is replaced by 3000 ms.
         */
        long delayMillis;

        BannerHandler(PPHomeBannerView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Stores the interval for later steps and queues the first step, using the delay argument
         * as it was passed.
         */
        void postScrollDelayed(long delayMillis) {
            MethodTracer.enter(92708);
            this.delayMillis = delayMillis;
            if (delayMillis == 0) {
                this.delayMillis = 3000L;
            }
            sendEmptyMessageDelayed(MSG_SCROLL, delayMillis);
            MethodTracer.exit(92708);
        }

        void postReset() {
            MethodTracer.enter(92710);
            sendEmptyMessage(MSG_RESET);
            MethodTracer.exit(92710);
        }

        /**
         * Queues the next step of the chain using the stored interval.
         */
        void scheduleNextScroll() {
            MethodTracer.enter(92709);
            if (delayMillis == 0) {
                delayMillis = 3000L;
            }
            sendEmptyMessageDelayed(MSG_SCROLL, delayMillis);
            MethodTracer.exit(92709);
        }

        /**
         * Queues a step with no delay, so the first advance happens right away.
         */
        void postScrollNow() {
            MethodTracer.enter(92707);
            sendEmptyMessage(MSG_SCROLL);
            MethodTracer.exit(92707);
        }

        /**
         * For MSG_SCROLL, it stops the chain without rescheduling when the view has been collected
         * or isAtEnd says so; otherwise it advances one page and queues the next step. Every other
         * message code, MSG_RESET included, reaches the default branch and does nothing.
         */
        @Override
        public void handleMessage(Message msg) {
            MethodTracer.enter(92712);
            if (viewRef.get() == null) {
                MethodTracer.exit(92712);
                return;
            }
            switch (msg.what) {
                case MSG_SCROLL: {
                    if (viewRef.get() == null) {
                        MethodTracer.exit(92712);
                        return;
                    }
                    if (viewRef.get().isAtEnd()) {
                        MethodTracer.exit(92712);
                        return;
                    } else {
                        viewRef.get().scrollToNextBanner();
                    }
                    scheduleNextScroll();
                    break;
                }
                default:
                    break;
            }
            MethodTracer.exit(92712);
        }

        /**
         * Removes both message kinds. Every pause, touch-down and restart calls this before
         * posting, so two chains are never queued at once.
         */
        void cancelMessages() {
            MethodTracer.enter(92711);
            removeMessages(MSG_SCROLL);
            removeMessages(MSG_RESET);
            MethodTracer.exit(92711);
        }
    }

    /**
     * Holds one boolean per dot; after a selectIndex call, exactly one entry is true.
     */
    public class PointAdapter
            extends RecyclerView.Adapter<PointAdapter.PointHolder> {
        private List<Boolean> selectedStates = new ArrayList<>();

        /**
         * Rebuilds the list with count false entries and selects the first one. A count of 0
         * leaves the list empty with nothing selected.
         */
        public void resetPoints(int count) {
            MethodTracer.enter(91274);
            selectedStates.clear();
            for (int i = 0; i < count; i++) {
                selectedStates.add(false);
            }
            if (count > 0) {
                selectIndex(0);
            }
            MethodTracer.exit(91274);
        }

        PointAdapter() {
        }

        /**
         * An index past the end is ignored; with an empty list, every non-negative index is.
         * Otherwise it clears all entries, marks one, and rebinds the whole row.
         */
        void selectIndex(int index) {
            MethodTracer.enter(91275);
            if (selectedStates == null || index > selectedStates.size() - 1) {
                MethodTracer.exit(91275);
                return;
            }
            for (int i = 0; i < selectedStates.size(); i++) {
                selectedStates.set(i, false);
            }
            selectedStates.set(index, true);
            notifyDataSetChanged();
            MethodTracer.exit(91275);
        }

        @Override
        public int getItemCount() {
            MethodTracer.enter(91278);
            int count = selectedStates == null ? 0 : selectedStates.size();
            MethodTracer.exit(91278);
            return count;
        }

        @Override
        public void onBindViewHolder(PointHolder holder, int position) {
            MethodTracer.enter(91279);
            bindPointHolder(holder, position);
            MethodTracer.exit(91279);
        }

        @Override
        public PointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodTracer.enter(91280);
            PointHolder pointHolder = createPointHolder(parent, viewType);
            MethodTracer.exit(91280);
            return pointHolder;
        }

        PointHolder createPointHolder(ViewGroup parent, int viewType) {
            MethodTracer.enter(91276);
            PointHolder holder = new PointHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_live_view_banner_point_item_layout, parent, false));
            MethodTracer.exit(91276);
            return holder;
        }

        /**
         * The selected dot is enabled and the others disabled, so the enabled state of iv_point
         * marks the current page.
         */
        void bindPointHolder(PointHolder holder, int position) {
            MethodTracer.enter(91277);
            boolean showing = selectedStates.get(position);
            holder.pointImage.setEnabled(showing);
            MethodTracer.exit(91277);
        }

        class PointHolder extends RecyclerView.ViewHolder {
            private ImageView pointImage;

            PointHolder(View itemView) {
                super(itemView);
                pointImage = itemView.findViewById(R.id.iv_point);
            }
        }
    }

    /**
     * Supplies banner pages and wraps positions around the item list when looping.
     */
    public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

        /**
         * A private copy filled by setItems; a null list leaves the previous items in place.
         */
        List<BannerData.BannerItem> items = new ArrayList<>();
        private boolean loop;
        private Context context;

        public void setItems(List<BannerData.BannerItem> items) {
            MethodTracer.enter(88040);
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            MethodTracer.exit(88040);
        }

        BannerAdapter(List<BannerData.BannerItem> bannerItems, boolean loop) {
            setItems(bannerItems);
            this.loop = loop;
        }

        /**
         * Folds a position into the list; for example, 5 items and position 12 give 2. The list is
         * never empty here, because getItemCount returns 0 for an empty list, so no position gets
         * bound. For non-negative positions, the modulo keeps the index in range.
         */
        private BannerData.BannerItem getItem(int position) {
            MethodTracer.enter(88043);
            int realPostion = position % items.size();
            if (realPostion <= items.size() - 1) {
                BannerData.BannerItem item = items.get(realPostion);
                MethodTracer.exit(88043);
                return item;
            } else {
                MethodTracer.exit(88043);
                return null;
            }
        }

        BannerAdapter() {
        }

        void setContext(Context context) {
            this.context = context;
        }

        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public int getItemCount() {
            MethodTracer.enter(88044);
            // Looping with more than one item reports Integer.MAX_VALUE pages, so forward swipes
            // effectively never run out; a single item never loops. For example, 3 looped items
            // give MAX_VALUE, and 1 looped item gives 1.
            int result = loop && items.size() > 1 ? Integer.MAX_VALUE : items.size();
            MethodTracer.exit(88044);
            return result;
        }

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            MethodTracer.enter(88045);
            bindBannerHolder(holder, position);
            MethodTracer.exit(88045);
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodTracer.enter(88046);
            BannerHolder bannerHolder = createBannerHolder(parent, viewType);
            MethodTracer.exit(88046);
            return bannerHolder;
        }

        BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
            MethodTracer.enter(88041);
            BannerHolder holder = new BannerHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_live_view_banner_item_layout, parent, false));
            MethodTracer.exit(88041);
            return holder;

        }

        /**
         * Holds the image, which is cleared on recycle, and the clickable container.
         */
        class BannerHolder extends RecyclerView.ViewHolder {
            ImageView bannerImage;
            View bannerLayout;

            BannerHolder(View itemView) {
                super(itemView);
                bannerImage = itemView.findViewById(R.id.iv_banner);
                bannerLayout = itemView.findViewById(R.id.cv_banner_layout);
            }

        }

        /**
         * Loads the item's original image with centerCrop and 8 dp rounded corners when a file is
         * present. It also sets a click listener that runs the item's action.
         */
        void bindBannerHolder(BannerHolder holder, final int position) {
            MethodTracer.enter(88042);
            BannerData.BannerItem item = getItem(position);
            if (item != null) {
                ImageView bannerImage = holder.bannerImage;
                if (item.image != null && item.image.original != null && !TextUtils
                        .isEmpty(item.image.original.file)) {
                    ImageLoader.getInstance().load(item.image.original.file).centerCrop()
                            .roundCorner(DensityUtils.dpToPx(8.0f)).build().into(bannerImage);
                }
                holder.bannerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.enter(85772);
                        // The elapsed time of running the action plus the click report is passed
                        // to AppExitHelper.trackClick.
                        long time = SystemClock.elapsedRealtime();
                        if (item.action != null) {
                            ActionHost.action(item.action, getContext());
                        }
                        // The click report uses the view's currentPosition rather than this
                        // holder's position.
                        reportCurrentClick();
                        AppExitHelper.trackClick(v, SystemClock.elapsedRealtime() - time, 0);
                        MethodTracer.exit(85772);
                    }
                });
            }
            MethodTracer.exit(88042);
        }
    }

    /**
     * Sends an exposure for the current item only when DensityUtils.isVisibleOnScreen accepts the
     * view at a 0.1 threshold, the index is in range, and the id hasn't been reported yet. The id
     * is recorded after sending, and any exception is logged rather than thrown.
     */
    void reportExposure() {
        MethodTracer.enter(90501);
        try {
            if (DensityUtils.isVisibleOnScreen(this, .1f)) {
                if (bannerData != null) {
                    int realPosition = getRealPosition();
                    if (bannerData.items.size() > realPosition) {
                        BannerData.BannerItem item = bannerData.items.get(realPosition);
                        if (item != null) {
                            long id = item.id;
                            if (!reportedIds.contains(id)) {
                                String link = item.link;
                                BannerTracker.getInstance().reportBannerExposure(
                                        BannerTracker.getInstance().getCurrentPage(), id, link, realPosition);
                                reportedIds.add(id);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.exit(90501);
    }

    /**
     * Reports every click, with no deduplication, for the item at the folded current index, after
     * checking that the index is in range.
     */
    void reportCurrentClick() {
        MethodTracer.enter(90502);
        if (bannerData != null) {
            int realPosition = getRealPosition();
            if (bannerData.items.size() > realPosition && realPosition >= 0) {
                BannerData.BannerItem item = bannerData.items.get(realPosition);
                if (item != null) {
                    long id = item.id;
                    String link = item.link;
                    BannerTracker.getInstance().reportBannerClick(
                            BannerTracker.getInstance().getCurrentPage(), id, link, realPosition);
                }
            }
        }
        MethodTracer.exit(90502);
    }

    /**
     * Lets every banner be reported as an exposure again on its next settle.
     */
    public void clearExposureRecords() {
        MethodTracer.enter(90485);
        reportedIds.clear();
        MethodTracer.exit(90485);
    }

    /**
     * Returns false when already paused; otherwise it sets the flag, cancels queued steps, and
     * returns true.
     */
    public boolean pauseAutoScroll() {
        MethodTracer.enter(90498);
        if (paused) {
            MethodTracer.exit(90498);
            return false;
        }
        Logz.i("banner view pause scroll,loop = %s", bannerData == null ? false : bannerData.loop);
        paused = true;
        if (autoScrollHandler != null) {
            autoScrollHandler.cancelMessages();
        }
        MethodTracer.exit(90498);
        return true;
    }

    /**
     * Like startAutoScroll, but the first advance is posted with no delay. It returns false only
     * when already running. It returns true otherwise, even when data is missing or canAutoScroll
     * refuses, in which case paused stays true.
     */
    public boolean startAutoScrollNow() {
        MethodTracer.enter(90497);
        if (!paused) {
            MethodTracer.exit(90497);
            return false;
        }
        if (bannerData != null && bannerData.canAutoScroll()) {
            Logz.i("banner view start scroll,loop = %s", bannerData.loop);
            paused = false;
            if (autoScrollHandler != null) {
                autoScrollHandler.cancelMessages();
                autoScrollHandler.postScrollNow();
            }
        }
        MethodTracer.exit(90497);
        return true;
    }

    /**
     * The delay is the configured duration in seconds × 1000; for example, 2.5 gives 2500 ms. A
     * duration of 0 sends the first step at once, with later steps every 3000 ms. It returns false
     * only when already running.
     */
    public boolean startAutoScroll() {
        MethodTracer.enter(90496);
        if (!paused) {
            MethodTracer.exit(90496);
            return false;
        }
        if (bannerData != null && bannerData.canAutoScroll()) {
            Logz.i("banner view start scroll,loop = %s", bannerData.loop);
            paused = false;
            if (autoScrollHandler != null) {
                autoScrollHandler.cancelMessages();
                autoScrollHandler.postScrollDelayed((long) (bannerData.duration * 1000d));
            }
        }
        MethodTracer.exit(90496);
        return true;
    }
}
