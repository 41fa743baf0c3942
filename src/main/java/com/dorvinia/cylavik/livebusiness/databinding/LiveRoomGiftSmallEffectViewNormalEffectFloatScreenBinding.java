/*
 * Binds a layout that is inflated directly into a parent the caller supplies, so the parent itself
 * becomes the binding's root and the only tracked child is the float-screen HYEffectView. inflate
 * requires the parent, attaches the layout's content to it and then runs bind on the parent, which
 * looks up effectViewFloatScreen beneath it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding implements ViewBinding {
    /**
     * Holds whatever view was given to bind; when inflate builds the binding, this is the parent
     * ViewGroup, not a view from the layout resource.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView floatScreenEffect;

    public LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding(@NonNull View rootView, @NonNull HYEffectView floatScreenEffect) {
        this.rootView = rootView;
        this.floatScreenEffect = floatScreenEffect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Rejects a null parent with a NullPointerException whose message is parent, before any
     * inflation. The two-argument inflate attaches the inflated content to parent, and its return
     * value is ignored because bind searches parent directly.
     */
    @NonNull
    public static LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18262);
        checkParent: {
            if (parent == null) {
                break checkParent;
            }
            inflater.inflate(R.layout.live_room_gift_small_effect_view_normal_effect_float_screen, parent);
            LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding liveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding = bind(parent);
            MethodTracer.o(18262);
            return liveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18262);
        throw nullPointerException;
    }

    /**
     * Has a single required child, so the missing-id branch throws straight from the null check
     * instead of using a labeled block.
     */
    @NonNull
    public static LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding bind(@NonNull View rootView) {
        MethodTracer.i(18263);
        int id = R.id.effectViewFloatScreen;
        HYEffectView floatScreenEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (floatScreenEffect == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.o(18263);
            throw nullPointerException;
        }
        LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding liveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding = new LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding(rootView, floatScreenEffect);
        MethodTracer.o(18263);
        return liveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding;
    }

}
