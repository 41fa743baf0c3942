/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, and exposes
 * the more icon and the text input as fields. inflate adds the layout's content to the parent and
 * then calls bind on that parent, so the parent itself becomes the root. bind looks up both child
 * views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 跟 live_view_room_service_input 布局绑定的对象。
 * 
 */
public final class LiveViewRoomServiceInputBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind, rather than a view
   * created from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final IconFontTextView iconMore;

  @NonNull
  public final EditText inputView;

  public LiveViewRoomServiceInputBinding(@NonNull View rootView,
                                         @NonNull IconFontTextView iconMore, @NonNull EditText inputView) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewRoomServiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.start(92636);
    // A parent is required because the layout's content is added to it directly. The tracer is
    // ended before the throw so start and end stay paired.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(92636);
      throw e;
    }

    // This overload attaches whenever a root is given, so the content is added to parent at once
    // and parent is then searched for the ids.
    inflater.inflate(R.layout.live_view_room_service_input, parent);
    LiveViewRoomServiceInputBinding bind = bind(parent);
    MethodTracer.end(92636);
    return bind;
  }

  @NonNull
  public static LiveViewRoomServiceInputBinding bind(@NonNull View rootView) {
    MethodTracer.start(92637);
    // The name of the first view that cannot be found goes into the exception.
    String missingId;
    missingId: {
      missingId = "iconMore";
      IconFontTextView iconMore = (IconFontTextView) rootView.findViewById(R.id.iconMore);
      if (iconMore == null) {
        break missingId;
      }

      missingId = "inputView";
      EditText inputView = (EditText) rootView.findViewById(R.id.inputView);
      if (inputView == null) {
        break missingId;
      }

      LiveViewRoomServiceInputBinding bind = new LiveViewRoomServiceInputBinding(rootView, iconMore,
          inputView);
      MethodTracer.end(92637);
      return bind;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(92637);
    throw e;
  }
}
