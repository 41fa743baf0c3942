/*
 * Treats one LiveLizhiText as the entire layout: getRoot returns the public lizhiText field via
 * getLizhiText, wrapped in the trace enter and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;

public final class LiveViewHitLizhiTextBinding implements ViewBinding {
    /**
     * Root of the hierarchy.
     */
    @NonNull
    public LiveLizhiText lizhiText;

    /**
     * Returns the field as stored; since nothing here sets it, it is null until a caller assigns
     * it.
     */
    @Nullable
    public LiveLizhiText getLizhiText() {
        return lizhiText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19217);
        LiveLizhiText liveLizhiText = getLizhiText();
        MethodTracer.onMethodExit(19217);
        return liveLizhiText;
    }
}
