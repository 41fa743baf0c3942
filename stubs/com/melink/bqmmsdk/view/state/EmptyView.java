// Stand-in for the emoji store SDK's EmptyView: the loading placeholder; dismiss hides it and setState shows it again.
package com.melink.bqmmsdk.view.state;

import android.content.Context;
import android.widget.FrameLayout;

public class EmptyView extends FrameLayout {
    private int state;

    public EmptyView(Context context) {
        super(context);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /** Any state makes it visible again. */
    public void setState(int state) {
        this.state = state;
        setVisibility(VISIBLE);
    }
}
