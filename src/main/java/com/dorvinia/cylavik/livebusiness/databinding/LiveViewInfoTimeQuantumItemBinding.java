/*
 * Binds the live_view_info_time_quantum_item layout, a RelativeLayout with a start text and an end
 * text, to a typed holder. inflate creates the item and passes it to bind, which requires both
 * texts and throws a NullPointerException naming the first one missing. getRoot, inflate and bind
 * are wrapped in method tracing, with exit called before every return and throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewInfoTimeQuantumItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView timeQuantumEnd;

  @NonNull
  public final TextView timeQuantumStart;

  /**
   * The parameters put the end view before the start view. Both are TextViews, so passing them the
   * other way round compiles and silently swaps the fields.
   */
  public LiveViewInfoTimeQuantumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView timeQuantumEnd, @NonNull TextView timeQuantumStart) {
    this.rootView = rootView;
    this.timeQuantumEnd = timeQuantumEnd;
    this.timeQuantumStart = timeQuantumStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(52449);
    RelativeLayout root = rootView;
    MethodTracer.exit(52449);
    return root;
  }

  @NonNull
  public static LiveViewInfoTimeQuantumItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(52446);
    LiveViewInfoTimeQuantumItemBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(52446);
    return binding;
  }

  @NonNull
  public static LiveViewInfoTimeQuantumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(52447);
    // attachToParent controls only the manual addView below; the inflater is always told not to
    // attach.
    View root = inflater.inflate(R.layout.live_view_info_time_quantum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewInfoTimeQuantumItemBinding binding = bind(root);
    MethodTracer.exit(52447);
    return binding;
  }

  @NonNull
  public static LiveViewInfoTimeQuantumItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(52448);
    int id;
    String missingId;
    missingId: {
      // The end text is looked up first, so if both are missing the message names timeQuantumEnd.
      id = R.id.time_quantum_end;
      missingId = "timeQuantumEnd";
      TextView timeQuantumEnd = rootView.findViewById(id);
      if (timeQuantumEnd == null) {
        break missingId;
      }

      id = R.id.time_quantum_start;
      missingId = "timeQuantumStart";
      TextView timeQuantumStart = rootView.findViewById(id);
      if (timeQuantumStart == null) {
        break missingId;
      }

      LiveViewInfoTimeQuantumItemBinding bind = new LiveViewInfoTimeQuantumItemBinding((RelativeLayout) rootView,
          timeQuantumEnd, timeQuantumStart);
      MethodTracer.exit(52448);
      return bind;
    }
    // Reached only by break, and missingId still holds the name set just before the failing
    // lookup.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(52448);
    throw e;
  }
}
