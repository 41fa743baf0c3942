/*
 * Binds the live_room_info_elf_view_elf_crown_seat layout, whose views are inflated straight into
 * a caller-supplied parent, so the parent itself becomes the binding's root. inflate adds the
 * layout to the parent and hands the parent to bind. bind checks the two required child views in a
 * fixed order and throws, naming the first one it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomInfoElfViewElfCrownSeatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ViewStub elfViewStub;

  public LiveRoomInfoElfViewElfCrownSeatBinding(@NonNull View rootView,
      @NonNull View emptyView, @NonNull ViewStub elfViewStub) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.elfViewStub = elfViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomInfoElfViewElfCrownSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(110351);
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // parent before any inflation happens.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(110351);
      throw nullPointerException;
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, which is
    // why the binding is built from parent itself.
    inflater.inflate(R.layout.live_room_info_elf_view_elf_crown_seat, parent);
    LiveRoomInfoElfViewElfCrownSeatBinding bind = bind(parent);
    MethodTracer.o(110351);
    return bind;
  }

  @NonNull
  public static LiveRoomInfoElfViewElfCrownSeatBinding bind(@NonNull View rootView) {
    String missingId;
    MethodTracer.i(110352);
    View emptyView = rootView.findViewById(R.id.viewElfCrownEmpty);
    if (emptyView != null) {
      ViewStub elfViewStub = rootView.findViewById(R.id.viewStubElfView);
      if (elfViewStub != null) {
        LiveRoomInfoElfViewElfCrownSeatBinding liveRoomInfoElfViewElfCrownSeatBinding = new LiveRoomInfoElfViewElfCrownSeatBinding(rootView, emptyView,
            elfViewStub);
        MethodTracer.o(110352);
        return liveRoomInfoElfViewElfCrownSeatBinding;
      }
      // Reached only when the empty view exists but the stub does not; for example, a layout
      // holding viewElfCrownEmpty alone throws Missing required view with ID: viewStubElfView.
      missingId = "viewStubElfView";
    }
    else {
      missingId = "viewElfCrownEmpty";
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
        missingId));
    MethodTracer.o(110352);
    throw nullPointerException;
  }
}
