/*
 * Callbacks that mirror RecyclerView scroll-state and scroll-offset events, plus the index of the
 * newly selected page.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);

}
