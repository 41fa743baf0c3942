/*
 * Binds the horizontal heartbeat-sound container layout, which is a RecyclerView plus a group
 * title TextView, to typed fields. inflate requires a non-null parent, adds the layout's views
 * straight into it, and binds against that parent. bind finds recyclerView and then tvGroupTitle
 * under the given root view. It throws a NullPointerException naming the first id it cannot find.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomFeedHorizontalHeartBeatSoundContainerBinding implements ViewBinding {
	/**
	 * The view that bind searched; when the binding comes from inflate this is the caller's
	 * parent.
	 */
	public final View root;

	public final RecyclerView recyclerView;

	public final TextView groupTitle;

	public HomeRoomFeedHorizontalHeartBeatSoundContainerBinding(View root,
			RecyclerView recyclerView, TextView groupTitle) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.groupTitle = groupTitle;
	}

	@Override
	public View getRoot() {
		return root;
	}

	public static HomeRoomFeedHorizontalHeartBeatSoundContainerBinding inflate(
			LayoutInflater inflater, ViewGroup parent) {
		MethodTracer.i(32969);
		if (parent == null) {
			NullPointerException nullPointerException = new NullPointerException("parent");
			MethodTracer.o(32969);
			throw nullPointerException;
		}

		// The views attach to parent here, so parent, not the result of inflate, becomes the
		// binding root.
		inflater.inflate(R.layout.home_room_feed_horizontal_heart_beat_sound_container, parent);
		HomeRoomFeedHorizontalHeartBeatSoundContainerBinding bind = bind(parent);
		MethodTracer.o(32969);
		return bind;
	}

	public static HomeRoomFeedHorizontalHeartBeatSoundContainerBinding bind(
			View rootView) {
		MethodTracer.i(32970);
		int id;
		// If recyclerView is absent the block breaks with id still equal to R.id.recyclerView, and
		// tvGroupTitle is never looked up.
		missingId: {
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.tvGroupTitle;
			TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
			if (groupTitle == null) {
				break missingId;
			}

			HomeRoomFeedHorizontalHeartBeatSoundContainerBinding binding = new HomeRoomFeedHorizontalHeartBeatSoundContainerBinding(rootView, recyclerView, groupTitle);
			MethodTracer.o(32970);
			return binding;
		}
		String missingId = rootView.getResources().getResourceName(id);
		NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		MethodTracer.o(32970);
		throw nullPointerException;
	}
}
