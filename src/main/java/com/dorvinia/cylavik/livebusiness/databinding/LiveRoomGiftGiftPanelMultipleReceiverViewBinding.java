/*
 * Gives typed access to the multiple-receiver layout, whose root must be a RelativeLayout, and to
 * its receiver list and two text views. inflate creates the layout detached, adds it to parent
 * only when attachToParent is true, and then hands the new root to bind. bind requires all three
 * children and throws at the first one missing. getRoot and getRootLayout return the same object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelMultipleReceiverViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the receiverRecyclerView id; allSelectText comes from tvGiftAllSelect and
     * sendTipsText from tvGiftSendTips.
     */
    @NonNull
    public final RecyclerView receiverRecyclerView;

    @NonNull
    public final TextView allSelectText;

    @NonNull
    public final TextView sendTipsText;

    public LiveRoomGiftGiftPanelMultipleReceiverViewBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView receiverRecyclerView, @NonNull TextView allSelectText, @NonNull TextView sendTipsText) {
        this.rootView = rootView;
        this.receiverRecyclerView = receiverRecyclerView;
        this.allSelectText = allSelectText;
        this.sendTipsText = sendTipsText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18203);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(18203);
        return root;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelMultipleReceiverViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18201);
        // attachToRoot is false, so parent, which may be null, only supplies layout parameters.
        View root = inflater.inflate(R.layout.live_room_gift_gift_panel_multiple_receiver_view, parent, false);
        // Attaching is done by hand, so true requires a non-null parent because addView is called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftGiftPanelMultipleReceiverViewBinding bind = bind(root);
        MethodTracer.o(18201);
        return bind;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelMultipleReceiverViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18202);
        // id is reassigned before each of the three lookups so the failure message names the
        // missing view.
        int id = R.id.receiverRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.tvGiftAllSelect;
            TextView tvGiftAllSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftAllSelect != null) {
                id = R.id.tvGiftSendTips;
                TextView tvGiftSendTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGiftSendTips != null) {
                    // The cast needs the bound root to be a RelativeLayout; any other root type
                    // fails here even when all children exist.
                    LiveRoomGiftGiftPanelMultipleReceiverViewBinding liveRoomGiftGiftPanelMultipleReceiverViewBinding = new LiveRoomGiftGiftPanelMultipleReceiverViewBinding((RelativeLayout) rootView, recyclerView, tvGiftAllSelect, tvGiftSendTips);
                    MethodTracer.o(18202);
                    return liveRoomGiftGiftPanelMultipleReceiverViewBinding;
                }
            }
        }
        // For example, with the recycler view present but tvGiftAllSelect missing, the message
        // ends with that id's full resource name, and tvGiftSendTips is never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18202);
        throw nullPointerException;
    }
}
