/*
 * Exposes a public, reassignable View rootView via getRoot, which returns it untraced and null
 * until set.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonViewEditRecordViewBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
