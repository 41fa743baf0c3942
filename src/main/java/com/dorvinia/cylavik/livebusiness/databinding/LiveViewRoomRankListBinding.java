/*
 * Binds the room rank list layout, rooted at a FrameLayout, to two LiveRoomInfoRankHotItemView
 * children, llTopIn and llTopOut. inflate builds the view tree under an optional parent and hands
 * it to bind. bind finds both children or throws an exception naming the first one missing. The
 * root frame is reachable through getRootLayout and getRoot alike.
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
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomInfoRankHotItemView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewRoomRankListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LiveRoomInfoRankHotItemView llTopIn;

    @NonNull
    public final LiveRoomInfoRankHotItemView llTopOut;

    public LiveViewRoomRankListBinding(@NonNull FrameLayout rootLayout, @NonNull LiveRoomInfoRankHotItemView llTopIn, @NonNull LiveRoomInfoRankHotItemView llTopOut) {
        this.rootLayout = rootLayout;
        this.llTopIn = llTopIn;
        this.llTopOut = llTopOut;
    }

    @NonNull
    public static LiveViewRoomRankListBinding bind(@NonNull View view) {
        MethodTracer.i(19308);
        // Lookups run llTopIn, then llTopOut, and id tracks the current one, so with llTopIn
        // absent the message names llTopIn even if llTopOut exists.
        int id = R.id.llTopIn;
        LiveRoomInfoRankHotItemView llTopIn = (LiveRoomInfoRankHotItemView) ViewBindings.findChildViewById(view, id);
        if (llTopIn != null) {
            id = R.id.llTopOut;
            LiveRoomInfoRankHotItemView llTopOut = (LiveRoomInfoRankHotItemView) ViewBindings.findChildViewById(view, id);
            if (llTopOut != null) {
                // The root is cast to FrameLayout, so binding a view of another type throws
                // ClassCastException instead of the missing-view exception.
                LiveViewRoomRankListBinding liveViewRoomRankListBinding = new LiveViewRoomRankListBinding((FrameLayout) view, llTopIn, llTopOut);
                MethodTracer.o(19308);
                return liveViewRoomRankListBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(19308);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewRoomRankListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(19307);
        // The layout is inflated unattached so it can take the parent's layout parameters; it is
        // added to viewGroup only when attachToParent is true, and viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.live_view_room_rank_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LiveViewRoomRankListBinding bind = bind(inflate);
        MethodTracer.o(19307);
        return bind;
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        MethodTracer.i(19309);
        // Going through getRootLayout keeps getRoot and getRootLayout returning the same frame.
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(19309);
        return rootLayout;
    }
}
