package com.dorvinia.cylavik.activities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.bean.feedback.FeedbackCategory;

import java.util.List;

/**
 * Lists feedback categories with a title and a description on each row, and forwards taps to an
 * optional listener along with the row's position and category. It keeps no selection state and
 * uses the list passed to the constructor directly.
 */
public class FeedBackTypeAdapter extends RecyclerView.Adapter<FeedBackTypeAdapter.ViewHolder> {

    private List<FeedbackCategory> categories = null;
    private OnItemClickListener itemClickListener;

    public FeedBackTypeAdapter(List<FeedbackCategory> categories) {
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feedback_type_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descText;

        public ViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.feedback_type_item_title);
            descText = (TextView) view.findViewById(R.id.feedback_type_item_desc);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(FeedBackTypeAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(FeedBackTypeAdapter.ViewHolder holder, int position) {
        final FeedbackCategory category = categories.get(position);
        // A null entry returns before any view is set, so the holder keeps the text and click
        // listener from whatever it last showed.
        if (category == null) {
            return;
        }
        holder.titleText.setText(category.title);
        holder.descText.setText(category.desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while no listener is set.
                if (itemClickListener != null) {
                    // Read from the holder at tap time, so the position reflects where the row is
                    // then rather than the position it was bound at.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position, category);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FeedbackCategory model);

        void onItemLongClick(View view, int position, FeedbackCategory model);
    }

}
