/*
 * Binds the floating vote panel: a ConstraintLayout root holding a versus logo, a countdown label
 * and three rank rows, each a LinearLayout with separate name and count labels. inflate creates
 * the root unattached, adds it to parent only when attachToParent is true, and passes it to bind.
 * bind looks up eleven children in a fixed order. It returns a fully populated binding only when
 * every one is found, and otherwise throws naming the first missing id. getRoot and the static
 * methods are bracketed by tracer entry and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteFloatPanelViewBinding implements ViewBinding {
  /**
   * Typed root that getRootLayout returns; getRoot returns the same object as a plain View.
   */
  public final ConstraintLayout rootView;

  public final ImageView vsLogo;

  public final LinearLayout firstRankLayout;

  public final LinearLayout secondRankLayout;

  public final LinearLayout thirdRankLayout;

  public final TextView countdown;

  public final TextView firstRankCount;

  public final TextView firstRankName;

  public final TextView secondRankCount;

  public final TextView secondRankName;

  public final TextView thirdRankCount;

  public final TextView thirdRankName;

  public LiveLanmeBexVoteFloatPanelViewBinding(ConstraintLayout rootView,
      ImageView vsLogo, LinearLayout firstRankLayout,
      LinearLayout secondRankLayout, LinearLayout thirdRankLayout,
      TextView countdown, TextView firstRankCount,
      TextView firstRankName, TextView secondRankCount,
      TextView secondRankName, TextView thirdRankCount,
      TextView thirdRankName) {
    this.rootView = rootView;
    this.vsLogo = vsLogo;
    this.firstRankLayout = firstRankLayout;
    this.secondRankLayout = secondRankLayout;
    this.thirdRankLayout = thirdRankLayout;
    this.countdown = countdown;
    this.firstRankCount = firstRankCount;
    this.firstRankName = firstRankName;
    this.secondRankCount = secondRankCount;
    this.secondRankName = secondRankName;
    this.thirdRankCount = thirdRankCount;
    this.thirdRankName = thirdRankName;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18971);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18971);
    return constraintLayout;
  }

  public static LiveLanmeBexVoteFloatPanelViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18969);
    // Passing parent with attach false lets its LayoutParams type apply to the root's layout
    // attributes without attaching. Parent may be null only when attachToParent is false, since
    // addView is then skipped.
    View root = inflater.inflate(R.layout.live_room_seating_vote_float_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexVoteFloatPanelViewBinding viewBinding = bind(root);
    MethodTracer.o(18969);
    return viewBinding;
  }

  public static LiveLanmeBexVoteFloatPanelViewBinding bind(View rootView) {
    MethodTracer.i(18970);
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so a break leaves
    // it on the failed id. For example, a layout lacking tvSecondRankCount passes seven lookups,
    // and the error ends with id/tvSecondRankCount.
    missingId: {
      id = R.id.ivVsLogo;
      ImageView vsLogo = ViewBindings.findChildViewById(rootView, id);
      if (vsLogo == null) {
        break missingId;
      }

      id = R.id.llVoteFirstRank;
      LinearLayout firstRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRankLayout == null) {
        break missingId;
      }

      id = R.id.llVoteSecondRank;
      LinearLayout secondRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRankLayout == null) {
        break missingId;
      }

      id = R.id.llVoteThirdRank;
      LinearLayout thirdRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankLayout == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tvFirstRankCount;
      TextView firstRankCount = ViewBindings.findChildViewById(rootView, id);
      if (firstRankCount == null) {
        break missingId;
      }

      id = R.id.tvFirstRankName;
      TextView firstRankName = ViewBindings.findChildViewById(rootView, id);
      if (firstRankName == null) {
        break missingId;
      }

      id = R.id.tvSecondRankCount;
      TextView secondRankCount = ViewBindings.findChildViewById(rootView, id);
      if (secondRankCount == null) {
        break missingId;
      }

      id = R.id.tvSecondRankName;
      TextView secondRankName = ViewBindings.findChildViewById(rootView, id);
      if (secondRankName == null) {
        break missingId;
      }

      id = R.id.tvThirdRankCount;
      TextView thirdRankCount = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankCount == null) {
        break missingId;
      }

      id = R.id.tvThirdRankName;
      TextView thirdRankName = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankName == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another class still gets a
      // missing-view error first if a child is absent, and a ClassCastException otherwise.
      LiveLanmeBexVoteFloatPanelViewBinding viewBinding = new LiveLanmeBexVoteFloatPanelViewBinding(
          (ConstraintLayout) rootView, vsLogo, firstRankLayout, secondRankLayout, thirdRankLayout,
          countdown, firstRankCount, firstRankName, secondRankCount, secondRankName, thirdRankCount, thirdRankName);
      MethodTracer.o(18970);
      return viewBinding;
    }
    // Reached only through a break; getResourceName gives the package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18970);
    throw e;
  }
}
