/*
 * Supplies title rows for ListItemData items. For each new holder it builds a
 * ListHomeTitleTextView. On bind it copies the item's texts and right-click listener into the row
 * and applies the item's layoutConfig padding and vertical margins to the row's inner root view.
 * It works like ListSmallTextItemProvider but uses the home title view.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.activities.profile.models.ListItemData;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

public class ListTitleProvider extends LayoutProvider<ListItemData, ListTitleProvider.ViewHolder> {

    @Override
    protected void bindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ListItemData listItemData, int position) {
        if (viewHolder != null) {
            // Records the position on the holder before the data is bound.
            viewHolder.setPosition(position);
            viewHolder.bindData(listItemData);
        }
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Builds the row in code, so the inflater passed in goes unused.
        ListHomeTitleTextView listView = new ListHomeTitleTextView(viewGroup.getContext());
        ViewHolder viewHolder = new ViewHolder(listView);
        return viewHolder;
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its provider.
     */
    public class ViewHolder extends LayoutProvider.ViewHolder {
        ListHomeTitleTextView listView;

        public ViewHolder(View view) {
            super(view);
            // The cast holds only for views created by createViewHolder.
            listView = (ListHomeTitleTextView) view;
        }

        void bindData(@NonNull ListItemData listItemData) {
            // For null data the texts and listener are skipped, but the padding and margin steps
            // below still run.
            if (itemView != null && listItemData != null) {
                listView.setLeftText(listItemData.leftText);
                listView.setRightText(listItemData.rightText);
                listView.setOnRightTextClickListener(listItemData.rightClickListener);
            }

            // Child 0 is the root of view_list_home_title. layoutConfig must be non-null here.
            listView.getChildAt(0).setPadding(listItemData.layoutConfig.getPaddingLeft(), listItemData.layoutConfig.getPaddingTop(), listItemData.layoutConfig.getPaddingRight(), listItemData.layoutConfig.getPaddingBottom());
            // Child 0 was inflated into a RelativeLayout, so its layout params are
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getChildAt(0).getLayoutParams();
            // Only top and bottom margins come from layoutConfig; the side margins keep their
            // existing values.
            layoutParams.topMargin = listItemData.layoutConfig.getMarginTop();
            layoutParams.bottomMargin = listItemData.layoutConfig.getMarginBottom();
            // Setting the params back makes the view request a new layout, so the changed margins
            // take effect.
            listView.getChildAt(0).setLayoutParams(layoutParams);
        }
    }
}
