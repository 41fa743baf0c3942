package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewFunModeOptionItemBinding is used to interact with views in
 * live_view_fun_mode_option_item inflated from {@code R.layout.live_view_fun_mode_option_item}.
 */
public final class LiveViewFunModeOptionItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the bound view to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final ImageView optionIconNew;

  @NonNull
  public final TextView optionText;

  public LiveViewFunModeOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIcon, @NonNull ImageView optionIconNew,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionIconNew = optionIconNew;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Even this getter is traced, so each call logs a paired enter and exit.
    MethodTracer.enter(74919);
    LinearLayout linearLayout = rootView;
    MethodTracer.exit(74919);
    return linearLayout;
  }

  /**
   * Inflates the layout for this binding without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The new LiveViewFunModeOptionItemBinding instance.
   */
  @NonNull
  public static LiveViewFunModeOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(74916);
    // Passes a null parent with attach false, so no layout params come from a container.
    LiveViewFunModeOptionItemBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(74916);
    return binding;
  }

  /**
   * Inflates the layout for this binding, optionally attaching it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup used for the layout parameters of the inflated view.
   * @param attachToParent Whether the inflated view should be added to {@code parent}.
   * @return The new LiveViewFunModeOptionItemBinding instance.
   */
  @NonNull
  public static LiveViewFunModeOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(74917);
    // Inflates unattached so parent only supplies layout params. Adding to parent happens below if
    // requested.
    View root = inflater.inflate(R.layout.live_view_fun_mode_option_item, parent, false);
    // attachToParent true with a null parent throws when addView is called, so callers pairing
    // them must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewFunModeOptionItemBinding binding = bind(root);
    MethodTracer.exit(74917);
    return binding;
  }

  @NonNull
  public static LiveViewFunModeOptionItemBinding bind(@NonNull View rootView) {
    // All three IDs are required and checked in order. Note the text view's resource ID is
    // funMode_option_text, yet the message reports funModeOptionText.
    MethodTracer.enter(74918);
      String missingId;
      ImageView optionIcon = rootView.findViewById(R.id.fun_mode_option_icon);
      if (optionIcon == null) {
        missingId = "funModeOptionIcon";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(74918);
          throw nullPointerException;
      }
      ImageView optionIconNew = rootView.findViewById(R.id.fun_mode_option_icon_new);
      if (optionIconNew == null) {
        missingId = "funModeOptionIconNew";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(74918);
          throw nullPointerException;
      }
      TextView optionText = rootView.findViewById(R.id.funMode_option_text);
      if (optionText == null) {
        missingId = "funModeOptionText";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(74918);
          throw nullPointerException;
      }
      // The cast comes after the ID checks, so a wrong root type surfaces as ClassCastException
      // rather than a missing-view error.
      LiveViewFunModeOptionItemBinding ret = new LiveViewFunModeOptionItemBinding((LinearLayout) rootView,
          optionIcon, optionIconNew, optionText);
      MethodTracer.exit(74918);
      return ret;
  }
}
