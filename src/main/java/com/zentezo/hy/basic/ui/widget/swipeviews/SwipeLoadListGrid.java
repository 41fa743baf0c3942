/*
 * Lays out the items of a caller's list adapter as a grid. An inner adapter gives the underlying
 * ListView one horizontal LinearLayout per row, and each row holds up to rowCount item views.
 * setAdapter puts an observer on the caller's adapter and forwards its change notices to the inner
 * adapter. Notices are held back while the refresh state listener reports refreshing, and
 * resetScrollState delivers them later. Item views get a width worked out from the screen width,
 * paddings and column margin, and they are tagged with their view type and flat position. A
 * per-type pool reuses them across rows, and clicks turn the position tag into calls on the grid's
 * listeners.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import java.util.LinkedList;
import java.util.List;

import od.DensityUtils2;

public class SwipeLoadListGrid extends SwipeLoadListView {
    /**
     * Horizontal gap in pixels between neighbouring items in a row; the width formula subtracts it
     * cols - 1 times, and the first column gets no left margin.
     */
    public int itemColMargin = 0;
    /**
     * Split in half into each item's top and bottom margin, so two rows end up the full value
     * apart; an odd value loses one pixel to integer division.
     */
    public int itemRowSpacing;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public ListAdapter dataAdapter;
    public BaseAdapter gridAdapter;
    /**
     * Number of items placed side by side in one row, so it acts as a column count; a value of
     * zero or less lays out one item per row.
     */
    public int rowCount;
    public int paddingLeft;
    public int paddingRight;
    /**
     * Kept so the observer can be unregistered from the old adapter when setAdapter is called
     * again.
     */
    private DataSetObserver dataObserver;

    public SwipeLoadListGrid(Context context) {
        super(context);
        init();
    }

    public SwipeLoadListGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeLoadListGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        MethodTracer.i(50476);
        rowCount = 1;
        gridAdapter = new GridAdapter();
        gridAdapter.notifyDataSetChanged();
        Resources resources = getResources();
        paddingLeft = (int) resources.getDimension(R.dimen.fav_radio_item_padding_left);
        paddingRight = (int) resources.getDimension(R.dimen.fav_radio_item_padding_right);
        itemColMargin = (int) resources.getDimension(R.dimen.fav_radio_item_padding_colmargin);
        // Makes the parent's setAdapter pass gridAdapter to ListView unwrapped, because this class
        // installs its own observer on the data adapter.
        bypassWrap = true;
        MethodTracer.o(50476);
    }

    @Override
    public void resetScrollState() {
        MethodTracer.i(50478);
        if (pendingNotify) {
            if (gridAdapter != null) {
                pendingNotify = false;
                gridAdapter.notifyDataSetChanged();
            }
        }
        MethodTracer.o(50478);
    }

    public int getRowCount() {
        return rowCount;
    }


    public void setItemColMargin(int itemMargin) {
        this.itemColMargin = itemMargin;
    }

    public void setItemRowSpacing(int itemRowSpacing) {
        this.itemRowSpacing = itemRowSpacing;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    /**
     * Nothing is re-laid-out here, so a new value shows only on the next change notice; with more
     * than one column the list divider is removed so rows sit flush.
     */
    public void setRowCount(int rowCount) {
        MethodTracer.i(50477);
        this.rowCount = rowCount;
        if (rowCount > 1) {
            setDividerHeight(0);
            setDivider(null);
        }
        MethodTracer.o(50477);
    }

    /**
     * The adapter must be non-null because an observer is registered on it directly; ListView
     * itself only ever sees gridAdapter.
     */
    public void setAdapter(ListAdapter adapter) {
        MethodTracer.i(50479);
        if (dataAdapter != null && dataObserver != null) {
            dataAdapter.unregisterDataSetObserver(dataObserver);
        }
        dataAdapter = adapter;
        // A fresh observer is made on each call, and it reaches gridAdapter through the enclosing
        // instance.
        dataObserver = new DataSetObserver() {

            @Override
            public void onChanged() {
                MethodTracer.i(50465);
                // While a refresh is running, the change is only marked in pendingNotify, and
                // resetScrollState passes it on later; otherwise it goes straight to the grid.
                if (refreshStateListener != null && refreshStateListener.isStateRefreshing()) {
                    pendingNotify = true;
                } else {
                    pendingNotify = false;
                    gridAdapter.notifyDataSetChanged();
                }
                MethodTracer.o(50465);
            }

            @Override
            public void onInvalidated() {
                MethodTracer.i(50466);
                gridAdapter.notifyDataSetInvalidated();
                MethodTracer.o(50466);
            }
        };
        adapter.registerDataSetObserver(dataObserver);
        super.setAdapter(gridAdapter);
        MethodTracer.o(50479);
    }

    /**
     * Groups the items of the data adapter into horizontal rows of {@code rowCount} items.
     */
    public class GridAdapter extends BaseAdapter implements OnClickListener, View.OnLongClickListener {

        /**
         * Maps each view type to a queue of item views that were taken out of a row, so another
         * row can take them back for the same type.
         */
        public SparseArray recycledViews = new SparseArray();
        public int itemCount = 0;

        /**
         * Views with no type tag are not pooled and are simply dropped.
         */
        public void recycleView(View view) {
            MethodTracer.i(50468);
            Integer type = (Integer) view.getTag(R.id.base_tag_for_list_item_type);
            if (type != null) {
                List list = (List) recycledViews.get(type.intValue());
                if (list == null) {
                    list = new LinkedList();
                    recycledViews.put(type, list);
                }

                list.add(view);
            }
            MethodTracer.o(50468);

        }

        /**
         * Takes the oldest pooled view of that type, or returns null so that the data adapter's
         * getView has to create one.
         */
        public View obtainRecycledView(int type) {
            MethodTracer.i(50467);

            List list = (List) recycledViews.get(type);
            if (list != null && list.size() > 0) {
                View view = (View) list.remove(0);
                MethodTracer.o(50467);
                return view;
            }
            MethodTracer.o(50467);
            return null;
        }

        public int getCount() {
            MethodTracer.i(50471);
            if (dataAdapter == null) {
                MethodTracer.o(50471);
                return 0;
            }

            // Cached in itemCount so getView can find how many items the last row holds.
            itemCount = dataAdapter.getCount();
            // Rounds up so a partial last row still counts; for example, 7 items with rowCount 3
            // give ceil(7 / 3.0) = 3 rows.
            int i = rowCount <= 0 ? itemCount : (int) Math.ceil(
                    (double) itemCount / (double) rowCount);
            MethodTracer.o(50471);
            return i;
        }

        public Object getItem(int position) {
            MethodTracer.i(50470);

            Object item = dataAdapter.getItem(position);
            MethodTracer.o(50470);
            return item;
        }

        @Override
        public long getItemId(int position) {
            MethodTracer.i(50469);
            long id = dataAdapter.getItemId(position);
            MethodTracer.o(50469);
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(50472);
            if (dataAdapter == null) {
                MethodTracer.o(50472);
                return null;
            }

            LinearLayout rowLayout = null;
            // A row handed back by ListView is reused as it is; a new row gets the side paddings
            // only once, when it is created.
            if (convertView instanceof LinearLayout) {
                rowLayout = (LinearLayout) convertView;
            } else {
                rowLayout = new LinearLayout(parent.getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                rowLayout.setPadding(paddingLeft, 0, paddingRight, 0);
                rowLayout.setLayoutParams(layoutParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            }

            int cols = rowCount > 0 ? rowCount : 1;
            int colCount = cols;
            // itemCount is the value cached by the last getCount call; for example, 7 items in 3
            // columns leave remainder 1, so the last row (position 2) builds a single item.
            int remainder = itemCount % cols;
            if (position == getCount() - 1 && remainder != 0) {
                colCount = remainder;
            }

            for (int i = 0; i < colCount; i++) {
                // Flat item index; for example, row 2 with 3 columns gives items 6, 7 and 8.
                int relPos = cols * position + i;
                int itemViewType = dataAdapter.getItemViewType(relPos);

                // A child already in the row is reused only if it has the same view type
                View itemView = null;
                boolean reused = false;
                // A child already in slot i is kept only if its type tag matches; otherwise it is
                // taken out of the row and put in the pool for rows that need that type.
                if (rowLayout.getChildCount() > i) {
                    itemView = rowLayout.getChildAt(i);
                    Integer type = (Integer) itemView.getTag(R.id.base_tag_for_list_item_type);
                    if (type != null && type.intValue() == itemViewType) {
                        itemView.setVisibility(View.VISIBLE);
                        reused = true;
                    } else {
                        rowLayout.removeView(itemView);
                        recycleView(itemView);
                        itemView = null;
                        reused = false;
                    }
                }

                if (itemView == null) {
                    itemView = obtainRecycledView(itemViewType);
                }

                View convertItemView = itemView;
                // The data adapter may return a view other than the one passed in; if a kept child
                // is replaced this way, the old child is removed and the new view is added at slot
                // i below.
                itemView = dataAdapter.getView(relPos, itemView, rowLayout);
                if (reused && itemView != convertItemView) {
                    rowLayout.removeView(convertItemView);
                    reused = false;
                }
                // The type tag lets later rows and the pool match views by type.
                itemView.setTag(R.id.base_tag_for_list_item_type, itemViewType);

                LinearLayout.LayoutParams layoutParams = null;
                if (itemView.getLayoutParams() != null && itemView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                } else {
                    layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                }

                // Columns share the screen width less the grid's own side margins, the paddings
                // and the gaps; for example, a 1080 screen with paddings 30 and 30, gap 20 and 3
                // columns gives (1080 - 60 - 40) / 3 = 326.
                if (getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams marginlayoutParams = (MarginLayoutParams) getLayoutParams();
                    layoutParams.width = (DensityUtils2.getScreenWidth(getContext())
                            - marginlayoutParams.leftMargin - marginlayoutParams.rightMargin
                            - paddingLeft
                            - paddingRight - itemColMargin * (cols - 1)) / cols;
                } else {
                    layoutParams.width = (DensityUtils2.getScreenWidth(getContext()) - paddingLeft
                            - paddingRight - itemColMargin * (cols - 1)) / cols;
                }
                if (i > 0) {
                    layoutParams.leftMargin = itemColMargin;
                } else {
                    layoutParams.leftMargin = 0;
                }
                // Half the spacing goes above and half below, so two stacked rows are
                // itemRowSpacing apart.
                layoutParams.bottomMargin = itemRowSpacing / 2;
                layoutParams.topMargin = itemRowSpacing / 2;
                // This adapter handles clicks itself so it can turn them into flat item positions
                // using the tag set below.
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                itemView.setTag(R.id.base_tag_second, relPos);

                // A kept child already sits at slot i, and the params object it already had was
                // changed in place rather than added again.
                if (!reused) {
                    rowLayout.addView(itemView, i, layoutParams);
                }
            }

            // Extra children from a longer row are hidden rather than removed, so a later full row
            // can make them visible again and reuse them.
            if (rowLayout.getChildCount() > colCount) {
                for (int i = colCount; i < rowLayout.getChildCount(); i++) {
                    View child = rowLayout.getChildAt(i);
                    child.setVisibility(View.GONE);
                }
            }
            MethodTracer.o(50472);
            return rowLayout;
        }

        @Override
        public void onClick(View v) {
            MethodTracer.i(50473);
            CobraClickReport.startTrace(v);
            // The tag holds the flat item index; the view's own id is passed as the id instead of
            // the adapter's item id.
            int position = (Integer) v.getTag(R.id.base_tag_second);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(SwipeLoadListGrid.this, v, position,
                        v.getId());
            }
            CobraClickReport.reportSafely(0);
            MethodTracer.o(50473);
        }

        @Override
        public boolean onLongClick(View v) {
            MethodTracer.i(50474);
            CobraClickReport.startTrace(v);
            int position = (Integer) v.getTag(R.id.base_tag_second);
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(SwipeLoadListGrid.this, v, position,
                        v.getId());
            }
            CobraClickReport.reportSafely(1);
            MethodTracer.o(50474);
            // Returns false, so the long press is reported as not consumed.
            return false;
        }

    }
}
