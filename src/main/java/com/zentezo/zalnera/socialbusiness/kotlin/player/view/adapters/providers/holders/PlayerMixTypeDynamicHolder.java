/*
 * Binds a PlayerDynamicModuleInfo entry to a mixed-type dynamic card with an entrance icon and
 * title, and reports its exposure through PlayerMixTypeDynamicProvider once the card is fully
 * visible. convert forwards to bindData, which caches the adapter position. onViewEnter and
 * onViewVisible report only while that cached position is zero or more, and onViewRecycled resets
 * it to -1. Unlike PlayerMixTypeChildDynamicHolder, each report also carries the item's current
 * page id, and loadIcon gets 16 instead of 12 as its last argument.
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
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerMixTypeDynamicProvider;
import com.dorvinia.cylavik.socialbusiness.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 混合类型动态卡片 Holder
 */
public final class PlayerMixTypeDynamicHolder extends LzViewHolder<PlayerDynamicModuleInfo> {

    @NotNull
    public PlayerMixTypeDynamicProvider mProvider;
    /**
     * Position sent with each exposure report; the negative value set on recycle suppresses
     * reporting.
     */
    public int mCachePosition;

    public PlayerMixTypeDynamicHolder(@NotNull View view, @NotNull PlayerMixTypeDynamicProvider provider) {
        super(view);
        this.mProvider = provider;
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(113631);
        super.onViewRecycled();
        this.mCachePosition = -1;
        MethodTracer.exit(113631);
    }

    /**
     * The unchecked cast means this holder must only be paired with PlayerDynamicModuleInfo items.
     */
    @Override
    public void convert(Context context, @NotNull ItemProvider provider, @NotNull ItemBean item, int position) throws Exception {
        MethodTracer.enter(113632);
        this.bindData(context, provider, (PlayerDynamicModuleInfo) item, position);
        MethodTracer.exit(113632);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(113630);
        super.onViewEnter(enter);
        // report exposure only once the item is fully visible
        if (enter && DensityUtils.isViewVisible(itemView, 1.0f) && this.mCachePosition >= 0) {
            // Reports the id, cached position, module type and current page id; nothing is sent
            // while no data is held.
            PlayerDynamicModuleInfo item = this.mData;
            if (item != null) {
                long mixId = item.getId();
                this.mProvider.reportExposure(mixId, this.mCachePosition, ((PlayerDynamicModuleInfo) this.mData).getModuleType(), ((PlayerDynamicModuleInfo) this.mData).getCurrentPageId());
            }
        }
        MethodTracer.exit(113630);
    }

    /**
     * Runs the same check as onViewEnter with no enter flag, so a card that is both entered and
     * made visible can be reported by each callback.
     */
    @Override
    public void onViewVisible() {
        MethodTracer.enter(113629);
        super.onViewVisible();
        if (DensityUtils.isViewVisible(itemView, 1.0f) && this.mCachePosition >= 0) {
            PlayerDynamicModuleInfo item = this.mData;
            if (item != null) {
                long mixId = item.getId();
                this.mProvider.reportExposure(mixId, this.mCachePosition, ((PlayerDynamicModuleInfo) this.mData).getModuleType(), ((PlayerDynamicModuleInfo) this.mData).getCurrentPageId());
            }
        }
        MethodTracer.exit(113629);
    }

    public void bindData(@NotNull Context context, @NotNull ItemProvider<PlayerDynamicModuleInfo, DevViewHolder<ItemBean>> provider, @NotNull PlayerDynamicModuleInfo data, int position) throws Exception {
        MethodTracer.enter(113628);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(data, "data");
        super.convert(context, provider, data, position);
        // Cached after the base convert, so an exception thrown there leaves the previous
        // position, for example the -1 from a recycle, in place.
        this.mCachePosition = position;
        ImageView iconIv = (ImageView) getView(R.id.iv_icon);
        ImageLoader.INSTANCE.loadIcon(context, data.getEntranceIcon(), iconIv, 16);
        setText(R.id.tv_title, data.getEntranceTitle());
        MethodTracer.exit(113628);
    }
}
