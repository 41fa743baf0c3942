/*
 * Binds the medal detail popup layout. Its root must be a LivePopupShadow, and it contains a plain
 * TextView content, a CardView container and an inner shadow view. The one-argument inflate
 * delegates with a null parent and no attachment. The three-argument inflate inflates detached,
 * adds the root to parent only when attachToParent is true, and binds that root. bind looks up
 * three IDs in order, throws a NullPointerException naming the first one it cannot find, and casts
 * the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.popup.LivePopupShadow;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LivePopupMedalDetailBinding implements ViewBinding {
  /**
   * Holds the root after bind's cast, so its static type is LivePopupShadow.
   */
  @NonNull
  public final LivePopupShadow rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CardView layout;

  @NonNull
  public final LivePopupShadow shadowLayout;

  public LivePopupMedalDetailBinding(@NonNull LivePopupShadow rootView,
      @NonNull TextView content, @NonNull CardView layout, @NonNull LivePopupShadow shadowLayout) {
    this.rootView = rootView;
    this.content = content;
    this.layout = layout;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot returns whatever getRootShadow returns, keeping a single root reference behind both.
    MethodTracer.enter(109494);
    LivePopupShadow rootShadow = getRootShadow();
    MethodTracer.exit(109494);
    return rootShadow;
  }

  @NonNull
  public LivePopupShadow getRootShadow() {
    return rootView;
  }

  @NonNull
  public static LivePopupMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(109491);
    // Null parent and false attach give a detached root that has no parent layout params.
    LivePopupMedalDetailBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(109491);
    return inflate;
  }

  @NonNull
  public static LivePopupMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(109492);
    // Because attachToRoot is false, inflate returns the layout root, which is what gets bound.
    // parent only lends layout params; attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_popup_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePopupMedalDetailBinding bind = bind(root);
    MethodTracer.exit(109492);
    return bind;
  }

  @NonNull
  public static LivePopupMedalDetailBinding bind(@NonNull View rootView) {
    MethodTracer.enter(109493);
    int id;
    String missingId;
    // Each lookup stores its ID name first, so the exception names the view that failed. A missing
    // content text gives "Missing required view with ID: livePopupContentTv", and nothing after it
    // is looked up.
    missingId: {
      id = R.id.live_popup_content_tv;
      missingId = "livePopupContentTv";
      TextView content = rootView.findViewById(id);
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
      // findViewById matches the view it is called on too, so this may be rootView itself if the
      // root carries this ID.
      LivePopupShadow shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded, and throws ClassCastException when the root is not
      // a LivePopupShadow.
      LivePopupMedalDetailBinding binding= new LivePopupMedalDetailBinding((LivePopupShadow) rootView,
          content, layout, shadowLayout);
      MethodTracer.exit(109493);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(109493);
    throw nullPointerException;
  }
}
