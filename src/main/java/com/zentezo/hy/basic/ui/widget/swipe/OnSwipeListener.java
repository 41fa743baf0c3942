package com.zentezo.hy.basic.ui.widget.swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动回调接口
 */
public interface OnSwipeListener<T> {

    /**
     * 手指松开滑动结束后的回调
     *
     * @param swipeViewHolder  滑动Item的ViewHolder
     * @param item     滑动Item的数据
     * @param position 滑动Item的位置
     */
    void onSwiped(RecyclerView.ViewHolder swipeViewHolder, T item, int position);

    /**
     * 手指滑动中的回调
     *
     * @param swipeViewHolder  滑动Item的ViewHolder
     * @param moveX    x轴移动的距离
     * @param position 滑动Item的位置
     */
    void onSwiping(RecyclerView.ViewHolder swipeViewHolder, float moveX, int position);

    /**
     * 清除View的位置信息
     */
    void onSwipedClear();

}
