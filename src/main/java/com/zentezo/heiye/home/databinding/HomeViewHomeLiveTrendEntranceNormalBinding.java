/*
 * Binds the third include of the live-trend entrance: a RelativeLayout root with a more icon, a
 * portrait image and one text view. HomeViewHomeLiveTrendEntranceBinding.bind calls bind here with
 * the included view, and bind returns a binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeViewHomeLiveTrendEntranceNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled by bind with the same view as rootLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FontTextView iconMore;

  @NonNull
  public final RoundedImageView ivUserPortrait;

  @NonNull
  public final TextView tvFollowDes;

  public HomeViewHomeLiveTrendEntranceNormalBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout containerLayout,
      @NonNull FontTextView iconMore, @NonNull RoundedImageView ivUserPortrait,
      @NonNull TextView tvFollowDes) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.iconMore = iconMore;
    this.ivUserPortrait = ivUserPortrait;
    this.tvFollowDes = tvFollowDes;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33272);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(33272);
    return relativeLayout;
  }

  @NonNull
  public static HomeViewHomeLiveTrendEntranceNormalBinding bind(@NonNull View rootView) {
    MethodTracer.i(33271);
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // ahead of any missing-view error.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Order is iconMore, ivUserPortrait, tvFollowDes; if iconMore and tvFollowDes are both
      // absent, the message names iconMore.
      id = R.id.iconMore;
      FontTextView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ivUserPortrait;
      RoundedImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tvFollowDes;
      TextView tvFollowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDes == null) {
        break missingId;
      }

      HomeViewHomeLiveTrendEntranceNormalBinding binding = new HomeViewHomeLiveTrendEntranceNormalBinding((RelativeLayout) rootView,
          containerLayout, iconMore, ivUserPortrait, tvFollowDes);
      MethodTracer.o(33271);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33271);
    throw e;
  }
}
