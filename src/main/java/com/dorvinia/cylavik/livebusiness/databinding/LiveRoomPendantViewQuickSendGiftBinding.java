/*
 * Treats the quick-send gift layout's root view as the whole binding. inflate creates the layout
 * under a parent, attaches it only on request, and calls bind. bind does no child lookups: it
 * casts the root to the round quick gift button type and stores that one object in both fields.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.bizarch.dolphin.gardator.quickgift.DolphinRoundQuickGiftButtonView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantViewQuickSendGiftBinding implements ViewBinding {
    @NonNull

	public final DolphinRoundQuickGiftButtonView quickSendButton;
	@NonNull

	public final DolphinRoundQuickGiftButtonView quickSendButtonAlt;
	@NonNull
	public DolphinRoundQuickGiftButtonView getQuickSendButton() {
        return quickSendButton;
    }

	@Override
	@NonNull
	public View getRoot() {
		MethodTracer.i(18761);
		DolphinRoundQuickGiftButtonView root = getQuickSendButton();
		MethodTracer.o(18761);
		return root;
	}
	public LiveRoomPendantViewQuickSendGiftBinding(@NonNull DolphinRoundQuickGiftButtonView quickSendButton,
													@NonNull DolphinRoundQuickGiftButtonView quickSendButtonAlt) {
        this.quickSendButton = quickSendButton;
		this.quickSendButtonAlt = quickSendButtonAlt;
    }

    @NonNull
    public static LiveRoomPendantViewQuickSendGiftBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18759);
        // With attachToRoot false the parent only supplies layout params. The view is added to
        // parent through addView only when attachToParent is true.
        View view = inflater.inflate(R.layout.live_room_pendant_view_quick_send_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomPendantViewQuickSendGiftBinding binding = bind(view);
        MethodTracer.o(18759);
        return binding;
    }

    @NonNull
    public static LiveRoomPendantViewQuickSendGiftBinding bind(@NonNull View rootView) {
        MethodTracer.i(18760);
        // The explicit check turns a null root into a NullPointerException with the message
        // "rootView" before the cast. A non-null root of another type fails instead with
        // ClassCastException at the cast.
        if (rootView == null) {
            NullPointerException e = new NullPointerException("rootView");
            MethodTracer.o(18760);
            throw e;
        }
        DolphinRoundQuickGiftButtonView quickSendButton = (DolphinRoundQuickGiftButtonView) rootView;
        // The cast root is passed for both constructor arguments, so the binding never holds two
        // distinct button views.
        LiveRoomPendantViewQuickSendGiftBinding binding = new LiveRoomPendantViewQuickSendGiftBinding(quickSendButton, quickSendButton);
        MethodTracer.o(18760);
        return binding;
    }
}
