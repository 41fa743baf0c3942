/*
 * Binds the box gift count row: a LinearLayoutCompat root holding three LiveBoxGiftCountItem
 * children. inflate creates the layout detached, attaches it to parent when requested and passes
 * its root to bind. bind looks up the items in the order one, three, two, then uses the root for
 * both the root and layout fields, or throws naming the first item ID it did not find. getRoot
 * delegates to getRootLayout inside tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountItem;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final LiveBoxGiftCountItem giftCountOne;
    @NonNull
    public final LiveBoxGiftCountItem giftCountThree;
    @NonNull
    public final LiveBoxGiftCountItem giftCountTwo;
    @NonNull
    public final LinearLayoutCompat layout;

    /**
     * All three item parameters share one type, so their order here (one, three, two) must match
     * the arguments bind passes; a mismatch would compile and silently swap the items.
     */
    public LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                                                             @NonNull LiveBoxGiftCountItem boxGiftCountOne,
                                                                             @NonNull LiveBoxGiftCountItem boxGiftCountThree,
                                                                             @NonNull LiveBoxGiftCountItem boxGiftCountTwo,
                                                                             @NonNull LinearLayoutCompat liveBoxBagGiftCountLayout) {
        this.rootView = rootView;
        this.giftCountOne = boxGiftCountOne;
        this.giftCountThree = boxGiftCountThree;
        this.giftCountTwo = boxGiftCountTwo;
        // When built by bind, layout and rootView refer to the same object.
        this.layout = liveBoxBagGiftCountLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18149);
        LinearLayoutCompat rootLayout = getRootLayout();
        MethodTracer.o(18149);
        return rootLayout;
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18147);
        // attachToRoot is false so the returned view is the layout's root, which is what bind
        // needs; parent only supplies layout params here. If attachToParent is true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.live_room_gift_gift_panel_bottom_operation_box_gift_count_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding bind = bind(root);
        MethodTracer.o(18147);
        return bind;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.i(18148);
        // Lookups stop at the first null. With boxGiftCountOne found and boxGiftCountThree absent,
        // id is boxGiftCountThree, and boxGiftCountTwo is never searched.
        int id = R.id.boxGiftCountOne;
        LiveBoxGiftCountItem countOneItem = (LiveBoxGiftCountItem) ViewBindings.findChildViewById(rootView, R.id.boxGiftCountOne);
        if (countOneItem != null) {
            id = R.id.boxGiftCountThree;
            LiveBoxGiftCountItem countThreeItem = (LiveBoxGiftCountItem) ViewBindings.findChildViewById(rootView, R.id.boxGiftCountThree);
            if (countThreeItem != null) {
                id = R.id.boxGiftCountTwo;
                LiveBoxGiftCountItem countTwoItem = (LiveBoxGiftCountItem) ViewBindings.findChildViewById(rootView, R.id.boxGiftCountTwo);
                if (countTwoItem != null) {
                    // the root view is both the binding root and the layout field
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView;
                    // A root that is not a LinearLayoutCompat throws ClassCastException at the
                    // cast above, after all three items have already been found.
                    LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding binding =
                            new LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding((LinearLayoutCompat) rootView, countOneItem,
                                    countThreeItem, countTwoItem, linearLayoutCompat);
                    MethodTracer.o(18148);
                    return binding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        // The tracer exit runs before the throw so the failure path still closes the entry made at
        // the top of bind.
        MethodTracer.o(18148);
        throw nullPointerException;
    }
}
