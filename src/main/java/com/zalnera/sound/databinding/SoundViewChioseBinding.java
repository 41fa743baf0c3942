/*
 * Holds typed references to a choice layout whose root is a FrameLayout and which contains the
 * containers llAll, llFemale and llMan. inflate creates the layout and passes its root to bind,
 * which looks up five required children in order. It throws NullPointerException with the first
 * missing name, or else builds the holder. getRoot, both inflate overloads and bind each wrap
 * their body in matching MethodTracer enter and exit calls.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnera.sound.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundViewChioseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * findViewById tests the root as well as its descendants, so this may be the same object as
   * rootView if the root has this ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMan;

  /**
   * Stores the views unchecked; bind is the path that checks each view is present.
   */
  public SoundViewChioseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMan) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llAll = llAll;
    this.llContentView = llContentView;
    this.llFemale = llFemale;
    this.llMan = llMan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(54263);
    FrameLayout frameLayout = rootView;
    MethodTracer.exit(54263);
    return frameLayout;
  }

  @NonNull
  public static SoundViewChioseBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(54260);
    // A null parent gives the inflated root no container layout parameters and leaves it
    // unattached.
    SoundViewChioseBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(54260);
    return binding;
  }

  @NonNull
  public static SoundViewChioseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(54261);
    // The inflater never attaches here. parent, when given, only provides layout parameters, and
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sound_view_chiose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SoundViewChioseBinding binding = bind(root);
    MethodTracer.exit(54261);
    return binding;
  }

  @NonNull
  public static SoundViewChioseBinding bind(@NonNull View rootView) {
    MethodTracer.enter(54262);
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    // Order matters for the error text: with llFemale and llMan both absent, the message names
    // "llFemale" since it is looked up first.
    missingId: {
      id = R.id.flRoot;
      missingName = "flRoot";
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.llAll;
      missingName = "llAll";
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llContentView;
      missingName = "llContentView";
      LinearLayout llContentView = rootView.findViewById(id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.llFemale;
      missingName = "llFemale";
      LinearLayout llFemale = rootView.findViewById(id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMan;
      missingName = "llMan";
      LinearLayout llMan = rootView.findViewById(id);
      if (llMan == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      SoundViewChioseBinding binding = new SoundViewChioseBinding((FrameLayout) rootView, flRoot,
          llAll, llContentView, llFemale, llMan);
      MethodTracer.exit(54262);
      return binding;
    }
    // Builds text such as "Missing required view with ID: llContentView" from the field name last
    // recorded.
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingName));
    MethodTracer.exit(54262);
    throw npe;
  }
}
