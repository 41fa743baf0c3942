/*
 * Wraps a single plain View as the binding root; getRoot returns the public, reassignable field
 * directly, without tracing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserViewLiveVipUserOpenCardBinding implements ViewBinding {
    @NonNull
    public View openCardView;

    @NonNull
    @Override
    public View getRoot() {
        return openCardView;
    }
}
