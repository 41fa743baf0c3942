package com.zentezo.hy.basic.ui.widget.tab.constract;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean;

/**
 * A tab of a spider page tab layout. The layout tells it when it is selected, and while pages
 * scroll how far it enters or leaves; unless the tab animates itself (isSelfHandle...), the layout
 * animates it through its scale view (between the normal and selected widths), title and
 * indicator container.
 */
public interface SpiderIPageTabItemView {

    void onSelected(int index, int totalCount);

    void onUnSelected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** Another tab is entering; enterItemData is that tab's data, null when unknown. */
    void onOtherLeave(float leavePercent, SpiderAbsPageTabItemBean enterItemData);

    View getScaleAnimView();

    TextView getTitle();

    ViewGroup getIndicatorContainer();

    int getNormalWidth();

    int getSelectedWidth();

    boolean isSelfHandleEnterAnimator();

    boolean isSelfHandleLeaveAnimator();

    boolean isSelfHandleOtherLeaveAnimator();
}
