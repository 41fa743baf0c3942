package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * Holds the cursor of the last non-empty conversation load; an empty load binds null.
 */
public class ConversationCursorHelper {

    @Nullable
    private Cursor cursor;

    public void bindCursor(@Nullable Cursor cursor) {
        this.cursor = cursor;
    }
}
