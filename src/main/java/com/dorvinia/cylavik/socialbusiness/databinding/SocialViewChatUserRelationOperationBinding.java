/*
 * getRoot returns whatever View is stored in the public mutable rootView field, which is null
 * until a caller assigns it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SocialViewChatUserRelationOperationBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return rootView;
    }

    public View rootView;
}
