package com.zentezo.hy.basic.ui.widget.magicindicator.lisenter;

/**
 * What a MagicIndicator shows: it gets the pager's scroll events and is told when it is attached
 * to or detached from the indicator.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the titles after the adapter's data changed. */
    void notifyDataSetChanged();
}
