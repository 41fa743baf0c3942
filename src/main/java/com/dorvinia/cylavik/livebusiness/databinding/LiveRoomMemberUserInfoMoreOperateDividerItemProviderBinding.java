/*
 * Exposes a caller-set divider view as a ViewBinding. getRoot returns the public dividerView
 * field, which stays null until it is assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveRoomMemberUserInfoMoreOperateDividerItemProviderBinding implements ViewBinding {
    @NonNull
    public View dividerView;

    @Override
    @NonNull
    public View getRoot() {
        return dividerView;
    }
}
