/*
 * Binds a layout with a grab button, a background image and a close icon, inflated straight into a
 * required parent. inflate rejects null, attaches the layout's views to parent, and binds against
 * the parent, which then becomes the holder's root. bind checks the three children in a fixed
 * order. It either builds the holder or throws a NullPointerException naming the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.gardator.grabrespond.DolphinRoundGrabRespondButtonView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingGrabRespondViewBinding implements ViewBinding {
  public final View rootView;

  public final DolphinRoundGrabRespondButtonView grabButton;

  public final AppCompatImageView backgroundImage;

  public final IconFontTextView closeIcon;

  public LiveLanmeBexRoundSingingGrabRespondViewBinding(View rootView,
      DolphinRoundGrabRespondButtonView grabButton,
      AppCompatImageView backgroundImage, IconFontTextView closeIcon) {
    this.rootView = rootView;
    this.grabButton = grabButton;
    this.backgroundImage = backgroundImage;
    this.closeIcon = closeIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexRoundSingingGrabRespondViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18894);
    // MethodTracer.o with the same number as the entry call runs before the throw as well, so
    // every path out of the method, whether it throws or returns, makes both calls.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(18894);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_room_seating_round_singing_grab_respond_view, parent);
    LiveLanmeBexRoundSingingGrabRespondViewBinding inflate = bind(parent);
    MethodTracer.o(18894);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingGrabRespondViewBinding bind(View rootView) {
    MethodTracer.i(18895);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // The order is button, background, close icon. If the background is missing, id holds
      // R.id.ivBackground at the break, the close-icon lookup is skipped, and the error names
      // ivBackground.
      id = R.id.btnGrabRespond;
      DolphinRoundGrabRespondButtonView grabButton = ViewBindings.findChildViewById(rootView, id);
      if (grabButton == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // All three views are known to be non-null at this point, so the holder's final fields never
      // hold null children.
      LiveLanmeBexRoundSingingGrabRespondViewBinding inflate = new LiveLanmeBexRoundSingingGrabRespondViewBinding(rootView,
          grabButton, backgroundImage, closeIcon);
      MethodTracer.o(18895);
      return inflate;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18895);
    throw nullPointerException;
  }
}
