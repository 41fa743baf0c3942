/*
 * Turns the live_dialog_mini_game_confirm layout into a typed holder for six child views under a
 * ConstraintLayout root. The inflate overloads create the view tree and then call bind; bind can
 * also be given a tree that already exists. bind finds each child by id in a fixed order and
 * builds the holder only when all six are present; otherwise it throws with the first missing id's
 * resource name. getRoot, both inflate overloads and bind wrap their bodies in MethodTracer.i and
 * MethodTracer.o calls, each with its own number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 小游戏确认弹框
 */
public final class LiveDialogMiniGameConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by R.id.clRootView among the root's descendants, not the
   * root itself, even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView ivTopBackground;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are stored in the order bind passes them; the first one is the cast root and the
   * second is the inner clRootView.
   */
  public LiveDialogMiniGameConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ImageView ivTopBackground,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivTopBackground = ivTopBackground;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17814);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(17814);
    return layout;
  }

  @NonNull
  public static LiveDialogMiniGameConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17811);
    LiveDialogMiniGameConfirmBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17811);
    return binding;
  }

  /**
   * Attachment happens through addView after inflation, never inside the inflater; attachToParent
   * set to true with a null parent throws when addView is called on it.
   */
  @NonNull
  public static LiveDialogMiniGameConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17812);
    View root = inflater.inflate(R.layout.live_dialog_mini_game_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveDialogMiniGameConfirmBinding binding = bind(root);
    MethodTracer.o(17812);
    return binding;
  }

  /**
   * On a missing child this throws NullPointerException rather than returning null, so callers
   * always get a fully populated holder or no holder at all.
   */
  @NonNull
  public static LiveDialogMiniGameConfirmBinding bind(@NonNull View rootView) {
    MethodTracer.i(17813);
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The inner layout is checked first, so if it is absent, its id is reported even when the
      // text views are missing too.
      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.ivTopBackground;
      ImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every lookup has passed.
      LiveDialogMiniGameConfirmBinding binding = new LiveDialogMiniGameConfirmBinding((ConstraintLayout) rootView,
          clRootView, ivTopBackground, tvCancel, tvConfirm, tvContent, tvTitle);
      MethodTracer.o(17813);
      return binding;
    }
    // id still holds the value from the lookup that broke out of the block, for example
    // R.id.tvConfirm when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17813);
    throw e;
  }
}
