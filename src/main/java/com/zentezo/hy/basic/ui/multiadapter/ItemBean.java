/*
 * Marker type for list item data, adding nothing to the multitype Item interface.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import me.drakeet.multitype.Item;

public interface ItemBean extends Item {
}
