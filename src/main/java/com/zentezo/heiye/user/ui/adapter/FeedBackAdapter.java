/*
 * Shows feedback problems as a single-choice list, each row with a check icon and a description.
 * RecyclerView's create and bind callbacks hand off to createItemViewHolder and bindItem, which
 * styles each row from the shared selectedPosition and attaches a click handler. A click stores
 * the row's position, notifies the listener, marks only that item as checked and refreshes all
 * rows so their icons and colors are redrawn. Clicks change the selection only once a listener has
 * been registered.
 */
package com.zentezo.heiye.user.ui.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.basic.bean.feedback.FeedbackProblem;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

/**
 * 反馈问题的单选列表
 */
public class FeedBackAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {

        void onItemClick(View view, int position, FeedbackProblem feedbackProblem);

        void onItemLongClick(View view, int position, FeedbackProblem feedbackProblem);
    }

    /**
     * Used to resolve the strings and colors applied to rows in bindItem.
     */
    public Activity activity;

    /**
     * 当前的问题列表
     */
    public List<FeedbackProblem> items = null;

    public int selectedPosition = -1;//记录默认的选择项位置，为-1时表示都未被选择

    public FeedBackAdapter(Activity activity, List<FeedbackProblem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Returns 0 when no list was supplied, so a null list shows an empty view instead of failing.
     */
    @Override
    public int getItemCount() {
        MethodTracer.start(38445);
        if (items != null) {
            int size = items.size();
            MethodTracer.end(38445);
            return size;
        }
        MethodTracer.end(38445);
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodTracer.start(38446);
        bindItem((ViewHolder) viewHolder, i);
        MethodTracer.end(38446);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodTracer.start(38447);
        ViewHolder viewHolder = createItemViewHolder(viewGroup, i);
        MethodTracer.end(38447);
        return viewHolder;
    }

    /**
     * Inflates the row without attaching it, since RecyclerView attaches rows itself; the view
     * type argument is not used.
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        MethodTracer.start(38441);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_activity_feedback_item,
                viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        MethodTracer.end(38441);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public IconFontTextView icon;
        public TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (IconFontTextView) itemView.findViewById(R.id.feeedback_radio);//选择按钮
            this.description = (TextView) itemView.findViewById(R.id.feeedback_desc); //描述
        }
    }

    /**
     * Only stores the position; rows keep their current look until the caller triggers a refresh
     * such as notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Receives row clicks; while it is null, clicks neither change the selection nor are
     * forwarded.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void bindItem(ViewHolder holder, int position) {
        MethodTracer.start(38444);
        final FeedbackProblem item = items.get(position);
        holder.description.setText(item.desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.start(43694);

                long viewClickTime = SystemClock.elapsedRealtime();
                if (itemClickListener != null) {
                    // getLayoutPosition gives the row's position at click time, not the one
                    // captured when it was bound.
                    selectedPosition = holder.getLayoutPosition();
                    // Called before the flags below are reset, so inside onItemClick the items
                    // still carry their previous isChecked values.
                    itemClickListener.onItemClick(holder.itemView, selectedPosition, item);

                    // Clears every flag first so only the clicked item ends checked; with three
                    // items and a click on row 1, rows 0 and 2 become false and row 1 true.
                    for (FeedbackProblem problem : items) {
                        problem.isChecked = false;
                    }
                    items.get(selectedPosition).isChecked = true;//置该item项为选中状态

                    // Rebinds every row, because the previously selected row also needs its style
                    // reset.
                    notifyDataSetChanged();//刷新
                }
                CobraClickReport.reportSafely(view, SystemClock.elapsedRealtime() - viewClickTime, 0);
                MethodTracer.end(43694);
            }
        });

        // Styling follows selectedPosition, not isChecked: at -1 every row shows the unselected
        // icon and normal text; otherwise the chosen row gets the selected icon and the rest get
        // the unselected icon with a dimmed description color.
        if (selectedPosition == -1) {//没有内容被选择
            holder.icon.setText(activity.getResources().getString(R.string.ic_unselected_check_box));
            holder.icon.setTextColor(activity.getResources().getColor(R.color.color_8066625b));
            holder.description.setTextColor(activity.getResources().getColor(R.color.color_000000));
        } else {
            if (position == selectedPosition) {
                holder.icon.setText(activity.getResources().getString(R.string.ic_select_check_box));
                holder.icon.setTextColor(activity.getResources().getColor(R.color.color_fe5353));
                holder.description.setTextColor(activity.getResources().getColor(R.color.color_000000));
            } else {
                holder.icon.setText(activity.getResources().getString(R.string.ic_unselected_check_box));
                holder.icon.setTextColor(activity.getResources().getColor(R.color.color_8066625b));
                holder.description.setTextColor(activity.getResources().getColor(R.color.color_4D000000));

            }
        }
        MethodTracer.end(38444);
    }
}
