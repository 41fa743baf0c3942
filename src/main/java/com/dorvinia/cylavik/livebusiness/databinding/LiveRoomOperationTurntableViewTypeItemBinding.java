/*
 * Binds a one-child layout that is inflated straight into a given parent, which then serves as the
 * root. inflate attaches the layout to parent and calls bind on parent. bind requires the tvTitle
 * text view and throws with its resource name when it is absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationTurntableViewTypeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LiveRoomOperationTurntableViewTypeItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOperationTurntableViewTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(18650);
    // A null parent throws at once with the message "parent", before any inflation, because the
    // layout needs a container to attach to.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18650);
      throw e;
    } else {
      // The return value is dropped because the two-argument inflate attaches to parent; bind then
      // searches parent for tvTitle.
      inflater.inflate(R.layout.live_room_operation_turntable_view_type_item, parent);
      LiveRoomOperationTurntableViewTypeItemBinding binding = bind(parent);
      MethodTracer.o(18650);
      return binding;
    }
  }

  @NonNull
  public static LiveRoomOperationTurntableViewTypeItemBinding bind(@NonNull View rootView) {
    MethodTracer.i(18651);
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after tvTitle is found; rootView is stored as a View without a cast.
      LiveRoomOperationTurntableViewTypeItemBinding binding = new LiveRoomOperationTurntableViewTypeItemBinding(rootView,
          tvTitle);
      MethodTracer.o(18651);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18651);
    throw e;
  }
}
