/*
 * Lays out a flat ListAdapter as a grid inside a ListView. GridAdapter is the adapter actually
 * handed to the list, and it turns each row position into a horizontal LinearLayout holding up to
 * columnCount item views built by the wrapped adapter. setAdapter registers an observer on the
 * wrapped adapter so its changes reach GridAdapter. A change is held back while
 * refreshStateListener reports a refresh, and resetScrollState replays it later. Row views keep a
 * child when its type tag matches and otherwise pool it by type. Clicks are reported to the grid's
 * own listeners with the flat item index, and every nested scrolling call goes to one
 * NestedScrollingChildHelper.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import java.util.LinkedList;
import java.util.List;

import od.DensityUtils2;

/**
 * <p>
 * 每行排列多个条目的列表，支持嵌套滚动
 * </p>
 *
 */
public class SwipeLoadNestedListGrid extends SwipeLoadListView implements NestedScrollingChild {
    /**
     * Adapter installed on the list through super.setAdapter; its positions are rows, not items.
     */
    public BaseAdapter gridAdapter;
    /**
     * Wrapped item adapter supplied by the caller; GridAdapter reads its items by the flat index
     * row * columns + column.
     */
    public ListAdapter listAdapter;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * Items per row; getCount and getView both treat a value of zero or less as one column.
     */
    public int columnCount;
    public int itemPaddingLeft;
    public int itemPaddingRight;
    /**
     * Horizontal gap placed before every column except the first; it is also subtracted once per
     * gap when item widths are computed.
     */
    public int itemColMargin = 0;

    /**
     * 用于 SwipeLoadNestedListGrid 内部 Item 的滑动事件传递的工具类
     */
    public NestedScrollingChildHelper nestedScrollingHelper;
    /**
     * Vertical space around each item, split into equal top and bottom margins by integer halving.
     */
    public int rowSpacing;
    /**
     * Observer currently registered on listAdapter, kept so setAdapter can unregister it before
     * switching adapters.
     */
    private DataSetObserver listObserver;

    public SwipeLoadNestedListGrid(Context context) {
        super(context);
        initView();
    }

    public SwipeLoadNestedListGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwipeLoadNestedListGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Shared by all three constructors. The helper must exist before setNestedScrollingEnabled
     * runs, since that method dereferences it. The int casts truncate the dimension values to
     * whole pixels.
     */
    private void initView() {
        MethodTracer.i(50513);

        columnCount = 1;
        gridAdapter = new GridAdapter();
        gridAdapter.notifyDataSetChanged();
        Resources res = getResources();
        itemPaddingLeft = (int) res.getDimension(R.dimen.fav_radio_item_padding_left);
        itemPaddingRight = (int) res.getDimension(R.dimen.fav_radio_item_padding_right);
        itemColMargin = (int) res.getDimension(R.dimen.fav_radio_item_padding_colmargin);
        bypassWrap = true;

        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        MethodTracer.o(50513);
    }

    /**
     * 补发刷新期间被挂起的数据变化通知
     */
    @Override
    public void resetScrollState() {
        MethodTracer.i(50515);

        // Only a change held back during a refresh is replayed; with nothing pending the adapter
        // is left alone.
        if (pendingNotify && gridAdapter != null) {
            pendingNotify = false;
            gridAdapter.notifyDataSetChanged();
        }

        MethodTracer.o(50515);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        MethodTracer.i(50524);
        boolean result = nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
        MethodTracer.o(50524);
        return result;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        MethodTracer.i(50525);
        boolean result = nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
        MethodTracer.o(50525);
        return result;
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        MethodTracer.i(50523);
        boolean result = nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

        MethodTracer.o(50523);
        return result;
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        MethodTracer.i(50522);
        boolean result = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);

        MethodTracer.o(50522);
        return result;
    }

    /**
     * Returns columnCount, the number of items per row, whatever the name says; it pairs with
     * setRowCount.
     */
    public int getRowCount() {
        return columnCount;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        MethodTracer.i(50521);

        boolean result = nestedScrollingHelper.hasNestedScrollingParent();

        MethodTracer.o(50521);

        return result;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        MethodTracer.i(50518);

        boolean result = nestedScrollingHelper.isNestedScrollingEnabled();
        MethodTracer.o(50518);

        return result;
    }


    public void setItemColMargin(int colMargin) {
        itemColMargin = colMargin;
    }

    public void setItemRowSpacing(int itemRowSpacing) {
        rowSpacing = itemRowSpacing;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        MethodTracer.i(50517);

        nestedScrollingHelper.setNestedScrollingEnabled(enabled);

        MethodTracer.o(50517);

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Sets the number of items per row. With more than one column the divider is removed, and
     * going back to one column leaves it removed. Nothing here notifies gridAdapter.
     */
    public void setRowCount(int columnCount) {
        MethodTracer.i(50514);

        this.columnCount = columnCount;
        if (this.columnCount > 1) {
            this.setDividerHeight(0);
            this.setDivider(null);
        }

        MethodTracer.o(50514);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        MethodTracer.i(50519);

        boolean result = nestedScrollingHelper.startNestedScroll(axes);

        MethodTracer.o(50519);
        return result;
    }

    @Override
    public void stopNestedScroll() {
        MethodTracer.i(50520);

        nestedScrollingHelper.stopNestedScroll();

        MethodTracer.o(50520);
    }

    /**
     * Detaches the old observer first so the previous adapter no longer drives this grid. It then
     * registers a new observer and installs GridAdapter on the list. The adapter must be non-null,
     * because registerDataSetObserver is called on it directly.
     */
    public void setAdapter(ListAdapter adapter) {

        MethodTracer.i(50516);

        if (listAdapter != null && listObserver != null) {
            listAdapter.unregisterDataSetObserver(listObserver);
        }
        listAdapter = adapter;
        listObserver = new DataSetObserver() {
            public void onChanged() {
                MethodTracer.i(50502);

                //当数据要进行改变是，同步没有处理完,进行缓存，
                if (refreshStateListener != null && refreshStateListener.isStateRefreshing()) {
                    // While the refresh is in progress the change is only flagged;
                    // resetScrollState sends it once the refresh is done.
                    pendingNotify = true;
                } else {
                    // Outside a refresh the change is forwarded at once, and any earlier pending
                    // flag is cleared because this notification covers it.
                    pendingNotify = false;
                    gridAdapter.notifyDataSetChanged();
                }

                MethodTracer.o(50502);
            }

            // Unlike onChanged, invalidation is never deferred.
            public void onInvalidated() {
                MethodTracer.i(50503);

                gridAdapter.notifyDataSetInvalidated();

                MethodTracer.o(50503);
            }
        };
        listAdapter.registerDataSetObserver(listObserver);
        super.setAdapter(gridAdapter);

        MethodTracer.o(50516);
    }

    /**
     * Row adapter: position n is the n-th row and covers items n*cols through n*cols+cols-1 of
     * listAdapter.
     */
    public class GridAdapter extends BaseAdapter implements OnClickListener, OnLongClickListener {
        /**
         * Pool of item views taken out of rows, keyed by item view type; each key maps to a
         * LinkedList used first in, first out.
         */
        public SparseArray recycledViews = new SparseArray();
        /**
         * Item count cached by getCount and read by getView to size the last row.
         */
        public int itemCount = 0;

        @Override
        public int getCount() {
            MethodTracer.i(50508);

            if (listAdapter == null) {

                MethodTracer.o(50508);
                return 0;
            }
            itemCount = listAdapter.getCount();
            int totalCount = 0;
            if (columnCount <= 0) {
                totalCount = itemCount;
            } else {
                // The row count is rounded up so a partial last row is kept: 7 items in 3 columns
                // give ceil(7/3) = 3 rows, and the last row holds 1 item.
                totalCount = (int) Math.ceil((double) itemCount / (double) columnCount);
            }

            MethodTracer.o(50508);
            return totalCount;
        }

        @Override
        public Object getItem(int position) {
            MethodTracer.i(50507);

            Object object = listAdapter.getItem(position);

            MethodTracer.o(50507);
            return object;
        }

        @Override
        public long getItemId(int position) {
            MethodTracer.i(50506);

            long id = listAdapter.getItemId(position);

            MethodTracer.o(50506);
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(50509);

            // With no wrapped adapter there is nothing to build, so null is returned.
            if (listAdapter == null) {

                MethodTracer.o(50509);
                return null;
            }
            View view = null;
            LinearLayout itemLayout;
            // A recycled row is reused with its children in place. A new row gets horizontal
            // orientation and the side paddings once, when it is created.
            if (convertView instanceof LinearLayout) {
                itemLayout = (LinearLayout) convertView;

            } else {
                itemLayout = new LinearLayout(parent.getContext());
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                itemLayout.setPadding(itemPaddingLeft, 0, itemPaddingRight, 0);
                itemLayout.setLayoutParams(params);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            int cols = columnCount > 0 ? columnCount : 1;
            int colCount = 0;
            // With 7 items in 3 columns the remainder is 1, so row 2 (the last) builds one column
            // while rows 0 and 1 build three.
            int remainder = itemCount % cols;
            if (position == getCount() - 1 && remainder != 0) {
                colCount = remainder;
            } else {
                colCount = cols;
            }
            for (int i = 0; i < colCount; i++) {

                // Flat index into listAdapter: row 2, column 0 with 3 columns is item 6.
                int newPosition = position * cols + i;


                int number = listAdapter.getItemViewType(newPosition);
                View oldView = null;
                boolean isMatcher = false;
                // An existing child in this column is kept only if its stored type tag equals the
                // type needed here. Otherwise it is taken out and pooled, so the convertView
                // passed to listAdapter is either null or of the needed type.
                if (itemLayout.getChildCount() > i) {
                    View tmpView = itemLayout.getChildAt(i);
                    Integer t = (Integer) tmpView.getTag(R.id.base_tag_for_list_item_type);
                    if (t != null && t.equals(number)) {
                        oldView = tmpView;
                        oldView.setVisibility(VISIBLE);
                        isMatcher = true;
                    } else {
                        itemLayout.removeView(tmpView);
                        recycleView(tmpView);
                    }
                }
                if (oldView == null) {
                    oldView = obtainRecycledView(number);
                }
                view = listAdapter.getView(newPosition, oldView, itemLayout);
                // 记录条目类型，用于回收复用
                view.setTag(R.id.base_tag_for_list_item_type, number);
                // Existing LinearLayout params are reused and edited in place; any other kind is
                // replaced, because the row is a LinearLayout.
                LinearLayout.LayoutParams layoutParams =
                        (view.getLayoutParams() == null || !(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) ?
                                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) :
                                (LinearLayout.LayoutParams) view.getLayoutParams();

                // Splits the width from DensityUtils2.getScreenWidth equally after removing outer
                // margins, row paddings and column gaps. For example, 1080 px with no margins,
                // paddings of 30 and 30, a gap of 20 and 3 columns gives (1080 - 60 - 40) / 3 =
                // 326 px. Integer division drops the remainder.
                int itemWidth = 0;
                if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    itemWidth = (DensityUtils2.getScreenWidth(getContext()) -
                            params.leftMargin -
                            params.rightMargin -
                            itemPaddingLeft -
                            itemPaddingRight -
                            itemColMargin * (cols - 1)) / cols;
                } else {
                    itemWidth = (DensityUtils2.getScreenWidth(getContext()) -
                            itemPaddingLeft -
                            itemPaddingRight -
                            itemColMargin * (cols - 1)) / cols;
                }

                layoutParams.width = itemWidth;
                if (i > 0) {
                    layoutParams.leftMargin = itemColMargin;
                } else {
                    layoutParams.leftMargin = 0;
                }
                // Half the row spacing goes above and half below each item, so two rows meet with
                // up to rowSpacing between them; an odd value such as 11 gives 5 and 5.
                layoutParams.bottomMargin = SwipeLoadNestedListGrid.this.rowSpacing / 2;
                layoutParams.topMargin = SwipeLoadNestedListGrid.this.rowSpacing / 2;
                // The row adapter handles clicks itself and reads the flat index stored below, so
                // listeners get the item rather than the row.
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
                view.setTag(R.id.base_tag_second, newPosition);
                // If listAdapter returned a different view than the matched child, the child is
                // dropped without pooling and the new view is inserted at the same column index.
                if (isMatcher && view != oldView) {
                    itemLayout.removeView(oldView);
                    isMatcher = false;
                }
                if (!isMatcher) {
                    itemLayout.addView(view, i, layoutParams);
                }
            }

            // Surplus children, such as the unused columns of a short last row, are hidden rather
            // than removed. They are shown again when a later row reuses them with a matching
            // type.
            if (itemLayout.getChildCount() > colCount) {
                for (int i = colCount; i < itemLayout.getChildCount(); i++) {
                    itemLayout.getChildAt(i).setVisibility(GONE);
                }
            }

            MethodTracer.o(50509);
            return itemLayout;
        }

        /**
         * Views without a type tag are discarded instead of pooled.
         */
        public void recycleView(View view) {
            MethodTracer.i(50505);

            Integer number = (Integer) view.getTag(R.id.base_tag_for_list_item_type);
            if (number != null) {
                List<View> views = (List<View>) recycledViews.get(number);
                if (views == null) {
                    views = new LinkedList<View>();
                    recycledViews.put(number, views);
                }

                views.add(view);
            }

            MethodTracer.o(50505);
        }

        /**
         * Returns the oldest pooled view of this type, or null when none is pooled, in which case
         * listAdapter gets no convertView.
         */
        public View obtainRecycledView(int number) {
            MethodTracer.i(50504);

            List<View> views = (List<View>) recycledViews.get(number);
            if (views != null && views.size() > 0) {
                View view = views.remove(0);

                MethodTracer.o(50504);
                return view;
            }

            MethodTracer.o(50504);
            return null;
        }

        /**
         * Passes the flat item index, the clicked view and its id to the listener, with the grid
         * as the parent; the listener call is skipped when none is set.
         */
        public void onClick(View view) {
            MethodTracer.i(50510);

            CobraClickReport.startTrace(view);
            int position = (Integer) view.getTag(R.id.base_tag_second);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(SwipeLoadNestedListGrid.this, view, position, view.getId());
            }
            CobraClickReport.reportSafely(0);

            MethodTracer.o(50510);
        }

        /**
         * Returns false, so the long press counts as not consumed even when a listener handled it.
         */
        public boolean onLongClick(View view) {

            MethodTracer.i(50511);

            CobraClickReport.startTrace(view);
            int position = (Integer) view.getTag(R.id.base_tag_second);
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(SwipeLoadNestedListGrid.this, view, position, view.getId());
            }
            CobraClickReport.reportSafely(1);

            MethodTracer.o(50511);
            return false;
        }
    }
}
