/*
 * Shows a titled vertical list of ranked live rooms; tapping a row opens that room and records a
 * click. The view inflates its layout once on construction. setGloryData then copies the cards
 * into a list that the adapter holds by reference, so refilling that list and calling
 * notifyDataSetChanged is all a refresh needs. Each bound row loads a rounded cover, the title,
 * the listener count and an optional badge sized from its aspect value, and it sets its own click
 * listener.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.homepage.managers.LiveCardExposureManager;
import com.dorvinia.cylavik.livebusiness.homepage.models.bean.GloryCard;
import com.dorvinia.cylavik.livebusiness.homepage.models.bean.GloryPanelData;

import java.util.ArrayList;
import java.util.List;

/**
 * 荣耀榜单view，点击条目可跳转直播间
 */
public class LiveHomeGloryPanelView extends LinearLayout {

    /**
     * Backing list shared with GloryAdapter by reference; it has to be changed in place rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private List<GloryCard> gloryRoomItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private GloryAdapter adapter;
    private TextView titleView;

    public LiveHomeGloryPanelView(Context context) {
        super(context);
        init();
    }

    public LiveHomeGloryPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveHomeGloryPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets vertical orientation before inflating so the inflated children stack top to bottom,
     * then looks up views; bindViews needs the inflated ids, so this order matters.
     */
    private void init() {
        configureOrientation();
        inflate(getContext(), R.layout.view_live_home_glory_panel_layout, this);
        bindViews();
    }

    /**
     * 设置当前View渲染方向
     */
    private void configureOrientation() {
        setOrientation(VERTICAL);
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.rv_glory_pannel_view);
        titleView = findViewById(R.id.tv_glory_title);
        adapter = new GloryAdapter(gloryRoomItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 12dp below every row, the last one included, so each card gets the same
                // gap.
                outRect.bottom = DensityUtils.dpToPx(12);
            }
        });

    }


    /**
     * A null panel is ignored and the current contents stay; an empty title keeps the previous or
     * layout-default text instead of clearing it.
     */
    public void setGloryData(GloryPanelData gloryData) {
        if (gloryData == null) {
            return;
        }
        if (!TextUtils.isEmpty(gloryData.title)) {
            titleView.setText(gloryData.title);
        }
        // Clearing and refilling the same list keeps the adapter's reference valid;
        // notifyDataSetChanged then rebinds every row, since no per-item difference is computed.
        gloryRoomItems.clear();
        gloryRoomItems.addAll(gloryData.cards);
        adapter.notifyDataSetChanged();
    }

    ;

    private static class GloryAdapter extends RecyclerView.Adapter<GloryAdapter.GloryViewHolder> {


        private ImageLoaderOptions imageOptions;

        private List<GloryCard> items;

        /**
         * Keeps the caller's list rather than a copy, so changes made by the outer view show up
         * after a notify.
         */
        public GloryAdapter(List<GloryCard> items) {
            this.items = items;
        }

        @Override
        public GloryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GloryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_home_glory_pannel_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GloryViewHolder holder, int position) {
            GloryCard item = items.get(position);
            if (item == null) {
                return;
            }
            ImageView roomBgView = holder.findView(R.id.iv_room_bg);
            ImageView roomIconView = holder.findView(R.id.iv_live_room_glory_img);
            TextView roomTitleView = holder.findView(R.id.tv_room_title);
            TextView peopleNumView = holder.findView(R.id.tv_people_num);

            LZImageLoader.getInstance().displayImage(item.coverUrl, roomBgView, getImageOptions());
            roomTitleView.setText(item.title != null ? item.title : "");
            peopleNumView.setText(String.format("%s", item.listenerCount));
            BadgeImage badgeImage = item.badgeImage;
            // The badge is shown only when its aspect is positive, which also keeps the division
            // below away from zero.
            if (badgeImage != null && badgeImage.badgeAspect > 0) {
                roomIconView.setVisibility(VISIBLE);
                int desireHeight = DensityUtils.dpToPx(14);
                // Width comes from a fixed 14dp height divided by the aspect: for example, at a
                // density of 2 the height is 28px, and an aspect of 0.5 gives a width of 56px.
                int desireWidth = (int) (desireHeight / item.badgeImage.badgeAspect);
                // This cast needs the badge view to sit directly inside a RelativeLayout in the
                // row layout; any other parent throws ClassCastException.
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) roomIconView.getLayoutParams();
                layoutparams.width = desireWidth;
                layoutparams.height = desireHeight;
                roomIconView.setLayoutParams(layoutparams);
                LZImageLoader.getInstance().displayImage(item.badgeImage.badgeUrl, roomIconView);
            } else {
                // Clearing the image as well as hiding the view stops a reused row from keeping a
                // badge bound for an earlier card.
                roomIconView.setImageResource(0);
                roomIconView.setVisibility(GONE);
            }

            // The listener is replaced on every bind and captures this card, so a reused row opens
            // the room it currently shows; the room is opened before the click is tracked.
            holder.itemView.setOnClickListener(v -> {
                LiveStudioActivity.start(holder.itemView.getContext(), item.liveId);
                LiveCardExposureManager.getInstance().trackClick(item.liveId);
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Builds the 4dp rounded-corner cover options on first use and reuses the same instance
         * for every later bind in this adapter.
         */
        private ImageLoaderOptions getImageOptions() {
            if (imageOptions == null) {
                imageOptions = new ImageLoaderOptions.Builder()
                        .roundCorner(DensityUtils.dpToPx(4))
                        .build();
            }
            return imageOptions;
        }

        class GloryViewHolder extends RecyclerView.ViewHolder {
            public GloryViewHolder(@NonNull View itemView) {
                super(itemView);
            }


            /**
             * Unchecked cast: T is inferred from the caller's variable type, so an id whose view
             * has a different type fails with ClassCastException at the caller's assignment, not
             * here.
             */
            public <T extends View> T findView(@IdRes int resId) {
                View view = itemView.findViewById(resId);
                return (T) view;
            }
        }
    }

}
