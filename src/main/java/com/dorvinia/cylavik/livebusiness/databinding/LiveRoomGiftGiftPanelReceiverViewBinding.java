/*
 * Gives typed access to the receiver area, which holds both a multiple-receiver view and a
 * single-receiver view, plus a tips text. inflate attaches the layout's views directly to parent
 * and binds parent itself. bind requires all three children and throws at the first one missing,
 * so a binding always holds both receiver views at once. Each static method pairs MethodTracer.i
 * and MethodTracer.o with one number and closes the trace before any throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftReceiver.LiveRoomGiftGiftPanelMultipleReceiverView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftReceiver.LiveRoomGiftGiftPanelSingleReceiverView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelReceiverViewBinding implements ViewBinding {
    /**
     * Via inflate this is the parent passed in, kept as a plain View with no cast.
     */
    @NonNull
    public final View rootView;

    /**
     * Filled from liveGiftPanelMultipleReceiverView; singleReceiverView comes from
     * liveGiftPanelSingleReceiverView and selfTipsText from tvParcelUseSelfTips.
     */
    @NonNull
    public final LiveRoomGiftGiftPanelMultipleReceiverView multipleReceiverView;

    @NonNull
    public final LiveRoomGiftGiftPanelSingleReceiverView singleReceiverView;

    @NonNull
    public final TextView selfTipsText;

    public LiveRoomGiftGiftPanelReceiverViewBinding(@NonNull View rootView, @NonNull LiveRoomGiftGiftPanelMultipleReceiverView multipleReceiverView, @NonNull LiveRoomGiftGiftPanelSingleReceiverView singleReceiverView, @NonNull TextView selfTipsText) {
        this.rootView = rootView;
        this.multipleReceiverView = multipleReceiverView;
        this.singleReceiverView = singleReceiverView;
        this.selfTipsText = selfTipsText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelReceiverViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18204);
        // parent must be non-null because it receives the views and becomes the root; null fails
        // here with the message "parent".
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18204);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the views to parent, so bind runs on parent rather
        // than on the returned view.
        inflater.inflate(R.layout.live_room_gift_gift_panel_receiver_view, parent);
        LiveRoomGiftGiftPanelReceiverViewBinding bind = bind(parent);
        MethodTracer.o(18204);
        return bind;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelReceiverViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18205);
        // id is reassigned before each lookup, so the exception below always names the view whose
        // lookup returned null.
        int id = R.id.liveGiftPanelMultipleReceiverView;
        LiveRoomGiftGiftPanelMultipleReceiverView liveRoomGiftGiftPanelMultipleReceiverView = (LiveRoomGiftGiftPanelMultipleReceiverView) ViewBindings.findChildViewById(rootView, id);
        if (liveRoomGiftGiftPanelMultipleReceiverView != null) {
            id = R.id.liveGiftPanelSingleReceiverView;
            LiveRoomGiftGiftPanelSingleReceiverView liveRoomGiftGiftPanelSingleReceiverView = (LiveRoomGiftGiftPanelSingleReceiverView) ViewBindings.findChildViewById(rootView, id);
            if (liveRoomGiftGiftPanelSingleReceiverView != null) {
                id = R.id.tvParcelUseSelfTips;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    LiveRoomGiftGiftPanelReceiverViewBinding liveRoomGiftGiftPanelReceiverViewBinding = new LiveRoomGiftGiftPanelReceiverViewBinding(rootView, liveRoomGiftGiftPanelMultipleReceiverView, liveRoomGiftGiftPanelSingleReceiverView, textView);
                    MethodTracer.o(18205);
                    return liveRoomGiftGiftPanelReceiverViewBinding;
                }
            }
        }
        // For example, if both receiver views exist but tvParcelUseSelfTips does not, the message
        // ends with that id's full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18205);
        throw nullPointerException;
    }
}
