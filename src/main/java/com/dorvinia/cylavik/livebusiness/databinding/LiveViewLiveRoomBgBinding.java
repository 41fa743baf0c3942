/*
 * Binds a layout with a single required SVGA view for the room background; inflate writes the
 * layout into parent, and bind finds that view under parent by id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class LiveViewLiveRoomBgBinding implements ViewBinding {

   @NonNull public final View rootView;

   @NonNull public final LtSvgaImageView svgaLiveRoomBg;

  public LiveViewLiveRoomBgBinding(
      @NonNull View rootView,
      @NonNull LtSvgaImageView svgaLiveRoomBg) {
      this.rootView = rootView;
      this.svgaLiveRoomBg = svgaLiveRoomBg;
  }

   @Override
   @NonNull public View getRoot() {
        return rootView;
  }

  @NonNull
  public static LiveViewLiveRoomBgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      MethodTracer.enter(129137);
      // A null parent fails immediately, and the tracer exit is recorded first so the enter and
      // exit pair stays balanced.
      if (parent == null) {
          NullPointerException nullPointerException = new NullPointerException("parent");
          MethodTracer.exit(129137);
          throw nullPointerException;
      }
      // The inflated views are attached to parent, so the binding's root is parent itself.
      inflater.inflate(R.layout.live_view_live_room_bg, parent);
    LiveViewLiveRoomBgBinding liveViewLiveRoomBgBinding = bind(parent);
      MethodTracer.exit(129137);
      return liveViewLiveRoomBgBinding;
  }

  @NonNull
  public static LiveViewLiveRoomBgBinding bind(@NonNull View rootView) {
      MethodTracer.enter(129138);

      int id;
      // If the child is absent, control leaves the block with id set to R.id.svgaLiveRoomBg and
      // falls through to the throw.
      missingId: {
          id = R.id.svgaLiveRoomBg;
          LtSvgaImageView svgaLiveRoomBg = ViewBindings.findChildViewById(rootView, id);
          if (svgaLiveRoomBg == null) {
              break missingId;
          }

          LiveViewLiveRoomBgBinding liveViewLiveRoomBgBinding = new LiveViewLiveRoomBgBinding(rootView,
              svgaLiveRoomBg);
          MethodTracer.exit(129138);
          return liveViewLiveRoomBgBinding;
      }
      // The message joins a fixed prefix with the resource name resolved from id.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.exit(129138);
      throw nullPointerException;
  }
}
