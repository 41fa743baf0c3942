/*
 * Binds the one-button wrapper layout. inflate creates the layout and passes its root to bind,
 * which finds the single button by id and stores it beside the root. Every public method pairs a
 * MethodTracer enter and exit that share one number before it returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveParcelUseButtonWrapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button liveParcelUseButton;

  public LiveParcelUseButtonWrapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button liveParcelUseButton) {
    this.rootView = rootView;
    this.liveParcelUseButton = liveParcelUseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(93365);
    RelativeLayout root = this.rootView;
    MethodTracer.exit(93365);
    return root;
  }

  @NonNull
  public static LiveParcelUseButtonWrapBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(93362);
    LiveParcelUseButtonWrapBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(93362);
    return binding;
  }

  @NonNull
  public static LiveParcelUseButtonWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(93363);
    // attachToRoot is false here, so the view is added only by the branch below when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.live_parcel_use_button_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveParcelUseButtonWrapBinding binding = bind(root);
    MethodTracer.exit(93363);
    return binding;
  }

  @NonNull
  public static LiveParcelUseButtonWrapBinding bind(@NonNull View rootView) {
    MethodTracer.enter(93364);
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    // With only one lookup, the labeled block either reaches construction or breaks to the throw
    // with missingId set to liveParcelUseButton.
    missingId: {
      id = R.id.live_parcel_use_button;
      missingId = "liveParcelUseButton";
      Button liveParcelUseButton = rootView.findViewById(id);
      if (liveParcelUseButton == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other type raises a
      // ClassCastException.
      LiveParcelUseButtonWrapBinding binding = new LiveParcelUseButtonWrapBinding((RelativeLayout) rootView,
          liveParcelUseButton);
      MethodTracer.exit(93364);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(93364);
    throw exception;
  }
}
