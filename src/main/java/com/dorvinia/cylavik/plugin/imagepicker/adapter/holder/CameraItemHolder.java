package com.dorvinia.cylavik.plugin.imagepicker.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The camera tile of the picker grid (R.layout.item_camera); its click is set by the adapter.
 */
public class CameraItemHolder extends RecyclerView.ViewHolder {

    public CameraItemHolder(View itemView) {
        super(itemView);
    }
}
