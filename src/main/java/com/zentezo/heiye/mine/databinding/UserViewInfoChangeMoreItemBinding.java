/*
 * Wraps a single plain View as the binding root; getRoot returns the public, reassignable field
 * directly, with no tracing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserViewInfoChangeMoreItemBinding implements ViewBinding {
    @NonNull
    public View moreItemView;

    @NonNull
    @Override
    public View getRoot() {
        return moreItemView;
    }
}
