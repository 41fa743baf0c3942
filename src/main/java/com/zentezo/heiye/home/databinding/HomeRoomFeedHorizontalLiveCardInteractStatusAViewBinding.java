/*
 * Binds the live-card interact status A layout, whose root must be a FrameLayout, to typed
 * references for a background image and activity title and description. Unlike the heartbeat-sound
 * bindings, inflate creates a standalone root and adds it to parent only when asked, then binds
 * that root. bind checks three ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingImageView;

public final class HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding implements ViewBinding {
	/**
	 * The inflated layout's own root view; getRoot returns it by way of getRootLayout.
	 */
	public final FrameLayout rootLayout;

	public final BasicFeedSettlingImageView background;

	public final TextView activityDesc;

	public final TextView activityTitle;

	public HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding(
			FrameLayout rootLayout, BasicFeedSettlingImageView background,
			TextView activityDesc, TextView activityTitle) {
		this.rootLayout = rootLayout;
		this.background = background;
		this.activityDesc = activityDesc;
		this.activityTitle = activityTitle;
	}

	public FrameLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(32984);
		FrameLayout rootLayout = getRootLayout();
		MethodTracer.o(32984);
		return rootLayout;
	}

	public static HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		MethodTracer.i(32982);
		// The inflate call passes false so the layout is built with parent available but not
		// attached to it; attaching, if wanted, happens in the next step.
		View root = inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_a_view, parent, false);
		// parent is only dereferenced here, so a null parent works when attachToParent is false
		// and fails with a NullPointerException when it is true.
		if (attachToParent) {
			parent.addView(root);
		}

		HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding bind = bind(root);
		MethodTracer.o(32982);
		return bind;
	}

	public static HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding bind(
			View rootView) {
		MethodTracer.i(32983);
		int id;
		missingId: {
			// Lookups run as ivBackground, tvActivityDesc, tvActivityTitle; the first null ends
			// the search, and id then names that view.
			id = R.id.ivBackground;
			BasicFeedSettlingImageView background = ViewBindings.findChildViewById(rootView, id);
			if (background == null) {
				break missingId;
			}

			id = R.id.tvActivityDesc;
			TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
			if (activityDesc == null) {
				break missingId;
			}

			id = R.id.tvActivityTitle;
			TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
			if (activityTitle == null) {
				break missingId;
			}

			// The cast throws a ClassCastException if bind is given a root that is not a
			// FrameLayout, even after all three lookups succeed.
			HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding((FrameLayout) rootView, background, activityDesc, activityTitle);
			MethodTracer.o(32983);
			return binding;
		}
		// Reached only after a break, with id holding the failed lookup's id, which is turned into
		// its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		MethodTracer.o(32983);
		throw nullPointerException;
	}
}
