/*
 * Shows a user's glory badges as chips that wrap onto new rows, using a RecyclerView with a
 * FlexboxLayoutManager. Each chip can have a badge image sized from its aspect ratio, always has a
 * name, and gets a rounded background built from a numeric style color. The panel and its adapter
 * share one list instance. setGloryList refills that list in place and then tells the adapter to
 * redraw, so the adapter reads the new entries without being rebuilt.
 */
package com.zentezo.heiye.user.ui.view;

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
import com.zentezo.heiye.user.R;
import com.zentezo.heiye.user.bean.UserGlory;
import com.dorvinia.cylavik.library.LZImageLoader;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class UserGloryPanelView extends FrameLayout {
    public GloryAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The adapter keeps a reference to this exact list, so the field must be changed in place
     * (clear and add) and never reassigned, or the adapter would keep showing the old list.
     */
    public List<UserGlory> gloryList = new ArrayList<>();

    public UserGloryPanelView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UserGloryPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserGloryPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        MethodTracer.d(46241);
        inflate(getContext(), R.layout.user_view_glory_panel, this);
        recyclerView = findViewById(R.id.rv_glory_layout_list_view);
        // This works because field initializers run before the constructor body calls initView, so
        // gloryList is already a non-null list here.
        adapter  = new GloryAdapter(gloryList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));

        // Every item gets 16dp of space on its right and 8dp below it, including the last item in
        // a row, which sets both the gap between chips and the gap between wrapped rows.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                MethodTracer.d(43326);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtils.dp2px(16);
                outRect.bottom = DensityUtils.dp2px(8);
                MethodTracer.e(43326);
            }
        });
        MethodTracer.e(46241);
    }

    /**
     * A null argument keeps whatever is shown now, while an empty list clears the panel. The
     * entries are copied into the shared list, so later changes to the caller's list do not reach
     * the panel until this is called again.
     */
    public void setGloryList(List<UserGlory> gloryList) {
        MethodTracer.d(46243);
        if (gloryList == null){
            MethodTracer.e(46243);
            return;
        }
        this.gloryList.clear();
        this.gloryList.addAll(gloryList);
        // A full data-set change rebinds every visible item, because the in-place refill gives no
        // per-item change information.
        adapter.notifyDataSetChanged();
        MethodTracer.e(46243);
    }

    public static class GloryAdapter extends RecyclerView.Adapter {

        public List<UserGlory> gloryList;

        public GloryAdapter(List<UserGlory> gloryList) {
            this.gloryList = gloryList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodTracer.d(37398);
            RecyclerView.ViewHolder viewHolder = createGloryViewHolder(parent, viewType);
            MethodTracer.e(37398);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MethodTracer.d(37397);
            bindGlory((GloryViewHolder) holder, position);
            MethodTracer.e(37397);
        }

        @Override
        public int getItemCount() {
            MethodTracer.d(37396);
            int itemCount = gloryList == null ? 0 : gloryList.size();
            MethodTracer.e(37396);
            return itemCount;
        }

        public GloryViewHolder createGloryViewHolder(ViewGroup viewGroup, int viewType) {
            MethodTracer.d(37394);
            GloryViewHolder viewHolder = new GloryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_view_glory_panel_item, viewGroup, false));
            MethodTracer.e(37394);
            return viewHolder;
        }

        public void bindGlory(GloryViewHolder viewHolder, int position) {
            MethodTracer.d(37395);
            // A null entry keeps its slot but returns before any of the item's views are touched.
            UserGlory gloryItem = gloryList.get(position);
            if (gloryItem == null) {
                MethodTracer.e(37395);
                return;
            }

            LinearLayout viewGroupLayout = viewHolder.itemView.findViewById(R.id.ll_glory_layout);
            ImageView badegImage = viewHolder.itemView.findViewById(R.id.iv_glory_badge);
            TextView nameTextView = viewHolder.itemView.findViewById(R.id.iv_glory_name);

            nameTextView.setText(gloryItem.gloryName == null ? "" : gloryItem.gloryName);

            // badgeAspect is used as height divided by width, so it must be positive. A missing
            // icon or a non-positive aspect hides the badge with GONE so it takes no space.
            if (gloryItem.icon != null && gloryItem.icon.badgeAspect > 0) {
                badegImage.setVisibility(VISIBLE);
                int height = DensityUtils.dp2px(20);
                // The height is fixed at 20dp and the width is derived from it, then truncated to
                // an int. For example, at 60px of height, an aspect of 2 gives 30px and an aspect
                // of 0.5 gives 120px.
                int width = (int) (height / gloryItem.icon.badgeAspect);
                // This cast requires the badge's parent in the item layout to be a LinearLayout.
                LinearLayout.LayoutParams badegImageLayoutParams = (LinearLayout.LayoutParams) badegImage.getLayoutParams();
                badegImageLayoutParams.width = width;
                badegImageLayoutParams.height = height;
                badegImage.setLayoutParams(badegImageLayoutParams);
                LZImageLoader.getInstance().displayImage(gloryItem.icon.badgeUrl, badegImage);

            } else {
                badegImage.setVisibility(GONE);
            }

            // Color.parseColor accepts only 6 or 8 hex digits, so the value is zero-padded to 6,
            // or to 8 when it is above 0xFFFFFF. Longer values throw. The exception is caught here
            // and the background is cleared.
            try {
                // The style color is stored as a number; turn it into a "#hex" string for parsing
                long styleColor = gloryItem.gloryStyleColor;
                // For example, 0xFF8800 formats as "#ff8800", which is opaque, and 0x80FF8800
                // formats as "#80ff8800", which includes alpha. A value of 0 formats as "#000000".
                String colorStr = styleColor > 0xFFFFFFL
                        ? String.format("#%08x", styleColor)
                        : String.format("#%06x", styleColor);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(colorStr));
                drawable.setCornerRadius(DensityUtils.dp2px(10));
                viewGroupLayout.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the background matters because holders are recycled, so a chip whose
                // color fails to parse would otherwise keep the previous item's background.
                viewGroupLayout.setBackground(null);
            }
            MethodTracer.e(37395);
        }



        /**
         * The holder stores no child views, so bindGlory looks them up by id on every bind.
         */
        public class GloryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{

            public GloryViewHolder(View itemView) {
                super(itemView);
            }
        }

    }
}
