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

/**
 * LiveViewFansMedalEmptyGuideBinding is used to interact with views in
 * live_view_fans_medal_empty_guide inflated from {@code R.layout.live_view_fans_medal_empty_guide}.
 */
public final class LiveViewFansMedalEmptyGuideBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, so the binding root is the caller's container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView guideBuyButton;

  @NonNull
  public final TextView medalGuideAbout;

  @NonNull
  public final IconFontTextView medalGuideAboutIcon;

  @NonNull
  public final TextView medalGuideLabel;

  /**
   * Stores the four child views unchecked. Only bind checks that each one exists.
   */
  public LiveViewFansMedalEmptyGuideBinding(@NonNull View rootView,
      @NonNull TextView guideBuyButton, @NonNull TextView medalGuideAbout,
      @NonNull IconFontTextView medalGuideAboutIcon, @NonNull TextView medalGuideLabel) {
    this.rootView = rootView;
    this.guideBuyButton = guideBuyButton;
    this.medalGuideAbout = medalGuideAbout;
    this.medalGuideAboutIcon = medalGuideAboutIcon;
    this.medalGuideLabel = medalGuideLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout for this binding into the specified {@code parent} and binds it.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup to which the binding layout is attached.
   * @return The new LiveViewFansMedalEmptyGuideBinding instance.
   */
  @NonNull
  public static LiveViewFansMedalEmptyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Every path out, normal or thrown, calls MethodTracer.exit with the same id as enter.
    MethodTracer.enter(72445);
		// A null parent fails before inflation, with the message "parent".
		if (parent == null) {
			NullPointerException nullPointerException= new NullPointerException("parent");
			MethodTracer.exit(72445);
			throw nullPointerException;
		}
    // Inflating with a non-null root attaches the views straight into parent.
    inflater.inflate(R.layout.live_view_fans_medal_empty_guide, parent);
    LiveViewFansMedalEmptyGuideBinding binding = bind(parent);
    MethodTracer.exit(72445);
    return binding;
  }

  /**
   * Binds the specified view with a {@link LiveViewFansMedalEmptyGuideBinding}.
   *
   * @param rootView The view root of live_view_fans_medal_empty_guide with which to bind.
   * @return The new LiveViewFansMedalEmptyGuideBinding instance.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LiveViewFansMedalEmptyGuideBinding bind(@NonNull View rootView) {
    // Views are looked up in field order and the first missing ID stops the bind. The reported
    // name is camel case, so guide_buy_btn appears as guideBuyBtn even though the field is
    // guideBuyButton.
    MethodTracer.enter(72446);
      String missingId;
      TextView guideBuyButton = rootView.findViewById(R.id.guide_buy_btn);
      if (guideBuyButton == null) {
        missingId = "guideBuyBtn";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          // The exit is logged before the throw so a failed bind still leaves a balanced trace.
          MethodTracer.exit(72446);
          throw nullPointerException;
      }
      TextView medalGuideAbout = rootView.findViewById(R.id.medal_guide_about);
      if (medalGuideAbout == null) {
        missingId = "medalGuideAbout";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(72446);
          throw nullPointerException;
      }
      // The icon must be an IconFontTextView. A different view type under this ID is not caught by
      // the null check.
      IconFontTextView medalGuideAboutIcon = rootView.findViewById(R.id.medal_guide_about_icon);
      if (medalGuideAboutIcon == null) {
        missingId = "medalGuideAboutIcon";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(72446);
          throw nullPointerException;
      }
      TextView medalGuideLabel = rootView.findViewById(R.id.medal_guide_label);
      if (medalGuideLabel == null) {
        missingId = "medalGuideLabel";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(72446);
          throw nullPointerException;
      }
      LiveViewFansMedalEmptyGuideBinding ret = new LiveViewFansMedalEmptyGuideBinding(rootView,
          guideBuyButton, medalGuideAbout, medalGuideAboutIcon, medalGuideLabel);
      MethodTracer.exit(72446);
      return ret;
  }
}
