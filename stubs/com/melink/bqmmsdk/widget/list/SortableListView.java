// Stand-in for the emoji store SDK's SortableListView: a plain ListView that keeps its sort listener (no drag sorting happens).
package com.melink.bqmmsdk.widget.list;

import android.content.Context;
import android.widget.ListView;

public class SortableListView extends ListView {
    /** Told when the user reorders rows (never, in the stand-in). */
    public interface OnSortListener {
    }

    private OnSortListener onSortListener;

    public SortableListView(Context context) {
        super(context);
    }

    public void setOnSortListener(OnSortListener listener) {
        this.onSortListener = listener;
    }
}
