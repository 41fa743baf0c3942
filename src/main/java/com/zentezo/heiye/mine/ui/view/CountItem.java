/*
 * Holds a single mutable count as a multitype list item.
 */
package com.zentezo.heiye.mine.ui.view;

import me.drakeet.multitype.Item;

public class CountItem implements Item {
    public int count;

    public CountItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
