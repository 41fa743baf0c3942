// Stand-in for the emoji store SDK's PackageSortingView: a vertical layout with the title bar and the (empty) sortable list.
package com.melink.bqmmsdk.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melink.bqmmsdk.widget.TitleViewFactory;
import com.melink.bqmmsdk.widget.list.SortableListView;

public class PackageSortingView extends LinearLayout {
    public final View titleView;
    public final SortableListView sortListView;

    public PackageSortingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = TitleViewFactory.create(context);
        sortListView = new SortableListView(context);
        addView(titleView);
        addView(sortListView);
    }
}
