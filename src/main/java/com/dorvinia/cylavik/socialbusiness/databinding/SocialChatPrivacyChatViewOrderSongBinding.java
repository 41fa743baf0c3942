/*
 * Gives typed access to a ConstraintLayout-rooted layout with singer and song text views, their
 * labels and a background view, so callers use final fields instead of repeated lookups. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and passes it to
 * bind. bind finds each required child by id in a fixed order and either builds the binding or
 * throws. getRoot returns the same ConstraintLayout that bind received. Each method is wrapped in
 * a MethodTracer.i and MethodTracer.o pair that share one number, and o runs before every return
 * or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * A view binding for [R.layout.social_chat_privacy_chat_view_order_song].
 */
public final class SocialChatPrivacyChatViewOrderSongBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final TextView singerName;

	public final TextView singerNameLabel;

	public final TextView songName;

	public final TextView songNameLabel;

	public final View background;

	/**
	 * Stores the views as given without null checks; bind is the path that makes sure every
	 * argument was actually found.
	 */
	public SocialChatPrivacyChatViewOrderSongBinding(
		ConstraintLayout rootLayout,
		TextView singerName,
		TextView singerNameLabel,
		TextView songName,
		TextView songNameLabel,
		View background
	) {
		this.rootLayout = rootLayout;
		this.singerName = singerName;
		this.singerNameLabel = singerNameLabel;
		this.songName = songName;
		this.songNameLabel = songNameLabel;
		this.background = background;
	}

	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23603);
		ConstraintLayout rootLayout = getRootLayout();
		MethodTracer.o(23603);
		return rootLayout;
	}

	public static SocialChatPrivacyChatViewOrderSongBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		MethodTracer.i(23601);
		// Inflating with attach set to false and then adding the view by hand means the inflated
		// root itself is returned, not the parent, which bind needs for its ConstraintLayout cast;
		// parent must be non-null whenever attachToParent is true.
		View view = inflater.inflate(R.layout.social_chat_privacy_chat_view_order_song, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		SocialChatPrivacyChatViewOrderSongBinding binding = bind(view);
		MethodTracer.o(23601);
		return binding;
	}

	public static SocialChatPrivacyChatViewOrderSongBinding bind(View rootView) {
		MethodTracer.i(23602);
		// Leaving the block early keeps the id of the first missing view.
		int id;
		// Lookups run in field order, so when several children are absent the message names the
		// first one; for example, with tvSingerName present but tvSongName and viewBackground both
		// absent, it names tvSongName.
		missingId: {
			id = R.id.tvSingerName;
			TextView singerName = ViewBindings.findChildViewById(rootView, id);
			if (singerName == null) {
				break missingId;
			}

			id = R.id.tvSingerNameLabel;
			TextView singerNameLabel = ViewBindings.findChildViewById(rootView, id);
			if (singerNameLabel == null) {
				break missingId;
			}

			id = R.id.tvSongName;
			TextView songName = ViewBindings.findChildViewById(rootView, id);
			if (songName == null) {
				break missingId;
			}

			id = R.id.tvSongNameLabel;
			TextView songNameLabel = ViewBindings.findChildViewById(rootView, id);
			if (songNameLabel == null) {
				break missingId;
			}

			id = R.id.viewBackground;
			View background = ViewBindings.findChildViewById(rootView, id);
			if (background == null) {
				break missingId;
			}

			// The cast requires the layout root to be a ConstraintLayout; any other root type
			// fails here with ClassCastException.
			SocialChatPrivacyChatViewOrderSongBinding binding = new SocialChatPrivacyChatViewOrderSongBinding((ConstraintLayout) rootView, singerName, singerNameLabel, songName, songNameLabel, background);
			MethodTracer.o(23602);
			return binding;
		}

		String resourceName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
		MethodTracer.o(23602);
		throw exception;
	}
}
