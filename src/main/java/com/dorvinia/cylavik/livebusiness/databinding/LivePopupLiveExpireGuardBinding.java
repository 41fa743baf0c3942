/*
 * Binds the popup layout about an expiring guard. The root must be a LivePopupShadow, and it
 * contains a BubbleTextView content, a CardView container and an inner shadow view.
 * inflate(inflater) calls inflate(inflater, null, false); that version inflates without attaching,
 * adds the root to parent only if attachToParent is set, and then runs bind on the root. bind
 * locates the three views in a fixed order, throws a NullPointerException naming the first one
 * missing, and casts the root to LivePopupShadow.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.BubbleTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.popup.LivePopupShadow;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LivePopupLiveExpireGuardBinding implements ViewBinding {
  /**
   * The root is stored with the LivePopupShadow type that bind casts it to.
   */
  @NonNull
  public final LivePopupShadow rootView;

  @NonNull
  public final BubbleTextView content;

  @NonNull
  public final CardView layout;

  @NonNull
  public final LivePopupShadow shadowLayout;

  public LivePopupLiveExpireGuardBinding(@NonNull LivePopupShadow rootView,
      @NonNull BubbleTextView content, @NonNull CardView layout,
      @NonNull LivePopupShadow shadowLayout) {
    this.rootView = rootView;
    this.content = content;
    this.layout = layout;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootShadow so the View-typed and LivePopupShadow-typed accessors return the
    // same instance.
    MethodTracer.enter(109709);
    LivePopupShadow rootShadow = getRootShadow();
    MethodTracer.exit(109709);
    return rootShadow;
  }

  @NonNull
  public LivePopupShadow getRootShadow() {
    return rootView;
  }

  @NonNull
  public static LivePopupLiveExpireGuardBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(109706);
    // A null parent with attachToParent false gives a detached view with no parent layout params.
    LivePopupLiveExpireGuardBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(109706);
    return inflate;
  }

  @NonNull
  public static LivePopupLiveExpireGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(109707);
    // With attachToRoot false, inflate returns the layout's root instead of parent, and bind needs
    // that root. parent, if supplied, only affects layout params. Setting attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_popup_live_expire_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePopupLiveExpireGuardBinding bind = bind(root);
    MethodTracer.exit(109707);
    return bind;
  }

  @NonNull
  public static LivePopupLiveExpireGuardBinding bind(@NonNull View rootView) {
    MethodTracer.enter(109708);
    int id;
    String missingId;
    // Recording the ID name before each lookup lets the exception name the first failure. If the
    // content and card resolve but the shadow does not, the message ends in
    // "livePopupShadowLayout".
    missingId: {
      id = R.id.live_popup_content_tv;
      missingId = "livePopupContentTv";
      BubbleTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.live_popup_layout;
      missingId = "livePopupLayout";
      CardView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.live_popup_shadow_layout;
      missingId = "livePopupShadowLayout";
      // Since findViewById also tests the receiver, this can be the root itself when the root has
      // this ID.
      LivePopupShadow shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast is reached only when all three views were found, and it throws ClassCastException
      // for a root of any other class.
      LivePopupLiveExpireGuardBinding binding= new LivePopupLiveExpireGuardBinding((LivePopupShadow) rootView,
          content, layout, shadowLayout);
      MethodTracer.exit(109708);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(109708);
    throw nullPointerException;
  }
}
