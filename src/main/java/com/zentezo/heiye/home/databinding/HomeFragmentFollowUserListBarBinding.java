/*
 * Binds the home_fragment_follow_user_list_bar layout, rooted in a LinearLayout, to a list
 * container, a mask view, a RecyclerView and two title TextViews. inflate turns the layout into a
 * view and hands it to bind. bind looks up each child by id in field order and constructs the
 * binding only when all five are present. A missing child ends the lookup with a
 * NullPointerException whose message carries that field's name. Every static method and getRoot
 * are bracketed by MethodTracer enter and exit calls with a shared number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeFragmentFollowUserListBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listLayout;

  /**
   * Typed as plain View, so any widget carrying the maskView id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  /**
   * No adapter or layout manager is set here; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvTrendTitle;

  public HomeFragmentFollowUserListBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout listLayout, @NonNull View maskView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFollowTitle,
      @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.tvFollowTitle = tvFollowTitle;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(88686);
    LinearLayout it = rootView;
    MethodTracer.exit(88686);
    return it;
  }

  @NonNull
  public static HomeFragmentFollowUserListBarBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(88683);
    // Passes a null parent and false, giving an unattached root.
    HomeFragmentFollowUserListBarBinding it = inflate(inflater, null, false);
    MethodTracer.exit(88683);
    return it;
  }

  @NonNull
  public static HomeFragmentFollowUserListBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(88684);
    // Inflation itself never attaches, and addView below is reached only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_follow_user_list_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeFragmentFollowUserListBarBinding it = bind(root);
    MethodTracer.exit(88684);
    return it;
  }

  @NonNull
  public static HomeFragmentFollowUserListBarBinding bind(@NonNull View rootView) {
    MethodTracer.enter(88685);
    // Each missing view breaks out with its name for the error message.
    String missingId;
    missingId: {
      // Field order fixes check order; if listLayout is present but both title views are missing,
      // the error names tvFollowTitle.
      missingId = "listLayout";
      RelativeLayout listLayout = rootView.findViewById(R.id.listLayout);
      if (listLayout == null) {
        break missingId;
      }

      missingId = "maskView";
      View maskView = rootView.findViewById(R.id.maskView);
      if (maskView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvFollowTitle";
      // Ids here mix styles, snake_case tv_follow_title beside camelCase listLayout, while every
      // field and missingId string is camelCase.
      TextView tvFollowTitle = rootView.findViewById(R.id.tv_follow_title);
      if (tvFollowTitle == null) {
        break missingId;
      }

      missingId = "tvTrendTitle";
      TextView tvTrendTitle = rootView.findViewById(R.id.tv_trend_title);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's top element
      // changes type.
      HomeFragmentFollowUserListBarBinding rv = new HomeFragmentFollowUserListBarBinding((LinearLayout) rootView,
          listLayout, maskView, recyclerView, tvFollowTitle, tvTrendTitle);
      MethodTracer.exit(88685);
      return rv;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: " + missingId);
    // Exit precedes the throw so a failed bind still closes its trace entry.
    MethodTracer.exit(88685);
    throw e;
  }
}
