/*
 * getRoot returns the public rootView field directly; since nothing here sets it, it is null until
 * assigned.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocialViewOneVsMatchedChatBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
