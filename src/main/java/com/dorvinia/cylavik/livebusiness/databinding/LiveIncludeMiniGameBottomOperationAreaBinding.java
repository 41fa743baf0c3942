/*
 * Binds the live_include_mini_game_bottom_operation_area layout, whose views are inflated directly
 * into a caller-supplied parent, to an IconFontTextView and a TextView. inflate attaches the
 * layout to the parent and binds on that parent, which then serves as the root. bind throws a
 * NullPointerException naming the first required view it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveIncludeMiniGameBottomOperationAreaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvOperation;

  public LiveIncludeMiniGameBottomOperationAreaBinding(@NonNull View rootView,
      @NonNull IconFontTextView tvBack, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludeMiniGameBottomOperationAreaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.enter(108251);
    // Checked explicitly because the parent receives the inflated views and becomes the root; a
    // null parent fails here before inflating.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.exit(108251);
      throw exception;
    }
    inflater.inflate(R.layout.live_include_mini_game_bottom_operation_area, parent);
    LiveIncludeMiniGameBottomOperationAreaBinding binding = bind(parent);
    MethodTracer.exit(108251);
    return binding;
  }

  /**
   * The root stays an uncast View, so bind works on any container holding both ids.
   */
  @NonNull
  public static LiveIncludeMiniGameBottomOperationAreaBinding bind(@NonNull View rootView) {
    MethodTracer.enter(108252);
    // The first missing child view is reported by its binding name.
    String missingId;
    // missingId is set before each lookup. With R.id.tvBack absent, the message ends in tvBack and
    // tvOperation is never looked up.
    missingId: {
      missingId = "tvBack";
      IconFontTextView tvBack = (IconFontTextView) rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvOperation";
      TextView tvOperation = (TextView) rootView.findViewById(R.id.tvOperation);
      if (tvOperation == null) {
        break missingId;
      }

      LiveIncludeMiniGameBottomOperationAreaBinding binding = new LiveIncludeMiniGameBottomOperationAreaBinding(rootView,
          tvBack, tvOperation);
      MethodTracer.exit(108252);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(108252);
    throw exception;
  }
}
