/*
 * Binds live_layout_float_password, whose ConstraintLayout root holds an effect view, a user
 * portrait image inside its own ConstraintLayout, and a countdown TextView. inflate creates the
 * tree without attaching, adds the root to the parent only when asked, then calls bind. bind
 * resolves the four children in order and either returns a fully populated binding or throws
 * naming the first id it did not find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

/** Binding for R.layout.live_layout_float_password */
public final class LiveLayoutFloatPasswordBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  /**
   * Populated from the view with id effectViewPasswordPendant, whose name differs from this
   * field's, so a layout rename must be matched in bind rather than here.
   */
  @NonNull public final HYEffectView effectView;
  @NonNull public final ImageView imgUserPortrait;
  /**
   * This is a separate child container from the root, even though both are ConstraintLayouts; bind
   * looks it up by its own id.
   */
  @NonNull public final ConstraintLayout layoutUserPortrait;
  @NonNull public final TextView tvCountDown;

  public LiveLayoutFloatPasswordBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull HYEffectView effectView,
      @NonNull ImageView imgUserPortrait,
      @NonNull ConstraintLayout layoutUserPortrait,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.imgUserPortrait = imgUserPortrait;
    this.layoutUserPortrait = layoutUserPortrait;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.i(18007);
    ConstraintLayout methodRet = rootView;
    MethodTracer.o(18007);
    return methodRet;
  }

  @NonNull
  public static LiveLayoutFloatPasswordBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(18005);
    // Inflates with attach false so the parent only provides layout parameters; when
    // attachToParent is true, the following addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_layout_float_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutFloatPasswordBinding binding = bind(root);
    MethodTracer.o(18005);
    return binding;
  }

  @NonNull
  public static LiveLayoutFloatPasswordBinding bind(@NonNull View rootView) {
    MethodTracer.i(18006);
    int id;
    // Each lookup writes its id before searching, so the reported id is the earliest missing one
    // in the order effect view, portrait image, portrait container, countdown.
    missingId: {
      id = R.id.effectViewPasswordPendant;
      HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.imgUserPortrait;
      ImageView imgUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPortrait == null) {
        break missingId;
      }

      id = R.id.layoutUserPortrait;
      ConstraintLayout layoutUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPortrait == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; passing a view of another type
      // raises ClassCastException rather than the missing-view message.
      LiveLayoutFloatPasswordBinding binding = new LiveLayoutFloatPasswordBinding((ConstraintLayout) rootView,
          effectView, imgUserPortrait, layoutUserPortrait, tvCountDown);
      MethodTracer.o(18006);
      return binding;
    }
    // Reached only through a break. The message joins the fixed prefix with the package:id/name
    // form, so a missing countdown gives a message ending in id/tvCountDown.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exc = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18006);
    throw exc;
  }
}
