/*
 * Gives typed access to a LinearLayout-rooted title bar with two constraint containers, an effect
 * view, three font icons, a lock icon, a circular avatar and three text views. Unlike the other
 * bindings here, it has no inflate method, so callers must inflate the layout themselves and pass
 * the root to bind. bind resolves all eleven children by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws with the name of the missing id.
 * getRoot returns the LinearLayout given to bind, and the tracer calls sharing one number enclose
 * bind and getRoot.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialChatRoomTitleBarLayoutBinding implements ViewBinding {
	public final LinearLayout rootLayout;

	public final ConstraintLayout titleContainer;

	public final ConstraintLayout liveStateLayout;

	public final HYEffectView livingWaveEffect;

	public final FontTextView backIcon;

	public final FontTextView roomMemberIcon;

	public final FontTextView roomSettingIcon;

	public final IconFontTextView lockIcon;

	public final CircleImageView liveUserAvatar;

	public final TextView chatRoomName;

	public final TextView findHimTag;

	public final TextView liveName;

	/**
	 * Stores all twelve views as passed, with no null checks; only bind guarantees that each child
	 * was found under the root.
	 */
	public SocialChatRoomTitleBarLayoutBinding(
		LinearLayout rootLayout,
		ConstraintLayout titleContainer,
		ConstraintLayout liveStateLayout,
		HYEffectView livingWaveEffect,
		FontTextView backIcon,
		FontTextView roomMemberIcon,
		FontTextView roomSettingIcon,
		IconFontTextView lockIcon,
		CircleImageView liveUserAvatar,
		TextView chatRoomName,
		TextView findHimTag,
		TextView liveName
	) {
		this.rootLayout = rootLayout;
		this.titleContainer = titleContainer;
		this.liveStateLayout = liveStateLayout;
		this.livingWaveEffect = livingWaveEffect;
		this.backIcon = backIcon;
		this.roomMemberIcon = roomMemberIcon;
		this.roomSettingIcon = roomSettingIcon;
		this.lockIcon = lockIcon;
		this.liveUserAvatar = liveUserAvatar;
		this.chatRoomName = chatRoomName;
		this.findHimTag = findHimTag;
		this.liveName = liveName;
	}

	public LinearLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	public View getRoot() {
		MethodTracer.i(23623);
		LinearLayout rootLayout = getRootLayout();
		MethodTracer.o(23623);
		return rootLayout;
	}

	/**
	 * rootView must already be inflated and must be a LinearLayout; it is not attached or changed
	 * here, only searched.
	 */
	public static SocialChatRoomTitleBarLayoutBinding bind(View rootView) {
		MethodTracer.i(23622);
		// Leaving the block early keeps the id of the first missing view.
		int id;
		// The eleven lookups run in field order from clGroupChatTitleContainer to tvLiveName, and
		// id is reassigned before each one, so a break leaves the id that failed; for example, if
		// ifLock and tvLiveName are both missing, the message names ifLock because the later
		// lookups never run.
		missingId: {
			id = R.id.clGroupChatTitleContainer;
			ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
			if (titleContainer == null) {
				break missingId;
			}

			id = R.id.clLiveState;
			ConstraintLayout liveStateLayout = ViewBindings.findChildViewById(rootView, id);
			if (liveStateLayout == null) {
				break missingId;
			}

			id = R.id.effectViewLivingWave;
			HYEffectView livingWaveEffect = ViewBindings.findChildViewById(rootView, id);
			if (livingWaveEffect == null) {
				break missingId;
			}

			id = R.id.icBack;
			FontTextView backIcon = ViewBindings.findChildViewById(rootView, id);
			if (backIcon == null) {
				break missingId;
			}

			id = R.id.icRoomMember;
			FontTextView roomMemberIcon = ViewBindings.findChildViewById(rootView, id);
			if (roomMemberIcon == null) {
				break missingId;
			}

			id = R.id.icRoomSetting;
			FontTextView roomSettingIcon = ViewBindings.findChildViewById(rootView, id);
			if (roomSettingIcon == null) {
				break missingId;
			}

			id = R.id.ifLock;
			IconFontTextView lockIcon = ViewBindings.findChildViewById(rootView, id);
			if (lockIcon == null) {
				break missingId;
			}

			id = R.id.ivLiveUserAvatar;
			CircleImageView liveUserAvatar = ViewBindings.findChildViewById(rootView, id);
			if (liveUserAvatar == null) {
				break missingId;
			}

			id = R.id.tvChatRoomName;
			TextView chatRoomName = ViewBindings.findChildViewById(rootView, id);
			if (chatRoomName == null) {
				break missingId;
			}

			id = R.id.tvFindHimTag;
			TextView findHimTag = ViewBindings.findChildViewById(rootView, id);
			if (findHimTag == null) {
				break missingId;
			}

			id = R.id.tvLiveName;
			TextView liveName = ViewBindings.findChildViewById(rootView, id);
			if (liveName == null) {
				break missingId;
			}

			// Reached only after all eleven lookups returned non-null; a root of any type other
			// than LinearLayout fails this cast with ClassCastException.
			SocialChatRoomTitleBarLayoutBinding binding = new SocialChatRoomTitleBarLayoutBinding((LinearLayout) rootView, titleContainer, liveStateLayout, livingWaveEffect, backIcon, roomMemberIcon, roomSettingIcon, lockIcon, liveUserAvatar, chatRoomName, findHimTag, liveName);
			MethodTracer.o(23622);
			return binding;
		}

		// The error is a NullPointerException whose message gives the full resource name of the
		// missing id, and the exit trace call runs before it is thrown.
		String resourceName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
		MethodTracer.o(23622);
		throw exception;
	}
}
