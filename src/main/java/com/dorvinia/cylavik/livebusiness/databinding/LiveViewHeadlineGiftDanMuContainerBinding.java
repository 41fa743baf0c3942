/*
 * Binds the container layout for the headline gift danmu, whose root is a HeadlineGiftDanMuView.
 * The one-argument inflate delegates to the three-argument one with no parent. That one inflates,
 * attaches on request, and then bind checks for the headline_gift_dan_mu view and wraps the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.headline.views.HeadlineGiftDanMuView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHeadlineGiftDanMuContainerBinding implements ViewBinding {
  /**
   * Typed as HeadlineGiftDanMuView because bind casts the root; if the root itself has the
   * headline_gift_dan_mu id, this field and headlineGiftDanMu are the same object.
   */
  @NonNull
  public final HeadlineGiftDanMuView rootView;

  @NonNull
  public final HeadlineGiftDanMuView headlineGiftDanMu;

  public LiveViewHeadlineGiftDanMuContainerBinding(@NonNull HeadlineGiftDanMuView rootView,
      @NonNull HeadlineGiftDanMuView headlineGiftDanMu) {
    this.rootView = rootView;
    this.headlineGiftDanMu = headlineGiftDanMu;
  }

  @Override
  @NonNull
  public HeadlineGiftDanMuView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewHeadlineGiftDanMuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(111366);
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached.
    LiveViewHeadlineGiftDanMuContainerBinding s = inflate(inflater, null, false);
    MethodTracer.exit(111366);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftDanMuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(111367);
    View root = inflater.inflate(R.layout.live_view_headline_gift_dan_mu_container, parent, false);
    // Attaching happens here rather than inside inflate, so the returned view stays the layout
    // root; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHeadlineGiftDanMuContainerBinding s = bind(root);
    MethodTracer.exit(111367);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftDanMuContainerBinding bind(@NonNull View rootView) {
    MethodTracer.enter(111368);
    String missingId;
    missingId: {
      missingId = "headlineGiftDanMu";
      HeadlineGiftDanMuView headlineGiftDanMu = rootView.findViewById(R.id.headline_gift_dan_mu);
      if (headlineGiftDanMu == null) {
        break missingId;
      }

      LiveViewHeadlineGiftDanMuContainerBinding s = new LiveViewHeadlineGiftDanMuContainerBinding((HeadlineGiftDanMuView) rootView,
          headlineGiftDanMu);
      MethodTracer.exit(111368);
      return s;
    }
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(111368);
    throw s;
  }
}
