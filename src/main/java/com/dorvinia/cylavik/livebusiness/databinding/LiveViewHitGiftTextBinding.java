/*
 * Treats one LiveLizhiText as the whole layout: getRoot returns the public giftText field through
 * getGiftText, inside the trace enter and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;

public final class LiveViewHitGiftTextBinding implements ViewBinding {
    /**
     * Root of the hierarchy.
     */
    @NonNull
    public LiveLizhiText giftText;

    /**
     * Returns the field as stored; nothing here assigns it, so it stays null until a caller does.
     */
    @Nullable
    public LiveLizhiText getGiftText() {
        return giftText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19207);
        LiveLizhiText liveLizhiText = getGiftText();
        MethodTracer.onMethodExit(19207);
        return liveLizhiText;
    }
}
