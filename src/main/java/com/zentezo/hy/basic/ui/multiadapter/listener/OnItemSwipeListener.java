/*
 * Callbacks for swiping a RecyclerView item: start, swiped and clear at a position, and moving
 * with the canvas, x and y offsets and whether the swipe is still active.
 */
package com.zentezo.hy.basic.ui.multiadapter.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSwipeListener {
    void clearView(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position);
}
