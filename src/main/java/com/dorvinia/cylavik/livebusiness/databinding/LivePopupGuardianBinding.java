/*
 * Binds the guardian popup layout. Its root must be a LivePopupShadow, and unlike the card-based
 * popups it holds a plain TextView content and a FrameLayout container along with an inner shadow
 * view. The parameterless-parent inflate forwards to the three-argument inflate, which inflates
 * detached, attaches the root only when asked, and then calls bind. bind checks the three IDs in
 * order, throws a NullPointerException naming the first absent one, and casts the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.popup.LivePopupShadow;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LivePopupGuardianBinding implements ViewBinding {
  /**
   * Set from the root cast in bind, so it carries the LivePopupShadow type.
   */
  @NonNull
  public final LivePopupShadow rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LivePopupShadow shadowLayout;

  public LivePopupGuardianBinding(@NonNull LivePopupShadow rootView, @NonNull TextView content,
      @NonNull FrameLayout layout, @NonNull LivePopupShadow shadowLayout) {
    this.rootView = rootView;
    this.content = content;
    this.layout = layout;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the object from getRootShadow, so getRoot and getRootShadow never disagree.
    MethodTracer.enter(108360);
    LivePopupShadow rootShadow = getRootShadow();
    MethodTracer.exit(108360);
    return rootShadow;
  }

  @NonNull
  public LivePopupShadow getRootShadow() {
    return rootView;
  }

  @NonNull
  public static LivePopupGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(108357);
    // No parent and no attachment, so the returned root is detached and has no parent-derived
    // layout params.
    LivePopupGuardianBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(108357);
    return inflate;
  }

  @NonNull
  public static LivePopupGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(108358);
    // Inflating with attachToRoot false returns the layout root, which is what bind needs. A
    // non-null parent only provides layout params; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.live_popup_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePopupGuardianBinding bind = bind(root);
    MethodTracer.exit(108358);
    return bind;
  }

  @NonNull
  public static LivePopupGuardianBinding bind(@NonNull View rootView) {
    MethodTracer.enter(108359);
    int id;
    String missingId;
    // Each lookup stores its ID name first, so a break reports exactly which view failed. A layout
    // whose container is not found yields "Missing required view with ID: livePopupLayout".
    missingId: {
      id = R.id.live_popup_content_tv;
      missingId = "livePopupContentTv";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.live_popup_layout;
      missingId = "livePopupLayout";
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.live_popup_shadow_layout;
      missingId = "livePopupShadowLayout";
      // findViewById searches the receiver as well as its descendants, so this may be the root
      // itself when the root carries this ID.
      LivePopupShadow shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a LivePopupShadow
      // raises ClassCastException.
      LivePopupGuardianBinding binding= new LivePopupGuardianBinding((LivePopupShadow) rootView,
          content, layout, shadowLayout);
      MethodTracer.exit(108359);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(108359);
    throw nullPointerException;
  }
}
