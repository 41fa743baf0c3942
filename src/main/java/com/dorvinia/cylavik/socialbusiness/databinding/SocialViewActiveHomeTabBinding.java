/*
 * Serves the public rootView field as its ViewBinding root; nothing here assigns that field, so it
 * starts null.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SocialViewActiveHomeTabBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }

}
