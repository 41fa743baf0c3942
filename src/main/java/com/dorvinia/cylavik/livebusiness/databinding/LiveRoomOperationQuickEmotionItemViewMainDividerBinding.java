package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Live room operation quick emotion item view main divider
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationQuickEmotionItemViewMainDividerBinding implements ViewBinding {
    /**
     * The view root view.
     */
    @NonNull
    public View rootView;

    /**
     * Returns the root view.
     *
     * @return the root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // The field is public and non-final. getRoot returns whatever was last assigned to it,
        // without tracing.
        return rootView;
    }
}
