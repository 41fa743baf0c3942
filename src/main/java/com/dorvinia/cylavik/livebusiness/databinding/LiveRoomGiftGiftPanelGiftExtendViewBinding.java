/*
 * Binds a gift panel extension layout to three typed children: an effect view, an image view and a
 * custom welfare view. inflate attaches the layout to a required parent and binds that parent.
 * bind checks the three ids in order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first one that is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftExtend.LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelGiftExtendViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView effectViewFirstChargeGuide;
    @NonNull
    public final ImageView ivGiftDetail;
    @NonNull
    public final LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView liveNewUserWelfareView;

    public LiveRoomGiftGiftPanelGiftExtendViewBinding(
        @NonNull View rootView,
        @NonNull HYEffectView effectViewFirstChargeGuide,
        @NonNull ImageView ivGiftDetail,
        @NonNull LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView liveNewUserWelfareView) {
        this.rootView = rootView;
        this.effectViewFirstChargeGuide = effectViewFirstChargeGuide;
        this.ivGiftDetail = ivGiftDetail;
        this.liveNewUserWelfareView = liveNewUserWelfareView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the inflated layout to parent and binds parent itself, so getRoot later returns
     * parent; a null parent is rejected with the message parent before any inflation.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelGiftExtendViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18160);
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18160);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.live_room_gift_gift_panel_gift_extend_view, parent);
        LiveRoomGiftGiftPanelGiftExtendViewBinding bind = bind(parent);
        MethodTracer.o(18160);
        return bind;
    }

    /**
     * Lookups run in the order effectViewFirstChargeGuide, ivGiftDetail, liveNewUserWelfareView;
     * id is updated before each one, so it names whichever view was not found.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelGiftExtendViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18161);
        // id of the view being looked up, reported by name if that view is missing
        int id = R.id.effectViewFirstChargeGuide;
        HYEffectView effectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (effectView != null) {
            id = R.id.ivGiftDetail;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.liveNewUserWelfareView;
                LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView welfareView = (LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView) ViewBindings.findChildViewById(rootView, id);
                if (welfareView != null) {
                    // Arguments follow the constructor's order: effect view, image view, welfare
                    // view.
                    LiveRoomGiftGiftPanelGiftExtendViewBinding binding = new LiveRoomGiftGiftPanelGiftExtendViewBinding(rootView, effectView, imageView, welfareView);
                    MethodTracer.o(18161);
                    return binding;
                }
            }
        }
        // Example: if effectViewFirstChargeGuide and ivGiftDetail exist but the welfare view does
        // not, id is R.id.liveNewUserWelfareView when control reaches here, and that resource name
        // goes into the exception message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18161);
        throw nullPointerException;
    }
}
