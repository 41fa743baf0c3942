/*
 * Binds the live-card interact status B layout, whose root view is itself a
 * LiveSingerUserInfoView, so the binding has no child lookups. inflate builds the root without
 * attaching it, adds it to parent only when attachToParent is true, and then binds it. bind casts
 * the root view into both fields.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.livehome.views.widgets.LiveSingerUserInfoView;

public final class HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding implements ViewBinding {
	public final LiveSingerUserInfoView rootView;

	/**
	 * Always the same object as rootView, because bind fills both fields from the single root
	 * view.
	 */
	public final LiveSingerUserInfoView singerInfo;

	public HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding(
			LiveSingerUserInfoView rootView, LiveSingerUserInfoView singerInfo) {
		this.rootView = rootView;
		this.singerInfo = singerInfo;
	}

	public LiveSingerUserInfoView getRootView() {
		return rootView;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(32988);
		LiveSingerUserInfoView rootView = getRootView();
		MethodTracer.o(32988);
		return rootView;
	}

	public static HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		MethodTracer.i(32986);
		// The inflate call passes false so attachment happens in the next step, and only when
		// requested; a null parent fails there only if attachToParent is true.
		View root = inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_b_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding bind = bind(root);
		MethodTracer.o(32986);
		return bind;
	}

	public static HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding bind(
			View rootView) {
		MethodTracer.i(32987);
		// This explicit null check replaces the id lookups of the other bindings, since no child
		// view is searched for.
		if (rootView == null) {
			NullPointerException nullPointerException = new NullPointerException("rootView");
			MethodTracer.o(32987);
			throw nullPointerException;
		}

		// The cast throws a ClassCastException if the root view is not a LiveSingerUserInfoView.
		LiveSingerUserInfoView singerInfo = (LiveSingerUserInfoView) rootView;
		HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding((LiveSingerUserInfoView) rootView, singerInfo);
		MethodTracer.o(32987);
		return binding;
	}
}
