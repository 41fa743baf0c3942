/*
 * Binds the has-elf crown layout, a merge-style layout inflated directly into a caller's parent,
 * to two avatar images, two effect views and three text labels. inflate requires a non-null
 * parent, adds the layout's views to it and binds against that parent, so getRoot returns the
 * caller's ViewGroup. bind looks up the seven children in a fixed order and throws, naming the
 * first id that is missing. In each method, the tracer entry call is closed with a matching exit
 * call before it returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view Binding object generate from layout live_room_info_elf_view_elf_crown_has_elf.xml.
 */
public final class LiveRoomInfoElfViewElfCrownHasElfBinding implements ViewBinding {
  public final View rootView;

  /**
   * Field names drop the prefixes of their ids: leftAvatar comes from civLeftAvatar, effectBond
   * from hyEffectViewBond, elfName from tvElfName, and the rest follow the same pattern.
   */
  public final CircleImageView leftAvatar;

  public final CircleImageView rightAvatar;

  public final HYEffectView effectBond;

  public final HYEffectView effectElf;

  public final TextView elfName;

  public final TextView leftUserName;

  public final TextView rightUserName;

  public LiveRoomInfoElfViewElfCrownHasElfBinding(View rootView,
      CircleImageView leftAvatar, CircleImageView rightAvatar,
      HYEffectView effectBond, HYEffectView effectElf,
      TextView elfName, TextView leftUserName, TextView rightUserName) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.effectBond = effectBond;
    this.effectElf = effectElf;
    this.elfName = elfName;
    this.leftUserName = leftUserName;
    this.rightUserName = rightUserName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveRoomInfoElfViewElfCrownHasElfBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18272);
    // A null parent is rejected before inflating, because the layout's views can only be added to
    // an existing parent here.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18272);
      throw nullPointerException;
    }
    // Attaches the views to the parent; the returned parent is not kept, since the next line binds
    // against it anyway.
    inflater.inflate(R.layout.live_room_info_elf_view_elf_crown_has_elf, parent);
    // bind searches the whole parent, so the children found are whichever views under it carry
    // these ids.
    LiveRoomInfoElfViewElfCrownHasElfBinding binding = bind(parent);
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18272);
    return binding;
  }

  public static LiveRoomInfoElfViewElfCrownHasElfBinding bind(View rootView) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18273);
    // The first missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.civLeftAvatar;
      CircleImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.civRightAvatar;
      CircleImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.hyEffectViewBond;
      HYEffectView effectBond = ViewBindings.findChildViewById(rootView, id);
      if (effectBond == null) {
        break missingId;
      }

      id = R.id.hyEffectViewElf;
      HYEffectView effectElf = ViewBindings.findChildViewById(rootView, id);
      if (effectElf == null) {
        break missingId;
      }

      id = R.id.tvElfName;
      TextView elfName = ViewBindings.findChildViewById(rootView, id);
      if (elfName == null) {
        break missingId;
      }

      id = R.id.tvLeftUserName;
      TextView leftUserName = ViewBindings.findChildViewById(rootView, id);
      if (leftUserName == null) {
        break missingId;
      }

      id = R.id.tvRightUserName;
      TextView rightUserName = ViewBindings.findChildViewById(rootView, id);
      if (rightUserName == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups returned a view.
      LiveRoomInfoElfViewElfCrownHasElfBinding binding = new LiveRoomInfoElfViewElfCrownHasElfBinding(rootView, leftAvatar, rightAvatar, effectBond, effectElf, elfName, leftUserName, rightUserName);
      com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18273);
      return binding;
    }
    // For example, if hyEffectViewElf is missing, the two avatars and the bond effect are found
    // first, id holds R.id.hyEffectViewElf, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18273);
    throw nullPointerException;
  }
}
