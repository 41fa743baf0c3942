/*
 * Binds a game label item layout whose root is a ShapeTvTextView and which has one child
 * reference, label. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds tv_label or throws a NullPointerException. Each method except the constructor brackets its
 * work with a MethodTracer enter and exit pair.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemGameLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final ShapeTvTextView rootView;

  /**
   * Found by findViewById, which checks the view itself before its children. If the root carries
   * tv_label, this field is the same object as rootView.
   */
  @NonNull
  public final ShapeTvTextView label;

  public LiveItemGameLabelLayoutBinding(@NonNull ShapeTvTextView rootView,
      @NonNull ShapeTvTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ShapeTvTextView getRoot() {
    MethodTracer.enter(31187);
    ShapeTvTextView shapeTvTextView = rootView;
    MethodTracer.exit(31187);
    return shapeTvTextView;
  }

  @NonNull
  public static LiveItemGameLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(31182);
    // No parent and no attachment, so the label is returned detached.
    LiveItemGameLabelLayoutBinding b = inflate(inflater, null, false);
    MethodTracer.exit(31182);
    return b;
  }

  @NonNull
  public static LiveItemGameLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(31183);
    // attachToRoot stays false so that inflate returns the new root. Attaching, if requested,
    // happens through addView with a non-null parent.
    View root = inflater.inflate(R.layout.live_item_game_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveItemGameLabelLayoutBinding b = bind(root);
    MethodTracer.exit(31183);
    return b;
  }

  @NonNull
  public static LiveItemGameLabelLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(31185);
    String missingId;
    missingId: {
      // The reported name is "tvLabel", not the field name label, so a failure message reads
      // "Missing required view with ID: tvLabel".
      missingId = "tvLabel";
      ShapeTvTextView label = rootView.findViewById(R.id.tv_label);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeTvTextView, otherwise it throws
      // ClassCastException.
      LiveItemGameLabelLayoutBinding viewBinding = new LiveItemGameLabelLayoutBinding((ShapeTvTextView) rootView, label);
      MethodTracer.exit(31185);
      return viewBinding;
    }
    // Thrown after the tracer exit so that the trace closes on this path as well.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(31185);
    throw nullPointException;
  }
}
