/*
 * Base view holder whose constructor calls initView before any subclass field initializer or
 * constructor body runs; updateUI binds one item.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder{

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void updateUI(T data);

    public abstract void initView(View itemView);
}
