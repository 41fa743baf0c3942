package com.zentezo.hy.basic.ui.widget.springindicator;

/**
 * Told of a click on a tab of {@link LZSpringIndicator}; returning false keeps the current page.
 */
public interface TabClickListener {
    boolean onTabClick(int position);
}
