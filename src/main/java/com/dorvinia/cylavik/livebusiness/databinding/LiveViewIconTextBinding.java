/*
 * Wraps the live_view_icon_text layout, a LinearLayout holding an icon view and a text view, as a
 * typed binding. inflate creates the views and defers to bind, which checks that both children
 * exist before constructing the holder.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewIconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView icon;

  @NonNull
  public final TextView text;

  /**
   * Takes the views as bind found them; the constructor itself does no lookup and no checks.
   */
  public LiveViewIconTextBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(110826);
    LinearLayout root = rootView;
    MethodTracer.exit(110826);
    return root;
  }

  @NonNull
  public static LiveViewIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(110823);
    LiveViewIconTextBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(110823);
    return binding;
  }

  @NonNull
  public static LiveViewIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(110824);
    // attachToRoot is false even when a parent is given, so the view is added to a parent only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.live_view_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewIconTextBinding binding = bind(root);
    MethodTracer.exit(110824);
    return binding;
  }

  @NonNull
  public static LiveViewIconTextBinding bind(@NonNull View rootView) {
    MethodTracer.enter(110825);
    int id;
    String missingId;
    missingId: {
      id = R.id.icon;
      missingId = "icon";
      // findViewById searches the root and its descendants. icon is looked up first, so if both
      // children are missing the message names icon.
      IconFontTextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      missingId = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      LiveViewIconTextBinding bind = new LiveViewIconTextBinding((LinearLayout) rootView, icon,
          text);
      MethodTracer.exit(110825);
      return bind;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(110825);
    throw e;
  }
}
