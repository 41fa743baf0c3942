/*
 * Binds a layout that is inflated directly into a caller-supplied parent, so the parent itself
 * becomes the binding's root. inflate adds the layout's content to parent and then calls bind on
 * parent. bind looks up four required children by id and throws, naming the first missing one, if
 * any is absent. getRoot returns the stored root with no tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableTurnView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationTurntableViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final LiveRoomOperationTurntableTurnView turntableTurnView;

  public LiveRoomOperationTurntableViewBinding(@NonNull View rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull ImageView ivText,
      @NonNull LiveRoomOperationTurntableTurnView turntableTurnView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.ivText = ivText;
    this.turntableTurnView = turntableTurnView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOperationTurntableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(18644);
    // parent is required because the layout is attached to it and it becomes the bound root; a
    // null parent fails at once with a NullPointerException whose message is "parent".
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18644);
      throw e;
    } else {
      // The two-argument LayoutInflater.inflate attaches the content to a non-null root, so the
      // returned view is ignored and parent is bound instead.
      inflater.inflate(R.layout.live_room_operation_turntable_view, parent);
      LiveRoomOperationTurntableViewBinding binding = bind(parent);
      MethodTracer.o(18644);
      return binding;
    }
  }

  @NonNull
  public static LiveRoomOperationTurntableViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(18645);
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked in the order ivBackground, ivIcon, ivText, turntableTurnView; if ivIcon and ivText
      // are both absent, id stays at ivIcon and only that name appears in the error.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.turntableTurnView;
      LiveRoomOperationTurntableTurnView turntableTurnView = ViewBindings.findChildViewById(rootView, id);
      if (turntableTurnView == null) {
        break missingId;
      }

      // No cast here: rootView is kept as a plain View, which matches inflate passing the parent
      // ViewGroup in.
      LiveRoomOperationTurntableViewBinding binding = new LiveRoomOperationTurntableViewBinding(rootView,
          ivBackground, ivIcon, ivText, turntableTurnView);
      MethodTracer.o(18645);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18645);
    throw e;
  }
}
