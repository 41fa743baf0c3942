/*
 * Builds a typed holder for a layout whose root is a ConstraintLayout containing a charm view, an
 * avatar image and a name label. inflate creates the layout detached, attaches it to parent only
 * when asked, and then passes the root to bind. bind looks up each child by id in a fixed order
 * and either constructs the holder or throws, naming the first id it could not find. getRoot
 * reaches the root through getRootLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexMusicPersonalViewSoloLiveBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final LiveLanmeBexCharmView charmView;

  public final ImageView avatarView;

  public final TextView nameView;

  public LiveLanmeBexMusicPersonalViewSoloLiveBinding(
      ConstraintLayout rootLayout,
      LiveLanmeBexCharmView charmView,
      ImageView avatarView,
      TextView nameView) {
    this.rootLayout = rootLayout;
    this.charmView = charmView;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    // getRoot hands back the same ConstraintLayout the constructor stored as rootLayout, so
    // callers may use either accessor.
    MethodTracer.i(18877);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18877);
    return constraintLayout;
  }

  public static LiveLanmeBexMusicPersonalViewSoloLiveBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(18875);
    // Inflating with attach set to false still lets parent supply layout parameters, and
    // attachment is left to the explicit addView below; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.live_room_seating_music_personal_view_solo_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexMusicPersonalViewSoloLiveBinding inflate = bind(root);
    MethodTracer.o(18875);
    return inflate;
  }

  public static LiveLanmeBexMusicPersonalViewSoloLiveBinding bind(View rootView) {
    MethodTracer.i(18876);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // The lookups run charm view, then avatar, then name. If the avatar is absent, id still
      // holds R.id.imgAvatar at the break, so the error names that resource and the name lookup
      // never runs.
      id = R.id.charmViewEffect;
      LiveLanmeBexCharmView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type raises a ClassCastException here instead of the missing-view error.
      LiveLanmeBexMusicPersonalViewSoloLiveBinding inflate = new LiveLanmeBexMusicPersonalViewSoloLiveBinding((ConstraintLayout) rootView,
          charmView, avatarView, nameView);
      MethodTracer.o(18876);
      return inflate;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18876);
    throw nullPointerException;
  }
}
