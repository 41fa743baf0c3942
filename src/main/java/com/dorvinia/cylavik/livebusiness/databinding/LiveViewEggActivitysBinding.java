package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewEggActivitysBinding is used to interact with views in live_view_egg_activitys
 * inflated from {@code R.layout.live_view_egg_activitys}.
 */
public final class LiveViewEggActivitysBinding implements ViewBinding {
  /**
   * Set to the parent when created through inflate, so getRoot returns the caller's container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView eggImage;

  public LiveViewEggActivitysBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull ImageView eggImage) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.eggImage = eggImage;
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
   * @return The new LiveViewEggActivitysBinding instance.
   */
  @NonNull
  public static LiveViewEggActivitysBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Every return or throw calls MethodTracer.exit with the same id as enter, so entry and exit
    // stay paired.
    MethodTracer.enter(98585);
		// A null parent fails here, before any inflation, with the message "parent".
		if (parent == null) {
			NullPointerException nullPointerException= new NullPointerException("parent");
			MethodTracer.exit(98585);
			throw nullPointerException;
		}
    // The views go directly into parent, and parent is then searched by bind.
    inflater.inflate(R.layout.live_view_egg_activitys, parent);
    LiveViewEggActivitysBinding binding = bind(parent);
    MethodTracer.exit(98585);
    return binding;
  }

  /**
   * Binds the specified view with a {@link LiveViewEggActivitysBinding}.
   *
   * @param rootView The view root of live_view_egg_activitys with which to bind.
   * @return The new LiveViewEggActivitysBinding instance.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LiveViewEggActivitysBinding bind(@NonNull View rootView) {
    // IDs are checked in order and the first one missing stops the bind. Its camel-case name is
    // put in the NullPointerException message.
    MethodTracer.enter(98586);
      String missingId;
      View backgroundView = rootView.findViewById(R.id.background);
      if (backgroundView == null) {
        missingId = "background";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          // The exit is recorded before the throw so the trace stays balanced on failure.
          MethodTracer.exit(98586);
          throw nullPointerException;
      }
      ImageView eggImage = rootView.findViewById(R.id.eggImage);
      if (eggImage == null) {
        missingId = "eggImage";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98586);
          throw nullPointerException;
      }
      LiveViewEggActivitysBinding ret = new LiveViewEggActivitysBinding(rootView, backgroundView,
          eggImage);
      MethodTracer.exit(98586);
      return ret;
  }
}
