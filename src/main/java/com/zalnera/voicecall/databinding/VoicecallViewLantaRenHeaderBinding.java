/*
 * Gives typed access to a call header holding two avatars, two nicknames, two mic-status icons, a
 * follow button, an add-order button and a connected SVGA animation. inflate places the layout's
 * views directly into the given parent and then binds against that parent, so the parent becomes
 * the binding's root. bind checks each of the nine children in sequence and reports the first one
 * it cannot find.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.voicecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@code layout/voicecall_view_voice_room_header.xml}
 */
public final class VoicecallViewLantaRenHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;
  @NonNull
  public final LinearLayout addOrderBtn;
  @NonNull
  public final SVGAImageView connectedSvga;
  @NonNull
  public final LinearLayout followBtn;
  @NonNull
  public final CircleImageView myAvatar;
  @NonNull
  public final IconFontTextView myMicStatus;
  @NonNull
  public final TextView myNickname;
  @NonNull
  public final CircleImageView otherAvatar;
  @NonNull
  public final IconFontTextView otherMicStatus;
  @NonNull
  public final TextView otherNickname;

  public VoicecallViewLantaRenHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout addOrderBtn, @NonNull SVGAImageView connectedSvga,
      @NonNull LinearLayout followBtn, @NonNull CircleImageView myAvatar,
      @NonNull IconFontTextView myMicStatus, @NonNull TextView myNickname,
      @NonNull CircleImageView otherAvatar, @NonNull IconFontTextView otherMicStatus,
      @NonNull TextView otherNickname) {
    this.rootView = rootView;
    this.addOrderBtn = addOrderBtn;
    this.connectedSvga = connectedSvga;
    this.followBtn = followBtn;
    this.myAvatar = myAvatar;
    this.myMicStatus = myMicStatus;
    this.myNickname = myNickname;
    this.otherAvatar = otherAvatar;
    this.otherMicStatus = otherMicStatus;
    this.otherNickname = otherNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory. The explicit check makes a null parent fail with the message "parent"
   * before anything is inflated.
   */
  @NonNull
  public static VoicecallViewLantaRenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(47237);
    if (parent == null) {
      NullPointerException nullPointException = new NullPointerException("parent");
      MethodTracer.exit(47237);
      throw nullPointException;
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // binding parent finds the header children among its descendants.
    inflater.inflate(R.layout.voicecall_view_voice_room_header, parent);
    VoicecallViewLantaRenHeaderBinding bind = bind(parent);
    MethodTracer.exit(47237);
    return bind;
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static VoicecallViewLantaRenHeaderBinding bind(@NonNull View rootView) {
    MethodTracer.enter(47238);
    String missingId;
    // The label variable is updated before each lookup. For example, when mVoiceCallMyAvatar is
    // absent, the first three lookups succeed and the fourth breaks out. The thrown message then
    // ends with "mVoiceCallMyAvatar", and the later five views are never searched.
    missingId: {
      missingId = "mVoiceCallAddOrderBtn";
      LinearLayout addOrderBtn = rootView.findViewById(R.id.mVoiceCallAddOrderBtn);
      if (addOrderBtn == null) {
        break missingId;
      }

      missingId = "mVoiceCallConnectedSvga";
      SVGAImageView connectedSvga = rootView.findViewById(R.id.mVoiceCallConnectedSvga);
      if (connectedSvga == null) {
        break missingId;
      }

      missingId = "mVoiceCallFollowBtn";
      LinearLayout followBtn = rootView.findViewById(R.id.mVoiceCallFollowBtn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "mVoiceCallMyAvatar";
      CircleImageView myAvatar = rootView.findViewById(R.id.mVoiceCallMyAvatar);
      if (myAvatar == null) {
        break missingId;
      }

      missingId = "mVoiceCallMyMicStatus";
      IconFontTextView myMicStatus = rootView.findViewById(R.id.mVoiceCallMyMicStatus);
      if (myMicStatus == null) {
        break missingId;
      }

      missingId = "mVoiceCallMyNickname";
      TextView myNickname = rootView.findViewById(R.id.mVoiceCallMyNickname);
      if (myNickname == null) {
        break missingId;
      }

      missingId = "mVoiceCallOtherAvatar";
      CircleImageView otherAvatar = rootView.findViewById(R.id.mVoiceCallOtherAvatar);
      if (otherAvatar == null) {
        break missingId;
      }

      missingId = "mVoiceCallOtherMicStatus";
      IconFontTextView otherMicStatus = rootView.findViewById(R.id.mVoiceCallOtherMicStatus);
      if (otherMicStatus == null) {
        break missingId;
      }

      missingId = "mVoiceCallOtherNickname";
      TextView otherNickname = rootView.findViewById(R.id.mVoiceCallOtherNickname);
      if (otherNickname == null) {
        break missingId;
      }

      VoicecallViewLantaRenHeaderBinding binding = new VoicecallViewLantaRenHeaderBinding(
          rootView, addOrderBtn, connectedSvga, followBtn, myAvatar, myMicStatus, myNickname,
          otherAvatar, otherMicStatus, otherNickname);
      MethodTracer.exit(47238);
      return binding;
    }
    // Reached only through a break, so missingId always names the lookup that failed. The tracer
    // exit precedes the throw to keep enter and exit paired.
    NullPointerException missingIdException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(47238);
    throw missingIdException;
  }
}
