/*
 * Binds a PlayerDynamicModuleInfo entry to a child card in a mixed-type list, showing its entrance
 * icon and title, and asks the owning PlayerMixTypeChildDynamicProvider to report an exposure when
 * the card is fully on screen. The adapter calls convert, which hands off to bindData, and
 * bindData records the adapter position in mCachePosition. onViewEnter and onViewVisible report
 * only while that position is zero or more. onViewRecycled sets it back to -1, so a recycled
 * holder stays silent until it is bound again.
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
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerMixTypeChildDynamicProvider;
import com.dorvinia.cylavik.socialbusiness.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 混合类型子项动态卡片
 */
public final class PlayerMixTypeChildDynamicHolder extends LzViewHolder<PlayerDynamicModuleInfo> {
    @NotNull
    public PlayerMixTypeChildDynamicProvider mProvider;
    /**
     * Adapter position of the last bind, sent as the exposure position; the -1 set after recycling
     * marks the holder as unbound.
     */
    public int mCachePosition;

    public PlayerMixTypeChildDynamicHolder(@NotNull View view, @NotNull PlayerMixTypeChildDynamicProvider provider) {
        super(view);
        this.mProvider = provider;
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(111733);
        super.onViewRecycled();
        this.mCachePosition = -1;
        MethodTracer.exit(111733);
    }

    /**
     * Casts the generic item to PlayerDynamicModuleInfo, so an item of any other type fails here
     * with a ClassCastException.
     */
    @Override
    public void convert(Context context, @NotNull ItemProvider provider, @NotNull ItemBean item, int position) throws Exception {
        MethodTracer.enter(111734);
        this.bindData(context, provider, (PlayerDynamicModuleInfo) item, position);
        MethodTracer.exit(111734);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(111732);
        super.onViewEnter(enter);
        // report exposure only once the item is fully visible
        if (enter && DensityUtils.isViewVisible(itemView, 1.0f) && this.mCachePosition >= 0) {
            // The report is skipped when no data is held; otherwise the provider gets the item id,
            // the cached position and the module type.
            PlayerDynamicModuleInfo item = this.mData;
            if (item != null) {
                long mixId = item.getId();
                this.mProvider.reportExposure(mixId, this.mCachePosition, ((PlayerDynamicModuleInfo) this.mData).getModuleType());
            }
        }
        MethodTracer.exit(111732);
    }

    /**
     * Runs the same full-visibility check as onViewEnter but needs no enter flag, so each of the
     * two callbacks can report the same card.
     */
    @Override
    public void onViewVisible() {
        MethodTracer.enter(111731);
        super.onViewVisible();
        if (DensityUtils.isViewVisible(itemView, 1.0f) && this.mCachePosition >= 0) {
            PlayerDynamicModuleInfo item = this.mData;
            if (item != null) {
                long mixId = item.getId();
                this.mProvider.reportExposure(mixId, this.mCachePosition, ((PlayerDynamicModuleInfo) this.mData).getModuleType());
            }
        }
        MethodTracer.exit(111731);
    }

    public void bindData(@NotNull Context context, @NotNull ItemProvider<PlayerDynamicModuleInfo, DevViewHolder<ItemBean>> provider, @NotNull PlayerDynamicModuleInfo data, int position) throws Exception {
        MethodTracer.enter(111730);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(data, "data");
        // The base convert runs first and the position is cached only afterwards; a null argument
        // checked above throws before anything is bound.
        super.convert(context, provider, data, position);
        this.mCachePosition = position;
        ImageView iconIv = (ImageView) getView(R.id.iv_icon);
        ImageLoader.INSTANCE.loadIcon(context, data.getEntranceIcon(), iconIv, 12);
        setText(R.id.tv_title, data.getEntranceTitle());
        MethodTracer.exit(111730);
    }
}
