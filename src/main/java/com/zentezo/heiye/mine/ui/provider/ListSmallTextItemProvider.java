/*
 * Supplies a RecyclerView row that shows a left and a right text in a ListSmallTextView, which is
 * built in code and filled from a ListSmallTextItemModel. createViewHolder wraps a new view in the
 * inner ViewHolder. bindViewHolder casts the holder and item and goes through bindItem, which
 * records the position and then calls bindModel. bindModel writes the two texts and the right-text
 * click listener, then applies the model's layoutConfig as padding and vertical margins on the
 * view's first child.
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
import com.zentezo.heiye.mine.ui.view.ListSmallTextView;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

import me.drakeet.multitype.Item;

/**
 * 列表布局小字号布局，左右文本
 */
public class ListSmallTextItemProvider extends LayoutProvider {

    /**
     * Holds the row view itself; the constructor casts itemView, so it accepts only a
     * ListSmallTextView such as the one createViewHolder builds.
     */
    public class ViewHolder extends LayoutProvider.ViewHolder {
        public ListSmallTextView listView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            listView = (ListSmallTextView) itemView;
        }

        public void bindModel(ListSmallTextItemModel itemModel) {
            MethodTracer.i(29972);
            if (itemView != null && itemModel != null) {
                listView.setLeftText(itemModel.leftText);
                listView.setRightText(itemModel.rightText);
                listView.setOnRightTextClickListener(itemModel.click);
            }
            // setPadding takes left, top, right and bottom in that order, so getDimenF, getDimenH,
            // getDimenG and getDimenE land on those sides of the first child.
            listView.getChildAt(0).setPadding(itemModel.layoutConfig.getDimenF(), itemModel.layoutConfig.getDimenH(), itemModel.layoutConfig.getDimenG(),
                    itemModel.layoutConfig.getDimenE());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getChildAt(0).getLayoutParams();
            layoutParams.topMargin = itemModel.layoutConfig.getDimenD();
            layoutParams.bottomMargin = itemModel.layoutConfig.getDimenA();
            // Assigning the changed params back makes the child request a new layout, so the new
            // topMargin (getDimenD) and bottomMargin (getDimenA) take effect.
            listView.getChildAt(0).setLayoutParams(layoutParams);
            MethodTracer.o(29972);
        }
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(29973);
        ListSmallTextView listView = new ListSmallTextView(parent.getContext());
        ViewHolder viewHolder = new ViewHolder(listView);
        MethodTracer.o(29973);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, @NonNull ListSmallTextItemModel item, int position) {
        MethodTracer.i(29974);
        if (holder != null) {
            holder.setPosition(position);
            holder.bindModel(item);
        }
        MethodTracer.o(29974);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Item item, int position) {
        MethodTracer.i(29975);
        // Casts to this provider's ViewHolder and to ListSmallTextItemModel, so the adapter must
        // pair this provider only with such items; any other type throws ClassCastException.
        bindItem((ViewHolder) holder, (ListSmallTextItemModel) item, position);
        MethodTracer.o(29975);
    }
}
