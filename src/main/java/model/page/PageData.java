/*
 * Holder for one page of results with raw item and extra lists and an int count, plus getters and
 * setters; count is stored on its own and is not derived from the lists.
 */
package model.page;

import java.util.List;

public final class PageData {
    public List items;
    public List extras;
    public int count;

    public final List getExtras() {
        return this.extras;
    }

    public final void setExtras(List extras) {
        this.extras = extras;
    }

    public final List getItems() {
        return this.items;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

}
