/*
 * Builds the rows of the chat screen's more-options popup, turning each string of the array into a
 * padded, centered TextView, or reusing the view the ListView hands back. The adapter holds the
 * listener, list view and activity that ItemClickListener reads on each tap. A row click therefore
 * closes the activity's popup and then reaches the listener with that row's position and id.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.socialbusiness.R;

class PopupMenuAdapter extends ArrayAdapter<String> {
    final AdapterView.OnItemClickListener listener;
    final ListView listView;
    final PrivateChatActivity activity;

    /**
     * All three sizes are converted from dp to pixels once, when the adapter is built.
     */
    private final int paddingX = DensityUtils.dp2px(16);
    private final int paddingY = DensityUtils.dp2px(16);
    private final int itemWidth = DensityUtils.dp2px(80);

    PopupMenuAdapter(PrivateChatActivity privateChatActivity, Context context, int i, String[] strArr, AdapterView.OnItemClickListener onItemClickListener, ListView listView2) {
        super(context, i, strArr);
        activity = privateChatActivity;
        listener = onItemClickListener;
        listView = listView2;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View textView;
        // Only a new row is styled. A recycled convertView is assumed to be a TextView from an
        // earlier call, since the cast below relies on that.
        if (convertView == null) {
            TextView textView2 = new TextView(parent.getContext());
            textView2.setTextSize(12.0f);
            textView2.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            textView2.setPadding(paddingX, paddingY, paddingX, paddingY);
            textView2.setTextColor(-16777216);
            textView2.setMinimumWidth(itemWidth);
            textView2.setGravity(17);
            textView2.setBackgroundResource(R.drawable.lizhi_list_item_selector);
            textView = textView2;
        } else {
            textView = convertView;
        }
        // The click listener is set for the current position on every bind.
        textView.setOnClickListener(new ItemClickListener(this, position));
        ((TextView) textView).setText(getItem(position));
        return textView;
    }
}
