/*
 * Shows a selectable list of team-war play durations and reports the chosen one in seconds. Each
 * item carries minutes, a label and a selected flag. A tap on a row clears every flag, sets the
 * tapped one and refreshes, so after any tap or selectFirst at most one item is selected.
 * getPlayTimeSeconds reads back the first selected item and falls back to 1800 seconds.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveTeamWarTimeAdapter extends BaseRecylerAdapter<LiveTeamWarTimeAdapter.TeamWarTimeItem> {

    /**
     * The default options are 30, 40 and 60 minutes, and none is selected until selectFirst runs
     * or a row is tapped.
     */
    public LiveTeamWarTimeAdapter() {
        this(TeamWarTimeItem.createDefaults());
    }

    public static LiveTeamWarTimeAdapter create() {
        MethodTracer.enter(90464);
        LiveTeamWarTimeAdapter teamWar = new LiveTeamWarTimeAdapter();
        MethodTracer.exit(90464);
        return teamWar;
    }

    public LiveTeamWarTimeAdapter(List<TeamWarTimeItem> list) {
        super(list);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.enter(90465);
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_teamwar_play_time_layout, parent, false);
        MethodTracer.exit(90465);
        return view;
    }

    public int getPlayTimeSeconds() {
        MethodTracer.enter(90468);
        TeamWarTimeItem selectedPlayTimeSetting = null;

        // Takes the first selected item, which under the single-selection rule is the only one.
        for (TeamWarTimeItem item : mDataList) {
            if (item.selected) {
                selectedPlayTimeSetting = item;
                break;
            }
        }

        // Example: a selected 40-minute item gives 40 * 60 = 2400. No selection, or a selected
        // item with zero or negative minutes, falls through to the default below.
        if (selectedPlayTimeSetting != null && TeamWarTimeItem.getMinutes(selectedPlayTimeSetting) > 0) {
            int seconds = TeamWarTimeItem.getMinutes(selectedPlayTimeSetting) * 60;
            MethodTracer.exit(90468);
            return seconds;
        }
        //默认30分钟
        MethodTracer.exit(90468);
        return 30 * 60;
    }

    public void selectFirst() {
        MethodTracer.enter(90467);
        for (TeamWarTimeItem item : mDataList) {
            item.selected = false;
        }

        // On an empty list no item is selected and no refresh is issued, though the loop above has
        // already cleared all flags.
        if (mDataList.size() > 0) {
            mDataList.get(0).selected = true;
            notifyDataSetChanged();
        }
        MethodTracer.exit(90467);
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, TeamWarTimeItem data) {
        MethodTracer.enter(90469);
        bindTime(holder, position, data);
        MethodTracer.exit(90469);
    }

    public void bindTime(ViewHolder holder, final int position, TeamWarTimeItem time) {
        MethodTracer.enter(90466);
        if (time != null) {
            // The row's selected state only changes on a rebind, which the notifyDataSetChanged
            // calls after each selection change trigger.
            holder.getView(R.id.teamwar_play_time_laout).setSelected(time.selected);
            holder.getView(R.id.teamwar_play_time_laout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(88853);
                    long beginTime = SystemClock.elapsedRealtime();
                    // Clearing every flag before setting one keeps exactly one option selected.
                    for (TeamWarTimeItem item : mDataList) {
                        item.selected = false;
                    }
                    // position is the value captured when this row was bound. The full refresh
                    // that follows rebinds every row, which renews each captured position.
                    mDataList.get(position).selected = true;
                    notifyDataSetChanged();
                    // Reports the tap along with the time the selection update took, measured from
                    // beginTime.
                    CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - beginTime, 0);
                    MethodTracer.exit(88853);
                }
            });
            holder.getTextView(R.id.tv_teamwar_play_time).setText(time.label);
        }
        MethodTracer.exit(90466);
    }

    public static class TeamWarTimeItem {
        public int minutes;
        public String label = "";//label: "30分钟",
        public boolean selected;

        public TeamWarTimeItem(int minutes) {
            // The label is built from the minutes, so 40 gives "40分钟".
            this.label = String.format("%d分钟", minutes);
            this.minutes = minutes;
        }

        public static int getMinutes(TeamWarTimeItem item) {
            return item.minutes;
        }

        public static List<TeamWarTimeItem> createDefaults() {
            MethodTracer.enter(83443);
            int minutes[] = {30, 40, 60};
            List<TeamWarTimeItem> list = new ArrayList<>();
            for (int i = 0; i < minutes.length; ++i) {
                list.add(new TeamWarTimeItem(minutes[i]));
            }
            MethodTracer.exit(83443);
            return list;
        }
    }
}
