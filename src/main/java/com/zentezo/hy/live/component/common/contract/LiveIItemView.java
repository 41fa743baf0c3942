package com.zentezo.hy.live.component.common.contract;

/**
 * RecyclerView Item 视图，用于给 Item 绑定数据。
 *
 * @param <T> 数据类型
 */
public interface LiveIItemView<T> {
    /**
     * 给Recycle Item绑定数据
     *
     * @param pos  pos位置
     * @param data 数据
     */
    void setData(int pos, T data);
}
