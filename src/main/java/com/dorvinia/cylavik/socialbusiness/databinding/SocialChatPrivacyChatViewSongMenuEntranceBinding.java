/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a circular avatar image and three
 * plain views for background, click area and close. inflate creates the tree from the layout
 * resource, attaches it to the parent only on request, and hands the root to bind. bind needs all
 * four children and builds the binding only after each one is found. getRoot returns the root
 * stored by bind. The tracer calls sharing one number enclose each method body, with the exit call
 * placed before both the normal return and the throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for [R.layout.social_chat_privacy_chat_view_song_menu_entrance].
 */
public final class SocialChatPrivacyChatViewSongMenuEntranceBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final CircleImageView ivAvatar;

	public final View viewBackground;

	public final View viewClickArea;

	public final View viewClose;

	/**
	 * Fields are assigned exactly as passed; nothing here checks for null, so direct callers must
	 * supply views that bind would have found.
	 */
	public SocialChatPrivacyChatViewSongMenuEntranceBinding(
		ConstraintLayout rootLayout,
		CircleImageView ivAvatar,
		View viewBackground,
		View viewClickArea,
		View viewClose
	) {
		this.rootLayout = rootLayout;
		this.ivAvatar = ivAvatar;
		this.viewBackground = viewBackground;
		this.viewClickArea = viewClickArea;
		this.viewClose = viewClose;
	}

	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23607);
		ConstraintLayout rootLayout = getRootLayout();
		MethodTracer.o(23607);
		return rootLayout;
	}

	public static SocialChatPrivacyChatViewSongMenuEntranceBinding inflate(
			LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		MethodTracer.i(23605);
		// Passing false to the inflater returns the new root instead of the parent, which the
		// later cast depends on; the manual addView then attaches it, so parent may be null only
		// when attachToParent is false.
		View view = inflater.inflate(R.layout.social_chat_privacy_chat_view_song_menu_entrance, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		SocialChatPrivacyChatViewSongMenuEntranceBinding binding = bind(view);
		MethodTracer.o(23605);
		return binding;
	}

	public static SocialChatPrivacyChatViewSongMenuEntranceBinding bind(View rootView) {
		MethodTracer.i(23606);
		// Leaving the block early keeps the id of the first missing view.
		int id;
		// The id variable always holds the id being looked up, so breaking out reports the first
		// missing child in the order ivAvatar, viewBackground, viewClickArea, viewClose; if only
		// viewClose is absent, the message names viewClose.
		missingId: {
			id = R.id.ivAvatar;
			CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.viewBackground;
			View viewBackground = ViewBindings.findChildViewById(rootView, id);
			if (viewBackground == null) {
				break missingId;
			}

			id = R.id.viewClickArea;
			View viewClickArea = ViewBindings.findChildViewById(rootView, id);
			if (viewClickArea == null) {
				break missingId;
			}

			id = R.id.viewClose;
			View viewClose = ViewBindings.findChildViewById(rootView, id);
			if (viewClose == null) {
				break missingId;
			}

			// Reaching this line means all four lookups succeeded; a rootView that is not a
			// ConstraintLayout raises ClassCastException.
			SocialChatPrivacyChatViewSongMenuEntranceBinding binding = new SocialChatPrivacyChatViewSongMenuEntranceBinding((ConstraintLayout) rootView, ivAvatar, viewBackground, viewClickArea, viewClose);
			MethodTracer.o(23606);
			return binding;
		}

		String resourceName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
		MethodTracer.o(23606);
		throw exception;
	}
}
