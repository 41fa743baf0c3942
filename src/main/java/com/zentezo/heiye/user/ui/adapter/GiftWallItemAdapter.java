/*
 * Fills a gift wall for one user from WallGift items, through the createItemView and bindItemView
 * hooks of the base recycler adapter. Ordinary gifts show image, name and count; an item flagged
 * isMoreEntrance instead shows the "more" text and icon and opens the full gift wall when tapped.
 * The userId passed at construction is the one that tap opens.
 */
package com.zentezo.heiye.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.heiye.user.R;
import com.zentezo.heiye.user.bean.WallGift;
import com.zentezo.heiye.user.ui.activity.UserGiftWallActivity;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.dorvinia.cylavik.library.LZImageLoader;

import sdk.analytics.report.EventReporter;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 礼物墙礼物的adapter
 * isMoreEntrance 的item显示为"更多"入口，见 {@link GiftWallItemAdapter#bindGift(ViewHolder, int, WallGift)}
 */
public class GiftWallItemAdapter extends BaseRecylerAdapter<WallGift> {

    /**
     * Owner of the wall; read only by the "more" click handler.
     */
    public long userId;

    public GiftWallItemAdapter(List<WallGift> wallGiftList, long userId) {
        super(wallGiftList);
        this.userId = userId;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.start(54334);
        View giftWallView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_item_gift_wall_view, parent, false);
        MethodTracer.end(54334);
        return giftWallView;
    }

    @Override
    public void bindItemView(ViewHolder holder, int adapterPosition, WallGift data) {
        MethodTracer.start(54336);
        bindGift(holder, adapterPosition, data);
        MethodTracer.end(54336);
    }

    /**
     * Null gifts are left unbound. Each branch sets the visibility of both view groups, since a
     * recycled row may come from the other kind of item.
     */
    public void bindGift(ViewHolder holder, int adapterPosition, WallGift gift) {
        MethodTracer.start(54335);
        if (gift != null) {
            ImageView ivImg = holder.getImageView(R.id.iv_gift_wall_img);
            TextView tvTop = holder.getTextView(R.id.tv_gift_wall_name);
            TextView tvBottom = holder.getTextView(R.id.tv_gift_wall_count);
            View llParent = holder.getView(R.id.ll_parent_layout);

            TextView tvMore = (TextView) holder.getView(R.id.tv_more);
            ImageView ivMore = (ImageView) holder.getView(R.id.iv_more);

            if (!gift.isMoreEntrance) {
                //正常显示礼物名称和数量，图片
                ivImg.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.VISIBLE);
                tvBottom.setVisibility(View.VISIBLE);

                tvMore.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);

                LZImageLoader.getInstance().displayImage(gift.imageUrl, ivImg);
                tvTop.setText(gift.name != null ? gift.name : "");

                // Counts above 9999 are shown in units of ten thousand with one decimal: 12345
                // becomes 1.2345, formatted "1.2", shown as "x1.2w"; 10000 gives "x1.0w".
                if (gift.giftCount > 9999) {//当数量超出4位数时，转换为xxw显示
                    try {
                        tvBottom.setText(String.format("x%sw", new DecimalFormat("0.0").format(gift.giftCount / 10000.0f)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Counts of 9999 or less appear as is, e.g. 520 shows "x520".
                    tvBottom.setText(String.format("x%s", gift.giftCount));
                }
                // Clears a "more" listener left on a recycled row so tapping a normal gift does
                // nothing.
                llParent.setOnClickListener(null);
            } else {//"更多"入口
                ivImg.setVisibility(View.GONE);
                tvTop.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);

                tvMore.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);

                // Opens the full gift wall for userId and logs the click event.
                llParent.setOnClickListener(v -> {
                    MethodTracer.start(54338);
                    UserGiftWallActivity.toUserGiftWallActivity(v.getContext(), userId);
                    EventReporter.onEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_GIFT_ALL_CLICK");
                    MethodTracer.end(54338);
                });
            }
        }
        MethodTracer.end(54335);
    }
}
