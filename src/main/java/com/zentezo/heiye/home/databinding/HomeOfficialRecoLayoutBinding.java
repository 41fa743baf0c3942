/*
 * Holds one public root view that callers assign directly. getRoot returns that view, or null
 * until it has been set.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HomeOfficialRecoLayoutBinding implements ViewBinding {

    public View rootView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
