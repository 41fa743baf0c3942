/*
 * Stores a View root in a public, mutable field. getRoot returns it as is, and null until it is
 * assigned.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * 关注用户头像
 */
public final class LiveViewFollowUserAvaterBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
