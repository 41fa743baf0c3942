/*
 * A horizontal banner carousel: one RecyclerView shows the banner images one page at a time, using
 * a PagerSnapHelper, and a second RecyclerView draws a row of indicator dots. setBannerData loads
 * the items into BannerAdapter, resets the dots and can start auto scrolling. AutoScrollHandler
 * then posts MSG_SCROLL messages, and each one calls scrollNextBanner and schedules the next,
 * gated by the shared paused flag, isScrollBlocked and touch events. In loop mode the adapter
 * reports Integer.MAX_VALUE items, so currentPosition is an ever-growing adapter position.
 * getRealPosition reduces it modulo the item count for the dots, click reports and exposure
 * reports, and each item id is reported as exposed at most once until clearExposedIds.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.home.managers.LiveCardExposureManager;
import com.dorvinia.cylavik.livebusiness.home.models.BannerData;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PPHomeBannerView extends FrameLayout {
    private Context context;
    private RecyclerView bannerList;
    private RecyclerView pointList;
    private BannerAdapter bannerAdapter;
    private PointAdapter pointAdapter;
    private LinearLayoutManager bannerLayoutManager;
    private LinearLayoutManager pointLayoutManager;
    /**
     * Adapter position of the page on screen; in loop mode it keeps growing past the item count,
     * so it must go through getRealPosition before it indexes items.
     */
    private int currentPosition;
    /**
     * Starts true so that the first resume call can start scrolling; it also gates
     * scrollNextBanner, the exposure reports and the restart after a touch.
     */
    private boolean paused = true;
    private AutoScrollHandler autoScrollHandler;
    /**
     * Ids already reported by reportBannerExposure; a repeated id is skipped until clearExposedIds
     * empties the set.
     */
    private Set<Long> exposedIds = new HashSet<>();
    /**
     * Compared by reference in setBannerData, so passing the same object again only toggles auto
     * scroll and keeps the current page.
     */
    private BannerData bannerData;

    public PPHomeBannerView(@NonNull Context context) {
        this(context, null);
    }

    public PPHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PPHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout must be inflated before the findViewById calls below, or both lists would be
        // null.
        inflate(context, R.layout.view_live_home_banner_layout, this);
        this.context = context;
        // The handler is created with no Looper argument, so it runs on the constructing thread's
        // looper and holds this view only weakly.
        autoScrollHandler = new AutoScrollHandler(this);
        bannerList = (RecyclerView) this.findViewById(R.id.rv_banner_img);
        pointList = (RecyclerView) this.findViewById(R.id.rv_banner_point);
        bannerAdapter = new BannerAdapter();
        bannerAdapter.setContext(getContext());
        setupBannerList();
        pointAdapter = new PointAdapter();
        setupPointList();
    }


    public void setBannerData(BannerData banners, boolean isAutoScroll) {
        if (banners == null) {
            return;
        }

        // Same data object with the adapter still attached: the list is not rebuilt, only auto
        // scroll is switched on or off.
        if (this.bannerData == banners && bannerAdapter != null && bannerList.getAdapter() == bannerAdapter) {
            if (isAutoScroll) {
                resumeAutoScrollWithInterval();
            } else {
                pauseAutoScroll();
            }
            return;
        }
        // New data path: with isAutoScroll false, an auto scroll that is already running is not
        // paused here.
        this.bannerData = banners;
        // Sized first, so the height from heightRatio and the margins are in place before the
        // pages are rebound.
        updateBannerSize();
        // setItems ignores a null list and keeps the previous items.
        bannerAdapter.setItems(bannerData.items);
        bannerAdapter.setLoop(bannerData.loop);
        bannerAdapter.notifyDataSetChanged();
        // Back to the first page; otherwise a large loop position from the old data would carry
        // over.
        currentPosition = 0;
        bannerList.scrollToPosition(0);
        // One dot per getCount(), with dot 0 selected when the count is positive.
        pointAdapter.resetPoints(bannerData.getCount());
        pointAdapter.notifyDataSetChanged();

        if (isAutoScroll) {
            resumeAutoScrollWithInterval();
        }
    }

    public void setBannerDataDefault(BannerData banners) {
        setBannerData(banners, true);
    }

    private void setupBannerList() {
        bannerList.setAdapter(bannerAdapter);

        bannerLayoutManager = new LinearLayoutManager(getContext());
        bannerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerList.setLayoutManager(bannerLayoutManager);

        bannerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logz.d("onScrollStateChanged.....");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the first and last visible positions are equal, a single page fills the
                    // list, so the snap has settled. A manual swipe then moves currentPosition,
                    // and the next auto scroll continues from there.
                    int firstPosition = bannerLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = bannerLayoutManager.findLastVisibleItemPosition();
                    if (currentPosition != firstPosition && firstPosition == lastPosition) {
                        currentPosition = firstPosition;
                        updatePointIndicator();
                    }
                    // Exposure is reported only while auto scroll is active.
                    if (!paused) {
                        reportBannerExposure();
                    }
                }
            }
        });

        bannerList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder != null && holder instanceof BannerAdapter.BannerViewHolder) {
                    try {
                        BannerAdapter.BannerViewHolder bannerViewHolder = (BannerAdapter.BannerViewHolder) holder;
                        if (bannerViewHolder.bannerImage != null) {
                            // Cancels the Glide request and releases the image of a recycled page,
                            // so a reused holder never shows a late result for an old position.
                            Glide.with(bannerViewHolder.bannerImage).clear(bannerViewHolder.bannerImage);
                        }
                    } catch (Exception e1) {
                        Logz.e(e1);
                    }
                }
            }
        });
        new PagerSnapHelper().attachToRecyclerView(bannerList);        // 列表滚动居中显示
    }

    /**
     * 获取真实的position
     */
    private int getRealPosition() {
        if (bannerData == null) {
            return 0;
        }
        // Example: 3 items with currentPosition 7 gives page 1; a count of 0 gives 0 instead of a
        // division by zero.
        return bannerData.getCount() == 0 ? 0 : currentPosition % bannerData.getCount();
    }

    private void setupPointList() {
        pointLayoutManager = new LinearLayoutManager(getContext());
        pointLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pointList.setAdapter(pointAdapter);
        pointList.setLayoutManager(pointLayoutManager);
        pointList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every dot, including the last, gets a 4dp gap on its right.
                outRect.right = (DensityUtils.dp2px(4.0f));
            }
        });
    }

    private class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
        private List<BannerData.BannerItem> items = new ArrayList<>();
        private Context context;
        private boolean loop;

        public BannerAdapter() {

        }

        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * The no-arg constructor plus setItems and setLoop is the path this view uses; this one
         * sets both values at once.
         */
        public BannerAdapter(List<BannerData.BannerItem> items, boolean loop) {
            setItems(items);
            this.loop = loop;
        }

        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        /**
         * 当为循环模式时返回最大值，不为循环模式或无数据时返回实际数据的长度
         */
        @Override
        public int getItemCount() {
            // Example: a loop with 3 items reports Integer.MAX_VALUE, so the list can always
            // scroll forward; a loop with 1 item reports 1 and never scrolls.
            return loop && items.size() > 1 ? Integer.MAX_VALUE : items.size();
        }

        /**
         * 获取真实的位置数据
         */
        private BannerData.BannerItem getItem(int position) {
            // Maps any adapter position onto the real list, for example position 5 with 3 items
            // gives item 2.
            position = position % items.size();
            if (position <= items.size() - 1) {
                return items.get(position);
            }
            return null;
        }

        public void setItems(List<BannerData.BannerItem> data) {
            if (data != null) {
                items.clear();
                items.addAll(data);
            }
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_home_banner_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(BannerViewHolder holder, int position) {
            final BannerData.BannerItem item = getItem(position);
            if (item != null) {
                ImageView bannerImage = holder.bannerImage;
                if (item.photo != null) {
                    if (item.photo.original != null) {
                        if (!TextUtils.isEmpty(item.photo.original.file)) {
                            // Only a non-empty original file is loaded, with center crop, 8dp
                            // corners and a cross fade.
                            ImageLoaderHolder.getInstance().load(item.photo.original.file)
                                    .centerCrop()
                                    .roundCorner(DensityUtils.dp2px(8.0f))
                                    .crossFade()
                                    .into(bannerImage);
                        }
                    }
                }
                // The click runs the item's action and then reports the click for the page
                // currently at currentPosition, through getRealPosition.
                holder.bannerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Action action = item.action;
                        if (action != null) {
                            AppRouter.HostServices.actionEngine.action(action, getContext());
                        }
                        reportBannerClick();
                    }
                });
            }
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView bannerImage;
            public View bannerLayout;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                bannerImage = itemView.findViewById(R.id.iv_banner);
                bannerLayout = itemView.findViewById(R.id.cv_banner_layout);
            }
        }
    }

    private class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> {

        /**
         * One flag per dot; after resetPoints with a positive count, exactly one flag is true.
         */
        private List<Boolean> pointStates = new ArrayList<>();

        /**
         * 重置point个数
         */
        public void resetPoints(int count) {
            // A count of 0 leaves an empty list and selects nothing; the caller then calls
            // notifyDataSetChanged itself.
            this.pointStates.clear();
            for (int i = 0; i < count; i++) {
                pointStates.add(false);
            }
            if (count > 0) {
                selectPoint(0);
            }
        }

        /**
         * 选中某个point
         */
        public void selectPoint(int position) {
            // An index past the last dot is ignored, for example position 3 when there are 3 dots.
            if (pointStates == null || position > (pointStates.size() - 1)) {
                return;
            }
            for (int i = 0; i < pointStates.size(); i++) {
                pointStates.set(i, false);
            }
            pointStates.set(position, true);
            // Rebinds every dot, so the previously selected one is switched off too.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return pointStates == null ? 0 : pointStates.size();
        }

        @Override
        public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_home_banner_point_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(PointViewHolder holder, int position) {
            boolean isCheck = pointStates.get(position);
            // The selected dot is the one that is enabled; every other dot is disabled.
            holder.pointImage.setEnabled(isCheck);
        }

        class PointViewHolder extends RecyclerView.ViewHolder {
            public ImageView pointImage;

            public PointViewHolder(@NonNull View itemView) {
                super(itemView);
                this.pointImage = (ImageView) itemView.findViewById(R.id.iv_point);
            }
        }
    }

    public void reportBannerClick() {
        if (bannerData != null) {
            int realPosition = getRealPosition();
            // The bounds check protects against items and getCount() disagreeing, which would give
            // a real position outside the list.
            if (bannerData.items.size() > realPosition && realPosition >= 0) {
                BannerData.BannerItem item = bannerData.items.get(realPosition);
                if (item != null) {
                    long id = item.id;
                    String title = item.title;
                    LiveCardExposureManager.getInstance().reportClick(LiveCardExposureManager.getInstance().getSource(), id, title, realPosition);
                }
            }
        }
    }

    /**
     * 上报轮播图曝光
     */
    public void reportBannerExposure() {
        try {
            // Any exception is logged instead of thrown, so an exposure failure cannot break
            // scrolling.
            if (DensityUtils.isViewVisible(this, 0.1f)) {       // banner可见度大于0.1上报
                if (bannerData != null) {
                    int position = getRealPosition();
                    if (bannerData.items.size() > position) {
                        BannerData.BannerItem item = bannerData.items.get(position);
                        if (item != null) {
                            long id = item.id;
                            // Deduplicates by id, so the same banner reached again while looping
                            // is reported only once.
                            if (!exposedIds.contains(id)) {
                                String title = item.title;
                                LiveCardExposureManager.getInstance().reportExposure(LiveCardExposureManager.getInstance().getSource(), id, title, position);
                                exposedIds.add(id);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * After this call every banner can be reported as exposed again.
     */
    public void clearExposedIds() {
        exposedIds.clear();
    }


    /**
     * 停止自动滚动
     *
     * @return true 执行暂停动作, false 不执行暂停(已是暂停状态)
     */
    public boolean pauseAutoScroll() {
        // Already paused: returns false and leaves the queue untouched; otherwise the pending
        // scroll messages are removed.
        if (paused) {
            return false;
        }
        Logz.i("banner view pause scroll,loop = %s", bannerData == null ? false : bannerData.loop);
        paused = true;
        if (autoScrollHandler != null) {
            autoScrollHandler.clearMessages();
        }
        return true;
    }

    /**
     * 是否不可滚动
     */
    private boolean isScrollBlocked() {
        // Example: 3 items without loop, sitting on item 2, is blocked, so the handler stops
        // rescheduling while paused stays false.
        return bannerData == null || bannerData.items.size() <= 1
                || (!bannerData.loop
                && getCurrentItem() >= bannerData.items.size() - 1);
    }

    /**
     * 修复轮播图大小
     */
    private void updateBannerSize() {
        // Does nothing unless heightRatio is positive; the view then keeps its layout height.
        if (bannerData != null && bannerData.heightRatio > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                // Before the view is attached it has no params, so FrameLayout params are created.
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            // Height is the screen width minus 32dp, times the ratio. Example: a 1080px screen at
            // density 3 gives (1080 - 96) * 0.5 = 492px.
            params.height = (int) ((DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(32)) * bannerData.heightRatio);
            setLayoutParams(params);

            // The cast requires the list's params to be FrameLayout params, as set by the inflated
            // layout.
            LayoutParams bannerParams = (FrameLayout.LayoutParams) bannerList.getLayoutParams();
            bannerParams.width = LayoutParams.MATCH_PARENT;
            bannerParams.height = LayoutParams.MATCH_PARENT;
            bannerParams.leftMargin = DensityUtils.dipToPx(getContext(), bannerData.leftMargin);
            bannerParams.rightMargin = DensityUtils.dipToPx(getContext(), bannerData.rightMargin);
            bannerList.setLayoutParams(bannerParams);
        }
    }

    /**
     * 开始自动滚动
     *
     * @return true 执行开始自动滚动方法, false 不执行任何动作([已是开始自动滚动到状态])
     */
    public boolean resumeAutoScroll() {
        if (!paused) {
            return false;
        }
        // When the data cannot auto scroll it returns true and stays paused, so a true result does
        // not prove that scrolling started.
        if (bannerData == null || !bannerData.canAutoScroll()) {
            //不满足自动滚动条件时不启动自动滚动
            return true;
        }
        Logz.i("banner view start scroll,loop = %s", bannerData.loop);
        paused = false;
        if (autoScrollHandler != null) {
            autoScrollHandler.clearMessages();
            // Posts the first scroll immediately instead of waiting an interval.
            autoScrollHandler.scrollNow();
        }
        return true;
    }

    /**
     * 开始自动滚动，使用数据中的时间间隔
     */
    public boolean resumeAutoScrollWithInterval() {
        if (!paused) {
            return false;
        }
        if (bannerData == null || !bannerData.canAutoScroll()) {
            //不满足自动滚动条件时不启动自动滚动
            return true;
        }
        Logz.i("banner view start scroll,loop = %s", bannerData.loop);
        paused = false;
        if (autoScrollHandler != null) {
            autoScrollHandler.clearMessages();
            // intervalSeconds is converted to milliseconds, for example 2.5 gives 2500 ms.
            autoScrollHandler.startDelayed((long) (bannerData.intervalSeconds * 1000.0));
        }
        return true;
    }

    private void scrollNextBanner() {
        if (bannerList != null && !paused
                && currentPosition <= bannerAdapter.getItemCount()) {
            bannerList.smoothScrollToPosition(++currentPosition);
            Logz.d("scrollNextBanner  :%s", currentPosition);
            updatePointIndicator();
        }
    }

    private void updatePointIndicator() {
        pointAdapter.selectPoint(getRealPosition());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrollHandler != null) {
                    // On press, pending scrolls are dropped so the page does not move under the
                    // finger; paused itself does not change.
                    autoScrollHandler.clearMessages();
                }
                break;
            case MotionEvent.ACTION_UP:   //指的是触摸屏幕后放开
            case MotionEvent.ACTION_CANCEL:  //手指移出当前的控件
                if (autoScrollHandler != null && !paused) {
                    // While not paused, auto scroll restarts 3 seconds after the finger lifts or
                    // the gesture is cancelled.
                    autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_SCROLL, 3000L);
                }
                break;
        }
        // The event is always passed on, so the list still handles swipes and the pages still get
        // their clicks.
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentItem() {
        // Returns the real item index, not the looping adapter position.
        return getRealPosition();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The handler is dropped only when the Activity context is finishing. A plain detach, or a
        // context that is not an Activity, keeps queued messages, and the null checks elsewhere
        // then skip the handler.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                if (autoScrollHandler != null) {
                    autoScrollHandler.clearMessages();
                    autoScrollHandler = null;
                }
            }
        }
    }

    /**
     * Static, with a weak reference, so queued messages do not hold the view strongly.
     */
    private static class AutoScrollHandler extends Handler {
        private WeakReference<PPHomeBannerView> bannerRef;
        private static final int MSG_SCROLL = 1;
        /**
         * Sent by sendStop and removed by clearMessages, but handleMessage has no case for it, so
         * it is ignored.
         */
        private static final int MSG_STOP = 2;
        /**
         * Delay in milliseconds between scrolls; 0 is replaced by 3000.
         */
        private long interval;

        public AutoScrollHandler(PPHomeBannerView bannerView) {
            super();
            this.bannerRef = new WeakReference<>(bannerView);
        }

        public void startDelayed(long inter) {
            interval = inter;
            // With inter 0 the first scroll is posted without delay, and later ones wait 3000 ms,
            // because only the stored interval is replaced.
            if (inter == 0) {
                this.interval = 3000;
            }
            sendEmptyMessageDelayed(MSG_SCROLL, inter);
        }

        public void sendStop() {
            sendEmptyMessage(MSG_STOP);
        }

        public void scheduleNext() {
            if (interval == 0) {
                this.interval = 3000;
            }
            sendEmptyMessageDelayed(MSG_SCROLL, interval);
        }

        public void scrollNow() {
            sendEmptyMessage(MSG_SCROLL);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view has been collected, so the message is dropped and no further scroll is
            // scheduled.
            if (bannerRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SCROLL:
                    // When blocked, no next message is scheduled, so the chain ends until a resume
                    // call or a touch release posts again.
                    if (bannerRef.get().isScrollBlocked()) {
                        return;
                    }
                    bannerRef.get().scrollNextBanner();
                    // Each scroll schedules the next one, which keeps the chain going at the
                    // stored interval.
                    scheduleNext();
                    break;
            }
        }

        public void clearMessages() {
            removeMessages(MSG_SCROLL);
            removeMessages(MSG_STOP);
        }
    }
}
