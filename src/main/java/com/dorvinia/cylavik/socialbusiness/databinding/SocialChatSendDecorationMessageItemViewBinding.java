/*
 * Gives typed access to a ConstraintLayout-rooted message item showing a decoration: a bordered
 * frame, a background image, an icon, a rounded suit icon, and text views for expiry time, name
 * and message title. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and hands it to bind. bind finds the seven children by id in a fixed order and builds
 * the binding only if every one exists. getRoot returns the root bind stored. Each method is
 * enclosed by MethodTracer entry and exit calls that share one number, and the exit call precedes
 * every return and throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * A view binding for [R.layout.social_chat_send_decoration_message_item_view].
 */
public final class SocialChatSendDecorationMessageItemViewBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final FrameLayout borderLayout;

	public final AppCompatImageView decorationBg;

	public final AppCompatImageView ivDecorationIcon;

	public final RoundedImageView ivDecorationSuitIcon;

	public final TextView expiredTime;

	public final TextView decorationName;

	public final TextView messageTitle;

	/**
	 * Assigns the eight views as given; nothing is validated here, so a direct caller passing null
	 * gets a binding with a null field.
	 */
	public SocialChatSendDecorationMessageItemViewBinding(
		ConstraintLayout rootLayout,
		FrameLayout borderLayout,
		AppCompatImageView decorationBg,
		AppCompatImageView ivDecorationIcon,
		RoundedImageView ivDecorationSuitIcon,
		TextView expiredTime,
		TextView decorationName,
		TextView messageTitle
	) {
		this.rootLayout = rootLayout;
		this.borderLayout = borderLayout;
		this.decorationBg = decorationBg;
		this.ivDecorationIcon = ivDecorationIcon;
		this.ivDecorationSuitIcon = ivDecorationSuitIcon;
		this.expiredTime = expiredTime;
		this.decorationName = decorationName;
		this.messageTitle = messageTitle;
	}

	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23627);
		ConstraintLayout rootLayout = getRootLayout();
		MethodTracer.o(23627);
		return rootLayout;
	}

	public static SocialChatSendDecorationMessageItemViewBinding inflate(
			LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		MethodTracer.i(23625);
		// With attach set to false, the inflater returns the new root instead of the parent, which
		// is what bind must cast; addView attaches it afterwards and needs a non-null parent when
		// attachToParent is true.
		View view = inflater.inflate(R.layout.social_chat_send_decoration_message_item_view, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		SocialChatSendDecorationMessageItemViewBinding binding = bind(view);
		MethodTracer.o(23625);
		return binding;
	}

	public static SocialChatSendDecorationMessageItemViewBinding bind(View rootView) {
		MethodTracer.i(23626);
		// Leaving the block early keeps the id of the first missing view.
		int id;
		// Seven lookups run in the order flBorder, ivDecorationBg, ivDecorationIcon,
		// ivDecorationSuitIcon, tvDecorationExpiredTime, tvDecorationName, tvMessageTitle; with
		// several missing, for example ivDecorationIcon and tvMessageTitle, the message names
		// ivDecorationIcon because the block is left at the first null.
		missingId: {
			id = R.id.flBorder;
			FrameLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
			if (borderLayout == null) {
				break missingId;
			}

			id = R.id.ivDecorationBg;
			AppCompatImageView decorationBg = ViewBindings.findChildViewById(rootView, id);
			if (decorationBg == null) {
				break missingId;
			}

			id = R.id.ivDecorationIcon;
			AppCompatImageView ivDecorationIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivDecorationIcon == null) {
				break missingId;
			}

			id = R.id.ivDecorationSuitIcon;
			RoundedImageView ivDecorationSuitIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivDecorationSuitIcon == null) {
				break missingId;
			}

			id = R.id.tvDecorationExpiredTime;
			TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
			if (expiredTime == null) {
				break missingId;
			}

			id = R.id.tvDecorationName;
			TextView decorationName = ViewBindings.findChildViewById(rootView, id);
			if (decorationName == null) {
				break missingId;
			}

			id = R.id.tvMessageTitle;
			TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
			if (messageTitle == null) {
				break missingId;
			}

			// Every child exists at this point; the cast still requires the layout root to be a
			// ConstraintLayout.
			SocialChatSendDecorationMessageItemViewBinding binding = new SocialChatSendDecorationMessageItemViewBinding((ConstraintLayout) rootView, borderLayout, decorationBg, ivDecorationIcon, ivDecorationSuitIcon, expiredTime, decorationName, messageTitle);
			MethodTracer.o(23626);
			return binding;
		}

		// id still holds the lookup that failed, so the message names exactly that view's
		// resource.
		String resourceName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
		MethodTracer.o(23626);
		throw exception;
	}
}
