/*
 * Binds the live_activity_dating_vip_help layout to typed fields, with a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind performs fourteen id lookups in a
 * fixed order and builds the binding once all are found. If one is missing, it throws a
 * NullPointerException naming the first absent id. The children include a CircleImageView, a
 * LiveLizhiText, a nested ConstraintLayout and a plain View, each held in a final field set once
 * by the constructor. Tracer numbers 17661 to 17664 bracket the static and root methods, with o
 * called before each exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveActivityDatingVipHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civImage;

  /**
   * The root itself, cast to ConstraintLayout; unlike clRootView it is not found by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a different view from
   * rootContainer.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView ivAvatarWidget;

  @NonNull
  public final ImageView ivVipEntryTitle;

  @NonNull
  public final ImageView ivVipHelp;

  @NonNull
  public final LinearLayout llContribution;

  @NonNull
  public final LinearLayout llVipDescription;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContributionDesc01;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvSecondContributionValue;

  @NonNull
  public final TextView tvVipHelpDesc;

  @NonNull
  public final LiveLizhiText tvVipName;

  /**
   * Typed as plain View, so any view class at that id satisfies the lookup.
   */
  @NonNull
  public final View viewFlag;

  public LiveActivityDatingVipHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civImage, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout clRootView, @NonNull ImageView ivAvatarWidget,
      @NonNull ImageView ivVipEntryTitle, @NonNull ImageView ivVipHelp,
      @NonNull LinearLayout llContribution, @NonNull LinearLayout llVipDescription,
      @NonNull TextView tvConfirm, @NonNull TextView tvContributionDesc01,
      @NonNull TextView tvContributionValue, @NonNull TextView tvSecondContributionValue,
      @NonNull TextView tvVipHelpDesc, @NonNull LiveLizhiText tvVipName, @NonNull View viewFlag) {
    this.rootView = rootView;
    this.civImage = civImage;
    this.rootContainer = rootContainer;
    this.clRootView = clRootView;
    this.ivAvatarWidget = ivAvatarWidget;
    this.ivVipEntryTitle = ivVipEntryTitle;
    this.ivVipHelp = ivVipHelp;
    this.llContribution = llContribution;
    this.llVipDescription = llVipDescription;
    this.tvConfirm = tvConfirm;
    this.tvContributionDesc01 = tvContributionDesc01;
    this.tvContributionValue = tvContributionValue;
    this.tvSecondContributionValue = tvSecondContributionValue;
    this.tvVipHelpDesc = tvVipHelpDesc;
    this.tvVipName = tvVipName;
    this.viewFlag = viewFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17664);
    // Returns the ConstraintLayout as a View for the interface; getRootView keeps the concrete
    // type.
    ConstraintLayout root = getRootView();
    MethodTracer.o(17664);
    return root;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LiveActivityDatingVipHelpBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17661);
    // Inflates detached and without parent layout params.
    LiveActivityDatingVipHelpBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.o(17661);
    return tmpVal;
  }

  @NonNull
  public static LiveActivityDatingVipHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17662);
    // Attach is always false here; attachToParent true then adds the root manually and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_activity_dating_vip_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveActivityDatingVipHelpBinding tmpVal = bind(root);
    MethodTracer.o(17662);
    return tmpVal;
  }

  @NonNull
  public static LiveActivityDatingVipHelpBinding bind(@NonNull View rootView) {
    MethodTracer.i(17663);
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each break leaves this block with id naming the failed lookup and falls through to the error
    // path; success returns inside.
    missingId: {
      id = R.id.civImage;
      // The first lookup happens before the root cast, so a missing civImage is reported even when
      // the root has another type.
      CircleImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only after civImage is found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.ivAvatarWidget;
      ImageView ivAvatarWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarWidget == null) {
        break missingId;
      }

      id = R.id.ivVipEntryTitle;
      ImageView ivVipEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipEntryTitle == null) {
        break missingId;
      }

      id = R.id.ivVipHelp;
      ImageView ivVipHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHelp == null) {
        break missingId;
      }

      id = R.id.llContribution;
      LinearLayout llContribution = ViewBindings.findChildViewById(rootView, id);
      if (llContribution == null) {
        break missingId;
      }

      id = R.id.llVipDescription;
      LinearLayout llVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (llVipDescription == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContributionDesc01;
      TextView tvContributionDesc01 = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionDesc01 == null) {
        break missingId;
      }

      id = R.id.tvContributionValue;
      TextView tvContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tvSecondContributionValue;
      TextView tvSecondContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContributionValue == null) {
        break missingId;
      }

      id = R.id.tvVipHelpDesc;
      TextView tvVipHelpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHelpDesc == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      // The generic lookup casts to LiveLizhiText; a view of another class under this id throws
      // ClassCastException rather than breaking.
      LiveLizhiText tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.viewFlag;
      // No cast is needed here, so only absence can stop this lookup.
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the repeated ImageView, LinearLayout and
      // TextView types mean a swap still compiles.
      LiveActivityDatingVipHelpBinding tmpVal = new LiveActivityDatingVipHelpBinding((ConstraintLayout) rootView, civImage, rootContainer, clRootView, ivAvatarWidget, ivVipEntryTitle, ivVipHelp, llContribution, llVipDescription, tvConfirm, tvContributionDesc01, tvContributionValue, tvSecondContributionValue, tvVipHelpDesc, tvVipName, viewFlag);
      MethodTracer.o(17663);
      return tmpVal;
    }
    // Turns the failing id into its package:id/entry name; for example, a missing viewFlag yields
    // a message ending in ":id/viewFlag".
    String missingId0 = rootView.getResources().getResourceName(id);
    NullPointerException tmpVal0 = new NullPointerException("Missing required view with ID: ".concat(missingId0));
    MethodTracer.o(17663);
    throw tmpVal0;
  }
}
