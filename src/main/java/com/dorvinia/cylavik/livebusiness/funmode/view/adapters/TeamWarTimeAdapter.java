/*
 * Shows a fixed list of play-time options as a single-choice list and reports the choice as a
 * duration in seconds. Each option carries its own selected flag. Binding reads that flag to set
 * the row's selected state and colors, and a row click rewrites the flags across the whole list
 * and rebinds every row. getSelectedDuration and resetSelection read and rewrite the same flags,
 * so those flags are the only record of the choice.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TeamWarTimeAdapter extends BaseRecylerAdapter<TeamWarTimeAdapter.PlayTimeOption> {
    public static TeamWarTimeAdapter newInstance() {
        return new TeamWarTimeAdapter();
    }

    public TeamWarTimeAdapter() {
        // The default list holds 30, 40 and 60 minute options with none selected, so
        // getSelectedDuration falls back to its default until a row is clicked or resetSelection
        // runs.
        this(PlayTimeOption.createDefaultOptions());
    }

    public TeamWarTimeAdapter(List<PlayTimeOption> data) {
        super(data);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamwar_play_time_layout,
                parent, false);
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, PlayTimeOption data) {
        if (data != null) {
            // The row container's selected state mirrors the option's flag, so any selector
            // drawable on it follows the choice.
            holder.getView(R.id.teamwar_play_time_laout).setSelected(data.selected);
            holder.getView(R.id.teamwar_play_time_laout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps at most one option selected.
                    for (PlayTimeOption option : mDataList) {
                        option.selected = false;
                    }
                    // The position is the one captured when this row was bound; the full refresh
                    // rebinds every row so both the old and the new choice repaint.
                    mDataList.get(position).selected = true;
                    notifyDataSetChanged();
                }
            });
            TextView tvTeamWarPlayTime = holder.getTextView(R.id.tv_teamwar_play_time);
            // Selected rows share one color for text and icon, and unselected rows share another.
            tvTeamWarPlayTime.setTextColor(ContextCompat.getColor(tvTeamWarPlayTime.getContext(),
                    data.selected ? R.color.color_8858ff : R.color.color_80_000000));
            tvTeamWarPlayTime.setText(data.label);
            IconFontTextView tvTeamWarPlayiCon = (IconFontTextView) holder.getView(R.id.tv_teamwar_play_icon);
            tvTeamWarPlayiCon.setTextColor(ContextCompat.getColor(tvTeamWarPlayTime.getContext(),
                    data.selected ? R.color.color_8858ff : R.color.color_80_000000));
        }
    }

    /**
     * Takes the first selected option; for example, the 40 minute option gives 40 * 60 = 2400
     * seconds. With nothing selected, or with a selected option of zero or fewer minutes, it
     * returns 1800.
     */
    public int getSelectedDuration() {
        PlayTimeOption selectedOption = null;
        for (PlayTimeOption option : mDataList) {
            if (option.selected) {
                selectedOption = option;
                break;
            }
        }
        if (selectedOption != null && selectedOption.minutes > 0) {
            return selectedOption.minutes * 60;  // Convert minutes to seconds
        }
        return 1800;  // Default to 30 minutes
    }

    public void resetSelection() {
        for (PlayTimeOption option : mDataList) {
            option.selected = false;
        }
        // On an empty list nothing is selected and no refresh is issued.
        if (mDataList.size() > 0) {
            mDataList.get(0).selected = true;
            notifyDataSetChanged();
        }
    }

    public static class PlayTimeOption {
        public String label = "";
        private int minutes;  // Store the minutes for the option
        public boolean selected;

        // Constructor to create an option with a specific value in minutes
        public PlayTimeOption(int minutes) {
            // The label is the minute count followed by a fixed suffix; for example, 40 gives
            // "40分钟".
            this.label = String.format("%d分钟", minutes);
            this.minutes = minutes;
        }

        // Factory method to create the options
        public static List<PlayTimeOption> createDefaultOptions() {
            int[] times = {30, 40, 60}; // Values in minutes
            List<PlayTimeOption> options = new ArrayList<>();
            for (int time : times) {
                options.add(new PlayTimeOption(time));
            }
            return options;
        }
    }
}
