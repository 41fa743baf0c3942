/*
 * Turns the live_view_home_holder layout into a typed holder for its root FrameLayout and one
 * required child view. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks the child up and either builds the binding or throws. The one-argument form uses no parent
 * and does not attach.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHomeHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View picBg;

  public LiveViewHomeHolderBinding(@NonNull FrameLayout rootView, @NonNull View picBg) {
    this.rootView = rootView;
    this.picBg = picBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(93758);
    FrameLayout root = rootView;
    MethodTracer.exit(93758);
    return root;
  }

  @NonNull
  public static LiveViewHomeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(93755);
    LiveViewHomeHolderBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(93755);
    return binding;
  }

  @NonNull
  public static LiveViewHomeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(93756);
    // Inflation never attaches here. A parent, when given, only supplies layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.live_view_home_holder, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHomeHolderBinding binding = bind(root);
    MethodTracer.exit(93756);
    return binding;
  }

  @NonNull
  public static LiveViewHomeHolderBinding bind(@NonNull View rootView) {
    MethodTracer.enter(93757);
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_live_room_pic_bg;
      missingId = "ivLiveRoomPicBg";
      View picBg = rootView.findViewById(id);
      // A missing child exits the labeled block, so the exception below names ivLiveRoomPicBg.
      if (picBg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a FrameLayout.
      LiveViewHomeHolderBinding bind = new LiveViewHomeHolderBinding((FrameLayout) rootView, picBg);
      MethodTracer.exit(93757);
      return bind;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(93757);
    throw e;
  }
}
