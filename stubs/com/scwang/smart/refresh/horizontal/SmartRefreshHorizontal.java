// Stand-in for SmartRefreshLayout's horizontal layout (refresh-layout-horizontal, served by no
// registry): the kernel's refresh layout under the horizontal name, so its refresh and load-more
// members work; the pull runs vertically, as in the kernel's layout.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
