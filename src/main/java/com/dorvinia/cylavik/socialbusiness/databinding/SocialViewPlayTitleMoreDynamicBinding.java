/*
 * Binds the title-with-more layout, exposing its LinearLayout root, two nested LinearLayouts found
 * under the ids more and player_title_more, and a title TextView. inflate builds the tree without
 * attaching it, optionally adds it to a parent, then calls bind. bind resolves the three ids in
 * order and throws a NullPointerException naming the first absent one. Each method wraps its work
 * in MethodTracer enter and exit calls under one number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for R.layout.social_view_play_title_more_dynamic
 */
@SuppressWarnings("all")
public final class SocialViewPlayTitleMoreDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both more and playerTitleMore are cast to LinearLayout in bind, so another class at either id
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout playerTitleMore;

  @NonNull
  public final TextView tvTitle;

  public SocialViewPlayTitleMoreDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout more, @NonNull LinearLayout playerTitleMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.more = more;
    this.playerTitleMore = playerTitleMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(113840);
    LinearLayout root = rootView;
    MethodTracer.exit(113840);
    return root;
  }

  @NonNull
  public static SocialViewPlayTitleMoreDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(113837);
    // Uses a null parent and no attaching, so the result has no parent-derived layout params.
    SocialViewPlayTitleMoreDynamicBinding bin = inflate(inflater, null, false);
    MethodTracer.exit(113837);
    return bin;
  }

  @NonNull
  public static SocialViewPlayTitleMoreDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(113838);
    // false keeps the return value the layout root, not the parent.
    View root = inflater.inflate(R.layout.social_view_play_title_more_dynamic, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then needs a non-null parent.
      parent.addView(root);
    }
    SocialViewPlayTitleMoreDynamicBinding view = bind(root);
    MethodTracer.exit(113838);
    return view;
  }

  @NonNull
  public static SocialViewPlayTitleMoreDynamicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(113839);
    String missingId;
    // missingId names each view just before its lookup. If more resolves but player_title_more
    // does not, the message ends in playerTitleMore, and tv_title is never searched.
    missingId: {
      missingId = "more";
      LinearLayout more = (LinearLayout) rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "playerTitleMore";
      LinearLayout playerTitleMore = (LinearLayout) rootView.findViewById(R.id.player_title_more);
      if (playerTitleMore == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. rootView must be a LinearLayout.
      SocialViewPlayTitleMoreDynamicBinding binding = new SocialViewPlayTitleMoreDynamicBinding((LinearLayout) rootView, more,
          playerTitleMore, tvTitle);
      MethodTracer.exit(113839);
      return binding;
    }
    // Exit is recorded before the throw, matching the success path.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(113839);
    throw exception;
  }
}
