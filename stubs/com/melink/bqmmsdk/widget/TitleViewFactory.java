// Stand-in for the emoji store SDK's title bar factory: a horizontal bar with a back button, a title text, a sort text and an add image (the last two hidden); its tag maps their names to view ids.
package com.melink.bqmmsdk.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class TitleViewFactory {
    private TitleViewFactory() {
    }

    /**
     * Tag keys: titleViewButtonBack (LinearLayout), titleViewTextViewText (TextView),
     * titleViewTextViewSort (TextView, GONE), titleViewImageViewAdd (ImageView, GONE).
     */
    public static View create(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Map<String, Integer> ids = new HashMap<String, Integer>();

        LinearLayout back = new LinearLayout(context);
        TextView text = new TextView(context);
        TextView sort = new TextView(context);
        sort.setVisibility(View.GONE);
        ImageView add = new ImageView(context);
        add.setVisibility(View.GONE);

        ids.put("titleViewButtonBack", add(bar, back));
        ids.put("titleViewTextViewText", add(bar, text));
        ids.put("titleViewTextViewSort", add(bar, sort));
        ids.put("titleViewImageViewAdd", add(bar, add));
        bar.setTag(ids);
        return bar;
    }

    private static int add(LinearLayout bar, View child) {
        int id = View.generateViewId();
        child.setId(id);
        bar.addView(child);
        return id;
    }
}
