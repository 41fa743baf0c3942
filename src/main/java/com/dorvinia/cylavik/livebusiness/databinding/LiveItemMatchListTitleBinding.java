/*
 * Binds the match list title item layout: a ConstraintLayout root with an inner LinearLayout, a
 * title text and filter and history texts. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by ID in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing view. getRoot, inflate and bind each
 * bracket their work with a MethodTracer enter and exit pair.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemMatchListTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView matchTitles;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHistory;

  /**
   * Assigns the references as given. It does no lookups or checks of its own.
   */
  public LiveItemMatchListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView matchTitles,
      @NonNull TextView tvFilter, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.matchTitles = matchTitles;
    this.tvFilter = tvFilter;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(111321);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.exit(111321);
    return constraintLayout;
  }

  @NonNull
  public static LiveItemMatchListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(111318);
    // Delegates without a parent or attachment, so the root comes back detached.
    LiveItemMatchListTitleBinding b = inflate(inflater, null, false);
    MethodTracer.exit(111318);
    return b;
  }

  @NonNull
  public static LiveItemMatchListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(111319);
    // Uses attachToRoot false so that the new root, not parent, is returned and bound. Attaching
    // happens with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_match_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveItemMatchListTitleBinding b = bind(root);
    MethodTracer.exit(111319);
    return b;
  }

  @NonNull
  public static LiveItemMatchListTitleBinding bind(@NonNull View rootView) {
    MethodTracer.enter(111320);
    String missingId;
    // Each lookup first records its name, so a break reports the first view not found. If
    // tv_filter is absent, the message ends with "tvFilter" and tv_history is not looked up.
    missingId: {
      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "matchTitles";
      TextView matchTitles = rootView.findViewById(R.id.match_Titles);
      if (matchTitles == null) {
        break missingId;
      }

      missingId = "tvFilter";
      TextView tvFilter = rootView.findViewById(R.id.tv_filter);
      if (tvFilter == null) {
        break missingId;
      }

      missingId = "tvHistory";
      TextView tvHistory = rootView.findViewById(R.id.tv_history);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      LiveItemMatchListTitleBinding viewBinding = new LiveItemMatchListTitleBinding(
          (ConstraintLayout) rootView, linearLayout, matchTitles, tvFilter, tvHistory);
      MethodTracer.exit(111320);
      return viewBinding;
    }
    // Built before, and thrown after, the tracer exit, so the trace pair is closed on failure too.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(111320);
    throw nullPointException;
  }
}
