/*
 * Shows guest items in a horizontal paged RecyclerView driven by GalleryLayoutManager, with
 * optional endless looping and timed auto-advance. setData builds the adapter, touch listener and
 * selection listener, so the item view creator and loop flag need to be set before it. In loop
 * mode the adapter reports Integer.MAX_VALUE positions, and toRealPosition maps each one back to
 * an index in items. The view posts itself as a Runnable to auto-advance: touches pause it,
 * lifting the finger resumes it, and it also starts on attach and stops on detach.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.live.home.guest.models.bean.GuestInfo;
import app.ui.widget.DebouncedClickListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.livehome.views.layoutmanager.GalleryLayoutManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

public class RecommendGuestPager extends FrameLayout implements Runnable {

    /**
     * Delay in milliseconds passed to postDelayed between auto-advance steps.
     */
    private static final int DEFAULT_INTERVAL = 1500;
    /**
     * Also used as the adapter's item count when looping with more than one item; run treats the
     * position one below it as the last page.
     */
    private static final int LOOP_MAX_POSITION = Integer.MAX_VALUE; // 无限轮播最大定位

    private RecyclerView pager;
    /**
     * Holds its own copy of the data given to setData; toRealPosition takes positions modulo its
     * size.
     */
    private List<GuestInfo> items = new ArrayList<>();

    private boolean autoPlay;
    /**
     * Read each time a step is scheduled, so a new value takes effect from the next step.
     */
    private int intervalTime = DEFAULT_INTERVAL;
    /**
     * The adapter reads this flag in getItemCount and on bind without being notified of a change,
     * so set it before setData.
     */
    private boolean loop = false;
    /**
     * Only startAutoPlay and stopAutoPlay change this flag, and run does not check it.
     */
    private boolean running;

    private GalleryLayoutManager layoutManager;
    private PagerAdapter2<GuestInfo> adapter;
    /**
     * Kept so that each adapter built in setupPager receives it; while it is null the adapter
     * reports zero items.
     */
    private ItemViewCreator<GuestInfo> viewCreator;

    private List<OnPageSelectedCallback> pageSelectedCallbacks = new ArrayList<>();
    private List<OnDragPageMoveCallback> dragPageMoveCallbacks = new ArrayList<>();
    /**
     * 最小滑动速度
     */
    private int minFlingVelocity;
    /**
     * 按下时的坐标
     */
    private float downX, downY;
    /**
     * Obtained on the first touch and recycled in onDetachedFromWindow.
     */
    private VelocityTracker velocityTracker;

    private OnItemClickListener itemClickListener;

    public RecommendGuestPager(@NonNull Context context) {
        this(context, null);
    }

    public RecommendGuestPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendGuestPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built once here and attached again on every setupPager call.
        this.layoutManager = new GalleryLayoutManager(0);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_recommend_guest_pager, this, true);
        bindPagerView(this);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }


    /**
     * Runs on every setData call. Each call replaces the touch listener, attaches the layout
     * manager again and installs a new adapter, so adapter stays null until the first setData.
     */
    private void setupPager() {
        pager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // Every event is fed to the tracker so the velocity read on ACTION_UP covers the
                // whole gesture.
                velocityTracker.addMovement(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP: {
                        float x = event.getX();
                        float y = event.getY();
                        float deltaX = Math.abs(x - downX);
                        float deltaY = Math.abs(y - downY);
                        // 滑动距离超过控件宽度的1/3.5，或速度超过最小滑动速度时，视为拖动翻页
                        float distanceHalfW = getWidth() / 3.5f;

                        // Passing 1000 gives velocities in pixels per second, the same unit as
                        // minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = Math.abs(velocityTracker.getXVelocity());
                        float yVelocity = Math.abs(velocityTracker.getYVelocity());

                        // Movement on either axis counts, so a vertical swipe past the threshold
                        // also notifies the drag callbacks.
                        if (deltaX > distanceHalfW || deltaY > distanceHalfW || xVelocity > minFlingVelocity
                                || yVelocity > minFlingVelocity) {
                            for (OnDragPageMoveCallback callback : dragPageMoveCallbacks) {
                                callback.onDragPageMove();
                            }
                        }
                    }
                        break;
                }

                // Returns false so the RecyclerView still receives the event and scrolls as usual.
                return false;
            }
        });
        this.layoutManager.attach(pager, 1);
        this.layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // Example: in loop mode with 5 items, selected position 12 is reported as 2.
                position = loop ? toRealPosition(position) : position;
                for (OnPageSelectedCallback callback : pageSelectedCallbacks) {
                    callback.onPageSelected(position);
                }
            }
        });
        adapter = new PagerAdapter2<>();
        // Hands the adapter a creator set before setData; later changes go through
        // setItemViewCreator.
        adapter.setViewCreator(viewCreator);
        pager.setAdapter(adapter);
    }

    private void bindPagerView(View view) {
        pager = view.findViewById(R.id.pager);
    }

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        running = true;
        // Removing any pending post first leaves at most one scheduled run.
        removeCallbacks(this);
        postDelayed(this, intervalTime);
    }

    /**
     * 停止轮播
     */
    public void stopAutoPlay() {
        running = false;
        removeCallbacks(this);
    }

    public void moveToPosition(int position, boolean smooth) {
        if (smooth) {
            this.pager.smoothScrollToPosition(position);
        } else {
            this.pager.scrollToPosition(position);
        }
    }

    private int toRealPosition(int position) {
        // With no items it returns the size, which is 0, and never divides by zero; otherwise, for
        // example, 5 items and position 12 give 2.
        return items.isEmpty() ? items.size() : position % items.size();
    }

    // 设置数据并重新初始化列表
    public void setData(List<GuestInfo> data) {
        // data must not be null, because addAll is called on it.
        setupPager();
        this.items.clear();
        this.items.addAll(data);
        if (adapter != null) {
            // The adapter copies the list into its own and calls notifyDataSetChanged.
            adapter.setItems(items);
        }
    }

    // 添加翻页监听，因为回调未做异常安全处理，所以谨慎使用
    public void addOnPageSelectedCallback(OnPageSelectedCallback callback) {
        this.pageSelectedCallbacks.add(callback);
    }

    public void addOnDragPageMoveCallback(OnDragPageMoveCallback callback) {
        this.dragPageMoveCallbacks.add(callback);
    }

    public boolean isRunning() {
        return running;
    }

    // 根据状态定时翻页
    public void run() {
        // With no data it only reschedules, so paging begins once data arrives, provided the chain
        // has not been stopped.
        if (items.isEmpty()) { // 没有数据时不响应滚动动作
            this.postDelayed(this, intervalTime);
            return;
        }

        // Index of the last page: size - 1 normally, or LOOP_MAX_POSITION - 1 when looping.
        int randomCount = loop ? LOOP_MAX_POSITION - 1 : items.size() - 1;
        int currentPosition = loop ? getCurrentItemPosition() : getRealCurrentItemPosition();
        // Example: without looping and with 3 items, a step at position 2 scrolls back to 0, and a
        // step at 1 moves to 2.
        if (currentPosition == randomCount) {
            moveToPosition(0, true);
            // 到最后一页, 滚动到第一页
            Logz.d("陪陪分发 => 推荐陪陪列表，无限轮播结束 => 滚动回第一个");
        } else {
            // 未到最后一页, 滚动到下一页
            moveToPosition(getCurrentItemPosition() + 1, true);
        }

        // Reschedules on every path, so steps continue until stopAutoPlay removes the callback.
        this.postDelayed(this, intervalTime);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公开方法
    ///////////////////////////////////////////////////////////////////////////

    public void setCurrentItemPosition(int position) {
        moveToPosition(position, true);
    }

    public int getCurrentItemPosition() {
        // This is the adapter position, which can be far beyond items.size() in loop mode.
        return layoutManager.getCurrentSelectedPosition();
    }

    public int getRealCurrentItemPosition() {
        return loop ? toRealPosition(getCurrentItemPosition()) : getCurrentItemPosition();
    }

    public void setItemViewCreator(ItemViewCreator<GuestInfo> viewCreator) {
        this.viewCreator = viewCreator;
        if (this.adapter != null) {
            this.adapter.setViewCreator(viewCreator);
        }
    }

    public void setPageTransformer(GalleryLayoutManager.ItemTransformer transformer) {
        this.layoutManager.setItemTransformer(transformer);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RecyclerView getPagerView() {
        return pager;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        // Only read on attach and on touch-up or cancel, so setting it does not start or stop
        // playback by itself.
        this.autoPlay = autoPlay;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 重写方法
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain of posted runs before the view leaves the window, then releases the
        // tracker.
        stopAutoPlay();
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a press, ask ancestors not to intercept the gesture, and pause auto-advance
                // while the finger is down.
                requestDisallowInterceptTouchEvent(true);
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                // On lift or cancel, let ancestors intercept again and restart the timer from a
                // full interval if auto-play is on.
                if (autoPlay) {
                    startAutoPlay();
                }
                break;
        }
        // Always handed to super, so the pager and its touch listener still receive every event.
        return super.dispatchTouchEvent(ev);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部类
    ///////////////////////////////////////////////////////////////////////////

    private static class PagerViewHolder extends RecyclerView.ViewHolder {
        PagerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class PagerAdapter2<T> extends RecyclerView.Adapter<PagerViewHolder> {

        private ItemViewCreator<T> viewCreator;
        private List<T> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            if (viewCreator == null) {
                return 0;
            }
            // A single item is never looped; its count stays 1 even when loop is set.
            if (this.items.isEmpty()) {
                return 0;
            } else if (this.items.size() == 1) {
                // 只有一个时
                return this.items.size();
            } else {
                // Looping returns LOOP_MAX_POSITION positions, and onBindViewHolder maps each one
                // back with toRealPosition.
                return loop ? LOOP_MAX_POSITION : this.items.size();
            }
        }

        void setViewCreator(ItemViewCreator<T> viewCreator) {
            this.viewCreator = viewCreator;
        }

        @NonNull
        @Override
        public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            return new PagerViewHolder(viewCreator.onCreateView(context, parent));
        }

        void setItems(List<T> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull PagerViewHolder holder, final int position) {
            View itemView = holder.itemView;
            // Without looping the adapter position is already the data index.
            int realPosition = loop ? toRealPosition(position) : position;
            viewCreator.onBindView(itemView, realPosition, this.items.get(realPosition));

            // A new listener is set on each bind and captures the position that was bound.
            itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (itemClickListener != null) {
                        int realPosition = loop ? toRealPosition(position) : position;
                        // Passes the adapter's own copy of the list, together with both the
                        // adapter position and the data index.
                        itemClickListener.onItemClick(PagerAdapter2.this.items, position, realPosition);
                    }
                }
            });
        }
    }

    public interface ItemViewCreator<T> {
        View onCreateView(Context context, ViewGroup container);

        void onBindView(View view, int realPosition, T item);
    }

    public interface OnItemClickListener {

        /**
         * 轮播条目点击回调
         *
         * @param data          原始数据列表
         * @param clickPosition 点击索引：当为循环轮播时，该索引不一定是数据实际索引；也可直接获取到当前item的position
         * @param realPosition  真实索引：当为循环轮播时，该索引为数据实际索引；
         */
        void onItemClick(List<?> data, int clickPosition, int realPosition);
    }

    public interface OnPageSelectedCallback {
        void onPageSelected(int position);
    }

    public interface OnDragPageMoveCallback {
        void onDragPageMove();
    }

}
