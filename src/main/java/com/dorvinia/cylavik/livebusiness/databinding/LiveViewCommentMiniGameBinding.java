/*
 * Exposes a settable root view through ViewBinding; getRoot returns null until some caller assigns
 * root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LiveViewCommentMiniGameBinding implements ViewBinding {
    public View root;

    @Override
    public View getRoot() {
        return root;
    }
}
