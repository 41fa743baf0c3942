/*
 * Binds the live_activity_dating_operation layout to typed fields for its title image, its
 * mutual-selection view and six text views. inflate builds the tree and passes the root to bind.
 * bind casts the root, looks up ten children in a fixed order and stops at the first missing one.
 * A full match builds the binding, whose final fields are set once in the constructor. A miss
 * throws a NullPointerException naming that id. Tracer numbers 17657 to 17660 bracket the static
 * and root methods, and o runs before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.dating.ui.widget.MiteViaMutualSelectionView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveActivityDatingOperationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, obtained by casting the root and not by id.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ImageView ivOperationTitle;

  @NonNull
  public final LinearLayout llMutualSelectionTitle;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final MiteViaMutualSelectionView msMutualSelection;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentFinish;

  @NonNull
  public final TextView tvDelayed;

  @NonNull
  public final TextView tvOneClickPlay;

  @NonNull
  public final TextView tvOneClickPublish;

  @NonNull
  public final TextView tvToNext;

  public LiveActivityDatingOperationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull ImageView ivOperationTitle,
      @NonNull LinearLayout llMutualSelectionTitle, @NonNull LinearLayout llRootView,
      @NonNull MiteViaMutualSelectionView msMutualSelection, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrentFinish, @NonNull TextView tvDelayed,
      @NonNull TextView tvOneClickPlay, @NonNull TextView tvOneClickPublish,
      @NonNull TextView tvToNext) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivOperationTitle = ivOperationTitle;
    this.llMutualSelectionTitle = llMutualSelectionTitle;
    this.llRootView = llRootView;
    this.msMutualSelection = msMutualSelection;
    this.tvCancel = tvCancel;
    this.tvCurrentFinish = tvCurrentFinish;
    this.tvDelayed = tvDelayed;
    this.tvOneClickPlay = tvOneClickPlay;
    this.tvOneClickPublish = tvOneClickPublish;
    this.tvToNext = tvToNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17660);
    // Exposes the FrameLayout as a plain View for the interface; getRootView keeps the concrete
    // type.
    FrameLayout root = getRootView();
    MethodTracer.o(17660);
    return root;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LiveActivityDatingOperationBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17657);
    // A null parent with attach false gives a detached root without parent layout params.
    LiveActivityDatingOperationBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.o(17657);
    return tmpVal;
  }

  @NonNull
  public static LiveActivityDatingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17658);
    // Inflation never attaches by itself; when attachToParent is true the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_activity_dating_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveActivityDatingOperationBinding tmpVal = bind(root);
    MethodTracer.o(17658);
    return tmpVal;
  }

  @NonNull
  public static LiveActivityDatingOperationBinding bind(@NonNull View rootView) {
    MethodTracer.i(17659);
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the id search starts; the cast object serves as both rootView and
    // rootContainer.
    FrameLayout rootContainer = (FrameLayout) rootView;

    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // A break exits here with id naming the failed lookup, reaching the error path; success
    // returns inside the block.
    missingId: {
      id = R.id.ivOperationTitle;
      // Looks only among the root's descendants, returning null when the id is absent.
      ImageView ivOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationTitle == null) {
        break missingId;
      }

      id = R.id.llMutualSelectionTitle;
      LinearLayout llMutualSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMutualSelectionTitle == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.msMutualSelection;
      // findChildViewById is generic, so this assignment casts to MiteViaMutualSelectionView; a
      // view of another class under that id throws ClassCastException instead of breaking.
      MiteViaMutualSelectionView msMutualSelection = ViewBindings.findChildViewById(rootView, id);
      if (msMutualSelection == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCurrentFinish;
      TextView tvCurrentFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFinish == null) {
        break missingId;
      }

      id = R.id.tvDelayed;
      TextView tvDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayed == null) {
        break missingId;
      }

      id = R.id.tvOneClickPlay;
      TextView tvOneClickPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickPlay == null) {
        break missingId;
      }

      id = R.id.tvOneClickPublish;
      TextView tvOneClickPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickPublish == null) {
        break missingId;
      }

      id = R.id.tvToNext;
      TextView tvToNext = ViewBindings.findChildViewById(rootView, id);
      if (tvToNext == null) {
        break missingId;
      }

      // Argument order must match the constructor; the six TextViews share a type, so misordering
      // would compile yet bind the wrong views.
      LiveActivityDatingOperationBinding tmpVal = new LiveActivityDatingOperationBinding((FrameLayout) rootView, rootContainer, ivOperationTitle, llMutualSelectionTitle, llRootView, msMutualSelection, tvCancel, tvCurrentFinish, tvDelayed, tvOneClickPlay, tvOneClickPublish, tvToNext);
      MethodTracer.o(17659);
      return tmpVal;
    }
    // Resolves the failing id to its package:id/entry name; for example, a missing tvToNext ends
    // the message with ":id/tvToNext".
    String missingId0 = rootView.getResources().getResourceName(id);
    NullPointerException tmpVal0 = new NullPointerException("Missing required view with ID: ".concat(missingId0));
    MethodTracer.o(17659);
    throw tmpVal0;
  }
}
