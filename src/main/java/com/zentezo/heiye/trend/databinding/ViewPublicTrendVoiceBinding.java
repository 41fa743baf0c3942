/*
 * Binds a voice panel's views to final fields: a play icon, an SVGA animation, a recording time, a
 * tag label, a plain view and four container layouts. The three-argument inflate inflates
 * detached, adds the root to the parent on request and passes it to bind. bind looks up nine
 * children by ID in a fixed order and casts the root to RelativeLayout. The first child not found
 * aborts bind with a NullPointerException naming its ID, after MethodTracer.exit is recorded.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewPublicTrendVoiceBinding implements ViewBinding {
  /**
   * The layout root; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  /**
   * Looked up under R.id.llTrendVoiceEdit, which ViewPublicTrendPicVoiceBinding also uses for
   * voiceEditLayout.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * bind assigns the rlVoiceContentLayout lookup to this FrameLayout field, so that view must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout hasContentLayout;

  @NonNull
  public final SVGAImageView voiceAnim;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final ShapeTvTextView voiceTag;

  @NonNull
  public final View animView;

  public ViewPublicTrendVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playIcon, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout emptyLayout, @NonNull FrameLayout contentLayout,
      @NonNull RelativeLayout hasContentLayout, @NonNull SVGAImageView voiceAnim,
      @NonNull TextView recordTime, @NonNull ShapeTvTextView voiceTag, @NonNull View animView) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.editLayout = editLayout;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.hasContentLayout = hasContentLayout;
    this.voiceAnim = voiceAnim;
    this.recordTime = recordTime;
    this.voiceTag = voiceTag;
    this.animView = animView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, narrowing ViewBinding's View return type.
    MethodTracer.enter(67283);
    RelativeLayout relativeLayout = rootView;
    MethodTracer.exit(67283);
    return relativeLayout;
  }

  /**
   * Inflates {@link ViewPublicTrendVoiceBinding} without a parent.
   */
  @NonNull
  public static ViewPublicTrendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(67280);
    // Delegates with no parent and no attaching, so the root element gets no layout parameters
    // from a parent.
    ViewPublicTrendVoiceBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(67280);
    return binding;
  }

  /**
   * Inflates {@link ViewPublicTrendVoiceBinding} from the given {@code parent}.
   */
  @NonNull
  public static ViewPublicTrendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(67281);
    // When a parent is given, it only supplies layout parameters here. addView attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_public_trend_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewPublicTrendVoiceBinding binding = bind(root);
    MethodTracer.exit(67281);
    return binding;
  }

  /**
   * Binds the provided {@code rootView} subviews to a new instance of {@link ViewPublicTrendVoiceBinding}.
   */
  @NonNull
  public static ViewPublicTrendVoiceBinding bind(@NonNull View rootView) {
    MethodTracer.enter(67282);
    int id;
    String missingId;
    // A failed lookup stores its name and breaks to the throw after the block, skipping later IDs.
    // For example, if the first five lookups succeed but svgaVoiceAnim is absent, the exception
    // reads 'Missing required view with ID: svgaVoiceAnim'.
    missingId: {
      id = R.id.ivTrendVoicePlay;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        missingId = "ivTrendVoicePlay";
        break missingId;
      }

      id = R.id.llTrendVoiceEdit;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        missingId = "llTrendVoiceEdit";
        break missingId;
      }

      id = R.id.llTrendVoiceEmptyLayout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        missingId = "llTrendVoiceEmptyLayout";
        break missingId;
      }

      id = R.id.rlVoiceContentLayout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "rlVoiceContentLayout";
        break missingId;
      }

      id = R.id.rlVoiceHasContentLayout;
      RelativeLayout hasContentLayout = rootView.findViewById(id);
      if (hasContentLayout == null) {
        missingId = "rlVoiceHasContentLayout";
        break missingId;
      }

      id = R.id.svgaVoiceAnim;
      SVGAImageView voiceAnim = rootView.findViewById(id);
      if (voiceAnim == null) {
        missingId = "svgaVoiceAnim";
        break missingId;
      }

      id = R.id.tvTrendVoiceRecordTime;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        missingId = "tvTrendVoiceRecordTime";
        break missingId;
      }

      id = R.id.tvVoiceTag;
      ShapeTvTextView voiceTag = rootView.findViewById(id);
      if (voiceTag == null) {
        missingId = "tvVoiceTag";
        break missingId;
      }

      id = R.id.vVoiceAnim;
      // Typed as plain View, so whatever view carries vVoiceAnim is accepted.
      View animView = rootView.findViewById(id);
      if (animView == null) {
        missingId = "vVoiceAnim";
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast then throws ClassCastException if
      // the root is not a RelativeLayout.
      ViewPublicTrendVoiceBinding binding = new ViewPublicTrendVoiceBinding((RelativeLayout) rootView, playIcon,
          editLayout, emptyLayout, contentLayout, hasContentLayout, voiceAnim, recordTime, voiceTag,
          animView);
      MethodTracer.exit(67282);
      return binding;
    }
    RuntimeException nullPointerException=    new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(67282);
    throw nullPointerException;
  }
}
