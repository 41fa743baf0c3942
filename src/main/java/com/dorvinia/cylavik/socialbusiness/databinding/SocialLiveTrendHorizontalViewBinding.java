/*
 * Binds the social_live_trend_horizontal_view layout, a ConstraintLayout root with a RecyclerView
 * and a TextView, into a holder with typed fields. inflate builds the tree, attaches it only on
 * request, and passes the root to bind. bind finds both children by id or throws
 * NullPointerException naming the first missing one. getRoot, inflate and bind pair MethodTracer.i
 * with MethodTracer.o on the same number before each exit.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialLiveTrendHorizontalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMineFollow;

  public SocialLiveTrendHorizontalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMineFollow) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMineFollow = tvMineFollow;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23717);
    ConstraintLayout root = getRootView();
    MethodTracer.o(23717);
    return root;
  }

  @NonNull
  public static SocialLiveTrendHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23715);
    // false keeps the inflated root as the result; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.social_live_trend_horizontal_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialLiveTrendHorizontalViewBinding binding = bind(root);
    MethodTracer.o(23715);
    return binding;
  }

  @NonNull
  public static SocialLiveTrendHorizontalViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(23716);
    int id;
    // Any missing child view leaves the block so its resource name can be reported.
    missingId: {
      id = R.id.recyclerView;
      // Null when no such id exists under rootView; id stays set so the error path can name it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMineFollow;
      TextView tvMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFollow == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      SocialLiveTrendHorizontalViewBinding binding = new SocialLiveTrendHorizontalViewBinding((ConstraintLayout) rootView, recyclerView, tvMineFollow);
      MethodTracer.o(23716);
      return binding;
    }

    String missingId = rootView.getResources().getResourceName(id);

    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23716);
    throw exception;
  }
}
