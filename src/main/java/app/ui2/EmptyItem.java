/*
 * Stateless ItemBean implementation with no fields or behaviour of its own.
 */
package app.ui2;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

public final class EmptyItem implements ItemBean {

    public EmptyItem() {
        super();
    }
}
