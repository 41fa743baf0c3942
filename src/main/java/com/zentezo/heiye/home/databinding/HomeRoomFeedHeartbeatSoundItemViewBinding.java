/*
 * Holds typed references to the views of the heartbeat-sound feed item layout, which has two
 * parallel sets of cover, nickname, timbre and voice icons (plain or First, and Second) plus a
 * go-to-find area. inflate adds the layout's views straight into the given parent and then calls
 * bind on that parent. bind looks up eighteen child views by id in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. Every exit
 * of both static methods calls MethodTracer.o with the same number passed to MethodTracer.i on
 * entry, including the paths that throw.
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
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedHeartbeatSoundItemViewBinding implements ViewBinding {
	/**
	 * The view that bind searched; when the binding comes from inflate this is the caller's
	 * parent, not a view created from the layout.
	 */
	public final View root;

	public final ConstraintLayout containerLayout;

	public final ConstraintLayout goToFindLayout;

	public final ConstraintLayout voiceLayout;

	public final ConstraintLayout voiceSecondLayout;

	public final BasicFeedSettlingImageView coverFirst;

	public final BasicFeedSettlingImageView coverSecond;

	public final ImageView voiceIcon;

	public final ImageView voicePauseIcon;

	public final ImageView voicePlayIcon;

	public final ImageView voicePlaySecondIcon;

	public final ImageView voiceSecondIcon;

	public final HYEffectView goToFindText;

	public final TextView nicknameFirst;

	public final TextView nicknameSecond;

	public final TextView timbre;

	public final TextView timbreSecond;

	public final View topMask;

	public final View topMaskSecond;

	/**
	 * Stores the references as given, with no checks; bind only calls this after every lookup
	 * returned non-null, so a direct caller has to give the same guarantee itself.
	 */
	public HomeRoomFeedHeartbeatSoundItemViewBinding(View root,
			ConstraintLayout containerLayout, ConstraintLayout goToFindLayout,
			ConstraintLayout voiceLayout, ConstraintLayout voiceSecondLayout,
			BasicFeedSettlingImageView coverFirst,
			BasicFeedSettlingImageView coverSecond, ImageView voiceIcon,
			ImageView voicePauseIcon, ImageView voicePlayIcon,
			ImageView voicePlaySecondIcon, ImageView voiceSecondIcon,
			HYEffectView goToFindText, TextView nicknameFirst,
			TextView nicknameSecond, TextView timbre,
			TextView timbreSecond, View topMask,
			View topMaskSecond) {
		this.root = root;
		this.containerLayout = containerLayout;
		this.goToFindLayout = goToFindLayout;
		this.voiceLayout = voiceLayout;
		this.voiceSecondLayout = voiceSecondLayout;
		this.coverFirst = coverFirst;
		this.coverSecond = coverSecond;
		this.voiceIcon = voiceIcon;
		this.voicePauseIcon = voicePauseIcon;
		this.voicePlayIcon = voicePlayIcon;
		this.voicePlaySecondIcon = voicePlaySecondIcon;
		this.voiceSecondIcon = voiceSecondIcon;
		this.goToFindText = goToFindText;
		this.nicknameFirst = nicknameFirst;
		this.nicknameSecond = nicknameSecond;
		this.timbre = timbre;
		this.timbreSecond = timbreSecond;
		this.topMask = topMask;
		this.topMaskSecond = topMaskSecond;
	}

	@Override
	public View getRoot() {
		return root;
	}

	public static HomeRoomFeedHeartbeatSoundItemViewBinding inflate(
			LayoutInflater inflater, ViewGroup parent) {
		MethodTracer.i(32967);
		// A null parent is rejected first because the layout is inflated into parent and parent
		// then becomes the search root for bind, so there would be nothing to attach to or search.
		if (parent == null) {
			NullPointerException nullPointerException = new NullPointerException("parent");
			MethodTracer.o(32967);
			throw nullPointerException;
		}

		// The two-argument inflate with a non-null root attaches the inflated views to parent, so
		// its return value is ignored and the lookups run against parent.
		inflater.inflate(R.layout.home_room_feed_heartbeat_sound_item_view, parent);
		HomeRoomFeedHeartbeatSoundItemViewBinding bind = bind(parent);
		MethodTracer.o(32967);
		return bind;
	}

	/**
	 * Lookups run in the order below and stop at the first null, and later ids are never checked:
	 * a layout missing both clVoice and tvTimbre reports only clVoice.
	 */
	public static HomeRoomFeedHeartbeatSoundItemViewBinding bind(View rootView) {
		MethodTracer.i(32968);
		// id is reassigned before each lookup, so after a break it still holds the id that failed
		// and the code after the labelled block can name it.
		int id;
		missingId: {
			id = R.id.clContainer;
			ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
			if (containerLayout == null) {
				break missingId;
			}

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

			id = R.id.clVoiceSecond;
			ConstraintLayout voiceSecondLayout = ViewBindings.findChildViewById(rootView, id);
			if (voiceSecondLayout == null) {
				break missingId;
			}

			id = R.id.ivCoverFirst;
			BasicFeedSettlingImageView coverFirst = ViewBindings.findChildViewById(rootView, id);
			if (coverFirst == null) {
				break missingId;
			}

			id = R.id.ivCoverSecond;
			BasicFeedSettlingImageView coverSecond = ViewBindings.findChildViewById(rootView, id);
			if (coverSecond == null) {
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

			id = R.id.ivVoicePlaySecond;
			ImageView voicePlaySecondIcon = ViewBindings.findChildViewById(rootView, id);
			if (voicePlaySecondIcon == null) {
				break missingId;
			}

			id = R.id.ivVoiceSecond;
			ImageView voiceSecondIcon = ViewBindings.findChildViewById(rootView, id);
			if (voiceSecondIcon == null) {
				break missingId;
			}

			id = R.id.tvGoToFind;
			HYEffectView goToFindText = ViewBindings.findChildViewById(rootView, id);
			if (goToFindText == null) {
				break missingId;
			}

			id = R.id.tvNicknameFirst;
			TextView nicknameFirst = ViewBindings.findChildViewById(rootView, id);
			if (nicknameFirst == null) {
				break missingId;
			}

			id = R.id.tvNicknameSecond;
			TextView nicknameSecond = ViewBindings.findChildViewById(rootView, id);
			if (nicknameSecond == null) {
				break missingId;
			}

			id = R.id.tvTimbre;
			TextView timbre = ViewBindings.findChildViewById(rootView, id);
			if (timbre == null) {
				break missingId;
			}

			id = R.id.tvTimbreSecond;
			TextView timbreSecond = ViewBindings.findChildViewById(rootView, id);
			if (timbreSecond == null) {
				break missingId;
			}

			id = R.id.viewTopMask;
			View topMask = ViewBindings.findChildViewById(rootView, id);
			if (topMask == null) {
				break missingId;
			}

			id = R.id.viewTopMaskSecond;
			View topMaskSecond = ViewBindings.findChildViewById(rootView, id);
			if (topMaskSecond == null) {
				break missingId;
			}

			// Reached only when all eighteen lookups returned a view.
			HomeRoomFeedHeartbeatSoundItemViewBinding binding = new HomeRoomFeedHeartbeatSoundItemViewBinding(rootView, containerLayout, goToFindLayout, voiceLayout, voiceSecondLayout, coverFirst, coverSecond, voiceIcon, voicePauseIcon, voicePlayIcon, voicePlaySecondIcon, voiceSecondIcon, goToFindText, nicknameFirst, nicknameSecond, timbre, timbreSecond, topMask, topMaskSecond);
			MethodTracer.o(32968);
			return binding;
		}
		// getResourceName turns the failed id into its package:type/entry form, so a missing
		// ivVoicePause gives a message ending in id/ivVoicePause.
		String missingId = rootView.getResources().getResourceName(id);
		NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		// The closing call comes before the throw so that the entry call at the top is matched on
		// the failure path too.
		MethodTracer.o(32968);
		throw nullPointerException;
	}
}
