/*
 * Binds the finish layout, whose root is a ConstraintLayout holding a back button, a slide-hand
 * effect view, a rounded portrait and four text views. Unlike the parent-rooted bindings above,
 * inflate creates the layout detached, optionally adds it to the parent, and binds the inflated
 * root itself. bind casts that root to ConstraintLayout and stores it twice, as rootView and as
 * rootLayout. It then looks up seven children in order and throws a NullPointerException naming
 * the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView back;

  @NonNull
  public final HYEffectView slideHandView;

  @NonNull
  public final RoundedImageView portrait;

  @NonNull
  public final TextView bizId;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  public LiveViewFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull FontTextView back,
      @NonNull HYEffectView slideHandView, @NonNull RoundedImageView portrait,
      @NonNull TextView bizId, @NonNull TextView follow, @NonNull TextView nickname,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.back = back;
    this.slideHandView = slideHandView;
    this.portrait = portrait;
    this.bizId = bizId;
    this.follow = follow;
    this.nickname = nickname;
    this.title = title;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19163);
    ConstraintLayout root = getRootView();
    MethodTracer.o(19163);
    return root;
  }

  @NonNull
  public static LiveViewFinishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19161);
    // With attachToRoot false, inflate returns the inflated root instead of parent, while parent
    // still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.live_view_finish, parent, false);
    // The view is added only when asked, so with false the caller decides where to attach it;
    // binding works either way because bind reads from root.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewFinishBinding _result = LiveViewFinishBinding.bind(root);
    MethodTracer.o(19161);
    return _result;
  }

  @NonNull
  public static LiveViewFinishBinding bind(@NonNull View rootView) {
    MethodTracer.i(19162);
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException rather than the missing-view message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // For example, if tvFollow is missing, flBack through tvBizId are found, id is tvFollow at the
    // break, and the exception names that id.
    missingId: {
      id = R.id.flBack;
      FontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hyEffectViewSlideHand;
      HYEffectView slideHandView = ViewBindings.findChildViewById(rootView, id);
      if (slideHandView == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundedImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tvBizId;
      TextView bizId = ViewBindings.findChildViewById(rootView, id);
      if (bizId == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded, so every field of the result is
      // non-null.
      LiveViewFinishBinding _result = new LiveViewFinishBinding(rootLayout, rootLayout, back,
          slideHandView, portrait, bizId, follow, nickname, title);
      MethodTracer.o(19162);
      return _result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19162);
    throw exception;
  }
}
