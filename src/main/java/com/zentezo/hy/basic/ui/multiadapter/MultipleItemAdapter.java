/*
 * Adapts a list of ItemBean rows to RecyclerView rows by handing type lookup, view creation,
 * binding and clicks to registered ItemProvider objects. The constructor registers each provider
 * in itemProviderRegistry and maps its view type to a layout, and the type source then asks the
 * registry for each row's type. Most data changes clear the registry cache and re-prepare it from
 * getData(). When scrolling is enabled, a listener tracks scrollState, forwards changes to visible
 * rows through forEachVisibleItem and drives the lazily created resume scheduler. Created holders
 * are collected and released on detach or destroy.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler;
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver;
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import ui.util.ScreenUtils;

import app.adapter.ListItemProvider;
import app.adapter.ProviderManager;
import app.adapter.ViewPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultipleItemAdapter<T extends ItemBean, K extends DevViewHolder> extends BaseQuickAdapter<T, K> implements Dispose {
    /**
     * Ratio passed to ScreenUtils.isViewVisibleVertically by the check posted after each bind;
     * holder.onVisible() runs only when that check returns true.
     */
    public float visibleRatio = 0.8f;

    /**
     * Read again by the scroll listener on every state change, so setting it to false later stops
     * dispatch without removing the listener. The listener is only added if this was true at
     * construction. It must be non-null whenever a RecyclerView is given, because both the
     * constructor check and the listener unbox it.
     */
    @Nullable
    public Boolean scrollEnabled;

    /**
     * Starts idle and is changed only by the scroll listener, so it stays idle while scrolling is
     * disabled.
     */
    public BasicRecyclerViewItemViewScrollState scrollState = BasicRecyclerViewItemViewScrollState.SCROLL_STATE_IDLE;
    /**
     * Resolves items to view types and providers, and keeps a per-position cache that the
     * data-changing methods clear and rebuild.
     */
    public ProviderManager itemProviderRegistry;
    /**
     * Filled in the constructor for providers with a positive prefetch count, and checked first by
     * createItemView before inflating.
     */
    public ViewPool itemViewCache;
    /**
     * Every holder made by createDevViewHolder or createHolderFromView; releaseHolders calls
     * onRelease on each and then empties the list.
     */
    public List<DevViewHolder> holders;
    /**
     * Stays null until first use, so read it through getFeedResumeTaskScheduler rather than
     * directly.
     */
    public BasicFeedResumeTaskScheduler feedResumeTaskScheduler;

    /**
     * Gets the data index, which is the adapter position minus headers, plus the holder found at
     * that adapter position, which may be null when no holder is bound there.
     */
    public interface VisibleDataItemCallback {
        void onVisibleDataItem(int dataPosition, @Nullable RecyclerView.ViewHolder holder);
    }

    /**
     * Both ends are inclusive adapter positions, so start 3 and end 5 covers three rows.
     */
    public static final class PositionRange {
        public final int start;
        public final int end;

        public PositionRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Passes false for scrollEnabled, so no scroll listener is attached.
     */
    public MultipleItemAdapter(RecyclerView recyclerView, ItemProvider... providers) {
        this(Boolean.FALSE, recyclerView, providers);
    }

    public MultipleItemAdapter(Boolean scrollEnabled,RecyclerView recyclerView, ItemProvider... providers) {
        super(new ArrayList<>());
        this.scrollEnabled = scrollEnabled;
        itemProviderRegistry = new ProviderManager();
        itemViewCache = new ViewPool();
        holders = new ArrayList<>();
        isUseEmpty(true);
        // The type source resolves each row's view type through the registry, so providers must be
        // registered before any type lookup happens.
        setItemTypeSource(new ListItemProvider() {
            @Override
            public int resolveType(Object t, int position) {
                return resolveItemType((ItemBean) t, position);
            }

            public int resolveItemType(ItemBean item, int position) {
                return itemProviderRegistry.getItemViewType(item, position);
            }
        });

        // Null providers are skipped. Prefetching needs both a positive prefetch count and a
        // RecyclerView.
        for (int i = 0; i < providers.length; i++) {
            ItemProvider provider = providers[i];
            if (provider != null) {
                provider.setAdapter(this);
                itemProviderRegistry.register(provider);
                // Maps the provider's view type to its layout resource; createItemView later looks
                // this mapping up using that view type.
                this.getItemTypeSource().register(provider.getViewType(), provider.getLayoutRes());
                if (provider.getPrefetchCount() > 0 && recyclerView != null) {
                    itemViewCache.prefetch(provider, recyclerView);
                }
            }
        }
        // The registry's fallback provider gets the same mapping, after every passed provider has
        // been handled.
        this.getItemTypeSource().register(itemProviderRegistry.getFallbackProvider().getViewType(), itemProviderRegistry
                .getFallbackProvider().getLayoutRes());

        setPreLoadNumber(8);
        if (recyclerView != null && scrollEnabled) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull  RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (MultipleItemAdapter.this.scrollEnabled) {
                        // Only moves into or out of settling are dispatched. A drag that ends
                        // without a fling never reaches settling and sends nothing, while a fling
                        // sends a change on entering settling and another on leaving it.
                        boolean shouldDispatch = newState == BasicRecyclerViewItemViewScrollState.SCROLL_STATE_SETTLING.getValue()
                                || (scrollState == BasicRecyclerViewItemViewScrollState.SCROLL_STATE_SETTLING);
                        // Also drops a repeated report of the state already stored.
                        if (newState != scrollState.getValue() && shouldDispatch) {
                            BasicRecyclerViewItemViewScrollState oldValue = scrollState;
                            // Stored before dispatching, so providers and views that call
                            // getScrollState during the dispatch see the new state.
                            scrollState = BasicRecyclerViewItemViewScrollState.fromValue(newState);
                            dispatchScrollStateChange(recyclerView, oldValue, BasicRecyclerViewItemViewScrollState.fromValue(newState));
                            if (newState == BasicRecyclerViewItemViewScrollState.SCROLL_STATE_SETTLING.getValue()) {
                                // Entering settling cancels pending resume work; any move out of
                                // settling, even into dragging, reports the list idle.
                                getFeedResumeTaskScheduler().cancelPending();
                            } else {
                                getFeedResumeTaskScheduler().onListIdle();
                            }
                        }
                    }
                }
            });
        }
    }

    @Nullable
    public ItemProvider getItemProvider(int viewType) {
        return itemProviderRegistry.getCachedProvider(viewType);
    }

    /**
     * contains and remove use equals, so only the first equal item is removed. The cache is
     * rebuilt for the shifted positions, and the whole list is redrawn instead of animating one
     * removal.
     */
    public boolean removeItem(T item) {
        if (getData().contains(item)) {
            getData().remove(item);
            itemProviderRegistry.clearCache();
            itemProviderRegistry.prepareItems(getData());
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Uses a view from itemViewCache when one is available, otherwise inflates the layout registered for
     * the provider's view type layoutId (which need not be a layout id itself, e.g. the trend feed's cards).
     */
    public View createItemView(int layoutId, ViewGroup parent, int itemViewType) {
        View view = itemViewCache.obtain(layoutId, parent, itemViewType);
        return view == null ? getItemView(getItemTypeSource().getMappedType(layoutId), parent) : view;
    }

    public final BasicRecyclerViewItemViewScrollState getScrollState() {
        return scrollState;
    }

    /**
     * Not synchronized, so it yields a single instance only when every caller uses the same
     * thread, as the scroll listener and binding code do.
     */
    public final BasicFeedResumeTaskScheduler getFeedResumeTaskScheduler() {
        if (feedResumeTaskScheduler == null) {
            feedResumeTaskScheduler = new BasicFeedResumeTaskScheduler();
        }
        return feedResumeTaskScheduler;
    }

    public final void dispatchScrollStateChange(
            RecyclerView recyclerView,
            BasicRecyclerViewItemViewScrollState oldState,
            BasicRecyclerViewItemViewScrollState newState
    ) {
        // Header, footer and other structural rows are filtered out before the callback runs.
        forEachVisibleItem(recyclerView, (dataPosition, holder) -> {
            dispatchScrollStateToHolder(oldState, newState, dataPosition, holder);
        });
    }

    public final void dispatchScrollStateToHolder(
            BasicRecyclerViewItemViewScrollState oldState,
            BasicRecyclerViewItemViewScrollState newState,
            int dataPosition,
            @Nullable RecyclerView.ViewHolder holder
    ) {
        // A visible position may have no bound holder yet; nothing is sent for it.
        if (holder == null) {
            return;
        }
        ItemProvider provider = getItemProvider(dataPosition);
        // The item is read from mData by data index, which forEachVisibleItem keeps inside
        // 0..size-1.
        if (provider != null && mData != null) {
            provider.dispatchScrollStateChange(
                    holder.itemView,
                    mData.get(dataPosition),
                    dataPosition,
                    oldState,
                    newState
            );
        }
    }

    /**
     * Does nothing while getRecyclerView() is null. After notifying visible items, onListIdle runs for both true
     * and false.
     */
    public void setPageVisible(boolean visible) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        forEachVisibleItem(recyclerView, (dataPosition, holder) -> {
            dispatchPageVisible(visible, dataPosition, holder);
        });
        // Runs even when no row is visible.
        getFeedResumeTaskScheduler().onListIdle();
    }

    public final void dispatchPageVisible(boolean visible, int dataPosition, @Nullable RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;
        // Only item views that implement BasicSupportScrollStateChangeObserver are told, and they
        // also receive the adapter's shared scheduler.
        if (itemView instanceof BasicSupportScrollStateChangeObserver) {
            ((BasicSupportScrollStateChangeObserver) itemView).onPageVisible(visible,getFeedResumeTaskScheduler());
        }
    }

    /**
     * Empty payloads, and the four listed view types, always take the full bind through onBindViewHolder. The
     * payload path offsets the position by getHeaderLayoutCount() and skips binding when the item is null.
     */
    public void bindViewHolderWithPayloads(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int viewType = holder.getItemViewType();
            if (viewType == 273 || viewType == 1365
                    || viewType == 819 || viewType == 546) {
                onBindViewHolder(holder, position);
            } else {
                // Load-more is still checked on a partial bind, using the adapter position that
                // includes headers.
                autoLoadMore(position);
                // With one header, adapter position 5 binds data item 4.
                ItemBean item = getItem(position - getHeaderLayoutCount());
                if (item != null) {
                    bindItemViewWithPayloads(holder, (T) item, payloads);
                }
            }
        }
    }

    public K createDevViewHolder(ViewGroup parent, int viewType) {
        // The provider is found by view type, and its view type is then passed where
        // createItemView expects a layout id.
        ItemProvider provider = itemProviderRegistry.getProviderByType(viewType);
        View itemView = createItemView(provider.getViewType(), parent, viewType);
        K holder = (K) provider.create(itemView, parent);
        // Tracked so releaseHolders can reach it later.
        holders.add(holder);
        return holder;
    }

    public void addItem(T item) {
        // Read before appending, so it equals the new item's index; with 3 items, the new one is
        // prepared at 3. No other index moves, so the cache is not cleared.
        int position = getData().size();
        super.addData(item);
        itemProviderRegistry.prepareItem(position, item);
    }

    public void remove(int position) {
        // Cleared before the removal and rebuilt after it, because every later index shifts down
        // by one.
        itemProviderRegistry.clearCache();
        super.remove(position);
        itemProviderRegistry.prepareItems(getData());
    }

    public void setItemAt(int position, T item) {
        // Replacing an item keeps every other index, so only this position is prepared again.
        super.setData(position, item);
        itemProviderRegistry.prepareItem(position, item);
    }

    /**
     * Inserting shifts later positions, so the cache is cleared first and rebuilt from getData()
     * afterwards.
     */
    public void addItemAt(int position, T item) {
        itemProviderRegistry.clearCache();
        super.addData(position, item);
        itemProviderRegistry.prepareItems(getData());
    }

    public void addData(int index, Collection<? extends T> newData) {
        // Same clear-then-rebuild order as addItemAt, for a block of items.
        itemProviderRegistry.clearCache();
        super.addData(index, newData);
        itemProviderRegistry.prepareItems(getData());
    }

    public void setNewData(List<T> newData) {
        itemProviderRegistry.clearCache();
        super.setNewData(newData);
        // Prepared from getData() after the base adapter has installed the list, not from the
        // argument itself.
        itemProviderRegistry.prepareItems(getData());
    }

    public void addData(@Nullable Collection<? extends T> newData) {
        itemProviderRegistry.clearCache();
        super.addData(newData);
        itemProviderRegistry.prepareItems(getData());
    }

    /**
     * A refresh replaces the data; otherwise the new data is appended. The loadMoreEnd flag is
     * inverted before it is passed to setEnableLoadMore.
     */
    public void updateData(boolean loadMoreEnd, boolean isRefresh, List<T> newData) {
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
        setEnableLoadMore(!loadMoreEnd);
        // Ends the current load-more round for both refresh and append.
        loadMoreComplete();
    }

    public void resetItems() {
        itemProviderRegistry.clearCache();
        // setNewData clears the cache again and prepares from whatever getData() holds after null
        // is passed in.
        setNewData(null);
    }

    /**
     * setItems, addAllItems, addAllAt and removeAt only pass through to the methods above that
     * keep the cache up to date.
     */
    public void setItems(List<T> data) {
        setNewData(data);
    }

    public void addAllItems(Collection<T> newData) {
        addData(newData);
    }

    public void addAllAt(int index, Collection<T> newData) {
        addData(index, newData);
    }

    public void removeAt(int position) {
        remove(position);
    }

    /**
     * The rows the providers are prepared against.
     */
    public List<T> currentItems() {
        return getData();
    }

    /**
     * The cast assumes getItemTypeSource() holds a ListItemProvider whenever it is non-null.
     */
    @Override
    public int getDefItemViewType(int position) {
        if (getItemTypeSource() != null) {
            // Hands over the whole data list along with the position it received.
            return ((ListItemProvider) getItemTypeSource()).getItemType(mData, position);
        } else {
            return super.getDefItemViewType(position);
        }
    }

    public void recycleHolder(K holder) {
        // In all three holder hooks, the base adapter's bookkeeping runs before the holder's own
        // method.
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    public void attachHolder(K holder) {
        super.onHolderAttached(holder);
        holder.onAttached();
    }

    public void detachHolder(K holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    @Override
    public void convert(K holder, T item) {
        bindItemView(holder, item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        // Routed through attachHolder, so both window attachment and onHolderAttached end in
        // holder.onAttached().
        attachHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull K holder) {
        detachHolder(holder);
    }

    /**
     * attachHolder calls super.onHolderAttached rather than this override, so there is no loop.
     */
    @Override
    public void onHolderAttached(K holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewRecycled(@NonNull K holder) {
        recycleHolder(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Holders from this attachment are released once the adapter leaves its RecyclerView.
        releaseHolders();
    }

    public void releaseHolders() {
        // The null check lets release run at any point in teardown.
        if (holders != null) {
            for (int i = 0; i < holders.size(); i++) {
                holders.get(i).onRelease();
            }
            holders.clear();
        }
    }

    @Override
    public void onDestroy() {
        if (itemProviderRegistry != null) {
            itemProviderRegistry.onDestroy();
        }
        if (itemViewCache != null) {
            itemViewCache.onDestroy();
        }
        releaseHolders();
        holders.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView sends every bind here, and bindViewHolderWithPayloads picks a full or
        // partial bind.
        bindViewHolderWithPayloads(holder, position, payloads);
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createDevViewHolder(parent, viewType);
    }

    @Override
    public K createBaseViewHolder(View view) {
        // Views from the base adapter's own creation path get a plain DevViewHolder cast to K.
        return createHolderFromView(view);
    }

    /**
     * The position is layout position minus getHeaderLayoutCount(). A failure in convert, onBind or post is only
     * printed, so the click listeners below are still attached.
     */
    public void bindItemView(K holder, T item) {
        ItemProvider provider = itemProviderRegistry.getProviderByType(holder.getItemViewType());
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        Context context = holder.itemView.getContext();
        View itemView = holder.itemView;
        try {
            if (itemView instanceof BasicSupportScrollStateChangeObserver) {
                ((BasicSupportScrollStateChangeObserver) itemView).setScrollState(this::getScrollState);
            }
            provider.convert(context, holder, item, position);
            holder.onBind(context, provider, item, position);
            // Posted so the visibility check runs after layout, when the view's place on screen is
            // known.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    boolean visibleState = ScreenUtils.isViewVisibleVertically(itemView, visibleRatio);
                    if (visibleState) {
                        holder.onVisible();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (provider.isItemEnabled()) {
            // Set again on each bind, so the click uses this bind's item and position rather than
            // those of an earlier item shown in the same view.
            ViewExtKt.limitClick(itemView, () -> {
                provider.performItemClick(context, holder, item, position);
                return null;
            });
        }
        // The long-click listener is set only when isRecyclable() returns true;
        // setOnLongClickListener replaces any listener from an earlier bind.
        if (provider.isRecyclable()) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CobraClickReport.startTrace(view);
                    // The provider's return value decides whether the long click is consumed, and
                    // the trace is reported after the handler has returned.
                    boolean changeState = provider.onItemLongClick(context, holder, item, position);
                    CobraClickReport.reportSafely(1);
                    return changeState;
                }
            });
        }
    }

    /**
     * Follows bindItemView but calls convertWithPayloads, and does not give observer views the
     * scroll-state accessor.
     */
    public void bindItemViewWithPayloads(K holder, T item, List<Object> payloads) {
        ItemProvider provider = itemProviderRegistry.getProviderByType(holder.getItemViewType());
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        Context context = holder.itemView.getContext();
        View itemView = holder.itemView;

        try {
            provider.convertWithPayloads(context, holder, item, position, payloads);
            holder.onBind(context, provider, item, position);
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    boolean visibleState = ScreenUtils.isViewVisibleVertically(itemView, visibleRatio);
                    if (visibleState) {
                        holder.onVisible();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (provider.isItemEnabled()) {
            ViewExtKt.limitClick(itemView, () -> {
                provider.performItemClick(context, holder, item, position);
                return null;
            });
        }
        if (provider.isRecyclable()) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CobraClickReport.startTrace(view);
                    boolean changeState = provider.onItemLongClick(context, holder, item, position);
                    CobraClickReport.reportSafely(1);
                    return changeState;
                }
            });
        }
    }


    public K createHolderFromView(View itemView) {
        // Added to holders just like provider-made holders, so it is released as well.
        K holder = (K) new DevViewHolder(itemView);
        holders.add(holder);
        return holder;
    }

    /**
     * 统一把“绝对 RecyclerView position”计算和过滤收口到一个地方。
     * 调用点只需要关心可见 position，本身属于哪个数据 position。
     */
    public final void forEachVisibleItem(RecyclerView recyclerView, VisibleDataItemCallback callback) {
        PositionRange visibleRange = getVisibleRange(recyclerView);
        // No visible positions means the callback is never called.
        if (visibleRange == null) {
            return;
        }
        int headerSize = getHeaderLayoutCount();
        // A null mData counts as empty, so every position is skipped.
        int dataSize = mData != null ? mData.size() : 0;
        for (int position = visibleRange.start; position <= visibleRange.end; position++) {
            // 结构性 View（Header/Footer/LoadMore/Empty）本身就不对应业务 item。
            // 即使当前可见，也不能误让数据侧当成“可见数据 item”去回调。
            int dataPosition = position - headerSize;
            // With 2 headers, 10 items and visible adapter positions 0..5, positions 2..5 are
            // reported as data positions 0..3.
            if (dataPosition < 0 || dataPosition >= dataSize) {
                continue;
            }
            // Looked up by adapter position, headers included, and may be null.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            callback.onVisibleDataItem(dataPosition, holder);
        }
    }


    public static PositionRange getVisibleRange(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager subclass, so both take the same path.
        if (layoutManager instanceof GridLayoutManager) {
            return getLinearVisibleRange((GridLayoutManager) layoutManager);
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return getLinearVisibleRange((LinearLayoutManager) layoutManager);
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Each span reports its own first and last position. The range runs from the smallest
            // first to the largest last, skipping NO_POSITION; firsts {4, 2} and lasts {7, 9} give
            // 2..9.
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            int[] firstPositions = new int[spanCount];
            int[] lastPositions = new int[spanCount];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            int start = Integer.MAX_VALUE;
            int end = -1;
            for (int i = 0; i < spanCount; i++) {
                if (firstPositions[i] != RecyclerView.NO_POSITION) {
                    start = Math.min(start, firstPositions[i]);
                }
                if (lastPositions[i] != RecyclerView.NO_POSITION) {
                    end = Math.max(end, lastPositions[i]);
                }
            }
            if (start != Integer.MAX_VALUE && end != -1) {
                return new PositionRange(start, end);
            }
            // If no span reports a position, or the layout manager is of another kind, the
            // attached children are scanned instead.
            return getVisibleRangeFromChildren(recyclerView);
        }
        return getVisibleRangeFromChildren(recyclerView);
    }


    public static PositionRange getLinearVisibleRange(LinearLayoutManager linearLayoutManager) {
        // The find methods also count rows that are only partly on screen.
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Returns null with no fallback to the child scan if either end is missing.
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        return new PositionRange(firstVisibleItemPosition, lastVisibleItemPosition);
    }


    public static PositionRange getVisibleRangeFromChildren(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return null;
        }
        int start = Integer.MAX_VALUE;
        int end = -1;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            // Children with no binding position are ignored; for children bound at 6, 4 and
            // NO_POSITION, the range is 4..6.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                start = Math.min(start, adapterPosition);
                end = Math.max(end, adapterPosition);
            }
        }
        if (start == Integer.MAX_VALUE || end == -1) {
            return null;
        }
        return new PositionRange(start, end);
    }
}
