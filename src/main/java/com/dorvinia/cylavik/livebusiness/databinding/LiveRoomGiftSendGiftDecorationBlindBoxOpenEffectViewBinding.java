/*
 * Wraps a layout whose root view is itself the HYEffectView, so the binding holds no separate
 * children. bind casts the given root and stores it twice, once as rootView and once as
 * effectView. inflate builds the layout detached, adds it to the parent when asked, and hands the
 * root to bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding implements ViewBinding {
    @NonNull
    public final HYEffectView rootView;
    /**
     * Refers to the same object as rootView, since bind passes one HYEffectView for both
     * constructor arguments.
     */
    @NonNull
    public final HYEffectView effectView;

    public LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding(@NonNull HYEffectView rootView, @NonNull HYEffectView effectView) {
        this.rootView = rootView;
        this.effectView = effectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18257);
        HYEffectView hYEffectView = this.getRootInternal();
        MethodTracer.o(18257);
        return hYEffectView;
    }

    @NonNull
    public HYEffectView getRootInternal() {
        return rootView;
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is invoked on it.
     */
    @NonNull
    public static LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18255);
        View root = inflater.inflate(R.layout.live_room_gift_send_gift_decoration_blind_box_open_effect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding liveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding = bind(root);
        MethodTracer.o(18255);
        return liveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding;
    }

    /**
     * Performs no child lookup. It rejects a null root with a NullPointerException whose message
     * is rootView, and otherwise casts the root, which throws ClassCastException if the root is
     * not an HYEffectView.
     */
    @NonNull
    public static LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18256);
        checkRoot: {
            if (rootView == null) {
                break checkRoot;
            }
            HYEffectView hYEffectView = (HYEffectView) rootView;
            LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding liveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding = new LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding(hYEffectView, hYEffectView);
            MethodTracer.o(18256);
            return liveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.o(18256);
        throw nullPointerException;
    }

}
