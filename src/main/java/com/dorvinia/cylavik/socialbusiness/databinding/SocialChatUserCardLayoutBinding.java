/*
 * Exposes a view held in a public mutable field as the binding root; getRoot returns null until a
 * caller assigns root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocialChatUserCardLayoutBinding implements ViewBinding {
    public View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
