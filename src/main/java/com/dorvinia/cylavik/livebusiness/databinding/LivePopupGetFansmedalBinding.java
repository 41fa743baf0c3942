/*
 * Binds the popup shown for getting a fans medal; the layout root must be a LivePopupShadow
 * holding a BubbleTextView content, a CardView container and an inner shadow view.
 * inflate(inflater) forwards to inflate(inflater, null, false), which inflates detached, adds the
 * root to parent only on request, and passes that root to bind. bind resolves three IDs in order,
 * throws a NullPointerException naming the first missing one, and casts the root. getRoot and
 * getRootShadow hand back the same root.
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

public final class LivePopupGetFansmedalBinding implements ViewBinding {
  /**
   * Holds the layout root, cast by bind, so it is a LivePopupShadow rather than a plain View.
   */
  @NonNull
  public final LivePopupShadow rootView;

  @NonNull
  public final BubbleTextView content;

  @NonNull
  public final CardView layout;

  @NonNull
  public final LivePopupShadow shadowLayout;

  public LivePopupGetFansmedalBinding(@NonNull LivePopupShadow rootView,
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
    // Routes through getRootShadow, which keeps the one root reference behind both accessors.
    MethodTracer.enter(109178);
    LivePopupShadow rootShadow = getRootShadow();
    MethodTracer.exit(109178);
    return rootShadow;
  }

  @NonNull
  public LivePopupShadow getRootShadow() {
    return rootView;
  }

  @NonNull
  public static LivePopupGetFansmedalBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(109175);
    // Passing null and false yields a detached root with no parent layout params.
    LivePopupGetFansmedalBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(109175);
    return inflate;
  }

  @NonNull
  public static LivePopupGetFansmedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(109176);
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. parent,
    // if present, only supplies layout params until addView. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_popup_get_fansmedal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePopupGetFansmedalBinding bind = bind(root);
    MethodTracer.exit(109176);
    return bind;
  }

  @NonNull
  public static LivePopupGetFansmedalBinding bind(@NonNull View rootView) {
    MethodTracer.enter(109177);
    int id;
    String missingId;
    // The ID name is stored before each lookup, so the failure message names the view that was not
    // found. If livePopupContentTv is absent, the message is "Missing required view with ID:
    // livePopupContentTv" and the other two are not searched.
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
      // Because findViewById matches the receiver too, this can resolve to rootView itself if the
      // root has this ID.
      LivePopupShadow shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another class fails here with
      // ClassCastException.
      LivePopupGetFansmedalBinding binding= new LivePopupGetFansmedalBinding((LivePopupShadow) rootView,
          content, layout, shadowLayout);
      MethodTracer.exit(109177);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(109177);
    throw nullPointerException;
  }
}
