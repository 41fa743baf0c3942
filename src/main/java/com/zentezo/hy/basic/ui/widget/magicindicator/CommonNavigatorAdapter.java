package com.zentezo.hy.basic.ui.widget.magicindicator;

import android.content.Context;

import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;

import app.indicator.NavigatorAdapter;

/**
 * The navigator adapter in the form the tab bars write it: getTitleView and getIndicator build
 * the views that CommonNavigator asks NavigatorAdapter for.
 */
public abstract class CommonNavigatorAdapter extends NavigatorAdapter {

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        return getTitleView(context, index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return getIndicator(context);
    }
}
