package com.zentezo.hy.basic.ui.widget.springindicator;

/**
 * Asked when a tab of LZSpringIndicator is clicked: true lets the pager switch to it, false keeps
 * the current page.
 */
public interface TabClickListener {
    boolean onTabClick(int position);
}
