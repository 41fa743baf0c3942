/*
 * A minimal ViewBinding whose getRoot returns the public rootView field, which is null until a
 * caller assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LiveViewTeamWarEndBinding implements ViewBinding {

    public View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
