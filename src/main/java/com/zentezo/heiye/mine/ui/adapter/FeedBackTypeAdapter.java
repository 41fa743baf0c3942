/*
 * Lists feedback categories, one row per category, each with a title and a description.
 * onCreateViewHolder inflates a row into the nested ViewHolder, and onBindViewHolder forwards it
 * to bindCategory, which fills the texts and installs a click handler. A click passes the row
 * view, its current layout position and the category to the listener set through
 * setItemClickListener, and the click is then reported. Unlike a single-choice list, nothing is
 * remembered between clicks.
 */
package com.zentezo.heiye.mine.ui.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.bean.feedback.FeedbackCategory;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class FeedBackTypeAdapter extends RecyclerView.Adapter {
  public OnItemClickListener itemClickListener;
  /**
   * May be null, in which case getItemCount reports zero rows and bindCategory is never called.
   */
  public List<FeedbackCategory> list = null;

  public interface OnItemClickListener {
    void onItemClick(View view, int i, FeedbackCategory feedbackCategory);

    void onItemLongClick(View view, int i, FeedbackCategory feedbackCategory);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView descView;
    public TextView titleView;

    public ViewHolder(View view) {
      super(view);
      this.titleView = (TextView) view.findViewById(R.id.feedback_type_item_title);
      this.descView = (TextView) view.findViewById(R.id.feedback_type_item_desc);
    }
  }

  public FeedBackTypeAdapter(List<FeedbackCategory> list) {
    this.list = list;
  }

  @Override
  public int getItemCount() {
    MethodTracer.enter(82433);
    // The size is read on each call, so changes made to the list are only seen once RecyclerView
    // asks for the count again.
    if (this.list != null) {
      int size = this.list.size();
      MethodTracer.exit(82433);
      return size;
    }
    MethodTracer.exit(82433);
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    MethodTracer.enter(82434);
    bindCategory((ViewHolder) viewHolder, i);
    MethodTracer.exit(82434);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    MethodTracer.enter(82435);
    RecyclerView.ViewHolder holder = onCreateItemViewHolder(viewGroup, i);
    MethodTracer.exit(82435);
    return holder;
  }

  public void setItemClickListener(OnItemClickListener onItemClickListener) {
    this.itemClickListener = onItemClickListener;
  }

  public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
    MethodTracer.enter(82431);
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_activity_feedback_type_item, viewGroup, false);
    ViewHolder viewHolder = new ViewHolder(inflate);
    MethodTracer.exit(82431);
    return viewHolder;
  }

  public void bindCategory(final ViewHolder viewHolder, int i) {
    MethodTracer.enter(82432);
    final FeedbackCategory feedbackCategory = this.list.get(i);
    // A null entry is skipped: no text is set on the row and no new click handler is installed.
    if (feedbackCategory != null) {
      viewHolder.titleView.setText(feedbackCategory.title);
      viewHolder.descView.setText(feedbackCategory.desc);
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MethodTracer.enter(71425);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // With no listener set, a click does nothing except get reported.
          if (FeedBackTypeAdapter.this.itemClickListener != null) {
            // The position is read when the click happens rather than taken from the index i bound
            // earlier.
            FeedBackTypeAdapter.this.itemClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition(), feedbackCategory);
          }
          // reports the click together with the time spent handling it
          CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
          MethodTracer.exit(71425);
        }
      });
    }
    MethodTracer.exit(82432);
  }
}
