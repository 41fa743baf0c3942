/*
 * Binds the fans-medal popup layout, whose root must be a LivePopupShadow, and exposes its bubble
 * text, card and inner shadow views. The one-argument inflate delegates to the three-argument form
 * with no parent. That form inflates the layout detached, optionally adds the root to parent, and
 * hands the root to bind. bind finds three views by ID, stops at the first missing one with a
 * NullPointerException that names it, and casts the root. getRoot returns the same object as
 * getRootShadow, typed only as View.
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

public final class LivePopupFansmedalBinding implements ViewBinding {
  /**
   * Typed as LivePopupShadow because bind casts the layout root to that class.
   */
  @NonNull
  public final LivePopupShadow rootView;

  @NonNull
  public final BubbleTextView content;

  @NonNull
  public final CardView layout;

  @NonNull
  public final LivePopupShadow shadowLayout;

  public LivePopupFansmedalBinding(@NonNull LivePopupShadow rootView,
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
    // getRoot delegates to getRootShadow, so both accessors return one object and only the
    // declared type differs.
    MethodTracer.enter(89983);
    LivePopupShadow rootShadow = getRootShadow();
    MethodTracer.exit(89983);
    return rootShadow;
  }

  @NonNull
  public LivePopupShadow getRootShadow() {
    return rootView;
  }

  @NonNull
  public static LivePopupFansmedalBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(89980);
    // With no parent and no attachment, the root gets no layout params from a parent, and the
    // caller must place it.
    LivePopupFansmedalBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(89980);
    return inflate;
  }

  @NonNull
  public static LivePopupFansmedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(89981);
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; a given
    // parent only supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.live_popup_fansmedal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePopupFansmedalBinding bind = bind(root);
    MethodTracer.exit(89981);
    return bind;
  }

  @NonNull
  public static LivePopupFansmedalBinding bind(@NonNull View rootView) {
    MethodTracer.enter(89982);
    int id;
    String missingId;
    // Each lookup first stores its ID name, so a break reports it. If the content text and card
    // are found but the shadow is not, the message is "Missing required view with ID:
    // livePopupShadowLayout".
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
      // findViewById also checks the view it is called on, so if the root carries this ID,
      // shadowLayout is the same object as rootView.
      LivePopupShadow shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the layout root is not a LivePopupShadow.
      LivePopupFansmedalBinding binding= new LivePopupFansmedalBinding((LivePopupShadow) rootView,
          content, layout, shadowLayout);
      MethodTracer.exit(89982);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(89982);
    throw nullPointerException;
  }
}
