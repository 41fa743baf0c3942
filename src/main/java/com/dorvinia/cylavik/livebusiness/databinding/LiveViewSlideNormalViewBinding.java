/*
 * Serves as a view binding whose root is whatever view the public rootView field currently holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveViewSlideNormalViewBinding implements ViewBinding {

    public View rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
