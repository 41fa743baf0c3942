/*
 * Binds the room background effect layout: a dynamic HYEffectView, a sing-room stage image, a
 * static image, a mark view, a music click view and a ViewStub for music content. inflate adds the
 * layout's views straight into parent and then binds parent itself, so the binding's root is the
 * caller's ViewGroup and not a new view. bind checks six children in a fixed order and throws on
 * the first one that is absent. Only inflate and bind carry tracer calls; getRoot returns the
 * stored root directly.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomFrameworkMainViewRoomBackgroundEffectBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView effectView;
    @NonNull
    public final View bgMark;
    @NonNull
    public final View musicVirtualClick;
    @NonNull
    public final ViewStub musicVirtualStub;
    @NonNull
    public final ImageView singRoomStageBg;
    @NonNull
    public final ImageView staticBg;

    /**
     * Constructor parameters follow the lookup order in bind, not the field declaration order. The
     * two ImageView arguments share a type, as do the two plain View arguments, so swapping them
     * would compile and bind the wrong views.
     */
    public LiveRoomFrameworkMainViewRoomBackgroundEffectBinding(@NonNull View rootView, @NonNull HYEffectView effectViewDynamicBg,
                                                                @NonNull ImageView ivSingRoomStageBg, @NonNull ImageView ivStaticBg, @NonNull View viewBgMark,
                                                                @NonNull View viewMusicVirtualClick, @NonNull ViewStub vsMusicVirtual) {
        this.rootView = rootView;
        this.effectView = effectViewDynamicBg;
        this.singRoomStageBg = ivSingRoomStageBg;
        this.staticBg = ivStaticBg;
        this.bgMark = viewBgMark;
        this.musicVirtualClick = viewMusicVirtualClick;
        this.musicVirtualStub = vsMusicVirtual;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomFrameworkMainViewRoomBackgroundEffectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18138);
        // parent is annotated non-null but is still checked. A null parent skips inflation and
        // throws a NullPointerException with the message parent.
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent, so bind receives
            // parent and searches for the new views beneath it. Calling inflate again on the same
            // parent adds the views a second time.
            inflater.inflate(R.layout.live_room_framework_main_view_room_background_effect, parent);
            LiveRoomFrameworkMainViewRoomBackgroundEffectBinding bind = bind(parent);
            MethodTracer.o(18138);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18138);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomFrameworkMainViewRoomBackgroundEffectBinding bind(@NonNull View rootView) {
        MethodTracer.i(18139);
        // If effectViewDynamicBg and ivSingRoomStageBg resolve but ivStaticBg does not, id is
        // ivStaticBg when the nested checks end, and the exception names it; the later views are
        // not searched.
        int id = R.id.effectViewDynamicBg;
        HYEffectView dynamicBgEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, R.id.effectViewDynamicBg);
        if (dynamicBgEffectView != null) {
            id = R.id.ivSingRoomStageBg;
            ImageView stageBgImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSingRoomStageBg);
            if (stageBgImage != null) {
                id = R.id.ivStaticBg;
                ImageView staticBgImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStaticBg);
                if (staticBgImage != null) {
                    id = R.id.viewBgMark;
                    View bgMarkView = ViewBindings.findChildViewById(rootView, R.id.viewBgMark);
                    if (bgMarkView != null) {
                        id = R.id.viewMusicVirtualClick;
                        View musicVirtualClickView = ViewBindings.findChildViewById(rootView, R.id.viewMusicVirtualClick);
                        if (musicVirtualClickView != null) {
                            id = R.id.vsMusicVirtual;
                            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.vsMusicVirtual);
                            if (viewStub != null) {
                                // rootView is stored as a plain View with no cast, so any view
                                // type can serve as root, including the parent ViewGroup passed in
                                // by inflate.
                                LiveRoomFrameworkMainViewRoomBackgroundEffectBinding binding =
                                        new LiveRoomFrameworkMainViewRoomBackgroundEffectBinding(rootView, dynamicBgEffectView, stageBgImage, staticBgImage, bgMarkView,
                                                musicVirtualClickView, viewStub);
                                MethodTracer.o(18139);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(18139);
        throw nullPointerException;
    }
}
