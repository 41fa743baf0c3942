/*
 * Contract for a layout that accepts a double-click callback; NULL_LISTENER is simply null.
 */
package com.dorvinia.cylavik.common.base.listeners.live;

import android.view.View;

public interface ICustomDoubleClickLayout {

    void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener);


    interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }

    OnDoubleClickListener NULL_LISTENER = null;
}
