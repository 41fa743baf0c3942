/*
 * Binds a layout that holds a single FrameLayout container, with its content inflated straight
 * into a parent the caller supplies. inflate requires a non-null parent, attaches the layout's
 * views to it, and then binds against the parent itself. The returned holder's root is therefore
 * that parent, not a freshly created view. bind throws a NullPointerException naming the container
 * id if the container cannot be found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexMusicPersonalViewVirtualBinding implements ViewBinding {
  public final View rootView;

  public final FrameLayout characterContainer;

  public LiveLanmeBexMusicPersonalViewVirtualBinding(View rootView,
      FrameLayout characterContainer) {
    this.rootView = rootView;
    this.characterContainer = characterContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexMusicPersonalViewVirtualBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18878);
    // A null parent is rejected up front because the two-argument inflate below attaches to it and
    // bind then uses it as the root.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(18878);
      throw nullPointerException;
    }
    // This overload attaches the inflated views to parent because parent is non-null, so the bind
    // call that follows searches for the container under parent.
    inflater.inflate(R.layout.live_room_seating_music_personal_view_virtual, parent);
    LiveLanmeBexMusicPersonalViewVirtualBinding inflate = bind(parent);
    MethodTracer.o(18878);
    return inflate;
  }

  public static LiveLanmeBexMusicPersonalViewVirtualBinding bind(View rootView) {
    MethodTracer.i(18879);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.liveMusicPersonalVirtualCharacterContainer;
      FrameLayout characterContainer = ViewBindings.findChildViewById(rootView, id);
      if (characterContainer == null) {
        break missingId;
      }

      LiveLanmeBexMusicPersonalViewVirtualBinding inflate = new LiveLanmeBexMusicPersonalViewVirtualBinding(rootView,
          characterContainer);
      MethodTracer.o(18879);
      return inflate;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18879);
    throw nullPointerException;
  }
}
