package com.dorvinia.cylavik.common.base.listeners.live;

import com.zentezo.hy.live.component.common.contract.LiveIItemView;

/**
 * RecyclerView Item 视图：the live item-view contract under the name these item views use, so
 * LiveViewHolder and the item binders can hold them too.
 *
 * @param <T> 数据类型
 */
public interface IItemView<T> extends LiveIItemView<T> {
}
