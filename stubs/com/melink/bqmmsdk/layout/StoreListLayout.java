// Stand-in for the emoji store SDK's store list layout: a title bar over an expandable list with the empty and failed views (failed hidden); the root's tag maps their names to view ids.
package com.melink.bqmmsdk.layout;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melink.bqmmsdk.view.state.EmptyView;
import com.melink.bqmmsdk.view.state.LoadFailedView;
import com.melink.bqmmsdk.widget.TitleViewFactory;

import java.util.HashMap;
import java.util.Map;

public final class StoreListLayout {
    private StoreListLayout() {
    }

    /**
     * Tag keys: storeListViewTitleView, storeListExpandableListView (ExpandableListView),
     * storeListEmptyLayout (EmptyView), storeListFailedlLoadLayout (LoadFailedView, GONE).
     */
    public static View create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Map<String, Integer> ids = new HashMap<String, Integer>();

        View title = TitleViewFactory.create(context);
        ids.put("storeListViewTitleView", withId(title));
        root.addView(title);

        FrameLayout body = new FrameLayout(context);
        ExpandableListView list = new ExpandableListView(context);
        ids.put("storeListExpandableListView", withId(list));
        body.addView(list);
        EmptyView empty = new EmptyView(context);
        ids.put("storeListEmptyLayout", withId(empty));
        body.addView(empty);
        LoadFailedView failed = new LoadFailedView(context);
        failed.setVisibility(View.GONE);
        ids.put("storeListFailedlLoadLayout", withId(failed));
        body.addView(failed);
        root.addView(body);

        root.setTag(ids);
        return root;
    }

    private static int withId(View view) {
        int id = View.generateViewId();
        view.setId(id);
        return id;
    }
}
