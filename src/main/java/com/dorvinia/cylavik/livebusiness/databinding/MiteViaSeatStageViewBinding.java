/*
 * Returns whatever View was last assigned to the public rootView field. Nothing in this class sets
 * the field, so getRoot returns null until a caller assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MiteViaSeatStageViewBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }

}
