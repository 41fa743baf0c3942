/*
 * Shows team-war duration choices as a single-selection list and converts the choice to seconds.
 * The default constructor fills it with 30, 40 and 60 minute items, none selected. A click on a
 * row goes through onTimeClicked to setSelectedPosition, which clears the old row, selects the new
 * one and redraws only those two rows. getSelectedSeconds then reads the first selected item and
 * falls back to 30 minutes.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.dorvinia.cylavik.livebusiness.R;
import app.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveRoomOperationTeamWarTimeAdapter extends BaseRecylerAdapter<LiveRoomOperationTeamWarTimeAdapter.TimeItem> {

    public static LiveRoomOperationTeamWarTimeAdapter create() {
        MethodTracer.i(16047);
        LiveRoomOperationTeamWarTimeAdapter create = new LiveRoomOperationTeamWarTimeAdapter();
        MethodTracer.o(16047);
        return create;
    }

    public LiveRoomOperationTeamWarTimeAdapter() {
        this(TimeItem.createDefaultItems());
    }

    public LiveRoomOperationTeamWarTimeAdapter(List<TimeItem> items) {
        super(items);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.i(16048);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_item_teamwar_play_time_layout, parent, false);
        MethodTracer.o(16048);
        return view;
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, TimeItem item) {
        MethodTracer.i(16053);
        bindItem(holder, position, item);
        MethodTracer.o(16053);
    }

    public void bindItem(ViewHolder holder, int position, TimeItem item) {
        MethodTracer.i(16049);
        if (item != null) {
            holder.getView(R.id.teamwar_play_time_laout).setSelected(item.selected);
            // The listener keeps the position given at bind time, so a click selects the index
            // this view was last bound to.
            holder.getView(R.id.teamwar_play_time_laout).setOnClickListener(v -> onTimeClicked(position, v));
            holder.getTextView(R.id.tv_teamwar_play_time).setText(item.label);
        }
        MethodTracer.o(16049);
    }

    public void resetSelection() {
        MethodTracer.i(16050);
        // Selects index 0, which in the default list is the 30 minute item.
        setSelectedPosition(0);
        MethodTracer.o(16050);
    }

    public int getSelectedSeconds() {
        MethodTracer.i(16052);
        TimeItem selectedItem = null;
        for (TimeItem item : (List<TimeItem>) items) {
            if (item.selected) {
                selectedItem = item;
                break;
            }
        }
        // With nothing selected, as in a fresh default list, or with a non-positive minute count,
        // the result is 30 * 60 = 1800 seconds.
        if (selectedItem == null || TimeItem.getMinutes(selectedItem) <= 0) {
            MethodTracer.o(16052);
            return 30 * 60;
        }
        // For example, a selected 40 minute item gives 40 * 60 = 2400 seconds.
        int secnonds = TimeItem.getMinutes(selectedItem) * 60;
        MethodTracer.o(16052);
        return secnonds;
    }

    public final void onTimeClicked(int position, View view) {
        MethodTracer.i(16054);
        // The selection change runs between the start of the click trace and its report.
        CobraClickReport.startTrace(view);
        setSelectedPosition(position);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16054);
    }

    public final void setSelectedPosition(int position) {
        MethodTracer.i(16051);
        List<TimeItem> items = this.items;
        // An empty list has nothing to select.
        if (items.isEmpty()) {
            MethodTracer.o(16051);
            return; //do nothing
        }
        //取消原有选择
        for (int i = 0; i < items.size(); i++) {
            // Stops at the first selected row and clears only that one, so the list depends on
            // holding at most one selection.
            if (items.get(i) != null && items.get(i).selected) {
                if (i == position) { //原有选择与新选择一致，直接返回不必更新
                    MethodTracer.o(16051);
                    return;
                }
                // Only the old row and the new row are redrawn, not the whole list.
                items.get(i).selected = false;
                notifyItemChanged(i);
                break;
            }
        }
        //设置新选择
        if (position < items.size() && items.get(position) != null) {
            items.get(position).selected = true;
            notifyItemChanged(position);
        }
        MethodTracer.o(16051);
    }

    public static class TimeItem {

        public boolean selected;

        /**
         * Final, so the value read by getSelectedSeconds cannot drift from the label built in the
         * constructor; the label field itself stays mutable.
         */
        public final int minutes;

        public String label;

        @SuppressLint("DefaultLocale")
        public TimeItem(int minutes) {
            // String.format uses the default locale, and the lint warning for that is suppressed
            // above; 60 becomes "60分钟".
            this.label = String.format("%d分钟", minutes);
            this.minutes = minutes;
        }

        public static int getMinutes(TimeItem item) {
            return item.minutes;
        }

        public static List createDefaultItems() {
            MethodTracer.i(16046);
            // The three choices in display order; index 0 (30 minutes) equals the fallback in
            // getSelectedSeconds.
            int[] options = new int[]{30, 40, 60};
            List<TimeItem> items = new ArrayList<>(options.length);
            for (int i = 0; i < options.length; i++) {
                items.add(new TimeItem(options[i]));
            }
            MethodTracer.o(16046);
            return items;
        }
    }
}
