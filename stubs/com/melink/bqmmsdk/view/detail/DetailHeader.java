// Stand-in for the emoji store SDK's DetailHeader: the package page header holding its action view.
package com.melink.bqmmsdk.view.detail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DetailHeader extends LinearLayout {
    public final TextView actionView;

    public DetailHeader(Context context) {
        super(context);
        actionView = new TextView(context);
        addView(actionView);
    }
}
