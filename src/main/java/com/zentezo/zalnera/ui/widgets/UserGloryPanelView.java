/*
 * Shows a user's honor badges as wrapping chips. setGloryItems copies the given items into the
 * list the adapter was built with and refreshes it. Each chip shows the glory name, an optional
 * badge image sized 20 dp high from its aspect ratio, and a rounded background in the item's style
 * color.
 */
package com.zentezo.zalnera.ui.widgets;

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
import com.zentezo.heiye.R;
import com.zentezo.heiye.mine.bean.UserGlory;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户荣誉勋章展示
 */
public class UserGloryPanelView extends FrameLayout {
    private RecyclerView gloryList;
    private GloryAdapter adapter;

    /**
     * The adapter holds this same list object, so setGloryItems must change its contents rather
     * than assign a new list.
     */
    private List<UserGlory> gloryItems = new ArrayList<>();

    public UserGloryPanelView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public UserGloryPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserGloryPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_glory_panel, this);
        gloryList = findViewById(R.id.rv_glory_layout_list_view);
        adapter = new GloryAdapter(gloryItems);
        gloryList.setAdapter(adapter);
        // FlexboxLayoutManager wraps chips onto a new line when a row is full, instead of stacking
        // them in one column.
        gloryList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        gloryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every chip, including the last one in a row, gets 16 dp of right spacing and 8
                // dp of bottom spacing.
                outRect.right = DensityUtils.dpToPx(16.0f);
                outRect.bottom = DensityUtils.dpToPx(8.0f);
            }
        });
    }

    private static class GloryAdapter extends RecyclerView.Adapter<GloryAdapter.GloryViewHolder> {
        private List<UserGlory> items;

        public GloryAdapter(List<UserGlory> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public GloryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GloryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_glory_panel_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GloryViewHolder holder, int position) {
            // Null entries are skipped. Child views are looked up on each bind because the holder
            // keeps no references to them.
            UserGlory item = items.get(position);
            if (item != null) {
                LinearLayout gloryLayout = holder.itemView.findViewById(R.id.ll_glory_layout);
                ImageView imageView = holder.itemView.findViewById(R.id.iv_glory_badge);
                TextView nameView = holder.itemView.findViewById(R.id.iv_glory_name);
                String glory = item.gloryName;
                nameView.setText(glory == null ? "" : glory);
                BadgeImage badge = item.icon;
                // The aspect must be positive because the width divides by it; it is treated as
                // height over width. Example: if 20 dp is 60 px and badgeAspect is 1.5, the width
                // is (int)(60 / 1.5) = 40 px.
                if (badge != null && badge.badgeAspect > 0f) {
                    imageView.setVisibility(View.VISIBLE);
                    int viewHeight = DensityUtils.dpToPx(20.0f);
                    int viewWidth = (int) (viewHeight / item.icon.badgeAspect);
                    // The cast assumes the image's parent in the item layout is a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = viewWidth;
                    layoutParams.height = viewHeight;
                    imageView.setLayoutParams(layoutParams);
                    LZImageLoader.getInstance().displayImage(item.icon.badgeUrl, imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                // Covers both the formatting and Color.parseColor. Any failure drops the
                // background, so a recycled chip does not keep another item's color.
                try {
                    // The value is zero-padded to 6 hex digits, or to 8 when it is above 0xFFFFFF.
                    // For example, 0xFFFF0000 gives "#ffff0000" (valid ARGB) and 0x0000FF00 gives
                    // "#00ff00". Other lengths throw, and the background is cleared.
                    long styleColor = item.gloryStyleColor;
                    // The boundary value 0xFFFFFF still takes the six-digit branch, giving
                    // "#ffffff". A negative value also takes that branch but formats to more than
                    // six digits, so parsing throws.
                    String colorStr = styleColor > 0xFFFFFFL
                            ? String.format("#%08x", styleColor)
                            : String.format("#%06x", styleColor);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(colorStr));
                    // The 10 dp corner radius makes the background a rounded chip.
                    gradientDrawable.setCornerRadius(DensityUtils.dpToPx(10.0f));
                    gloryLayout.setBackground(gradientDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                    gloryLayout.setBackground(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        class GloryViewHolder extends RecyclerView.ViewHolder {

            public GloryViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * A null argument is ignored and keeps the current chips, while an empty list clears them. The
     * full-data refresh rebinds every chip.
     */
    public void setGloryItems(List<UserGlory> items) {
        if (items == null) return;
        gloryItems.clear();
        gloryItems.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
