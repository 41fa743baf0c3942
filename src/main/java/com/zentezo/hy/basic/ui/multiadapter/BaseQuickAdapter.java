/*
 * Maps RecyclerView adapter positions onto a single header row (a vertical LinearLayout holding
 * every added header view), the data rows in mData and a single footer row built the same way;
 * while the empty view is active, the whole list is one empty row instead. getItemCount and
 * getItemViewType apply that layout, and onCreateViewHolder hands out the shared header, footer
 * and empty containers or inflates a data row. onBindViewHolder triggers autoLoadMore and passes
 * data rows to convert. autoLoadMore sets mLoading, and the caller must clear it through
 * loadMoreComplete, loadMoreFail or loadMoreEnd before another page is requested.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zentezo.hy.basic.ui.multiadapter.util.ItemTypeSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter base: a data list, an optional header and footer row, an optional empty view,
 * load-more requests near the end of the list and item click listeners. Item rows are bound
 * through convert; the data position of a row is its adapter position minus
 * getHeaderLayoutCount().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These view type codes mark fixed rows in isFixedViewType. A data row type equal to one of
     * them would be created and bound as that fixed row.
     */
    public static final int HEADER_VIEW = 273;
    public static final int LOADING_VIEW = 546;
    public static final int FOOTER_VIEW = 819;
    public static final int EMPTY_VIEW = 1365;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Never null, because the constructors and setNewData replace null with an empty ArrayList.
     * The list passed in is used as given, so outside changes to it reach the adapter without any
     * notify.
     */
    public List<T> mData;
    /**
     * This layout is inflated for data rows when no type source is set. It stays 0 when the
     * constructor got 0.
     */
    public int mLayoutResId;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     */
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    @Nullable
    public RecyclerView mRecyclerView;
    @Nullable
    public ItemTypeSource mItemTypeSource;

    /**
     * Created by the first addHeaderView or addFooterView and kept afterwards even when emptied.
     * Whether the row exists is judged by its child count.
     */
    public LinearLayout mHeaderLayout;
    public LinearLayout mFooterLayout;
    public FrameLayout mEmptyLayout;
    public boolean mIsUseEmpty = true;

    @Nullable
    public RequestLoadMoreListener mRequestLoadMoreListener;
    public boolean mLoadMoreEnable;
    /**
     * True from the moment autoLoadMore fires until loadMoreComplete, loadMoreFail, loadMoreEnd,
     * setEnableLoadMore, setNewData or setOnLoadMoreListener clears it. While it is true, no
     * further request is made.
     */
    public boolean mLoading;
    public boolean mLoadMoreEnd;
    /**
     * Counted from the end of getItemCount(), which includes the header and footer rows. With 1,
     * only binding the last row, footer included, triggers a request.
     */
    public int mPreLoadNumber = 1;

    @Nullable
    public OnItemClickListener mOnItemClickListener;
    @Nullable
    public OnItemLongClickListener mOnItemLongClickListener;
    @Nullable
    public OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Positions out of range, negatives included, give null instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the data (null means empty) and re-enables load more if a listener is set.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreEnd = false;
        }
        // Cleared even without a listener, so a request started for the old data cannot block the
        // next one.
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // The header row shifts every data row down by one. With a header and 4 items after the
        // add, the new row is announced at 4 - 1 + 1 = 4.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull Collection<? extends T> newData) {
        // position is a data position, and List.addAll throws when it is outside 0 to size.
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    /**
     * Appends; null adds nothing.
     */
    public void addData(@Nullable Collection<? extends T> newData) {
        if (newData == null) {
            return;
        }
        mData.addAll(newData);
        // The start is the old size. With 3 items and 2 appended, mData.size() is 5, so rows 5 - 2
        // = 3 and 4 are announced, plus one when a header row exists.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        // Rebinds the rows from the removed position on, so the positions they were bound with
        // match again.
        notifyItemRangeChanged(internalPosition, mData.size() - internalPosition);
    }

    /**
     * When the list was empty before a change, the whole list is refreshed so the empty view goes.
     */
    private void compatibilityDataSizeChanged(int size) {
        // The sizes are equal only when the list held nothing before an add, for example 1 item
        // after adding 1. remove passes 0, so the check also matches once the last item is gone
        // and the empty view must come back. In both cases the single empty row and the real rows
        // swap, which item-level notifies cannot describe.
        int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ---- type source ----

    public void setItemTypeSource(@Nullable ItemTypeSource itemTypeSource) {
        this.mItemTypeSource = itemTypeSource;
    }

    @Nullable
    public ItemTypeSource getItemTypeSource() {
        return mItemTypeSource;
    }

    // ---- recycler view ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding the same RecyclerView again does nothing. RecyclerView.setAdapter calls
        // onAttachedToRecyclerView, which stores the view again and installs the grid span lookup.
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        mRecyclerView.setAdapter(this);
    }

    /**
     * Span of a body row; position does not count the header rows.
     */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    /**
     * Read on every span request, so it may be set after the adapter is attached.
     */
    private SpanSizeLookup mSpanSizeLookup;

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored here too, so getRecyclerView also works for adapters attached with setAdapter
        // directly.
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The manager's previous lookup is kept as the fallback. The wrapper is installed only
            // on attach, so only a GridLayoutManager already present then gets it.
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            // Header, footer, empty and loading rows take the whole width.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    // A lookup set on the adapter decides the body rows' spans.
                    if (mSpanSizeLookup != null) {
                        // Example: with one header row, adapter position 3 is passed as data
                        // position 2.
                        return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    // ---- header / footer / empty ----

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Only the first header view creates the row, so only then is an insertion announced;
        // later views grow the existing row in place.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        // Returns the index of the view inside the header row, not an adapter position.
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            // The footer row follows the header row and all data rows. With a header and 5 items,
            // it is inserted at 1 + 5 = 6.
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeHeaderView(View header) {
        // A count of 0 also covers a header row that was never created, so mHeaderLayout is
        // non-null past this check.
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // Only emptying the row removes it from the list; taking out one of several views just
        // shrinks the row.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyItemRemoved(getHeaderLayoutCount() + mData.size());
    }

    /**
     * 1 while the header row holds at least one view, else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // Fills the RecyclerView both ways, because it is the only row shown.
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is held, so the previous one is removed first.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        // A full refresh, since the item count may drop to 1 or grow back.
        notifyDataSetChanged();
    }

    /**
     * Whether the empty view (if any) is shown while the data is empty.
     */
    public void isUseEmpty(boolean isUseEmpty) {
        this.mIsUseEmpty = isUseEmpty;
    }

    /**
     * 1 when the empty view is shown in place of the list, else 0.
     */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
            return 0;
        }
        // While the empty row shows, getItemCount is 1, so headers and footers are hidden too.
        return mData.size() == 0 ? 1 : 0;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        this.mLoadMoreEnd = false;
        this.mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // The given view is kept only when none is known yet; it is not bound with setAdapter.
        if (getRecyclerView() == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        this.mLoadMoreEnable = enable;
        if (enable) {
            mLoadMoreEnd = false;
        }
        mLoading = false;
    }

    /**
     * Turns load more off when, after the next layout, the first and the last rows are both fully
     * shown: a list that does not fill its RecyclerView cannot be scrolled to a next page.
     */
    public void disableLoadMoreIfNotFullPage() {
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                    // findFirstCompletelyVisibleItemPosition gives -1 when no row is fully shown,
                    // hence the <= 0 test. Example: with 8 rows all on screen, the last fully
                    // visible row is 7, and 7 + 1 >= 8 turns load more off.
                    if (linearManager.findFirstCompletelyVisibleItemPosition() <= 0
                            && linearManager.findLastCompletelyVisibleItemPosition() + 1 >= getItemCount()) {
                        // This also clears mLoading.
                        setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * The data position (from the end) at which the next page is requested.
     */
    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less are ignored, so the threshold never drops below 1.
        if (preLoadNumber > 1) {
            this.mPreLoadNumber = preLoadNumber;
        }
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * Besides clearing mLoading, this stops further requests until setNewData,
     * setEnableLoadMore(true) or a new listener clears mLoadMoreEnd.
     */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public void loadMoreFail() {
        mLoading = false;
    }

    /**
     * Requests the next page once a row within mPreLoadNumber of the end is bound, unless a
     * request is already running or the end was reached.
     */
    public void autoLoadMore(int position) {
        if (!mLoadMoreEnable || mLoadMoreEnd || mLoading || mRequestLoadMoreListener == null) {
            return;
        }
        // Example: 1 header, 10 items and 1 footer give 12 rows. With mPreLoadNumber 3, a request
        // is made for positions 9, 10 and 11. Empty data never requests.
        if (mData.size() == 0 || position < getItemCount() - mPreLoadNumber) {
            return;
        }
        // Set before the listener runs, so binds in the meantime do not request again.
        mLoading = true;
        if (mRecyclerView != null) {
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            // Posted: the listener usually changes the data, which must not happen during a bind.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        } else {
            // Without a RecyclerView, the listener is called at once, inside the bind.
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    public final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        // Headers and footers add at most one row each, however many views they hold.
        return getHeaderLayoutCount() + getDataItemCount() + getFooterLayoutCount();
    }

    /**
     * The number of data rows, headers and footers not counted. An adapter that keeps its rows
     * elsewhere than mData counts them here.
     */
    public int getDataItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        // Example: with a header and 3 data rows, position 0 is HEADER_VIEW and positions 1 to 3
        // ask getDataItemViewType for 0 to 2. Any later position is reported as FOOTER_VIEW.
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < getDataItemCount()) {
            return getDataItemViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    /**
     * The type of the data row at position (counted without headers); getDefItemViewType unless a
     * subclass decides otherwise.
     */
    public int getDataItemViewType(int position) {
        return getDefItemViewType(position);
    }

    /**
     * The type of a data row; with a type source set, the source decides.
     */
    public int getDefItemViewType(int position) {
        if (mItemTypeSource != null) {
            return mItemTypeSource.typeOfItem(mData, position);
        }
        // RecyclerView.Adapter returns 0 here, so without a type source every data row has the
        // same type.
        return super.getItemViewType(position);
    }

    public boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed from each parent, so mContext comes from the last RecyclerView that created a
        // holder.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // A View can have only one parent, so the shared container is taken out of any
                // parent it still has before a new holder wraps it.
                detachFromParent(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                detachFromParent(mFooterLayout);
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                detachFromParent(mEmptyLayout);
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Click listeners are wired only on data rows and only if they were set before
                // this holder was created.
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutResId;
        if (mItemTypeSource != null) {
            // With a type source, the view type is mapped to the layout to inflate.
            layoutId = mItemTypeSource.getMappedType(viewType);
        }
        return createBaseViewHolder(getItemView(layoutId, parent));
    }

    public View getItemView(int layoutResId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Not attached to parent, because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Creates a plain BaseViewHolder; adapters whose K is another holder type override this.
     */
    @SuppressWarnings("unchecked")
    public K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /**
     * Item and long clicks are reported with the data position.
     */
    public void bindViewClickListener(final BaseViewHolder holder) {
        if (holder == null) {
            return;
        }
        final View view = holder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting the header row gives the data position, and a negative result is
                    // ignored. The listener is read again at click time, so clearing it later
                    // silences clicks.
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    // Returns false when there is no listener or the position is negative, so the
                    // long press is not consumed.
                    return mOnItemLongClickListener != null && position >= 0
                            && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
    }

    /**
     * Header, footer and empty rows are only shown; data rows go to convert.
     */
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs for every bind, fixed rows included, so binding the footer can trigger the request.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        if (isFixedViewType(viewType)) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        onHolderAttached(holder);
    }

    /**
     * Header, footer, empty and loading rows span the full width in a staggered grid.
     */
    public void onHolderAttached(K holder) {
        int type = holder.getItemViewType();
        // Only staggered grid params are changed here; a GridLayoutManager gets the full width
        // from the span lookup installed on attach.
        if (isFixedViewType(type)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    /**
     * Receives each bound data row. item comes from getItem, which gives null outside mData.
     */
    public abstract void convert(K helper, T item);
}
