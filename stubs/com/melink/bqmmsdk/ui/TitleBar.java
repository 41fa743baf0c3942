// Stand-in for the emoji store SDK's TitleBar: the same title bar as TitleViewFactory (tag maps names to view ids).
package com.melink.bqmmsdk.ui;

import android.content.Context;
import android.view.View;

import com.melink.bqmmsdk.widget.TitleViewFactory;

public final class TitleBar {
    private TitleBar() {
    }

    public static View create(Context context) {
        return TitleViewFactory.create(context);
    }
}
