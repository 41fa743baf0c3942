/*
 * A minimal binding whose root is the myLiveView field itself, with no child lookups and no tracer
 * calls at all.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveMyLiveViewBinding implements ViewBinding {

    @NonNull
    public View myLiveView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.myLiveView;
    }
}
