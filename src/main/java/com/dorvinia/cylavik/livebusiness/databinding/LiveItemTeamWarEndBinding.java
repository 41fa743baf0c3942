/*
 * Returns the View held in its public rootView field as the ViewBinding root, which is null until
 * a caller assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LiveItemTeamWarEndBinding implements ViewBinding {

    public View rootView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
