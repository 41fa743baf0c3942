// Stand-in for the emoji store SDK's EmptyLayout: the loading placeholder, an empty frame.
package com.melink.bqmmsdk.ui.state;

import android.content.Context;
import android.widget.FrameLayout;

public class EmptyLayout extends FrameLayout {
    public EmptyLayout(Context context) {
        super(context);
    }
}
