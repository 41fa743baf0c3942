package com.dorvinia.cylavik.activities.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.bean.feedback.FeedbackProblem;

import java.util.List;

/**
 * Shows feedback problems as a single-choice list with a check icon on each row. The chosen row is
 * tracked in selectedPosition and mirrored into each FeedbackProblem's isChecked flag. A tap
 * updates both, tells the listener and rebinds every row so that icons and colors follow. No row
 * is drawn as selected until a first tap or a setSelectedPosition call.
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {

    private List<FeedbackProblem> problems = null;
    /**
     * -1 means nothing is chosen yet; onBindViewHolder then draws every row unselected but with
     * the full description color.
     */
    private int selectedPosition = -1;
    private FeedBackAdapter.OnItemClickListener itemClickListener;
    private Activity activity;

    public FeedBackAdapter(Activity activity, List<FeedbackProblem> problems) {
        this.activity = activity;
        this.problems = problems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feedback_item, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public IconFontTextView checkIcon;
        public TextView descText;

        public ViewHolder(View view) {
            super(view);
            checkIcon = (IconFontTextView) view.findViewById(R.id.feeedback_radio);
            descText = (TextView) view.findViewById(R.id.feeedback_desc);
        }
    }

    /**
     * Only stores the value; bound rows keep their look until the caller triggers a rebind, and
     * the isChecked flags are not touched.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(FeedBackAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(FeedBackAdapter.ViewHolder holder, int position) {
        final FeedbackProblem problem = problems.get(position);
        holder.descText.setText(problem.desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes nothing, not even the selection.
                if (itemClickListener != null) {
                    // The position is read from the holder at tap time, so it reflects where the
                    // row is now rather than where it was when bound.
                    selectedPosition = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, selectedPosition, problem);
                    // isChecked is cleared on every entry, then set on the tapped problem only.
                    for (FeedbackProblem p : problems) {
                        p.isChecked = false;
                    }
                    problems.get(selectedPosition).isChecked = true;
                    // Every row is rebound because both the newly chosen row and the previously
                    // chosen row change appearance.
                    notifyDataSetChanged();
                }
            }
        });
        // Three looks: nothing chosen gives the unselected icon and color_000000 text, this row
        // chosen gives the selected icon in color_fe5353, and another row chosen gives the
        // unselected icon with the description dimmed to color_4D000000.
        if (selectedPosition == -1) {
            holder.checkIcon.setText(activity.getResources().getString(R.string.ic_unselected_check_box));
            holder.checkIcon.setTextColor(activity.getResources().getColor(R.color.color_8066625b));
            holder.descText.setTextColor(activity.getResources().getColor(R.color.color_000000));
        } else if (position == selectedPosition) { // 选中的情况
            holder.checkIcon.setText(activity.getResources().getString(R.string.ic_select_check_box));
            holder.checkIcon.setTextColor(activity.getResources().getColor(R.color.color_fe5353));
            holder.descText.setTextColor(activity.getResources().getColor(R.color.color_000000));
        } else {
            holder.checkIcon.setText(activity.getResources().getString(R.string.ic_unselected_check_box));
            holder.checkIcon.setTextColor(activity.getResources().getColor(R.color.color_8066625b));
            holder.descText.setTextColor(activity.getResources().getColor(R.color.color_4D000000));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for an item.
        if (problems != null) {
            return problems.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FeedbackProblem model);

        void onItemLongClick(View view, int position, FeedbackProblem model);
    }

}
