/*
 * Keeps direct references to the rocket layout's root and its eight child views, so callers can
 * reach them without repeated lookups. inflate adds the layout into a parent that must not be
 * null, then hands that parent to bind, so the parent becomes the holder's root. bind looks up
 * each child by ID in a fixed order and builds the holder only if all eight are found. The first
 * missing child ends the search with a NullPointerException that names it. Every path through
 * inflate and bind pairs MethodTracer.enter with an exit before it returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.WaveLoadingView;
import com.dorvinia.cylavik.svga.LiveSvgaImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutLittlerocketBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind can take any root without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final WaveLoadingView ballCircleProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LiveSvgaImageView liveSvgaImageView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlBallCircleProgress;

  @NonNull
  public final WaveLoadingView rockBallProgressBar;

  @NonNull
  public final ConstraintLayout rockLayout;

  @NonNull
  public final ConstraintLayout shakeLayout;

  /**
   * Stores the references as given, with no checks. Only bind guarantees that none of them is
   * null.
   */
  public LiveLayoutLittlerocketBinding(@NonNull View rootView, @NonNull WaveLoadingView ballCircleProgress,
      @NonNull ImageView imageView, @NonNull LiveSvgaImageView liveSvgaImageView,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlBallCircleProgress,
      @NonNull WaveLoadingView rockBallProgressBar, @NonNull ConstraintLayout rockLayout,
      @NonNull ConstraintLayout shakeLayout) {
    this.rootView = rootView;
    this.ballCircleProgress = ballCircleProgress;
    this.imageView = imageView;
    this.liveSvgaImageView = liveSvgaImageView;
    this.rl = rl;
    this.rlBallCircleProgress = rlBallCircleProgress;
    this.rockBallProgressBar = rockBallProgressBar;
    this.rockLayout = rockLayout;
    this.shakeLayout = shakeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutLittlerocketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The tracer is exited on both the throw path and the return path, so each enter stays matched
    // by one exit.
    MethodTracer.enter(81217);
    // The two-argument inflate attaches the layout to parent, and bind then searches parent. A
    // null parent is therefore refused up front with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.exit(81217);
      throw exception;
    }
    inflater.inflate(R.layout.live_layout_littlerocket, parent);
    // Binding parent rather than the inflated view makes parent this holder's rootView and the
    // result of getRoot.
    LiveLayoutLittlerocketBinding binding = bind(parent);
    MethodTracer.exit(81217);
    return binding;
  }

  @NonNull
  public static LiveLayoutLittlerocketBinding bind(@NonNull View rootView) {
    MethodTracer.enter(81218);
    // Each lookup first records the name reported if that view turns out to be missing
    String missingId;
    // The labelled block lets any failed lookup jump past the constructor to the single throw
    // below, carrying the last name set. For example, if rl is missing, the three lookups before
    // it succeed, missingId is "rl", and the message reads "Missing required view with ID: rl".
    missingId: {
      missingId = "ballcicleprogress";
      WaveLoadingView ballCircleProgress = rootView.findViewById(R.id.ballcicleprogress);
      if (ballCircleProgress == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "liveSvgaImageView";
      LiveSvgaImageView liveSvgaImageView = rootView.findViewById(R.id.liveSvgaImageView);
      if (liveSvgaImageView == null) {
        break missingId;
      }

      missingId = "rl";
      RelativeLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rlBallcirclegrogress";
      RelativeLayout rlBallCircleProgress = rootView.findViewById(R.id.rl_ballcirclegrogress);
      if (rlBallCircleProgress == null) {
        break missingId;
      }

      missingId = "rockBallProgressBar";
      WaveLoadingView rockBallProgressBar = rootView.findViewById(R.id.rockBallProgressBar);
      if (rockBallProgressBar == null) {
        break missingId;
      }

      missingId = "rockLayout";
      ConstraintLayout rockLayout = rootView.findViewById(R.id.rockLayout);
      if (rockLayout == null) {
        break missingId;
      }

      missingId = "shakelayout";
      ConstraintLayout shakeLayout = rootView.findViewById(R.id.shakelayout);
      if (shakeLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      LiveLayoutLittlerocketBinding binding = new LiveLayoutLittlerocketBinding(rootView, ballCircleProgress, imageView,
          liveSvgaImageView, rl, rlBallCircleProgress, rockBallProgressBar, rockLayout, shakeLayout);
      MethodTracer.exit(81218);
      return binding;
    }
    // Reached only through a break, so missingId always names the view that was not found.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(81218);
    throw exception;
  }
}
