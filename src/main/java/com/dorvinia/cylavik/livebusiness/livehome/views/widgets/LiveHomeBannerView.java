/*
 * Shows a paged, horizontally scrolling banner of images with a row of dot indicators, advancing
 * on a timer and reporting exposures and clicks. setData supplies the BannerData; its first call
 * builds both adapters and wires up both lists, and later calls swap the items in place.
 * currentPosition is the shared pager index: scrollNext advances it, the idle scroll listener
 * corrects it after swipes, and getRealPosition folds it onto the item list for dots and reports.
 * A weakly held Handler posts the timed steps, and the paused flag with pauseScroll and the two
 * resume methods decides whether steps run.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnera.base.utils.ui.BannerHeightUtil;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.home.managers.LiveCardExposureManager;
import com.dorvinia.cylavik.livebusiness.home.models.BannerData;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveHomeBannerView extends FrameLayout {

    private Context context;
    // 轮播图片列表
    private RecyclerView bannerImageList;
    // 轮播小图标
    private RecyclerView pointList;

    private BannerAdapter bannerAdapter;

    private PointAdapter pointAdapter;

    private LinearLayoutManager pointLayoutManager;

    private LinearLayoutManager imageLayoutManager;

    /**
     * Adapter index of the page taken as current; in loop mode it can run far past the item count,
     * so readers go through getRealPosition to fold it back.
     */
    private int currentPosition;

    private BannerData bannerData;

    /**
     * Starts false; scrollNext and the idle exposure report are skipped while it is true, and both
     * resume methods act only when it is true.
     */
    private boolean paused;

    private AutoScrollHandler autoScrollHandler;

    /**
     * Static, so it is shared by every banner instance in the process; when sourceType is set,
     * each targetId gets at most one exposure report while the process lives.
     */
    public static Set<Long> reportedIds = new HashSet<>();

    /**
     * Stays -1 unless setSourceType is called; a value of 0 or more switches exposure reporting to
     * the once-per-id path and is passed along with click reports.
     */
    private int sourceType = -1;// 埋点来源类型


    public LiveHomeBannerView(@NonNull Context context) {
        this(context, null);
    }

    public LiveHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_live_home_banner_layout, this);
        this.context = context;
        // The handler is only created here, so once onDetachedFromWindow clears it, no timer steps
        // run again for this view.
        this.autoScrollHandler = new AutoScrollHandler(this);
        this.bannerImageList = (RecyclerView) findViewById(R.id.rv_banner_img);
        this.pointList = (RecyclerView) findViewById(R.id.rv_banner_point);

    }

    /**
     * Runs once, from the first setData, after bannerAdapter exists.
     */
    private void setupImageList() {
        bannerImageList.setAdapter(bannerAdapter);
        imageLayoutManager = new LinearLayoutManager(getContext());
        imageLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bannerImageList.setLayoutManager(imageLayoutManager);
        bannerImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling settles, whether after a timer step or a user swipe, the current
                // page is re-read from the layout manager so dots and reports match what is shown.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // 纠正当前位置
                    int firstPosition = imageLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = imageLayoutManager.findLastVisibleItemPosition();
                    // The visible position is adopted only when a single page fills the view;
                    // while two pages show part-way, first and last differ and the old value is
                    // kept.
                    if (currentPosition != firstPosition && firstPosition == lastPosition) {
                        currentPosition = firstPosition;
                        notifyPointSelected();
                    }
                    // Exposure is reported on every settle while not paused; repeats are filtered
                    // in reportBannerExposure only when sourceType is set.
                    if (!paused) {
                        reportBannerExposure();
                    }
                }
            }
        });
        bannerImageList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Recycled pages have the Glide request on their image view cleared; any failure
                // here is logged so recycling still finishes.
                if (holder != null && holder instanceof BannerAdapter.BannerViewHolder) {
                    try {
                        BannerAdapter.BannerViewHolder bannerViewHolder = (BannerAdapter.BannerViewHolder) holder;
                        if (bannerViewHolder.bannerImage != null) {
                            Glide.with(bannerViewHolder.bannerImage).clear(bannerViewHolder.bannerImage);
                        }
                    } catch (Exception e) {
                        Logz.e(e);
                    }
                }
            }
        });
        // Snapping makes each fling or smooth scroll stop on exactly one page, which the
        // first-equals-last check in the scroll listener relies on.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerImageList);
    }

    private void setupPointList() {
        pointLayoutManager = new LinearLayoutManager(getContext());
        pointLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        pointList.setAdapter(pointAdapter);
        pointList.setLayoutManager(pointLayoutManager);
        pointList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each dot gets a 4 dp gap on its right, the last one included.
                outRect.right = DensityUtils.dp2px(4f);
            }
        });
    }

    /**
     * Maps the unbounded pager index onto the item list with a modulo, e.g. currentPosition 7 with
     * 3 items gives page 1; no data or a size of 0 gives 0.
     */
    private int getRealPosition() {
        if (bannerData == null) {
            return 0;
        }
        int realPosition = 0;
        if (bannerData.size() == 0) {
            realPosition = 0;
        } else {
            // 无限轮播模式
            realPosition = currentPosition % bannerData.size();
        }
        return realPosition;
    }

    /**
     * Decides whether the timer chain ends. With 0 or 1 items it always stops; without loop it
     * stops once the real position reaches the last item, e.g. with 3 items after the steps 0 to 1
     * to 2.
     */
    private boolean shouldStopScroll() {
        if (bannerData == null || bannerData.items.size() <= 1) { //只有一个,或者没有数据，停止滚动
            return true;
        }
        if (!bannerData.loop && getCurrentItem() >= bannerData.items.size() - 1) {
            return true;//不是轮播的时候，到最后一个item，停止滚动
        }
        return false;
    }

    /**
     * Posts delayed scroll messages; the view is held weakly, so a pending message does not keep a
     * discarded view alive and is dropped once the view is gone.
     */
    private static class AutoScrollHandler extends Handler {

        private static final int MSG_SCROLL = 1;
        private static final int MSG_STOP = 2;

        /**
         * Interval reused by scheduleNext; every scheduleScroll overwrites it, so the latest
         * caller decides the spacing of all later steps.
         */
        private long delayMillis;
        private WeakReference<LiveHomeBannerView> bannerView;

        public AutoScrollHandler(LiveHomeBannerView bannerView) {
            this.bannerView = new WeakReference<>(bannerView);
        }

        public void scheduleScroll(long ms) {
            delayMillis = ms;
            sendEmptyMessageDelayed(MSG_SCROLL, ms);
        }

        public void sendStop() {
            sendEmptyMessage(MSG_STOP);
        }

        public void scheduleNext() {
            sendEmptyMessageDelayed(MSG_SCROLL, delayMillis);
        }

        public void sendScrollNow() {
            sendEmptyMessage(MSG_SCROLL);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the view has been collected do nothing.
            if (this.bannerView.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SCROLL:
                    // Stopping here just skips the reschedule, so the chain ends until
                    // scheduleScroll or sendScrollNow is called again.
                    if (bannerView.get().shouldStopScroll()) {
                        break;
                    }
                    bannerView.get().scrollNext();
                    // Each step queues the next, keeping one self-renewing chain that
                    // cancelMessages breaks.
                    scheduleNext();
                    break;
            }
        }

        /**
         * Removes only queued messages; a step already being handled still runs to the end.
         */
        public void cancelMessages() {
            removeMessages(MSG_SCROLL);
            removeMessages(MSG_STOP);
        }
    }

    /**
     * Sizes the banner only when the data has a positive ratio; the ratio gates this step, while
     * the height itself comes from BannerHeightUtil. Margins in the data are in dp and are
     * converted to pixels for the image list.
     */
    private void applyLayoutParams() {
        if (bannerData == null || bannerData.ratio <= 0) {// 轮播图比例
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view not yet added to a parent can have no layout params, so a full-width,
        // wrap-content set is made to carry the height.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        lp.height = BannerHeightUtil.getBannerHeight();

        setLayoutParams(lp);

        FrameLayout.LayoutParams bannerLayoutParams = (LayoutParams) bannerImageList.getLayoutParams();
        bannerLayoutParams.width = LayoutParams.MATCH_PARENT;
        bannerLayoutParams.height = LayoutParams.MATCH_PARENT;

        bannerLayoutParams.leftMargin = DensityUtils.dp2px(getContext(), bannerData.marginLeft);
        bannerLayoutParams.rightMargin = DensityUtils.dp2px(getContext(), bannerData.marginRight);
        bannerLayoutParams.topMargin = DensityUtils.dp2px(getContext(), bannerData.marginTop);
        bannerImageList.setLayoutParams(bannerLayoutParams);

    }

    /**
     * 轮播图pager滚动到下一项
     */
    private void scrollNext() {
        // Skipped while paused. The index is pre-incremented, so the scroll target and the dot
        // update both use the new page; the idle listener later corrects currentPosition if the
        // scroll lands elsewhere.
        if (bannerImageList != null && !paused && currentPosition <= bannerAdapter.getItemCount()) {
            bannerImageList.smoothScrollToPosition(++currentPosition);// 滚动到下一页
            Logz.d("scrollNextBanner  :%s", currentPosition);
            notifyPointSelected();
        }
    }

    /**
     * 通知点指示器有变化
     */
    private void notifyPointSelected() {
        // Dots are indexed by real position, e.g. pager index 5 over 3 items lights dot 2.
        pointAdapter.selectPoint(getRealPosition());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down cancels pending scrolls so the timer does not move the pager under the
        // finger. Up or cancel restarts it after 3000 ms unless paused. That also sets delayMillis
        // to 3000, so later steps use 3000 until resumeScrollWithDelay sets the interval again.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrollHandler != null) {
                    autoScrollHandler.cancelMessages();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoScrollHandler != null && !paused && bannerData != null && bannerData.isAutoScroll()) {
                    autoScrollHandler.scheduleScroll(3000);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 使用真实位置描述当前轮播图
     *
     * @return 当前轮播图位置
     */
    public int getCurrentItem() {
        return getRealPosition();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Messages are cancelled and the handler dropped only when the hosting Activity is
        // finishing; any other detach leaves the timer chain running.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            if (autoScrollHandler != null) {
                autoScrollHandler.cancelMessages();
                autoScrollHandler = null;
            }
        }
    }

    /**
     * Must be set before exposures are reported for the once-per-id behaviour to apply to them.
     */
    public void setSourceType(int from) {
        sourceType = from;
    }

    /**
     * 设置轮播图数据
     */
    public void setData(BannerData data) {
        // Null data is ignored and the current banner stays. Passing the same instance again, once
        // the adapter is attached, only tries a delayed resume and does not rebind.
        if (data == null) {
            return;
        }
        //重复数据，只是滚动
        if (bannerData == data && bannerAdapter != null && bannerImageList.getAdapter() == bannerAdapter) {
            resumeScrollWithDelay();
            return;
        }
        // currentPosition is not reset, so after a data change getRealPosition folds the old index
        // onto the new item count.
        bannerData = data;
        applyLayoutParams();
        // First call: both adapters are built and both lists set up; this runs only once because
        // setupImageList adds listeners and setupPointList adds a decoration each time they run.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(bannerData.items, bannerData.loop);
            bannerAdapter.setContext(getContext());
            setupImageList();
            bannerAdapter.notifyDataSetChanged();
            pointAdapter = new PointAdapter();
            pointAdapter.resetPoints(bannerData.size());
            setupPointList();
            pointAdapter.notifyDataSetChanged();
        } else {
            // Later calls reuse the adapters and replace their contents; resetPoints moves the lit
            // dot back to 0.
            bannerAdapter.setItems(bannerData.items);
            bannerAdapter.setLoop(bannerData.loop);
            bannerAdapter.notifyDataSetChanged();
            pointAdapter.resetPoints(bannerData.size());
            pointAdapter.notifyDataSetChanged();
        }
        // Starts the timer only if the view is paused at this moment; otherwise this returns false
        // and nothing is scheduled.
        resumeScrollWithDelay();
    }

    // 暂停自动轮播
    public boolean pauseScroll() {
        // Returns false when already paused, so callers can tell whether this call changed state.
        if (paused) {
            return false;
        }
        Logz.i("banner view pause scroll,loop = %s", (bannerData == null ? false : bannerData.loop));
        paused = true;
        if (autoScrollHandler != null) {
            autoScrollHandler.cancelMessages();// 移除所有消息
        }
        return true;
    }

    /**
     * 恢复自动轮播
     *
     * @return true , 从暂停恢复;
     * false , 之前就不是暂停状态;
     */
    public boolean resumeScroll() {
        if (!paused) {//不是暂停状态
            return false;
        }
        // When the data is not auto-scroll the view stays paused, yet true is still returned.
        if (bannerData != null && bannerData.isAutoScroll()) { //轮播
            Logz.i("banner view start scroll,loop = %s", bannerData.loop);
            paused = false;
            if (autoScrollHandler != null) {
                autoScrollHandler.cancelMessages();// 移除所有消息
                // Pending messages are cleared first so only one chain runs, then the first step
                // fires at once instead of after the interval.
                autoScrollHandler.sendScrollNow();
            }
        }
        return true;
    }

    /**
     * 恢复自动轮播
     *
     * @return true , 从暂停恢复;
     * false , 之前就不是暂停状态;
     */
    public boolean resumeScrollWithDelay() {
        if (!paused) {//不是暂停状态
            return false;
        }
        if (bannerData != null && bannerData.isAutoScroll()) { //自动轮播
            Logz.i("banner view start scroll,loop = %s", bannerData.loop);
            paused = false;
            if (autoScrollHandler != null) {
                autoScrollHandler.cancelMessages();// 移除所有消息
                // The interval is in seconds, e.g. an interval of 3 gives a 3000 ms wait before
                // the first step and between later ones.
                autoScrollHandler.scheduleScroll((long) ((bannerData.interval * 1000)));
            }
        }
        return true;
    }

    /**
     * 轮播图
     */
    private class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

        private Context context;

        /**
         * The adapter keeps its own list, filled by copying in setItems, so later changes to the
         * list in BannerData reach it only through another setItems call.
         */
        private List<BannerData.BannerItem> items = new ArrayList<>();
        private boolean loop;

        public BannerAdapter(List<BannerData.BannerItem> items, boolean loop) {
            setItems(items);
            this.loop = loop;
        }

        /**
         * Folds an adapter position onto the item list, e.g. position 4 with 3 items gives item 1.
         */
        private BannerData.BannerItem getItem(int position) {
            int realIndex = position % items.size();
            if (realIndex <= items.size() - 1) {
                return items.get(realIndex);
            }
            return null;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // With loop on and two or more items the count is Integer.MAX_VALUE so the pager can
            // keep advancing; otherwise it equals the item count. Binding only happens when the
            // count is above 0, so the modulo in getItem never divides by zero.
            return loop && items.size() > 1 ? Integer.MAX_VALUE : items.size();
        }


        /**
         * A null list is ignored and the previous items stay.
         */
        public void setItems(List<BannerData.BannerItem> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
        }

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_live_home_banner_item_layout, parent, false));
        }

        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            final BannerData.BannerItem item = getItem(position);
            if (item != null) {
                ImageView bannerImage = holder.bannerImage;

                // The image is loaded only when the photo chain ends in a non-empty original file.
                if (item.photo != null && item.photo.original != null && !TextUtils.isEmpty(item.photo.original.file)) {
                    ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions.Builder()
                            .build();
                    LZImageLoader.getInstance().displayImage(item.photo.original.file, bannerImage, imageLoaderOptions);
                }
                // The listener is rebuilt on each bind so it captures the item now bound to this
                // page.
                holder.bannerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.action != null) {
                            AppRouter.CommonServices.actionEngine.action(item.action, LiveHomeBannerView.this.getContext());
                        }

                        // The click is reported for getRealPosition, the page the view tracks as
                        // current, not for the adapter position this holder was bound to.
                        reportBannerClick();
                    }
                });
            }
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {

            public ImageView bannerImage;
            public RelativeLayout bannerLayout;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                bannerImage = itemView.findViewById(R.id.iv_banner);
                bannerLayout = itemView.findViewById(R.id.cv_banner_layout);
            }
        }
    }

    /**
     * Holds one selected flag per banner item; after any selection exactly one flag is true.
     */
    private class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> {

        private List<Boolean> points = new ArrayList<>();

        /**
         * Rebuilds the flags for count items, all off, then lights the first; with a count of 0
         * the list stays empty.
         */
        public void resetPoints(int count) {
            points.clear();
            for (int i = 0; i < count; i++) {
                points.add(false);
            }
            if (count > 0) {
                selectPoint(0);
            }
        }


        public void selectPoint(int selPosition) {
            // An index past the end is ignored, leaving the current dot lit.
            if (points == null || selPosition > points.size() - 1) {
                return;
            }
            for (int i = 0; i < points.size(); i++) {
                points.set(i, false);
            }
            points.set(selPosition, true);
            // Rebinds every dot, since both the old and the new selection change.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return points == null ? 0 : points.size();
        }

        @NonNull
        @Override
        public PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PointViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_live_home_banner_point_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PointViewHolder holder, int position) {
            boolean selected = points.get(position);
            // The dot's enabled state carries the selection.
            holder.pointImage.setEnabled(selected);
        }

        class PointViewHolder extends RecyclerView.ViewHolder {

            public ImageView pointImage;

            public PointViewHolder(@NonNull View itemView) {
                super(itemView);
                pointImage = itemView.findViewById(R.id.iv_point);
            }
        }

    }

    /**
     * Reports the page at getRealPosition only when DensityUtils.isViewVisible(this, 0.1f) passes
     * and that position has an item; any exception is logged rather than thrown.
     */
    public void reportBannerExposure() {
        try {
            if (DensityUtils.isViewVisible(this, 0.1f) && bannerData != null) {
                int pos = getRealPosition();
                if (bannerData.items.size() > pos) {
                    BannerData.BannerItem item = bannerData.items.get(pos);
                    if (item != null) {
                        long targetId = item.targetId;
                        // With sourceType set, reportedIds limits each targetId to one report per
                        // process; without it, every call reports.
                        if (sourceType >= 0) {
                            if (!reportedIds.contains(targetId)) {
                                String logo = item.logo;
                                LiveCardExposureManager.getInstance().reportBannerExposure(LiveCardExposureManager.getInstance().getReportSource(), targetId, logo, pos, sourceType);
                                reportedIds.add(targetId);
                            }
                        } else {
                            String logo = item.logo;
                            LiveCardExposureManager.getInstance().reportBannerExposure(LiveCardExposureManager.getInstance().getReportSource(), targetId, logo, pos);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Reports a click on the current real page with the same report source as exposures; unlike
     * exposure it has no visibility check and no dedup.
     */
    public void reportBannerClick() {
        if (bannerData != null) {
            int pos = getRealPosition();
            if (bannerData.items.size() > pos) {
                BannerData.BannerItem item = bannerData.items.get(pos);
                if (item != null) {
                    long targetId = item.targetId;
                    String logo = item.logo;
                    LiveCardExposureManager.getInstance().reportBannerClick(LiveCardExposureManager.getInstance().getReportSource(), targetId, logo, pos, sourceType);
                }
            }
        }
    }
}
