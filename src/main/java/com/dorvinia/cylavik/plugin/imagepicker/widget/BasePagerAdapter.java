package com.dorvinia.cylavik.plugin.imagepicker.widget;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose page count is the subclass's item count.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract int getItemCount();

    @Override
    public int getCount() {
        return getItemCount();
    }
}
