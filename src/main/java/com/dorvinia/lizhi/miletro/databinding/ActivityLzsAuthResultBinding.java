/*
 * Turns the activity_lzs_auth_result layout into a typed holder for its root ConstraintLayout and
 * nine child views. Both inflate overloads lead to bind(View), which looks up every child by id
 * and passes them to the constructor. A lookup that finds nothing makes bind throw instead of
 * returning a partial holder. Each public static method and getRoot opens a MethodTracer section
 * with i and closes it with the same number through o before each return or throw.
 */
package com.dorvinia.lizhi.miletro.databinding;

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
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

public final class ActivityLzsAuthResultBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clErrorLayout;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvResult;

  public ActivityLzsAuthResultBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView btnNext, @NonNull ConstraintLayout clErrorLayout,
      @NonNull IconFontTextView ivBack, @NonNull ImageView ivResult,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titlebarName,
      @NonNull TextView tvErrorReason, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.background = background;
    this.btnNext = btnNext;
    this.clErrorLayout = clErrorLayout;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.titleLayout = titleLayout;
    this.titlebarName = titlebarName;
    this.tvErrorReason = tvErrorReason;
    this.tvResult = tvResult;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(58779);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(58779);
    return constraintLayout;
  }

  @NonNull
  public static ActivityLzsAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(58776);
    // Passing a null parent means the inflated root gets no layout params from a parent; the
    // caller must supply them when it adds the root to a container.
    ActivityLzsAuthResultBinding activityLzsAuthResultBinding = inflate(inflater, null, false);
    MethodTracer.o(58776);
    return activityLzsAuthResultBinding;
  }

  @NonNull
  public static ActivityLzsAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58777);
    // The parent goes to the inflater with attach set to false, so the root's layout attributes
    // are resolved against the parent without attaching it; the addView below attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.activity_lzs_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All field lookup and the missing-view check happen in bind, so both inflate paths fail the
    // same way when the layout lacks a view.
    ActivityLzsAuthResultBinding activityLzsAuthResultBinding = bind(root);
    MethodTracer.o(58777);
    return activityLzsAuthResultBinding;
  }

  @NonNull
  public static ActivityLzsAuthResultBinding bind(@NonNull View rootView) {
    MethodTracer.i(58778);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. Lookups follow the ids in alphabetical order, and the
    // first missing one is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_error_layout;
      ConstraintLayout clErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (clErrorLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_name;
      TextView titlebarName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarName == null) {
        break missingId;
      }

      id = R.id.tv_error_reason;
      TextView tvErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every @NonNull field gets a real
      // reference.
      ActivityLzsAuthResultBinding activityLzsAuthResultBinding = new ActivityLzsAuthResultBinding((ConstraintLayout) rootView,
          background, btnNext, clErrorLayout, ivBack, ivResult, titleLayout, titlebarName,
          tvErrorReason, tvResult);
      MethodTracer.o(58778);
      return activityLzsAuthResultBinding;
    }
    // Turns the numeric id into its resource name for the error message; for example, a missing
    // tv_result reports its full resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace section before throwing so the section opened at entry is also closed on
    // this path.
    MethodTracer.o(58778);
    throw e;
  }
}
