/*
 * Binds the virtual human fragment layout, a ConstraintLayout root with sixteen required children,
 * among them a ViewPager2, a constraint Group, two HYEffectView instances and an
 * AVLoadingIndicatorView. Each static factory ends in bind. bind resolves the sixteen ids in a
 * fixed order and either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find. The binding holds only view references and keeps no other state.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class AiFragmentVirtualHumanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View aiBottomSpace;

  @NonNull
  public final ViewPager2 aiCardPager;

  /**
   * A ConstraintLayout Group is itself a child view that draws nothing. It is found by id like the
   * other children.
   */
  @NonNull
  public final Group aiContentGroup;

  @NonNull
  public final RelativeLayout aiLoadingGroup;

  @NonNull
  public final AVLoadingIndicatorView aiProgress;

  @NonNull
  public final RelativeLayout aiProgressLayout;

  @NonNull
  public final TextView aiProgressTip;

  @NonNull
  public final LinearLayout aiReloadLayout;

  @NonNull
  public final TextView aiReloadView;

  @NonNull
  public final ImageView aiVirtualHumanBg;

  @NonNull
  public final FrameLayout aiVirtualHumanButton;

  @NonNull
  public final ConstraintLayout aiVirtualHumanContent;

  @NonNull
  public final ImageView aiVirtualHumanTitle;

  /**
   * Both effect views share the HYEffectView type and are told apart only by their ids. Swapping
   * the two ids in the layout swaps these fields without any error.
   */
  @NonNull
  public final HYEffectView effectViewButtonGo;

  @NonNull
  public final HYEffectView effectViewCover;

  @NonNull
  public final ImageView ivVirtualHumanBtnGo;

  /**
   * Copies each argument into the field of the same name, with no null or ownership checks. The
   * invariant that every field is a descendant of rootView holds only for instances made by bind.
   */
  public AiFragmentVirtualHumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aiBottomSpace, @NonNull ViewPager2 aiCardPager, @NonNull Group aiContentGroup,
      @NonNull RelativeLayout aiLoadingGroup, @NonNull AVLoadingIndicatorView aiProgress,
      @NonNull RelativeLayout aiProgressLayout, @NonNull TextView aiProgressTip,
      @NonNull LinearLayout aiReloadLayout, @NonNull TextView aiReloadView,
      @NonNull ImageView aiVirtualHumanBg, @NonNull FrameLayout aiVirtualHumanButton,
      @NonNull ConstraintLayout aiVirtualHumanContent, @NonNull ImageView aiVirtualHumanTitle,
      @NonNull HYEffectView effectViewButtonGo, @NonNull HYEffectView effectViewCover,
      @NonNull ImageView ivVirtualHumanBtnGo) {
    this.rootLayout = rootView;
    this.aiBottomSpace = aiBottomSpace;
    this.aiCardPager = aiCardPager;
    this.aiContentGroup = aiContentGroup;
    this.aiLoadingGroup = aiLoadingGroup;
    this.aiProgress = aiProgress;
    this.aiProgressLayout = aiProgressLayout;
    this.aiProgressTip = aiProgressTip;
    this.aiReloadLayout = aiReloadLayout;
    this.aiReloadView = aiReloadView;
    this.aiVirtualHumanBg = aiVirtualHumanBg;
    this.aiVirtualHumanButton = aiVirtualHumanButton;
    this.aiVirtualHumanContent = aiVirtualHumanContent;
    this.aiVirtualHumanTitle = aiVirtualHumanTitle;
    this.effectViewButtonGo = effectViewButtonGo;
    this.effectViewCover = effectViewCover;
    this.ivVirtualHumanBtnGo = ivVirtualHumanBtnGo;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the ConstraintLayout root as a plain View, the same object getRootLayout returns.
    MethodTracer.i(39474);
    ConstraintLayout tmpLayout = getRootLayout();
    MethodTracer.o(39474);
    return tmpLayout;
  }

  @NonNull
  public static AiFragmentVirtualHumanBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(39471);
    // Calls inflateWithParent with no parent and false, so the root comes back detached, and the
    // caller must add it to a hierarchy.
    AiFragmentVirtualHumanBinding binding = inflateWithParent(inflater, null, false);
    MethodTracer.o(39471);
    return binding;
  }

  @NonNull
  public static AiFragmentVirtualHumanBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39472);
    // The inflater is never asked to attach, and the explicit addView below does that instead.
    // parent is still passed for layout params. attachToParent set to true with a null parent
    // throws a NullPointerException at addView.
    View tmpLayout = inflater.inflate(R.layout.ai_fragment_virtual_human, parent, false);
    if (attachToParent) {
      parent.addView(tmpLayout);
    }
    AiFragmentVirtualHumanBinding binding = bind(tmpLayout);
    MethodTracer.o(39472);
    return binding;
  }

  @NonNull
  public static AiFragmentVirtualHumanBinding bind(@NonNull View rootView) {
    MethodTracer.i(39473);
    // a missing child view breaks out with its id for the error message
    int id;
    missingId: {
      // This is the first of sixteen lookups. Because id is updated before every findChildViewById
      // call, the value read after a break is the id that failed.
      id = R.id.aiBottomSpace;
      View aiBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (aiBottomSpace == null) {
        break missingId;
      }

      id = R.id.aiCardPager;
      ViewPager2 aiCardPager = ViewBindings.findChildViewById(rootView, id);
      if (aiCardPager == null) {
        break missingId;
      }

      id = R.id.aiContentGroup;
      // ViewBindings.findChildViewById searches inside the children of rootView, so a view nested
      // at any depth below the root is found. rootView's own id is not matched.
      Group aiContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiContentGroup == null) {
        break missingId;
      }

      id = R.id.aiLoadingGroup;
      RelativeLayout aiLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingGroup == null) {
        break missingId;
      }

      id = R.id.aiProgress;
      AVLoadingIndicatorView aiProgress = ViewBindings.findChildViewById(rootView, id);
      if (aiProgress == null) {
        break missingId;
      }

      id = R.id.aiProgressLayout;
      RelativeLayout aiProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiProgressLayout == null) {
        break missingId;
      }

      id = R.id.aiProgressTip;
      TextView aiProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (aiProgressTip == null) {
        break missingId;
      }

      id = R.id.aiReloadLayout;
      LinearLayout aiReloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiReloadLayout == null) {
        break missingId;
      }

      id = R.id.aiReloadView;
      TextView aiReloadView = ViewBindings.findChildViewById(rootView, id);
      if (aiReloadView == null) {
        break missingId;
      }

      id = R.id.aiVirtualHumanBg;
      ImageView aiVirtualHumanBg = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualHumanBg == null) {
        break missingId;
      }

      id = R.id.aiVirtualHumanButton;
      FrameLayout aiVirtualHumanButton = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualHumanButton == null) {
        break missingId;
      }

      id = R.id.aiVirtualHumanContent;
      ConstraintLayout aiVirtualHumanContent = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualHumanContent == null) {
        break missingId;
      }

      id = R.id.aiVirtualHumanTitle;
      ImageView aiVirtualHumanTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualHumanTitle == null) {
        break missingId;
      }

      id = R.id.effectViewButtonGo;
      HYEffectView effectViewButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (effectViewButtonGo == null) {
        break missingId;
      }

      id = R.id.effectViewCover;
      HYEffectView effectViewCover = ViewBindings.findChildViewById(rootView, id);
      if (effectViewCover == null) {
        break missingId;
      }

      id = R.id.ivVirtualHumanBtnGo;
      ImageView ivVirtualHumanBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualHumanBtnGo == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. Casting rootView to ConstraintLayout
      // throws ClassCastException if the layout root is some other class.
      AiFragmentVirtualHumanBinding tmpBinding = new AiFragmentVirtualHumanBinding((ConstraintLayout) rootView,
          aiBottomSpace, aiCardPager, aiContentGroup, aiLoadingGroup, aiProgress, aiProgressLayout,
          aiProgressTip, aiReloadLayout, aiReloadView, aiVirtualHumanBg, aiVirtualHumanButton,
          aiVirtualHumanContent, aiVirtualHumanTitle, effectViewButtonGo, effectViewCover,
          ivVirtualHumanBtnGo);
      MethodTracer.o(39473);
      return tmpBinding;
    }
    // getResourceName converts the failing id into its full resource name so the exception message
    // shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // MethodTracer.o is called before the throw, so the trace opened at entry is closed on this
    // path as well.
    MethodTracer.o(39473);
    throw e;
  }
}
