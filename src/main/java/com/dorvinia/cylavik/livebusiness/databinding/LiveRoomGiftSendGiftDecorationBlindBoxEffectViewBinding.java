/*
 * Binds the blind-box effect layout, a FrameLayout holding one opening effect view and one result
 * effect view, to typed fields. inflate builds the layout from its resource and passes the root to
 * bind, which resolves both children by id and throws if either is absent. getRoot returns the
 * stored FrameLayout through getRootInternal.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectView;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding implements ViewBinding {
    /**
     * Root of the layout, stored after bind casts the passed view to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectView blindBoxOpenEffectView;
    @NonNull
    public final LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView blindBoxResultEffectView;

    public LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding(@NonNull FrameLayout rootView, @NonNull LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectView blindBoxOpenEffectView, @NonNull LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView blindBoxResultEffectView) {
        this.rootView = rootView;
        this.blindBoxOpenEffectView = blindBoxOpenEffectView;
        this.blindBoxResultEffectView = blindBoxResultEffectView;
    }

    /**
     * Delegates to getRootInternal; the tracer calls around it carry the number 18253, which no
     * other method in this class uses.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18253);
        FrameLayout frameLayout = this.getRootInternal();
        MethodTracer.o(18253);
        return frameLayout;
    }

    @NonNull
    public FrameLayout getRootInternal() {
        return rootView;
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, so a
     * null parent is accepted only with attachToParent false.
     */
    @NonNull
    public static LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18251);
        View root = inflater.inflate(R.layout.live_room_gift_send_gift_decoration_blind_box_effect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding liveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding = bind(root);
        MethodTracer.o(18251);
        return liveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding;
    }

    /**
     * Resolves blindBoxOpenEffectView first and blindBoxResultEffectView second. The id variable
     * follows each step, so if the first is found and the second is missing, the thrown message
     * names blindBoxResultEffectView.
     */
    @NonNull
    public static LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18252);
        int id = R.id.blindBoxOpenEffectView;
        findViews: {
            LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectView blindBoxOpenEffectView = (LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectView) ViewBindings.findChildViewById(rootView, id);
            if (blindBoxOpenEffectView == null) {
                break findViews;
            }
            id = R.id.blindBoxResultEffectView;
            LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView blindBoxResultEffectView = (LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView) ViewBindings.findChildViewById(rootView, id);
            if (blindBoxResultEffectView == null) {
                break findViews;
            }
            // Both children were found at this point; the root cast requires the layout's top view
            // to be a FrameLayout.
            LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding liveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding = new LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding((FrameLayout) rootView, blindBoxOpenEffectView, blindBoxResultEffectView);
            MethodTracer.o(18252);
            return liveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding;
        }
        // Only reached via break findViews, with id still set to the child that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18252);
        throw nullPointerException;
    }

}
