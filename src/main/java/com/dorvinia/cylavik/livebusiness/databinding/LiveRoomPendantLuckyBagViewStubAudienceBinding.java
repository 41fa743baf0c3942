/*
 * Wraps the lucky-bag audience layout. inflate creates the layout under a parent, adds it only on
 * request, and hands the new view to bind. bind finds six required child views by ID and stores
 * them together with the root ConstraintLayout. If any ID is absent, bind throws a
 * NullPointerException naming the first missing one, so it never returns a partial binding. After
 * construction every view field is final, and getRoot returns the root layout between paired
 * tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantLuckyBagViewStubAudienceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

	@NonNull
	public final RecyclerView audienceContainer;
	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final AppCompatTextView audienceCount;

	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final View iconLeft;

	@NonNull
	public final View iconRight;

	@Override
	@NonNull
	public View getRoot() {
		// The tag passed to MethodTracer.i matches the one passed to MethodTracer.o, so this short
		// call is recorded as a single entry and exit.
		MethodTracer.i(18737);
		ConstraintLayout root = getRootLayout();
		MethodTracer.o(18737);
		return root;
	}
	public LiveRoomPendantLuckyBagViewStubAudienceBinding(@NonNull ConstraintLayout rootLayout,
														   @NonNull RecyclerView audienceContainer, @NonNull SmartRefreshLayout refreshLayout,
														   @NonNull AppCompatTextView audienceCount, @NonNull AppCompatTextView title,
														   @NonNull View iconLeft, @NonNull View iconRight) {
        this.rootLayout = rootLayout;
		this.audienceContainer = audienceContainer;
		this.refreshLayout = refreshLayout;
		this.audienceCount = audienceCount;
		this.title = title;
		this.iconLeft = iconLeft;
		this.iconRight = iconRight;
    }

    @NonNull
    public static LiveRoomPendantLuckyBagViewStubAudienceBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @NonNull ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18735);
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The addView below attaches it only when attachToParent
        // is true, so the returned root is always the inflated view.
        View view = inflater.inflate(R.layout.live_room_pendant_lucky_bag_view_stub_audience, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomPendantLuckyBagViewStubAudienceBinding binding = bind(view);
        MethodTracer.o(18735);
        return binding;
    }

    @NonNull
    public static LiveRoomPendantLuckyBagViewStubAudienceBinding bind(@NonNull View rootView) {
        MethodTracer.i(18736);
        int id;
        // The labeled block is the single success path. Any lookup that returns null stores its ID
        // and breaks out, which skips construction and goes to the exception code.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null. For example, if both
            // srlLayout and tvTitle are absent, only srlLayout is reported.
            RecyclerView audienceContainer = ViewBindings.findChildViewById(rootView, R.id.rvAudienceContainer);
            if (audienceContainer == null) {
                id = R.id.rvAudienceContainer;
                break missingId;
            }
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.srlLayout);
            if (refreshLayout == null) {
                id = R.id.srlLayout;
                break missingId;
            }
            AppCompatTextView audienceCount = ViewBindings.findChildViewById(rootView, R.id.tvAudienceCount);
            if (audienceCount == null) {
                id = R.id.tvAudienceCount;
                break missingId;
            }
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (title == null) {
                id = R.id.tvTitle;
                break missingId;
            }
            View iconLeft = ViewBindings.findChildViewById(rootView, R.id.viewIconLeft);
            if (iconLeft == null) {
                id = R.id.viewIconLeft;
                break missingId;
            }
            View iconRight = ViewBindings.findChildViewById(rootView, R.id.viewIconRight);
            if (iconRight == null) {
                id = R.id.viewIconRight;
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all six children have been found.
            LiveRoomPendantLuckyBagViewStubAudienceBinding binding = new LiveRoomPendantLuckyBagViewStubAudienceBinding((ConstraintLayout) rootView,
                    audienceContainer, refreshLayout, audienceCount, title, iconLeft, iconRight);
            MethodTracer.o(18736);
            return binding;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // The tracer exit is recorded before the throw, so the entry call at the top is still
        // matched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18736);
        throw e;
    }
}
