/*
 * Binds a loading view layout to its two children, an AVLoadingIndicatorView and a LinearLayout.
 * inflate attaches the layout to a required parent and binds that parent, so the binding's root is
 * the parent. bind finds both ids in order and throws a NullPointerException naming the first
 * missing one, calling MethodTracer.o before each return or throw to match the entry call.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelGiftPageLoadingViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AVLoadingIndicatorView liveGiftPopLoading;
    @NonNull
    public final LinearLayout llRefreshLoading;

    public LiveRoomGiftGiftPanelGiftPageLoadingViewBinding(
        @NonNull View rootView,
        @NonNull AVLoadingIndicatorView liveGiftPopLoading,
        @NonNull LinearLayout llRefreshLoading) {
        this.rootView = rootView;
        this.liveGiftPopLoading = liveGiftPopLoading;
        this.llRefreshLoading = llRefreshLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws with the message parent before inflating, because this method always
     * attaches the layout to parent.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18174);
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18174);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.live_room_gift_gift_panel_gift_page_loading_view, parent);
        LiveRoomGiftGiftPanelGiftPageLoadingViewBinding bind = bind(parent);
        MethodTracer.o(18174);
        return bind;
    }

    /**
     * Two lookups, liveGiftPopLoading then llRefreshLoading; if the first is absent, the second is
     * never searched and id stays R.id.liveGiftPopLoading for the message.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageLoadingViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18175);
        // id of the view being looked up, reported by name if that view is missing
        int id = R.id.liveGiftPopLoading;
        AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = R.id.llRefreshLoading;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                LiveRoomGiftGiftPanelGiftPageLoadingViewBinding binding = new LiveRoomGiftGiftPanelGiftPageLoadingViewBinding(rootView, loadingView, linearLayout);
                MethodTracer.o(18175);
                return binding;
            }
        }
        // Reached with id naming the missing view: for example, a present indicator with an absent
        // llRefreshLoading gives a message ending in that id's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18175);
        throw nullPointerException;
    }
}
