/*
 * Renders selectable text labels. Selected ones get white text on a gradient, and the others get
 * dimmed text on a flat translucent fill. The adapter reads each label's selected flag but never
 * changes it: the owner updates the flags in its list and refreshes the adapter. Taps are passed
 * out as position and label id, and only for labels not already selected.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.playgame.models.beans.GameLabel;

import java.util.List;

public class GameLabelAdapter extends RecyclerView.Adapter<GameLabelAdapter.LabelViewHolder> {

    private Context context;
    private List<GameLabel> labels;
    public GameLabelAdapter(Context context, List<GameLabel> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public interface OnItemClickListenter {
        /**
         * Gets the bound position and the id of the tapped label.
         */
        void onItemClick(int position, long labelId);
    }


    private OnItemClickListenter itemClickListener;
    public void setOnItemClickListener(OnItemClickListenter listener) {
        itemClickListener = listener;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_label_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LabelViewHolder labelViewHolder, int i) {
        final GameLabel gameLabel = labels.get(i);
        labelViewHolder.labelView.setText(gameLabel.label);
        labelViewHolder.labelView.setSelected(gameLabel.selected);
        // A selected label gets white text and a gradient from color_22e5fd to color_00c3ff. An
        // unselected label gets white_60 text and white_10 at both ends of the gradient, which
        // draws a flat fill.
        int textColor = gameLabel.selected ? R.color.white : R.color.white_60;
        int startBgColor = gameLabel.selected ? R.color.color_22e5fd : R.color.white_10 ;
        int endBgColor = gameLabel.selected ? R.color.color_00c3ff : R.color.white_10 ;
        labelViewHolder.labelView.setNormaltextColor(ContextCompat.getColor(context,  textColor));
        labelViewHolder.labelView.setGradientColors(ContextCompat.getColor(context, startBgColor), ContextCompat.getColor(context,endBgColor));
        // The position is the one at bind time, while the label id comes from the bound item
        // itself.
        final int position = i;
        labelViewHolder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a label that is already selected does nothing, so the owner is never
                // told of a repeated choice.
                if (itemClickListener != null && !gameLabel.selected) {
                    itemClickListener.onItemClick(position, gameLabel.id);
                }
            }
        });
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        public LabelViewHolder(View itemView) {
            super(itemView);
            labelView = (ShapeTvTextView) itemView.findViewById(R.id.tv_label);
        }
        public ShapeTvTextView labelView;
    }
}
