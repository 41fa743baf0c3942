/*
 * Exposes one LiveLanmeBexVoteMultiplePlayerItemView as a ViewBinding root. itemView is the only
 * field and is publicly assignable, getItemView returns it, and getRoot passes the same reference
 * back. The root therefore tracks whatever view the field currently holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteMultiplePlayerItemView;

public final class LiveLanmeBexVoteMultiplePlayerItemLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteMultiplePlayerItemView itemView;

    public LiveLanmeBexVoteMultiplePlayerItemView getItemView() {
        return this.itemView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19007);
        LiveLanmeBexVoteMultiplePlayerItemView itemView = getItemView();
        MethodTracer.o(19007);
        return itemView;
    }
}
