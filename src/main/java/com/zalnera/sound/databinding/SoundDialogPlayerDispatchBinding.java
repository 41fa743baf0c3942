/*
 * Binds the player dispatch dialog layout, a LinearLayout root with ten required child views, to
 * final fields. The two inflate overloads lead to bind, which finds each child by id in
 * declaration order. It builds the binding only when all ten are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.sound.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundDialogPlayerDispatchBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; bind casts the view it is handed to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout flTop;

  @NonNull
  public final IconFontTextView iconDelete;

  @NonNull
  public final CircleImageView ivPlayerHead;

  @NonNull
  public final ImageView ivUncoverSecrets;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final SVGAImageView playerHeadSvgaBg;

  @NonNull
  public final SVGAImageView svgaLine;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMatch;

  public SoundDialogPlayerDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull LinearLayout flTop,
      @NonNull IconFontTextView iconDelete, @NonNull CircleImageView ivPlayerHead,
      @NonNull ImageView ivUncoverSecrets, @NonNull CircleImageView ivUserHead,
      @NonNull SVGAImageView playerHeadSvgaBg, @NonNull SVGAImageView svgaLine,
      @NonNull TextView tvCountDown, @NonNull TextView tvMatch) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flTop = flTop;
    this.iconDelete = iconDelete;
    this.ivPlayerHead = ivPlayerHead;
    this.ivUncoverSecrets = ivUncoverSecrets;
    this.ivUserHead = ivUserHead;
    this.playerHeadSvgaBg = playerHeadSvgaBg;
    this.svgaLine = svgaLine;
    this.tvCountDown = tvCountDown;
    this.tvMatch = tvMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(47784);

    LinearLayout tmpVal = rootView;
    MethodTracer.exit(47784);

    return tmpVal;
  }

  @NonNull
  public static SoundDialogPlayerDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(47781);

    // With a null parent and attachToParent false, the result is a detached root that the caller
    // must add to a container.
    SoundDialogPlayerDispatchBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.exit(47781);

    return tmpVal;
  }

  @NonNull
  public static SoundDialogPlayerDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(47782);

    // attachToParent is never forwarded to the inflater; the root is added by hand afterwards, so
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sound_dialog_player_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
        SoundDialogPlayerDispatchBinding tmpVal = bind(root);
    MethodTracer.exit(47782);

    return tmpVal;
  }

  @NonNull
  public static SoundDialogPlayerDispatchBinding bind(@NonNull View rootView) {
    MethodTracer.enter(47783);

    String idName;
    // Lookup order decides which id is reported. If both ivPlayerHead and svgaLine were missing,
    // the message names ivPlayerHead, because the block breaks at the first null.
    missingId: {
      idName = "clBottom";
      ConstraintLayout clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      idName = "flTop";
      LinearLayout flTop = rootView.findViewById(R.id.flTop);
      if (flTop == null) {
        break missingId;
      }

      idName = "iconDelete";
      IconFontTextView iconDelete = rootView.findViewById(R.id.iconDelete);
      if (iconDelete == null) {
        break missingId;
      }

      idName = "ivPlayerHead";
      CircleImageView ivPlayerHead = rootView.findViewById(R.id.ivPlayerHead);
      if (ivPlayerHead == null) {
        break missingId;
      }

      idName = "ivUncoverSecrets";
      ImageView ivUncoverSecrets = rootView.findViewById(R.id.ivUncoverSecrets);
      if (ivUncoverSecrets == null) {
        break missingId;
      }

      idName = "ivUserHead";
      CircleImageView ivUserHead = rootView.findViewById(R.id.ivUserHead);
      if (ivUserHead == null) {
        break missingId;
      }

      idName = "playerHeadSvgaBg";
      SVGAImageView playerHeadSvgaBg = rootView.findViewById(R.id.playerHeadSvgaBg);
      if (playerHeadSvgaBg == null) {
        break missingId;
      }

      idName = "svgaLine";
      SVGAImageView svgaLine = rootView.findViewById(R.id.svgaLine);
      if (svgaLine == null) {
        break missingId;
      }

      idName = "tvCountDown";
      TextView tvCountDown = rootView.findViewById(R.id.tvCountDown);
      if (tvCountDown == null) {
        break missingId;
      }

      idName = "tvMatch";
      TextView tvMatch = rootView.findViewById(R.id.tvMatch);
      if (tvMatch == null) {
        break missingId;
      }

          // Only reached when all ten views were found; the root cast must match the layout's
          // LinearLayout or it throws ClassCastException.
          SoundDialogPlayerDispatchBinding tmpVal = new SoundDialogPlayerDispatchBinding((LinearLayout) rootView, clBottom,
              flTop, iconDelete, ivPlayerHead, ivUncoverSecrets, ivUserHead, playerHeadSvgaBg,
              svgaLine, tvCountDown, tvMatch);
      MethodTracer.exit(47783);

      return tmpVal;
    }
    // For example, a layout without tvMatch yields the message "Missing required view with ID:
    // tvMatch".
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(idName));
    // Exit comes before the throw, keeping enter and exit paired on the failure path.
    MethodTracer.exit(47783);

    throw e;
  }
}
