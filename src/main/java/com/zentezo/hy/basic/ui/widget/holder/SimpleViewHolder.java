/*
 * Wraps any item view in a RecyclerView holder that adds no fields, so adapters can reuse plain
 * views.
 */
package com.zentezo.hy.basic.ui.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    /**
     * RV Adapter复用ItemView
     *
     * @param itemView view
     */
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
