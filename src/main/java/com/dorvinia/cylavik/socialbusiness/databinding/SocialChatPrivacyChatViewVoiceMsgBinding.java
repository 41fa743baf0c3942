/*
 * Gives typed access to a ConstraintLayout-rooted voice message layout with a text view and a
 * custom voice view. inflate creates the tree from the layout resource, adds it to a parent when
 * asked, and passes the root to bind. bind requires both children, looks them up by id, and throws
 * with the resource name of the first one it cannot find. getRoot returns the stored root, and
 * each method is traced on entry and exit with a shared number.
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
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ImVoiceView;

/**
 * A view binding for [R.layout.social_chat_privacy_chat_view_voice_msg].
 */
public final class SocialChatPrivacyChatViewVoiceMsgBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final TextView content;

	public final ImVoiceView voiceView;

	public SocialChatPrivacyChatViewVoiceMsgBinding(
		ConstraintLayout rootLayout,
		TextView content,
		ImVoiceView voiceView
	) {
		this.rootLayout = rootLayout;
		this.content = content;
		this.voiceView = voiceView;
	}

	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23615);
		ConstraintLayout rootLayout = getRootLayout();
		MethodTracer.o(23615);
		return rootLayout;
	}

	public static SocialChatPrivacyChatViewVoiceMsgBinding inflate(
			LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		MethodTracer.i(23613);
		// The inflater is told not to attach so that it returns the inflated root; attaching is
		// done afterwards through addView, which needs a non-null parent.
		View view = inflater.inflate(R.layout.social_chat_privacy_chat_view_voice_msg, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		SocialChatPrivacyChatViewVoiceMsgBinding binding = bind(view);
		MethodTracer.o(23613);
		return binding;
	}

	public static SocialChatPrivacyChatViewVoiceMsgBinding bind(View rootView) {
		MethodTracer.i(23614);
		// Leaving the block early keeps the id of the first missing view.
		int id;
		// tvContent is checked before voiceView, so if both are absent the message names
		// tvContent.
		missingId: {
			id = R.id.tvContent;
			TextView content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.voiceView;
			ImVoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
			if (voiceView == null) {
				break missingId;
			}

			// Both lookups succeeded by this point; the cast requires the layout root to be a
			// ConstraintLayout.
			SocialChatPrivacyChatViewVoiceMsgBinding binding = new SocialChatPrivacyChatViewVoiceMsgBinding((ConstraintLayout) rootView, content, voiceView);
			MethodTracer.o(23614);
			return binding;
		}

		String resourceName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
		MethodTracer.o(23614);
		throw exception;
	}
}
