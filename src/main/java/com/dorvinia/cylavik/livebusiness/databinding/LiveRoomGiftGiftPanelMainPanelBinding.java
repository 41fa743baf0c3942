/*
 * Gives typed access to the main gift panel: the bottom operation, extend, gift page and receiver
 * views, plus a LinearLayoutCompat container. inflate adds the layout's views straight into parent
 * and binds parent itself, so the root is the caller's own view rather than a new one. bind
 * requires all five children and throws at the first one missing in its check order. Each static
 * method brackets its work with MethodTracer.i and MethodTracer.o using one number per method, and
 * closes the trace before any throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftExtend.LiveRoomGiftGiftPanelGiftExtendView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftOperation.LiveRoomGiftGiftPanelBottomOperationView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftReceiver.LiveRoomGiftGiftPanelReceiverView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelMainPanelBinding implements ViewBinding {
    /**
     * Via inflate this is the parent passed in. It is kept as a plain View, so no particular root
     * type is required.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LiveRoomGiftGiftPanelBottomOperationView bottomOperationView;

    @NonNull
    public final LiveRoomGiftGiftPanelGiftExtendView giftExtendView;

    @NonNull
    public final LiveRoomGiftGiftPanelGiftPageView giftPageView;

    @NonNull
    public final LiveRoomGiftGiftPanelReceiverView receiverView;

    /**
     * Filled from llGiftPanelContainer. The other fields come from liveGiftBottomOperationView,
     * liveGiftExtendView, liveGiftPageView and liveGiftReceiverView.
     */
    @NonNull
    public final LinearLayoutCompat panelContainer;

    public LiveRoomGiftGiftPanelMainPanelBinding(@NonNull View rootView, @NonNull LiveRoomGiftGiftPanelBottomOperationView bottomOperationView, @NonNull LiveRoomGiftGiftPanelGiftExtendView giftExtendView, @NonNull LiveRoomGiftGiftPanelGiftPageView giftPageView, @NonNull LiveRoomGiftGiftPanelReceiverView receiverView, @NonNull LinearLayoutCompat panelContainer) {
        this.rootView = rootView;
        this.bottomOperationView = bottomOperationView;
        this.giftExtendView = giftExtendView;
        this.giftPageView = giftPageView;
        this.receiverView = receiverView;
        this.panelContainer = panelContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelMainPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18194);
        // parent is mandatory because the views are attached to it and it becomes the root; null
        // fails here with the message "parent".
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18194);
            throw nullPointerException;
        }
        // The two-argument inflate adds the new views to parent, so the result is not used and
        // bind searches parent.
        inflater.inflate(R.layout.live_room_gift_gift_panel_main_panel, parent);
        LiveRoomGiftGiftPanelMainPanelBinding bind = bind(parent);
        MethodTracer.o(18194);
        return bind;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelMainPanelBinding bind(@NonNull View rootView) {
        MethodTracer.i(18195);
        // The order runs bottom operation, extend view, gift page, receiver, then container. When
        // several views are missing, only the first in this order is reported.
        int id = R.id.liveGiftBottomOperationView;
        LiveRoomGiftGiftPanelBottomOperationView liveRoomGiftGiftPanelBottomOperationView = (LiveRoomGiftGiftPanelBottomOperationView) ViewBindings.findChildViewById(rootView, id);
        if (liveRoomGiftGiftPanelBottomOperationView != null) {
            id = R.id.liveGiftExtendView;
            LiveRoomGiftGiftPanelGiftExtendView liveRoomGiftGiftPanelGiftExtendView = (LiveRoomGiftGiftPanelGiftExtendView) ViewBindings.findChildViewById(rootView, id);
            if (liveRoomGiftGiftPanelGiftExtendView != null) {
                id = R.id.liveGiftPageView;
                LiveRoomGiftGiftPanelGiftPageView liveRoomGiftGiftPanelGiftPageView = (LiveRoomGiftGiftPanelGiftPageView) ViewBindings.findChildViewById(rootView, id);
                if (liveRoomGiftGiftPanelGiftPageView != null) {
                    id = R.id.liveGiftReceiverView;
                    LiveRoomGiftGiftPanelReceiverView liveRoomGiftGiftPanelReceiverView = (LiveRoomGiftGiftPanelReceiverView) ViewBindings.findChildViewById(rootView, id);
                    if (liveRoomGiftGiftPanelReceiverView != null) {
                        id = R.id.llGiftPanelContainer;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayoutCompat != null) {
                            // No cast is applied to rootView, so any ViewGroup holding all five
                            // children passes.
                            LiveRoomGiftGiftPanelMainPanelBinding liveRoomGiftGiftPanelMainPanelBinding = new LiveRoomGiftGiftPanelMainPanelBinding(rootView, liveRoomGiftGiftPanelBottomOperationView, liveRoomGiftGiftPanelGiftExtendView, liveRoomGiftGiftPanelGiftPageView, liveRoomGiftGiftPanelReceiverView, linearLayoutCompat);
                            MethodTracer.o(18195);
                            return liveRoomGiftGiftPanelMainPanelBinding;
                        }
                    }
                }
            }
        }
        // For example, if liveGiftPageView is missing, id was set to it just before the failed
        // lookup, so the message ends with its full resource name, and the receiver and container
        // are never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18195);
        throw nullPointerException;
    }
}
