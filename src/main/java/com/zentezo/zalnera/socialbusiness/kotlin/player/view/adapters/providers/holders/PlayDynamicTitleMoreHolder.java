/*
 * Binds the title row of a dynamic module and reports its exposure. convert casts the item to
 * PlayerDynamicModuleInfo and passes it to bindInfo, which runs the base convert, caches the bind
 * position and sets the title text. When the row is fully on screen and a position is cached,
 * onViewVisible and onViewEnter(true) each call the provider's reportExposure with the module id,
 * that position and the module type. onViewRecycled sets the cached position to -1, so a recycled
 * row reports nothing until it is bound again.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;
import android.view.View;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.app.live.socialbusiness.kotlin.player.view.adapters.providers.PlayDynamicTitleMoreProvider;

import org.jetbrains.annotations.NotNull;

/**
 * 动态模块-标题更多
 * */
public final class PlayDynamicTitleMoreHolder extends LzViewHolder {
    /**
     * Bind position used in exposure reports and set to -1 on recycling; as a Java int field it is
     * 0 before the first bind.
     */
    public int mCachePosition;

    /**
     * Receives the exposure reports from both visibility callbacks.
     */
    @NotNull
    public PlayDynamicTitleMoreProvider mProvider;

    public PlayDynamicTitleMoreHolder(@NotNull View view, @NotNull PlayDynamicTitleMoreProvider provider) {
        super(view);
        mProvider = provider;
    }

    @Override
    public void convert(Context context, ItemProvider provider, ItemBean data, int position) throws Exception {
        MethodTracer.enter(111861);
        bindInfo(context, provider, (PlayerDynamicModuleInfo) data, position);
        MethodTracer.exit(111861);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(111860);
        super.onViewRecycled();
        // -1 fails the mCachePosition >= 0 check in both exposure paths until bindInfo runs again.
        mCachePosition = -1;
        MethodTracer.exit(111860);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(111858);
        super.onViewVisible();
        // 完全可见且已绑定位置时回调给 provider
        if (DensityUtils.isViewVisible(itemView, 1.0f) && mCachePosition >= 0) {
            // mData comes from the base holder; when it is null, no report is sent.
            PlayerDynamicModuleInfo info = (PlayerDynamicModuleInfo) mData;
            if (info != null) {
                long id = info.getId();
                PlayDynamicTitleMoreProvider provider = mProvider;
                int position = mCachePosition;
                PlayerDynamicModuleInfo moduleInfo = (PlayerDynamicModuleInfo) this.mData;
                Integer moduleType = null;
                if (moduleInfo == null) {
                    moduleType = null;
                } else {
                    moduleType = moduleInfo.getModuleType();
                }
                // moduleInfo is the same mData that was already checked for null above, so the
                // module type is read from the bound item.
                provider.reportExposure(id, position, moduleType.intValue());
            }
        }
        MethodTracer.exit(111858);
    }

    public void bindInfo(@NotNull Context context, @NotNull ItemProvider<PlayerDynamicModuleInfo, DevViewHolder<ItemBean>> provider,
                         @NotNull PlayerDynamicModuleInfo data, int position) throws Exception {
        MethodTracer.enter(111857);
        super.convert(context, (ItemProvider) provider, data, position);
        // Cached after super.convert, so a later fully visible callback reports this bind's
        // position; for example, binding at 3 makes the report use position 3.
        mCachePosition = position;
        setText(R.id.tv_title, data.getEntranceTitle());
        MethodTracer.exit(111857);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(111859);
        super.onViewEnter(enter);
        // A ratio of 1.0f means the whole item view must be visible, so a partly entered row
        // reports nothing.
        if (enter && DensityUtils.isViewVisible(itemView, 1.0f) && mCachePosition >= 0) {
            PlayerDynamicModuleInfo info = (PlayerDynamicModuleInfo) mData;
            if (info != null) {
                long id = info.getId();
                PlayDynamicTitleMoreProvider provider = mProvider;
                int position = mCachePosition;
                PlayerDynamicModuleInfo moduleInfo = (PlayerDynamicModuleInfo) this.mData;
                Integer moduleType = null;
                if (moduleInfo == null) {
                    moduleType = null;
                } else {
                    moduleType = moduleInfo.getModuleType();
                }
                provider.reportExposure(id, position, moduleType.intValue());
            }
        }
        MethodTracer.exit(111859);
    }
}
