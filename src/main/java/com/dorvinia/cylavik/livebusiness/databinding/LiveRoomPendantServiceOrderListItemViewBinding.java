/*
 * Wraps the service order list item layout. inflate builds the layout under a parent, attaches it
 * only on request, and hands it to bind. bind treats the root as a ConstraintLayout and finds
 * three required children by ID: a gift effect view, an icon-font text view and a description text
 * view. A missing child raises a NullPointerException naming its ID. The root ConstraintLayout is
 * stored twice, as rootLayout and as contentLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantServiceOrderListItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

	/**
	 * bind passes the same object for both rootLayout and contentLayout, so this field and
	 * rootLayout always refer to one view when built through bind.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final HYEffectView giftEffectView;

	@NonNull
	public final IconFontTextView enterText;

	@NonNull
	public final TextView orderDescText;

	@Override
	@NonNull
	public View getRoot() {
		MethodTracer.i(18749);
		ConstraintLayout root = getRootLayout();
		MethodTracer.o(18749);
		return root;
	}
	public LiveRoomPendantServiceOrderListItemViewBinding(@NonNull ConstraintLayout rootLayout,
														   @NonNull ConstraintLayout contentLayout, @NonNull HYEffectView giftEffectView,
														   @NonNull IconFontTextView enterText, @NonNull TextView orderDescText) {
        this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.giftEffectView = giftEffectView;
		this.enterText = enterText;
		this.orderDescText = orderDescText;
    }

    @NonNull
    public static LiveRoomPendantServiceOrderListItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @NonNull ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18747);
        // With attachToRoot false, the parent only supplies layout params. The view joins parent
        // only through the addView call below, when attachToParent is true.
        View view = inflater.inflate(R.layout.live_room_pendant_service_order_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomPendantServiceOrderListItemViewBinding binding = bind(view);
        MethodTracer.o(18747);
        return binding;
    }

    @NonNull
    public static LiveRoomPendantServiceOrderListItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18748);
        // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
        // with ClassCastException even if every child exists, and no missing-view message is
        // produced.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            // The three lookups are checked in order, and the first null stops the rest. For
            // example, if hyEffectViewGift is present and ifTvEnter is absent, the error names
            // ifTvEnter and tvOrderDesc is never checked.
            HYEffectView giftEffectView = ViewBindings.findChildViewById(rootView, R.id.hyEffectViewGift);
            if (giftEffectView == null) {
                id = R.id.hyEffectViewGift;
                break missingId;
            }
            IconFontTextView enterText = ViewBindings.findChildViewById(rootView, R.id.ifTvEnter);
            if (enterText == null) {
                id = R.id.ifTvEnter;
                break missingId;
            }
            TextView orderDescText = ViewBindings.findChildViewById(rootView, R.id.tvOrderDesc);
            if (orderDescText == null) {
                id = R.id.tvOrderDesc;
                break missingId;
            }
            // rootView is cast again for the rootLayout argument, so the cast result is passed
            // twice and both fields hold the root.
            LiveRoomPendantServiceOrderListItemViewBinding binding = new LiveRoomPendantServiceOrderListItemViewBinding((ConstraintLayout) rootView,
                    contentLayout, giftEffectView, enterText, orderDescText);
            MethodTracer.o(18748);
            return binding;
        }
        // Reached only through a break. The stored id becomes its resource name in the exception
        // message, and MethodTracer.o runs first so the entry call is matched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18748);
        throw e;
    }
}
