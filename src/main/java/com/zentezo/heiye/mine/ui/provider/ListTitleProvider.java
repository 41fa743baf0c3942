/*
 * Supplies a RecyclerView title row backed by a ListHomeTitleTextView, filled from the same
 * ListSmallTextItemModel type that the small-text row uses. createViewHolder builds the view in
 * code and wraps it in the inner ViewHolder. bindViewHolder casts and delegates to bindItem, which
 * sets the position before calling bindModel. bindModel copies the left and right texts and the
 * click listener, then applies the model's layoutConfig as padding and margins on the first child.
 */
package com.zentezo.heiye.mine.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.ListSmallTextItemModel;
import com.zentezo.heiye.mine.ui.view.ListHomeTitleTextView;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

import me.drakeet.multitype.Item;

public class ListTitleProvider extends LayoutProvider {

    /**
     * The constructor casts itemView to ListHomeTitleTextView, so only views of that type, as made
     * in createViewHolder, can back this holder.
     */
    public class ViewHolder extends LayoutProvider.ViewHolder {
        public ListHomeTitleTextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (ListHomeTitleTextView) itemView;
        }

        public void bindModel(ListSmallTextItemModel itemModel) {
            MethodTracer.i(29976);
            if (itemView != null && itemModel != null) {
                titleView.setLeftText(itemModel.leftText);
                titleView.setRightText(itemModel.rightText);
                titleView.setOnRightTextClickListener(itemModel.click);
            }
            // Padding goes in left, top, right, bottom order, taken from getDimenF, getDimenH,
            // getDimenG and getDimenE.
            titleView.getChildAt(0).setPadding(itemModel.layoutConfig.getDimenF(), itemModel.layoutConfig.getDimenH(), itemModel.layoutConfig.getDimenG(),
                    itemModel.layoutConfig.getDimenE());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getChildAt(0).getLayoutParams();
            layoutParams.topMargin = itemModel.layoutConfig.getDimenD();
            layoutParams.bottomMargin = itemModel.layoutConfig.getDimenA();
            // Only setting the params again triggers a relayout, so the topMargin from getDimenD
            // and the bottomMargin from getDimenA become visible.
            titleView.getChildAt(0).setLayoutParams(layoutParams);
            MethodTracer.o(29976);
        }
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(29977);
        ListHomeTitleTextView listView = new ListHomeTitleTextView(parent.getContext());
        ViewHolder viewHolder = new ViewHolder(listView);
        MethodTracer.o(29977);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, @NonNull ListSmallTextItemModel item, int position) {
        MethodTracer.i(29978);
        if (holder != null) {
            holder.setPosition(position);
            holder.bindModel(item);
        }
        MethodTracer.o(29978);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Item item, int position) {
        MethodTracer.i(29979);
        // The holder must come from this provider and the item must be a ListSmallTextItemModel,
        // or the casts throw ClassCastException.
        bindItem((ViewHolder) holder, (ListSmallTextItemModel) item, position);
        MethodTracer.o(29979);
    }
}
