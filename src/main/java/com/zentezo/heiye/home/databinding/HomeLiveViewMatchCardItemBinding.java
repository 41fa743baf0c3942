/*
 * Binds the match card layout. inflate builds the view tree from home_live_view_match_card_item,
 * optionally adds it to a parent, and passes it to bind. bind finds five required children and
 * wraps them with the root, or throws an exception naming the first missing id in lookup order.
 * getRoot and both static methods wrap their work in paired MethodTracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.livehome.views.widgets.LiveHomeAvatarArrayView;

public final class HomeLiveViewMatchCardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LiveHomeAvatarArrayView avatarArrayView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  public HomeLiveViewMatchCardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LiveHomeAvatarArrayView avatarArrayView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMiddle, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.avatarArrayView = avatarArrayView;
    this.flRight = flRight;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
  }

  /**
   * Widens the typed root from getRootView to View, inside a matching MethodTracer pair.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120140);
    LinearLayoutCompat t = this.getRootView();
    MethodTracer.exit(120140);
    return t;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static HomeLiveViewMatchCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(120138);
    // Passing false still lets parent supply layout params but does not add the view. Adding
    // happens only in the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.home_live_view_match_card_item, parent, false);
    // When attachToParent is true, parent must be non-null here for addView to be reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so the lookups stay inside this card's own view
    // tree.
    HomeLiveViewMatchCardItemBinding viewHomeLiveViewMatchCardItemBinding= bind(root);
    MethodTracer.exit(120138);
    return viewHomeLiveViewMatchCardItemBinding;
  }

  @NonNull
  public static HomeLiveViewMatchCardItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(120139);
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides what is reported. For instance, if ivMiddle is absent, avatarArrayView,
    // flRight and ivLeft are found, the ivMiddle lookup returns null, id still equals
    // R.id.ivMiddle, and ivRight is never looked up.
    missingId: {
      id = R.id.avatarArrayView;
      LiveHomeAvatarArrayView avatarArrayView = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrayView == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast is the one step here that can
      // still fail.
      HomeLiveViewMatchCardItemBinding binding = new HomeLiveViewMatchCardItemBinding((LinearLayoutCompat) rootView, avatarArrayView, flRight, ivLeft, ivMiddle, ivRight);
      MethodTracer.exit(120139);
      return binding;
    }
    // id holds the lookup that failed, and getResourceName expands it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(120139);
    throw e;
  }
}
