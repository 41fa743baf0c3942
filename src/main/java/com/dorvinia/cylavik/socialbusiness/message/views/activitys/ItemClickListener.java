/*
 * Click handler for one popup menu row: it closes the chat screen's popup window if one exists,
 * then passes the row's position and id to the adapter's item listener, as a ListView item click
 * would.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PopupMenuAdapter adapter;
    final int position;

    ItemClickListener(PopupMenuAdapter popupMenuAdapter, int i) {
        adapter = popupMenuAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.morePopupWindow != null) {
            adapter.activity.morePopupWindow.dismiss();
        }
        adapter.listener.onItemClick(adapter.listView, view, position, adapter.getItemId(position));
    }
}
