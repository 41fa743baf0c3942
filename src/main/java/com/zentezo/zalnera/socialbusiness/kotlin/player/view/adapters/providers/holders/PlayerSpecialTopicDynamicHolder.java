/*
 * Fills a topic aggregation card from a PlayerDynamicModuleInfo: a background image, a round
 * avatar, a formatted order count, the title and description, an optional marker tag, and the
 * portraits passed to PlaySpecialTopicMixImageView. Exposure follows the same rule as the
 * mixed-type holders. bindData caches the adapter position. onViewEnter and onViewVisible report
 * through PlayerSpecialTopicDynamicProvider with the item id, position, module type and current
 * page id, but only when the card is fully visible and the position is not negative.
 * onViewRecycled resets the position to -1.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.common.image.loader.ImageLoader;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerSpecialTopicDynamicProvider;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlaySpecialTopicMixImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.socialbusiness.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @Description  专题聚合类型卡片
 */
public final class PlayerSpecialTopicDynamicHolder extends LzViewHolder<PlayerDynamicModuleInfo> {

    @NotNull
    public PlayerSpecialTopicDynamicProvider mProvider;

    /**
     * Last bound adapter position; reporting is blocked while it holds the -1 set on recycle.
     */
    public int mCachePosition;

    public PlayerSpecialTopicDynamicHolder(@NotNull View view, @NotNull PlayerSpecialTopicDynamicProvider provider) {
        super(view);
        this.mProvider = provider;
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(117143);
        super.onViewRecycled();
        this.mCachePosition = -1;
        MethodTracer.exit(117143);
    }

    /**
     * Entry point from the adapter; the item is cast to PlayerDynamicModuleInfo before bindData
     * runs.
     */
    @Override
    public void convert(Context context, @NotNull ItemProvider provider, @NotNull ItemBean item, int position) throws Exception {
        MethodTracer.enter(117144);
        this.bindData(context, provider, (PlayerDynamicModuleInfo) item, position);
        MethodTracer.exit(117144);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(117142);
        super.onViewEnter(enter);
        // report exposure only once the item is fully visible
        if (enter && DensityUtils.isViewVisible(itemView, 1.0f) && this.mCachePosition >= 0) {
            // Missing data skips the report instead of failing.
            PlayerDynamicModuleInfo item = this.mData;
            if (item != null) {
                long mixId = item.getId();
                this.mProvider.reportExposure(mixId, this.mCachePosition, ((PlayerDynamicModuleInfo) this.mData).getModuleType(), ((PlayerDynamicModuleInfo) this.mData).getCurrentPageId());
            }
        }
        MethodTracer.exit(117142);
    }

    /**
     * Checks visibility without the enter flag, so it can report the same card again after
     * onViewEnter has already done so.
     */
    @Override
    public void onViewVisible() {
        MethodTracer.enter(117141);
        super.onViewVisible();
        if (DensityUtils.isViewVisible(itemView, 1.0f) && this.mCachePosition >= 0) {
            PlayerDynamicModuleInfo item = this.mData;
            if (item != null) {
                long mixId = item.getId();
                this.mProvider.reportExposure(mixId, this.mCachePosition, ((PlayerDynamicModuleInfo) this.mData).getModuleType(), ((PlayerDynamicModuleInfo) this.mData).getCurrentPageId());
            }
        }
        MethodTracer.exit(117141);
    }

    public void bindData(@NotNull Context context, @NotNull ItemProvider<PlayerDynamicModuleInfo, DevViewHolder<ItemBean>> provider, @NotNull PlayerDynamicModuleInfo data, int position) throws Exception {
        MethodTracer.enter(117140);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(data, "data");
        // The base binding runs before the position is cached, so an exception thrown there leaves
        // mCachePosition unchanged.
        super.convert(context, provider, data, position);
        this.mCachePosition = position;
        RoundedImageView bgView = (RoundedImageView) getView(R.id.iv_bg);
        LZImageLoader.getInstance().displayImage(data.getEntranceBgImg(), bgView);
        ImageView iconIv = (ImageView) getView(R.id.iv_avatar);
        ImageLoader.INSTANCE.loadAvatar(context, data.getEntranceIcon(), iconIv, 24);
        // Arrays.copyOf only copies the one-element argument array, so this is a plain
        // one-argument format with the order count filled into the resource's format string.
        String orderCount = String.format(context.getResources().getString(R.string.social_str_order_finished_count), Arrays.copyOf(new Object[]{data.getOrderCount()}, 1));
        Intrinsics.checkNotNullExpressionValue(orderCount, "format(format, *args)");
        setText(R.id.tv_order, orderCount);
        setText(R.id.tv_title, data.getEntranceTitle());
        setText(R.id.tv_content, data.getEntranceDesc());
        // An empty marker such as "" has length 0, leaves hasMarker false and hides topicTag; any
        // non-empty marker shows the tag with that text.
        boolean hasMarker = false;
        if (data.getMarker().length() > 0) {
            hasMarker = true;
        }
        if (hasMarker) {
            setVisible(R.id.topicTag, true);
            setText(R.id.topicTag, data.getMarker());
        } else {
            setVisible(R.id.topicTag, false);
        }
        ((PlaySpecialTopicMixImageView) getView(R.id.mixImage)).setData(data.getPortraits());
        MethodTracer.exit(117140);
    }
}
