/*
 * getRoot returns the public rootView field as it stands; nothing here sets that field, so it
 * stays null until assigned.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocialViewGroupPrivilegeBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
