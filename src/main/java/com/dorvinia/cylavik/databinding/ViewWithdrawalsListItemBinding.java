/*
 * A minimal view binding: getRoot returns the public rootView field untraced, so it is null until
 * a caller sets it.
 */
package com.dorvinia.cylavik.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewWithdrawalsListItemBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
