/*
 * Binds the live_room_info_elf_view_elf_crown_seat_has_elf layout, which holds two CircleImageView
 * avatars and two HyEffectView views. Its contents are inflated into a caller-supplied parent,
 * which then serves as the binding's root. inflate rejects a null parent, attaches the layout to
 * it and passes the parent to bind. bind looks up the four views in a fixed order: left avatar,
 * right avatar, bond effect, elf effect. It stops at the first one it cannot find and throws with
 * that ID's name, and builds the binding only when all four resolve.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomInfoElfViewElfCrownSeatHasElfBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView leftAvatar;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final HyEffectView bondEffect;

  @NonNull
  public final HyEffectView elfEffect;

  public LiveRoomInfoElfViewElfCrownSeatHasElfBinding(@NonNull View rootView,
      @NonNull CircleImageView leftAvatar, @NonNull CircleImageView rightAvatar,
      @NonNull HyEffectView bondEffect, @NonNull HyEffectView elfEffect) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.bondEffect = bondEffect;
    this.elfEffect = elfEffect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomInfoElfViewElfCrownSeatHasElfBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(39640);
    // Checked explicitly because @NonNull does not stop a null argument at runtime; the throw
    // comes before anything is inflated.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(39640);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_room_info_elf_view_elf_crown_seat_has_elf, parent);
    // The parent is searched and stored as rootView, so the four views are found among all of its
    // descendants, including children it held before this call.
    LiveRoomInfoElfViewElfCrownSeatHasElfBinding bind = bind(parent);
    MethodTracer.o(39640);
    return bind;
  }

  @NonNull
  public static LiveRoomInfoElfViewElfCrownSeatHasElfBinding bind(@NonNull View rootView) {
    String missingId;
    MethodTracer.i(39641);
    CircleImageView leftAvatar = rootView.findViewById(R.id.civLeftAvatar);
    if (leftAvatar != null) {
      CircleImageView rightAvatar = rootView.findViewById(R.id.civRightAvatar);
      if (rightAvatar != null) {
        HyEffectView bondEffect = rootView.findViewById(R.id.hyEffectViewBond);
        if (bondEffect != null) {
          HyEffectView elfEffect = rootView.findViewById(R.id.hyEffectViewElf);
          if (elfEffect != null) {
            LiveRoomInfoElfViewElfCrownSeatHasElfBinding liveRoomInfoElfViewElfCrownSeatHasElfBinding = new LiveRoomInfoElfViewElfCrownSeatHasElfBinding(rootView, leftAvatar,
                rightAvatar, bondEffect, elfEffect);
            MethodTracer.o(39641);
            return liveRoomInfoElfViewElfCrownSeatHasElfBinding;
          }
          // Each branch records which lookup failed; for example, if both avatars and
          // hyEffectViewBond resolve but hyEffectViewElf does not, the message ends with
          // hyEffectViewElf.
          missingId = "hyEffectViewElf";
        }
        else {
          missingId = "hyEffectViewBond";
        }
      }
      else {
        missingId = "civRightAvatar";
      }
    }
    else {
      missingId = "civLeftAvatar";
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
        missingId));
    MethodTracer.o(39641);
    throw nullPointerException;
  }
}
