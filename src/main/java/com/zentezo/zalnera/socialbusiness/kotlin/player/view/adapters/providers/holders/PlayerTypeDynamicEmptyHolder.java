/*
 * Holder for an empty dynamic-module row. It keeps the provider that created it, and when bound it
 * hands all work to the base holder's convert, with no binding of its own between the paired
 * tracer calls.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;
import android.view.View;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo;
import com.app.live.socialbusiness.kotlin.player.view.adapters.providers.PlayerTypeDynamicEmptyProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;

public final class PlayerTypeDynamicEmptyHolder extends LzViewHolder<PlayerDynamicModuleInfo> {

    /**
     * Public and assigned once in the constructor. No code in this class reads it after that.
     */
    @NotNull
    public PlayerTypeDynamicEmptyProvider provider;

    public PlayerTypeDynamicEmptyHolder(@NotNull View view, @NotNull PlayerTypeDynamicEmptyProvider playerTypeDynamicEmptyProvider) {
        super(view);
        this.provider = playerTypeDynamicEmptyProvider;
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void convert(@NotNull Context context, @NotNull ItemProvider<PlayerDynamicModuleInfo, DevViewHolder<ItemBean>> itemProvider, @NotNull PlayerDynamicModuleInfo playerDynamicModuleInfo, int i) throws Exception {
        MethodTracer.enter(117211);
        // Context, provider, model and position pass through unchanged, so this holder adds
        // nothing to what LzViewHolder already binds.
        super.convert(context, itemProvider, playerDynamicModuleInfo, i);
        MethodTracer.exit(117211);
    }
}
