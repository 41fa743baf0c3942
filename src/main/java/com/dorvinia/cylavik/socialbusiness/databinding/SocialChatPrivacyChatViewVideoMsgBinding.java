/*
 * Gives typed access to a ConstraintLayout-rooted video message layout with a play icon, a rounded
 * cover image and a text view. inflate turns the layout resource into views, optionally adds them
 * to a parent, and delegates to bind. bind checks three child ids in order and builds the binding
 * or throws, naming the missing id. getRoot returns the root bind stored, and each method is
 * enclosed by tracer calls that share one number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * A view binding for [R.layout.social_chat_privacy_chat_view_video_msg].
 */
public final class SocialChatPrivacyChatViewVideoMsgBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final AppCompatImageView ivPlay;

	public final RoundedImageView ivVideoCover;

	public final TextView content;

	public SocialChatPrivacyChatViewVideoMsgBinding(
		ConstraintLayout rootLayout,
		AppCompatImageView ivPlay,
		RoundedImageView ivVideoCover,
		TextView content
	) {
		this.rootLayout = rootLayout;
		this.ivPlay = ivPlay;
		this.ivVideoCover = ivVideoCover;
		this.content = content;
	}

	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23611);
		ConstraintLayout rootLayout = getRootLayout();
		MethodTracer.o(23611);
		return rootLayout;
	}

	public static SocialChatPrivacyChatViewVideoMsgBinding inflate(
			LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		MethodTracer.i(23609);
		// Inflating unattached keeps the returned view as the layout root rather than the parent;
		// attachToParent true with a null parent fails at addView.
		View view = inflater.inflate(R.layout.social_chat_privacy_chat_view_video_msg, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		SocialChatPrivacyChatViewVideoMsgBinding binding = bind(view);
		MethodTracer.o(23609);
		return binding;
	}

	public static SocialChatPrivacyChatViewVideoMsgBinding bind(View rootView) {
		MethodTracer.i(23610);
		// Leaving the block early keeps the id of the first missing view.
		int id;
		// Checked in the order ivPlay, ivVideoCover, tvContent; for example, if ivVideoCover and
		// tvContent are both missing, the message names ivVideoCover, because the block is left at
		// the first failure.
		missingId: {
			id = R.id.ivPlay;
			AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
			if (ivPlay == null) {
				break missingId;
			}

			id = R.id.ivVideoCover;
			RoundedImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
			if (ivVideoCover == null) {
				break missingId;
			}

			id = R.id.tvContent;
			TextView content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			// The root cast succeeds only when the layout root is a ConstraintLayout.
			SocialChatPrivacyChatViewVideoMsgBinding binding = new SocialChatPrivacyChatViewVideoMsgBinding((ConstraintLayout) rootView, ivPlay, ivVideoCover, content);
			MethodTracer.o(23610);
			return binding;
		}

		// The resource name is looked up from id as it was when the block was left, so it is
		// always the id of the failed lookup.
		String resourceName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
		MethodTracer.o(23610);
		throw exception;
	}
}
