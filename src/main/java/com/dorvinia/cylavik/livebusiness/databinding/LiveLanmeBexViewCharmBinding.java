/*
 * Binds the charm layout. inflate builds R.layout.live_room_seating_view_charm, adds it to a
 * parent only when asked, and passes the root to bind. bind looks up six required children by id
 * and packs them, with the root, into one holder of final references. A missing child makes bind
 * throw a NullPointerException naming its id, so callers get a complete binding or none. The root
 * must be a ConstraintLayout, and rootView and containerLayout both point at that same object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexViewCharmBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HYEffectView bgEffectView;

  @NonNull
  public final HYEffectView charmIconEffectView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final GradientTextView charmTextView;

  @NonNull
  public final ImageView charmIconView;

  @NonNull
  public final ImageView mvpIconView;

  @NonNull
  public final HYEffectView landMineStatusView;

  /**
   * Parameters follow the order bind passes them in, not the field order. Several parameters share
   * a type, so swapping two HYEffectView or ImageView arguments still compiles but binds the wrong
   * views.
   */
  public LiveLanmeBexViewCharmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull HYEffectView landMineStatusView,
      @NonNull HYEffectView bgEffectView, @NonNull HYEffectView charmIconEffectView,
      @NonNull ImageView charmIconView, @NonNull ImageView mvpIconView,
      @NonNull GradientTextView charmTextView) {
    this.rootView = rootView;
    this.bgEffectView = bgEffectView;
    this.charmIconEffectView = charmIconEffectView;
    this.containerLayout = containerLayout;
    this.charmTextView = charmTextView;
    this.charmIconView = charmIconView;
    this.mvpIconView = mvpIconView;
    this.landMineStatusView = landMineStatusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18941);
    ConstraintLayout rootLayout = getRootLayout();
    MethodTracer.o(18941);
    return rootLayout;
  }

  @NonNull
  public static LiveLanmeBexViewCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18939);
    // parent is passed only so the inflater can build layout params from it. The view is added by
    // hand below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.live_room_seating_view_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexViewCharmBinding inflate = bind(root);
    MethodTracer.o(18939);
    return inflate;
  }

  @NonNull
  public static LiveLanmeBexViewCharmBinding bind(@NonNull View rootView) {
    MethodTracer.i(18940);
    // This cast throws ClassCastException before any child lookup if the root is not a
    // ConstraintLayout.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding exactly the missing
    // one. The lookups run in this fixed order, so if both ivMvp and tvCharm are absent, only
    // ivMvp is reported.
    missingId: {
      id = R.id.effectViewLandMineStatus;
      HYEffectView landMineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (landMineStatusView == null) {
        break missingId;
      }

      id = R.id.hyEffectViewBg;
      HYEffectView bgEffectView = ViewBindings.findChildViewById(rootView, id);
      if (bgEffectView == null) {
        break missingId;
      }

      id = R.id.hyEffectViewCharmIcon;
      HYEffectView charmIconEffectView = ViewBindings.findChildViewById(rootView, id);
      if (charmIconEffectView == null) {
        break missingId;
      }

      id = R.id.ivCharm;
      ImageView charmIconView = ViewBindings.findChildViewById(rootView, id);
      if (charmIconView == null) {
        break missingId;
      }

      id = R.id.ivMvp;
      ImageView mvpIconView = ViewBindings.findChildViewById(rootView, id);
      if (mvpIconView == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      GradientTextView charmTextView = ViewBindings.findChildViewById(rootView, id);
      if (charmTextView == null) {
        break missingId;
      }

      LiveLanmeBexViewCharmBinding returnData = new LiveLanmeBexViewCharmBinding((ConstraintLayout) rootView,
              containerLayout, landMineStatusView, bgEffectView, charmIconEffectView, charmIconView,
              mvpIconView, charmTextView);
      MethodTracer.o(18940);
      return returnData;
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message. MethodTracer.o is called before the throw, so the entry call still has its matching
    // exit on failure.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18940);
    throw localNPE;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
