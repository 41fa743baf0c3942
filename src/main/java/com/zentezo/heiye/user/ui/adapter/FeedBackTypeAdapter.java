/*
 * Lists feedback categories, each row showing a title and a description. RecyclerView's create and
 * bind callbacks hand off to createItemViewHolder and bindItem, which fills the texts and attaches
 * a click handler that forwards the category to the registered listener. Unlike the problem list,
 * it keeps no selection state; what a click means is left to the listener.
 */
package com.zentezo.heiye.user.ui.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.basic.bean.feedback.FeedbackCategory;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

/**
 * 问题类型列表
 */
public class FeedBackTypeAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {

        void onItemClick(View view, int position, FeedbackCategory feedbackCategory);

        void onItemLongClick(View view, int position, FeedbackCategory feedbackCategory);
    }

    /**
     * 问题类型列表
     */
    public List<FeedbackCategory> categories = null;

    public FeedBackTypeAdapter(List<FeedbackCategory> categories) {
        this.categories = categories;
    }

    /**
     * Returns 0 for a null list so the view stays empty instead of failing.
     */
    @Override
    public int getItemCount() {
        MethodTracer.start(67560);
        if (categories != null) {
            int size = categories.size();
            MethodTracer.end(67560);
            return size;
        }
        MethodTracer.end(67560);
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodTracer.start(67561);
        bindItem((ViewHolder) viewHolder, i);
        MethodTracer.end(67561);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodTracer.start(67562);
        ViewHolder viewHolder = createItemViewHolder(viewGroup, i);
        MethodTracer.end(67562);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.feedback_type_item_title);
            this.description = (TextView) itemView.findViewById(R.id.feedback_type_item_desc);
        }
    }

    /**
     * Receives row clicks; with no listener set, a click is only reported for timing.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Inflates the row unattached because RecyclerView attaches it; the view type argument is not
     * used.
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        MethodTracer.start(67558);
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.user_activity_feedback_type_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        MethodTracer.end(67558);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        MethodTracer.start(67559);
        final FeedbackCategory category = categories.get(position);
        // Null entries are skipped: no texts are set and no click handler is attached for them.
        if (category != null) {
            holder.title.setText(category.title);
            holder.description.setText(category.desc);

            // A new handler replaces any earlier one on the recycled row, so each row forwards the
            // category it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.start(23841);

                    long viewClickTime = SystemClock.elapsedRealtime();
                    if (itemClickListener != null) {
                        // Taken at click time, so it reflects the row's current place in the
                        // layout rather than the bound position.
                        int layoutPosition = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, layoutPosition, category);
                    }
                    // Reports how long the click handling took, measured from the start of
                    // onClick.
                    CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - viewClickTime, 0);
                    MethodTracer.end(23841);
                }
            });
        }
        MethodTracer.end(67559);
    }
}
