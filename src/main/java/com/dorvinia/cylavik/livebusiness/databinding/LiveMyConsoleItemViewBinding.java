/*
 * Binds a console item layout whose root is a FrameLayout holding an IconFontTextView and a
 * TextView. The inflate overloads inflate the layout detached, add it to parent only when
 * attachToParent is true, and bind the inflated root. bind finds the icon and then the name. It
 * returns a full holder, or throws a NullPointerException naming the first one it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveMyConsoleItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconFontTextView consoleItemIcon;

  @NonNull
  public final TextView consoleItemName;

  /**
   * Stores the references as passed. Only bind ensures they are non-null.
   */
  public LiveMyConsoleItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontTextView consoleItemIcon, @NonNull TextView consoleItemName) {
    this.rootView = rootView;
    this.consoleItemIcon = consoleItemIcon;
    this.consoleItemName = consoleItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMyConsoleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(110388);
    // Passes no parent, so the item is inflated unattached, without parent layout params.
    LiveMyConsoleItemViewBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(110388);
    return binding;
  }

  @NonNull
  public static LiveMyConsoleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.enter(110389);
    // With attachToRoot false, the item's own root comes back, and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.live_my_console_item_view, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveMyConsoleItemViewBinding binding = bind(root);
    MethodTracer.exit(110389);
    return binding;
  }

  @NonNull
  public static LiveMyConsoleItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(110390);
    // Each lookup first records the name reported if that view turns out to be missing
    String missingId;
    // The icon is looked up first. If both views are missing, the message names "consoleItemIcon".
    missingId: {
      missingId = "consoleItemIcon";
      IconFontTextView consoleItemIcon = rootView.findViewById(R.id.console_item_icon);
      if (consoleItemIcon == null) {
        break missingId;
      }

      missingId = "consoleItemName";
      TextView consoleItemName = rootView.findViewById(R.id.console_item_name);
      if (consoleItemName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a FrameLayout, otherwise the
      // cast throws ClassCastException.
      LiveMyConsoleItemViewBinding binding = new LiveMyConsoleItemViewBinding((FrameLayout) rootView, consoleItemIcon,
          consoleItemName);
      MethodTracer.exit(110390);
      return binding;
    }
    // missingId holds the name set just before the lookup that failed.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(110390);
    throw exception;
  }
}
