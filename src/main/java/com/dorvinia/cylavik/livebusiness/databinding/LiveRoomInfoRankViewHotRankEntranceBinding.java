/*
 * Binds the hot-rank entrance layout, a FrameLayout root holding two LiveRoomInfoRankHotItemView
 * children. inflate creates the root detached, optionally adds it to parent, and passes it to
 * bind, which finds R.id.llTopIn then R.id.llTopOut and throws if either is absent. A returned
 * binding therefore has both item fields set.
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

public final class LiveRoomInfoRankViewHotRankEntranceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LiveRoomInfoRankHotItemView topInItem;

    @NonNull
    public final LiveRoomInfoRankHotItemView topOutItem;

    public LiveRoomInfoRankViewHotRankEntranceBinding(
            @NonNull FrameLayout rootView,
            @NonNull LiveRoomInfoRankHotItemView topInItem,
            @NonNull LiveRoomInfoRankHotItemView topOutItem) {
        this.rootView = rootView;
        this.topInItem = topInItem;
        this.topOutItem = topOutItem;
    }

    @NonNull
    public static LiveRoomInfoRankViewHotRankEntranceBinding bind(@NonNull View rootView) {
        MethodTracer.i(18314);
        // If llTopIn is missing the check fails at once and id stays R.id.llTopIn; if only
        // llTopOut is missing, id has moved on to R.id.llTopOut, so the message names the view
        // that failed.
        int id = R.id.llTopIn;
        LiveRoomInfoRankHotItemView topInItem = ViewBindings.findChildViewById(rootView, id);
        if (topInItem != null) {
            id = R.id.llTopOut;
            LiveRoomInfoRankHotItemView topOutItem = ViewBindings.findChildViewById(rootView, id);
            if (topOutItem != null) {
                // Requires the root passed to bind to be a FrameLayout; other types throw
                // ClassCastException.
                LiveRoomInfoRankViewHotRankEntranceBinding result = new LiveRoomInfoRankViewHotRankEntranceBinding((FrameLayout) rootView, topInItem, topOutItem);
                MethodTracer.o(18314);
                return result;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18314);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomInfoRankViewHotRankEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18313);
        // attachToRoot false keeps the returned view the FrameLayout root; attachToParent true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.live_room_info_rank_view_hot_rank_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomInfoRankViewHotRankEntranceBinding result = bind(root);
        MethodTracer.o(18313);
        return result;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Wraps getRootLayout between MethodTracer.i and MethodTracer.o with the same number.
        MethodTracer.i(18315);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(18315);
        return rootLayout;
    }
}
