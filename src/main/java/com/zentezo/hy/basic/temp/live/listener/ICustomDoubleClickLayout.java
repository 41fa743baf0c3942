/*
 * Contract for a layout that takes one listener, which is called with a view on a double click.
 */
package com.zentezo.hy.basic.temp.live.listener;

import android.view.View;

public interface ICustomDoubleClickLayout {

    interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }

    void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener);
}
