/*
 * Wraps a row view and obtains its ViewHolder binding once, at construction, so adapters reuse it
 * on every later bind.
 */
package com.zentezo.hy.basic.ui.adapters.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.ViewHolder;

public class RVHolder extends RecyclerView.ViewHolder {
    public ViewHolder binding;

    public RVHolder(View itemView) {
        super(itemView);
        binding = ViewHolder.obtain(itemView);
    }

    public ViewHolder getBinding() {
        return binding;
    }
}
