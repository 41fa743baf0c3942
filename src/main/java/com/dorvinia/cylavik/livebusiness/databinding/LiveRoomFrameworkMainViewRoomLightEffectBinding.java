/*
 * Binds the room light effect layout, whose one required child is an HYEffectView. inflate adds
 * the layout's content into the given parent and binds that parent, which makes parent the root.
 * bind finds the effect view below the root and builds the binding, or throws a
 * NullPointerException naming the missing ID.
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

public final class LiveRoomFrameworkMainViewRoomLightEffectBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView lightEffectView;

    public LiveRoomFrameworkMainViewRoomLightEffectBinding(@NonNull View rootView, @NonNull HYEffectView effectViewLightEffect) {
        this.rootView = rootView;
        this.lightEffectView = effectViewLightEffect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomFrameworkMainViewRoomLightEffectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18140);
        // Despite the annotation, a null parent is checked for and throws a NullPointerException
        // with the message parent before anything is inflated.
        if (parent != null) {
            inflater.inflate(R.layout.live_room_framework_main_view_room_light_effect, parent);
            LiveRoomFrameworkMainViewRoomLightEffectBinding bind = bind(parent);
            MethodTracer.o(18140);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18140);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomFrameworkMainViewRoomLightEffectBinding bind(@NonNull View rootView) {
        MethodTracer.i(18141);
        // id is set in advance so the error message can name effectViewLightEffect if the lookup
        // returns null.
        int id = R.id.effectViewLightEffect;
        HYEffectView effectView = (HYEffectView) ViewBindings.findChildViewById(rootView, R.id.effectViewLightEffect);
        if (effectView != null) {
            LiveRoomFrameworkMainViewRoomLightEffectBinding binding =
                    new LiveRoomFrameworkMainViewRoomLightEffectBinding(rootView, effectView);
            MethodTracer.o(18141);
            return binding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(18141);
        throw nullPointerException;
    }
}
