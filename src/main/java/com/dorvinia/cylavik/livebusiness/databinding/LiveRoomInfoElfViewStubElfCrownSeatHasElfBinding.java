/*
 * Wraps the live_room_info_elf_view_stub_elf_crown_seat_has_elf layout, whose root is itself a
 * LiveRoomInfoElfCrownSeatHasElfView, so the binding holds that one view and no children. The
 * one-argument inflate delegates to the three-argument one. That method inflates the layout,
 * attaches it only on request and passes the result to bind. bind only checks for null and casts.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomInfo.elf.ui.widget.LiveRoomInfoElfCrownSeatHasElfView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding implements ViewBinding {
  @NonNull
  public final LiveRoomInfoElfCrownSeatHasElfView rootView;

  public LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding(
      @NonNull LiveRoomInfoElfCrownSeatHasElfView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveRoomInfoElfCrownSeatHasElfView getRoot() {
    MethodTracer.i(36656);
    LiveRoomInfoElfCrownSeatHasElfView liveRoomInfoElfCrownSeatHasElfView = this.rootView;
    MethodTracer.o(36656);
    return liveRoomInfoElfCrownSeatHasElfView;
  }

  @NonNull
  public static LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(36651);
    LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(36651);
    return inflate;
  }

  @NonNull
  public static LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(36653);
    // attachToRoot stays false, so the root gets layout params from parent without being added to
    // it; attaching happens by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_info_elf_view_stub_elf_crown_seat_has_elf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding bind = bind(root);
    MethodTracer.o(36653);
    return bind;
  }

  @NonNull
  public static LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding bind(@NonNull View rootView) {
    MethodTracer.i(36655);
    // A null view is rejected explicitly because @NonNull is not checked at runtime; no child ID
    // is looked up in this binding.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.o(36655);
      throw nullPointerException;
    }
    // The cast throws ClassCastException when the given view is not a
    // LiveRoomInfoElfCrownSeatHasElfView, such as a plain container that merely holds one.
    LiveRoomInfoElfCrownSeatHasElfView view = (LiveRoomInfoElfCrownSeatHasElfView) rootView;
    LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding liveRoomInfoElfViewStubElfCrownSeatHasElfBinding = new LiveRoomInfoElfViewStubElfCrownSeatHasElfBinding(view);
    MethodTracer.o(36655);
    return liveRoomInfoElfViewStubElfCrownSeatHasElfBinding;
  }
}
