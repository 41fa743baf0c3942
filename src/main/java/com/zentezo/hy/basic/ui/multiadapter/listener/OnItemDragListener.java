/*
 * Callbacks for dragging a RecyclerView item: start and end at a position, and moving between
 * source and target holders with their positions.
 */
package com.zentezo.hy.basic.ui.multiadapter.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position);

    void onItemDragMoving(RecyclerView.ViewHolder source, int fromPosition, RecyclerView.ViewHolder target, int toPosition);

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position);
}
