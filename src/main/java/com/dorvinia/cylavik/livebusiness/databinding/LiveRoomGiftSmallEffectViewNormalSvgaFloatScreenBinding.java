/*
 * Binds a layout with one required child, an SVGA image view. inflate fills a parent from the
 * layout resource and hands that parent to bind. bind looks the child up by id and either wraps it
 * with the root or throws an exception that names the missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding implements ViewBinding {

   @NonNull public final View rootView;

   @NonNull public final SVGAImageView svgaIvFloatScreen;

  public LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding(
      @NonNull View rootView,
      @NonNull SVGAImageView svgaIvFloatScreen) {
      this.rootView = rootView;
      this.svgaIvFloatScreen = svgaIvFloatScreen;
  }

   @Override
   @NonNull public View getRoot() {
        return rootView;
  }

  @NonNull
  public static LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      MethodTracer.enter(128273);
      // A null parent is rejected before any inflation; the exit call comes before the throw so
      // the tracer's enter and exit stay paired.
      if (parent == null) {
          NullPointerException nullPointerException = new NullPointerException("parent");
          MethodTracer.exit(128273);
          throw nullPointerException;
      }
      // Inflating with a root attaches the layout's views to parent, so parent itself becomes the
      // binding's root rather than a newly inflated view.
      inflater.inflate(R.layout.live_room_gift_small_effect_view_normal_svga_float_screen, parent);
    LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding liveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding = bind(parent);
      MethodTracer.exit(128273);
      return liveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding;
  }

  @NonNull
  public static LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding bind(@NonNull View rootView) {
      MethodTracer.enter(128274);

      int id;
      // The labelled block gives an early exit: a failed lookup breaks out with id still holding
      // the id being searched, and the code after the block turns it into the error message.
      missingId: {
          id = R.id.svgaIvFloatScreen;
          SVGAImageView svgaIvFloatScreen = ViewBindings.findChildViewById(rootView, id);
          if (svgaIvFloatScreen == null) {
              break missingId;
          }

          LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding liveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding = new LiveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding(rootView,
              svgaIvFloatScreen);
          MethodTracer.exit(128274);
          return liveRoomGiftSmallEffectViewNormalSvgaFloatScreenBinding;
      }
      // getResourceName turns the numeric id into its resource name, so the exception reports
      // which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.exit(128274);
      throw nullPointerException;
  }
}
