/*
 * Shows a single-choice list of feedback problems, each row an icon check box beside the problem's
 * description. onCreateViewHolder inflates a row into the nested ViewHolder, and onBindViewHolder
 * hands it to bindProblem, which sets the text, wires the click handler and picks the icon and
 * colors from selectedPosition. A click, when a listener is set, stores the clicked row as
 * selectedPosition, tells the listener, marks only that problem as checked and redraws the whole
 * list. The Activity supplies the strings and colors used for each row.
 */
package com.zentezo.heiye.mine.ui.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.bean.feedback.FeedbackProblem;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter {
  public List<FeedbackProblem> problems = null;
  /**
   * -1 means nothing is selected yet, and every row is drawn unselected with normal text; any
   * other value is the one row drawn selected, while the rest get dimmed description text.
   */
  public int selectedPosition = -1;
  public OnItemClickListener itemClickListener;
  public Activity activity;

  public FeedBackAdapter(Activity activity, List<FeedbackProblem> problems) {
    this.activity = activity;
    this.problems = problems;
  }

  @Override public int getItemCount() {
    MethodTracer.enter(71518);
    // A null list yields zero rows, so bindProblem is never asked to read from it.
    if (this.problems != null) {
      int size = this.problems.size();
      MethodTracer.exit(71518);
      return size;
    } else {
      MethodTracer.exit(71518);
      return 0;
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    MethodTracer.enter(71519);
    bindProblem((ViewHolder) viewHolder, i);
    MethodTracer.exit(71519);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    MethodTracer.enter(71521);
    RecyclerView.ViewHolder holder = onCreateItemViewHolder(viewGroup, i);
    MethodTracer.exit(71521);
    return holder;
  }

  public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
    MethodTracer.enter(71513);
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_activity_feedback_item, viewGroup, false);
    ViewHolder viewHolder = new ViewHolder(inflate);
    MethodTracer.exit(71513);
    return viewHolder;
  }

  /**
   * Only changes which row is drawn selected on its next bind; it neither redraws rows nor touches
   * the isChecked flags.
   */
  public void setSelectedPosition(int i) {
    this.selectedPosition = i;
  }

  public void setItemClickListener(OnItemClickListener onItemClickListener) {
    this.itemClickListener = onItemClickListener;
  }

  public void bindProblem(final ViewHolder viewHolder, int i) {
    MethodTracer.enter(71515);
    final FeedbackProblem feedbackProblem = this.problems.get(i);
    viewHolder.descView.setText(feedbackProblem.desc);
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MethodTracer.enter(72319);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (FeedBackAdapter.this.itemClickListener != null) {
          // The position is read when the click happens rather than taken from the index i
          // captured at bind time.
          FeedBackAdapter.this.selectedPosition = viewHolder.getLayoutPosition();
          // The listener runs before the isChecked flags are updated, so during this call they
          // still reflect the previous selection.
          FeedBackAdapter.this.itemClickListener.onItemClick(viewHolder.itemView, FeedBackAdapter.this.selectedPosition, feedbackProblem);
          for (FeedbackProblem problem : FeedBackAdapter.this.problems) {
            problem.isChecked = false;
          }
          FeedBackAdapter.this.problems.get(FeedBackAdapter.this.selectedPosition).isChecked = true;
          // Every row must be rebound so that the previously selected row is redrawn unselected,
          // not only the clicked one.
          FeedBackAdapter.this.notifyDataSetChanged();
        }
        // reports the click together with the time spent handling it
        CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
        MethodTracer.exit(72319);
      }
    });
    // Appearance follows selectedPosition, not isChecked: with selectedPosition 2, row 2 gets the
    // selected icon and its color, while rows 0, 1 and 3 get the unselected icon and dimmed
    // description text.
    if (this.selectedPosition == -1) {
      viewHolder.checkIcon.setText(this.activity.getResources().getString(R.string.ic_unselected_check_box));
      viewHolder.checkIcon.setTextColor(this.activity.getResources().getColor(R.color.color_8066625b));
      viewHolder.descView.setTextColor(this.activity.getResources().getColor(R.color.color_000000));
    } else if (i == this.selectedPosition) {
      viewHolder.checkIcon.setText(this.activity.getResources().getString(R.string.ic_select_check_box));
      viewHolder.checkIcon.setTextColor(this.activity.getResources().getColor(R.color.color_fe5353));
      viewHolder.descView.setTextColor(this.activity.getResources().getColor(R.color.color_000000));
    } else {
      viewHolder.checkIcon.setText(this.activity.getResources().getString(R.string.ic_unselected_check_box));
      viewHolder.checkIcon.setTextColor(this.activity.getResources().getColor(R.color.color_8066625b));
      viewHolder.descView.setTextColor(this.activity.getResources().getColor(R.color.color_4D000000));
    }
    MethodTracer.exit(71515);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public IconFontTextView checkIcon;
    public TextView descView;

    public ViewHolder(View view) {
      super(view);
      this.checkIcon = (IconFontTextView) view.findViewById(R.id.feeedback_radio);
      this.descView = (TextView) view.findViewById(R.id.feeedback_desc);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int i, FeedbackProblem feedbackProblem);

    void onItemLongClick(View view, int i, FeedbackProblem feedbackProblem);
  }
}
