/*
 * Shows a user's glory entries as rounded badges that wrap across rows. The constructors inflate
 * the panel layout and connect a RecyclerView to a FlexboxLayoutManager, a fixed spacing
 * decoration and a GloryAdapter. The adapter gets the panel's own gloryList object, so both read
 * the same entries. For each entry the adapter sets the name text, sizes and loads the badge icon
 * from its aspect ratio, and paints a rounded background from the entry's style color.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.UserGlory;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

/**
 * Panel that lists a user's glory badges in a wrapping flexbox layout.
 */
public class UserGloryPanelView extends FrameLayout {

    public RecyclerView recyclerView;

    public GloryAdapter adapter;

    /**
     * The adapter holds this same list object, not a copy, so entries placed here are the ones
     * getItemCount and bindGlory read.
     */
    public List<UserGlory> gloryList = new ArrayList<>();

    public UserGloryPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserGloryPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        MethodTracer.enter(113597);
        // Inflating with this as the root attaches the layout to the panel, which the findViewById
        // on the next line depends on.
        inflate(getContext(), R.layout.user_view_glory_panel, this);
        recyclerView = findViewById(R.id.rv_glory_layout_list_view);
        adapter = new GloryAdapter(gloryList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
        // Every item gets 16dp on its right and 8dp below it. This becomes the gap between badges
        // in a row and the gap between wrapped rows.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                MethodTracer.enter(113584);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtils.dpToPx(16);
                outRect.bottom = DensityUtils.dpToPx(8);
                MethodTracer.exit(113584);
            }
        });
        MethodTracer.exit(113597);
    }

    public static class GloryAdapter extends RecyclerView.Adapter {


        public List<UserGlory> gloryList;

        public GloryAdapter(List<UserGlory> gloryList) {
            this.gloryList = gloryList;
        }

        public class GloryViewHolder extends RecyclerView.ViewHolder {

            public GloryViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodTracer.enter(113592);
            // viewType is ignored, so every item uses the same item layout.
            GloryViewHolder viewHolder = inflateViewHolder(parent, viewType);
            MethodTracer.exit(113592);
            return viewHolder;
        }

        public GloryViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodTracer.enter(113588);
            // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
            // still lets the item layout's own layout params apply.
            GloryViewHolder viewHolder = new GloryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_view_glory_panel_item, parent, false));
            MethodTracer.exit(113588);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MethodTracer.enter(113591);
            bindGlory((GloryViewHolder) holder, position);
            MethodTracer.exit(113591);
        }

        public void bindGlory(GloryViewHolder holder, int position) {
            MethodTracer.enter(113589);
            // A null entry skips all binding, so a recycled holder keeps whatever the previous
            // entry drew.
            UserGlory userGlory = gloryList.get(position);
            if (userGlory != null) {
                LinearLayout gloryLayout = holder.itemView.findViewById(R.id.ll_glory_layout);
                ImageView iconView = holder.itemView.findViewById(R.id.iv_glory_badge);
                TextView textView = holder.itemView.findViewById(R.id.iv_glory_name);
                // A null name is shown as empty text, so the previous item's name is not left
                // behind.
                textView.setText(userGlory.gloryName == null ? "" : userGlory.gloryName);
                BadgeImage icon = userGlory.icon;
                // The positive-aspect check guards the division below. A missing icon, or an
                // aspect of zero or less, hides the icon.
                if (icon != null && icon.badgeAspect > 0) {
                    iconView.setVisibility(View.VISIBLE);
                    int height = DensityUtils.dpToPx(20);
                    // Height is fixed at 20dp and width is height divided by badgeAspect,
                    // truncated to an int. With a 60px height and badgeAspect 0.5, the icon is
                    // 120px wide.
                    int width = (int) (height / userGlory.icon.badgeAspect);
                    // This cast needs the icon's parent in the item layout to be a LinearLayout,
                    // and throws otherwise.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    iconView.setLayoutParams(layoutParams);
                    LZImageLoader.getInstance().displayImage(userGlory.icon.badgeUrl, iconView);
                } else {
                    iconView.setVisibility(View.GONE);
                }
                try {
                    // Color.parseColor accepts only 6 or 8 hex digits after '#', so the value is
                    // zero-padded to 6 digits, or to 8 when it is above 0xFFFFFF. 0xFF336699
                    // becomes "#ff336699" and 0x00336699 becomes "#336699", which parses as
                    // opaque. Other lengths throw, and then the background is cleared.
                    long styleColor = userGlory.gloryStyleColor;
                    String colorStr = styleColor > 0xFFFFFFL
                            ? String.format("#%08x", styleColor)
                            : String.format("#%06x", styleColor);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(colorStr));
                    gradientDrawable.setCornerRadius(DensityUtils.dpToPx(10));
                    gloryLayout.setBackground(gradientDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the background on failure keeps a recycled item from showing the
                    // previous entry's color.
                    gloryLayout.setBackground(null);
                }

            }
            MethodTracer.exit(113589);
        }

        @Override
        public int getItemCount() {
            MethodTracer.enter(113590);
            // A null list counts as empty instead of throwing.
            int count = gloryList == null ? 0 : gloryList.size();
            MethodTracer.exit(113590);
            return count;
        }
    }
}
