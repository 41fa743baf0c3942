/*
 * Builds a holder of type T from an already created item view and its parent.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ViewHolderCreator<T extends BaseViewHolder> {
    T create(@NonNull View itemView, ViewGroup parent);
}
