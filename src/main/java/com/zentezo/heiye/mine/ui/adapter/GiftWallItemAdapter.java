/*
 * RecyclerView adapter for a gift wall that binds each WallGift into a reused item view. An
 * ordinary item shows the gift image, its name and a count, with counts above 9999 shortened to
 * tens of thousands. An item flagged isMoreEntrance instead shows the "more" text and icon, and
 * tapping it opens UserGiftWallActivity for the userId given to the constructor and records a
 * tracking event.
 */
package com.zentezo.heiye.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.viewholder.ViewHolder;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.WallGift;
import com.zentezo.heiye.mine.ui.activity.UserGiftWallActivity;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.dorvinia.cylavik.library.LZImageLoader;

import analytics.CobubTracker;

import java.text.DecimalFormat;
import java.util.List;

import app.common.AppContextHolder;

public class GiftWallItemAdapter extends BaseRecylerAdapter<WallGift> {

    /**
     * The only data this adapter passes on when the "more" item opens the gift wall.
     */
    public long userId;
    public GiftWallItemAdapter(List<WallGift> datas,long userId) {
        super(datas);
        this.userId=userId;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.i(29958);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_gift_wall_view, parent, false);
        MethodTracer.o(29958);
        return view;
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, WallGift wallGift) {
        MethodTracer.i(29960);
        bindGiftItem(holder,position,wallGift);
        MethodTracer.o(29960);
    }

    public void bindGiftItem(ViewHolder holder,int position,WallGift wallGift){
        MethodTracer.i(29959);
        // A null item leaves the recycled view exactly as a previous bind left it.
        if (wallGift!=null){
            ImageView giftImg=holder.getImageView(R.id.iv_gift_wall_img);
            TextView nameTV=holder.getTextView(R.id.tv_gift_wall_name);
            TextView countTv=holder.getTextView(R.id.tv_gift_wall_count);
            View parentView=holder.getView(R.id.ll_parent_layout);
            TextView tvMore=(TextView)holder.getView(R.id.tv_more);
            ImageView ivMore=(ImageView)holder.getView(R.id.iv_more);
            // Item views are reused, so each branch sets every visibility and the parent's click
            // listener explicitly, so that one kind of item never keeps the look or behaviour of
            // the other.
            if (!wallGift.isMoreEntrance) {//正常显示礼物
                giftImg.setVisibility(View.VISIBLE);
                nameTV.setVisibility(View.VISIBLE);
                countTv.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
                LZImageLoader.getInstance().displayImage(wallGift.imageUrl, giftImg);
                nameTV.setText(wallGift.name != null ? wallGift.name : "");
                // Example: 12345 gives 12345 / 10000f = 1.2345, formatted with "0.0" as "1.2", so
                // the text is "x1.2w". 9999 shows as "x9999".
                if (wallGift.giftCount > 9999) {
                    try {
                        DecimalFormat df = new DecimalFormat("0.0");
                        countTv.setText(String.format("x%sw", df.format(wallGift.giftCount / 10000f)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    countTv.setText(String.format("x%s", wallGift.giftCount));
                }
                // Clears any listener a recycled "more" item left behind, so ordinary gifts do
                // nothing when tapped.
                parentView.setOnClickListener(null);
            } else {//点击显示礼物墙
                giftImg.setVisibility(View.GONE);
                nameTV.setVisibility(View.GONE);
                countTv.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);
                parentView.setOnClickListener(this::onViewAllClick);
            }
        }
        MethodTracer.o(29959);
    }

    private void onViewAllClick(View v){
        MethodTracer.i(29961);
        CobraClickReport.startTrace(v);
        // Opens the activity with the clicked view's context, while the tracking event uses the
        // application context from AppContextHolder.
        UserGiftWallActivity.toUserGiftWallActivity(v.getContext(),userId);
        CobubTracker.trackEvent(AppContextHolder.getContext(),"EVENT_MY_USERHOME_GIFT_ALL_CLICK");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29961);
    }

}
