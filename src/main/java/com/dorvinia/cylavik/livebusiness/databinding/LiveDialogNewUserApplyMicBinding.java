/*
 * Turns the live_dialog_new_user_apply_mic layout into a typed holder for five child views under a
 * FrameLayout root. inflate creates the view tree and passes it to bind; bind can also work on a
 * tree that already exists. bind looks up the children by id in a fixed order and throws with the
 * first missing id's resource name if any lookup fails. The binding's field names do not follow
 * the resource ids; for example, closeButton is the view with R.id.mLAMClose.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 *  新用户申请上麦弹窗
 */
public final class LiveDialogNewUserApplyMicBinding implements ViewBinding {
  /**
   * Unlike several sibling bindings, this root is typed as FrameLayout; bind casts the given root
   * to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.hyEffectViewAvatarWave.
   */
  @NonNull
  public final HYEffectView avatarWaveView;

  @NonNull
  public final IconFontTextView closeButton;

  /**
   * Typed as a plain ImageView, filled from R.id.mLAMIvPortrait.
   */
  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final TextView nameText;

  /**
   * bind passes the five children in this parameter order after the FrameLayout root.
   */
  public LiveDialogNewUserApplyMicBinding(@NonNull FrameLayout rootView,
      @NonNull HYEffectView avatarWaveView, @NonNull IconFontTextView closeButton,
      @NonNull ImageView portraitImage, @NonNull LinearLayout applyLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarWaveView = avatarWaveView;
    this.closeButton = closeButton;
    this.portraitImage = portraitImage;
    this.applyLayout = applyLayout;
    this.nameText = nameText;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17818);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(17818);
    return layout;
  }

  @NonNull
  public static LiveDialogNewUserApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17815);
    LiveDialogNewUserApplyMicBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17815);
    return binding;
  }

  /**
   * The inflater is told not to attach, and addView does the attaching afterwards; parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static LiveDialogNewUserApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17816);
    View root = inflater.inflate(R.layout.live_dialog_new_user_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveDialogNewUserApplyMicBinding binding = bind(root);
    MethodTracer.o(17816);
    return binding;
  }

  /**
   * A root that is not a FrameLayout passes all five lookups and then fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static LiveDialogNewUserApplyMicBinding bind(@NonNull View rootView) {
    MethodTracer.i(17817);
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookup order is avatar wave, close, portrait, apply layout, then name, and only the
      // first missing view in that order is reported.
      id = R.id.hyEffectViewAvatarWave;
      HYEffectView avatarWaveView = ViewBindings.findChildViewById(rootView, id);
      if (avatarWaveView == null) {
        break missingId;
      }

      id = R.id.mLAMClose;
      IconFontTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mLAMIvPortrait;
      ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.mLAMLlytApply;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.mLAMTvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      LiveDialogNewUserApplyMicBinding binding = new LiveDialogNewUserApplyMicBinding((FrameLayout) rootView,
          avatarWaveView, closeButton, portraitImage, applyLayout, nameText);
      MethodTracer.o(17817);
      return binding;
    }
    // Example: if R.id.mLAMTvName is the only missing id, the four earlier lookups pass, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17817);
    throw e;
  }
}
