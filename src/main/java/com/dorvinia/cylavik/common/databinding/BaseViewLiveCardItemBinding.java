/*
 * Holds a plain View in the public rootView field and returns it unchanged from getRoot as the
 * root of this binding.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseViewLiveCardItemBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
