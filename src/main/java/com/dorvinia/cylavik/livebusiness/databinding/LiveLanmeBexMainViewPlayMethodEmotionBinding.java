/*
 * Binds the layout live_room_seating_main_view_play_method_emotion, whose only required child is
 * one HYEffectView. inflate places the layout's views inside the given parent and then binds that
 * parent as the root, so the binding's root is the caller's ViewGroup rather than a new view. bind
 * throws a NullPointerException naming the id when the effect view is absent.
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

public final class LiveLanmeBexMainViewPlayMethodEmotionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView effectView;

    public LiveLanmeBexMainViewPlayMethodEmotionBinding(@NonNull View rootView,
                                                           @NonNull HYEffectView effectView) {
        this.rootView = rootView;
        this.effectView = effectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexMainViewPlayMethodEmotionBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @NonNull ViewGroup parent) {
        MethodTracer.i(18858);
        // The two-argument inflate attaches only to a non-null parent, and bind then searches
        // parent. A null parent is therefore rejected up front with the message "parent".
        if (parent == null) {
            final NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18858);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.live_room_seating_main_view_play_method_emotion, parent);
        // parent, not the inflate result, is bound; its descendants now include the added effect
        // view.
        LiveLanmeBexMainViewPlayMethodEmotionBinding bind = bind(parent);
        MethodTracer.o(18858);
        return bind;
    }

    @NonNull
    public static LiveLanmeBexMainViewPlayMethodEmotionBinding bind(@NonNull View rootView) {
        MethodTracer.i(18859);
        int id = R.id.effectViewPlayMethodEmotion;
        // The root is never cast, so any View that holds a child with this id is accepted as
        // rootView.
        HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
        if (effectView == null) {
            final NullPointerException nullPointerException;
            String missingId = rootView.getResources().getResourceName(id);
            nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.o(18859);
            throw nullPointerException;
        }

        LiveLanmeBexMainViewPlayMethodEmotionBinding viewBinding = new LiveLanmeBexMainViewPlayMethodEmotionBinding(rootView, effectView);
        MethodTracer.o(18859);
        return viewBinding;
    }
}
