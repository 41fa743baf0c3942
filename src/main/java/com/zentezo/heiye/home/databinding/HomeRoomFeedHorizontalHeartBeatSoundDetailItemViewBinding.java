/*
 * Holds typed references to the views of one horizontal heartbeat-sound detail item: a rounded
 * cover, nickname, timbre, three voice icons, and a go-to-find layout with its text. inflate
 * requires a non-null parent, adds the layout's views straight into it, and then binds against
 * that parent. bind looks up nine child views in a fixed order. It either builds the binding or
 * throws a NullPointerException naming the first missing id. Both static methods pair
 * MethodTracer.i and MethodTracer.o with a shared number on every exit.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding implements ViewBinding {
	/**
	 * The view that bind searched; through inflate this is the caller's parent, not a view created
	 * from the layout.
	 */
	public final View root;

	public final ConstraintLayout goToFindLayout;

	public final ConstraintLayout voiceLayout;

	public final RoundedImageView cover;

	public final ImageView voiceIcon;

	public final ImageView voicePauseIcon;

	public final ImageView voicePlayIcon;

	public final TextView goToFindText;

	public final TextView nickname;

	public final TextView timbre;

	/**
	 * Stores the references without checks; only bind's all-found path calls it with guaranteed
	 * non-null views.
	 */
	public HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding(View root,
			ConstraintLayout goToFindLayout, ConstraintLayout voiceLayout,
			RoundedImageView cover, ImageView voiceIcon,
			ImageView voicePauseIcon, ImageView voicePlayIcon,
			TextView goToFindText, TextView nickname, TextView timbre) {
		this.root = root;
		this.goToFindLayout = goToFindLayout;
		this.voiceLayout = voiceLayout;
		this.cover = cover;
		this.voiceIcon = voiceIcon;
		this.voicePauseIcon = voicePauseIcon;
		this.voicePlayIcon = voicePlayIcon;
		this.goToFindText = goToFindText;
		this.nickname = nickname;
		this.timbre = timbre;
	}

	@Override
	public View getRoot() {
		return root;
	}

	public static HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding inflate(
			LayoutInflater inflater, ViewGroup parent) {
		MethodTracer.i(32975);
		// parent must be non-null because it is both the inflate target and the search root passed
		// to bind.
		if (parent == null) {
			NullPointerException nullPointerException = new NullPointerException("parent");
			MethodTracer.o(32975);
			throw nullPointerException;
		}

		// With a non-null root, this inflate call attaches the views to parent, which is why bind
		// receives parent rather than the returned view.
		inflater.inflate(R.layout.home_room_feed_horizontal_heart_beat_sound_detail_item_view, parent);
		HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding bind = bind(parent);
		MethodTracer.o(32975);
		return bind;
	}

	/**
	 * Unlike the two-cover item, this layout has a single cover, and here tvGoToFind is looked up
	 * as a plain TextView.
	 */
	public static HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding bind(
			View rootView) {
		MethodTracer.i(32976);
		int id;
		// The first lookup that returns null breaks out with id still naming that view; for
		// example, a missing ivCover skips the six lookups after it.
		missingId: {
			id = R.id.clGoToFind;
			ConstraintLayout goToFindLayout = ViewBindings.findChildViewById(rootView, id);
			if (goToFindLayout == null) {
				break missingId;
			}

			id = R.id.clVoice;
			ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
			if (voiceLayout == null) {
				break missingId;
			}

			id = R.id.ivCover;
			RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
			if (cover == null) {
				break missingId;
			}

			id = R.id.ivVoice;
			ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
			if (voiceIcon == null) {
				break missingId;
			}

			id = R.id.ivVoicePause;
			ImageView voicePauseIcon = ViewBindings.findChildViewById(rootView, id);
			if (voicePauseIcon == null) {
				break missingId;
			}

			id = R.id.ivVoicePlay;
			ImageView voicePlayIcon = ViewBindings.findChildViewById(rootView, id);
			if (voicePlayIcon == null) {
				break missingId;
			}

			id = R.id.tvGoToFind;
			TextView goToFindText = ViewBindings.findChildViewById(rootView, id);
			if (goToFindText == null) {
				break missingId;
			}

			id = R.id.tvNickname;
			TextView nickname = ViewBindings.findChildViewById(rootView, id);
			if (nickname == null) {
				break missingId;
			}

			id = R.id.tvTimbre;
			TextView timbre = ViewBindings.findChildViewById(rootView, id);
			if (timbre == null) {
				break missingId;
			}

			// Reached only when all nine lookups returned a view.
			HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding binding = new HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding(rootView, goToFindLayout, voiceLayout, cover, voiceIcon, voicePauseIcon, voicePlayIcon, goToFindText, nickname, timbre);
			MethodTracer.o(32976);
			return binding;
		}
		// Converts the failed id into its package:type/entry resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		MethodTracer.o(32976);
		throw nullPointerException;
	}
}
