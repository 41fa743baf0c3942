/*
 * Turns the live_dialog_live_room_theme layout into a typed holder for eight child views under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind; bind can also be
 * called directly on a tree that already exists. bind resolves every child by id in a fixed order
 * and returns the holder only if none is missing; otherwise it throws with the first missing id's
 * resource name. Each traced method pairs MethodTracer.i and MethodTracer.o with a single number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 直播间主题
 */
public final class LiveDialogLiveRoomThemeBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout; getRoot hands out the same object typed
   * as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView1;

  @NonNull
  public final View bgView2;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held only as a plain View; bind takes whatever view carries R.id.view without checking its
   * subclass.
   */
  @NonNull
  public final View view;

  /**
   * bind supplies the arguments in this order, so changing the parameter list here requires the
   * matching change at the constructor call in bind.
   */
  public LiveDialogLiveRoomThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView1, @NonNull View bgView2, @NonNull ScrollView svContent,
      @NonNull TextView tvContent, @NonNull TextView tvEdit, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17810);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(17810);
    return layout;
  }

  /**
   * Delegates with a null parent and attachment off, so the root's layout params are not built
   * from any container.
   */
  @NonNull
  public static LiveDialogLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17807);
    LiveDialogLiveRoomThemeBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17807);
    return binding;
  }

  /**
   * The inflater never attaches by itself, and attachment is done afterwards with addView. If
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LiveDialogLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17808);
    View root = inflater.inflate(R.layout.live_dialog_live_room_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveDialogLiveRoomThemeBinding binding = bind(root);
    MethodTracer.o(17808);
    return binding;
  }

  /**
   * The root is cast to ConstraintLayout only after all eight lookups succeed, so a tree with a
   * different root type gets past the lookups and then fails on the cast.
   */
  @NonNull
  public static LiveDialogLiveRoomThemeBinding bind(@NonNull View rootView) {
    MethodTracer.i(17809);
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example of the ordering: if both bgView2 and tvTitle are missing, the loop breaks at
      // bgView2, so only that id is reported.
      id = R.id.bgView1;
      View bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.bgView2;
      View bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every local here is non-null at this point, since each null result left the block earlier.
      LiveDialogLiveRoomThemeBinding binding = new LiveDialogLiveRoomThemeBinding((ConstraintLayout) rootView,
          bgView1, bgView2, svContent, tvContent, tvEdit, tvSure, tvTitle, view);
      MethodTracer.o(17809);
      return binding;
    }
    // Reached only through a break, so id names the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17809);
    throw e;
  }
}
