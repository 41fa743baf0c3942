/*
 * Holds typed references to a voice player bar layout: a player frame, play and voice icons, an
 * animated play button, a marks label and a time label. inflate creates the layout and passes its
 * root to bind, which looks up seven required children in field order. It builds the holder only
 * when all seven are found. On the first missing child it throws NullPointerException with that
 * field's name. getRoot, both inflate overloads and bind each wrap their body in paired
 * MethodTracer enter and exit calls.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.sound.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundViewVoicePlayerBarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by ID under rootView. findViewById includes rootView itself, so the two can be the
   * same object when the root carries this ID.
   */
  @NonNull
  public final ConstraintLayout clVoiceBar;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivPlayerIcon;

  @NonNull
  public final ImageView ivVoiceIcon;

  /**
   * Declared as SVGAImageView, so the view with this ID must be of that type. Otherwise the
   * assignment in bind throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final SVGAImageView svgPlayerButton;

  @NonNull
  public final TextView tvMarks;

  /**
   * Must be a FontTextView for the same reason; a plain TextView under this ID fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final FontTextView tvTime;

  /**
   * Keeps the views exactly as passed, with no checks of its own; bind is the path that checks
   * each view is present.
   */
  public SoundViewVoicePlayerBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoiceBar, @NonNull FrameLayout flPlayer,
      @NonNull ImageView ivPlayerIcon, @NonNull ImageView ivVoiceIcon,
      @NonNull SVGAImageView svgPlayerButton, @NonNull TextView tvMarks,
      @NonNull FontTextView tvTime) {
    this.rootView = rootView;
    this.clVoiceBar = clVoiceBar;
    this.flPlayer = flPlayer;
    this.ivPlayerIcon = ivPlayerIcon;
    this.ivVoiceIcon = ivVoiceIcon;
    this.svgPlayerButton = svgPlayerButton;
    this.tvMarks = tvMarks;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(54161);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.exit(54161);
    return constraintLayout;
  }

  @NonNull
  public static SoundViewVoicePlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(54155);
    // A null parent means no container layout parameters and no attaching.
    SoundViewVoicePlayerBarBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(54155);
    return binding;
  }

  @NonNull
  public static SoundViewVoicePlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(54157);
    // Inflates unattached so that attaching stays in this method's hands. A given parent only
    // supplies layout parameters, and it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.sound_view_voice_player_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SoundViewVoicePlayerBarBinding binding = bind(root);
    MethodTracer.exit(54157);
    return binding;
  }

  @NonNull
  public static SoundViewVoicePlayerBarBinding bind(@NonNull View rootView) {
    MethodTracer.enter(54159);
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    // Each lookup records its field name before searching. Reaching the end of the block means all
    // seven were found; an earlier break leaves missingName on the first failure, for example
    // "svgPlayerButton" even if tvTime is also absent.
    missingId: {
      id = R.id.clVoiceBar;
      missingName = "clVoiceBar";
      ConstraintLayout clVoiceBar = rootView.findViewById(id);
      if (clVoiceBar == null) {
        break missingId;
      }

      id = R.id.flPlayer;
      missingName = "flPlayer";
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.ivPlayerIcon;
      missingName = "ivPlayerIcon";
      ImageView ivPlayerIcon = rootView.findViewById(id);
      if (ivPlayerIcon == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      missingName = "ivVoiceIcon";
      ImageView ivVoiceIcon = rootView.findViewById(id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.svgPlayerButton;
      missingName = "svgPlayerButton";
      SVGAImageView svgPlayerButton = rootView.findViewById(id);
      if (svgPlayerButton == null) {
        break missingId;
      }

      id = R.id.tvMarks;
      missingName = "tvMarks";
      TextView tvMarks = rootView.findViewById(id);
      if (tvMarks == null) {
        break missingId;
      }

      id = R.id.tvTime;
      missingName = "tvTime";
      FontTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      SoundViewVoicePlayerBarBinding binding = new SoundViewVoicePlayerBarBinding(
          (ConstraintLayout) rootView, clVoiceBar, flPlayer, ivPlayerIcon, ivVoiceIcon,
          svgPlayerButton, tvMarks, tvTime);
      MethodTracer.exit(54159);
      return binding;
    }
    // Produces text like "Missing required view with ID: tvMarks" from the name recorded just
    // before the failed lookup.
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingName));
    // Exit is logged before the throw, so enter and exit stay paired on the failure path.
    MethodTracer.exit(54159);
    throw npe;
  }
}
