/*
 * Binds one include of the live-trend entrance: a RelativeLayout root with a delete icon, a
 * portrait image and three text views. Its only factory is bind, which
 * HomeViewHomeLiveTrendEntranceBinding.bind calls with the included view it finds by id. bind
 * returns the binding once all five children are found, or throws a NullPointerException naming
 * the first missing id, with paired MethodTracer calls on both paths.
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

public final class HomeViewHomeLiveTrendEntranceLightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * bind passes the same view for this field and rootLayout, so the two refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FontTextView iconDelete;

  @NonNull
  public final RoundedImageView ivLightUserPortrait;

  @NonNull
  public final TextView tvLiveDes;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUnReadCount;

  public HomeViewHomeLiveTrendEntranceLightBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout containerLayout, @NonNull FontTextView iconDelete,
      @NonNull RoundedImageView ivLightUserPortrait, @NonNull TextView tvLiveDes,
      @NonNull TextView tvNickName, @NonNull TextView tvUnReadCount) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.iconDelete = iconDelete;
    this.ivLightUserPortrait = ivLightUserPortrait;
    this.tvLiveDes = tvLiveDes;
    this.tvNickName = tvNickName;
    this.tvUnReadCount = tvUnReadCount;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33264);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(33264);
    return relativeLayout;
  }

  @NonNull
  public static HomeViewHomeLiveTrendEntranceLightBinding bind(@NonNull View rootView) {
    MethodTracer.i(33263);
    int id;
    missingId: {
      // Unlike the parent binding, the cast happens before any lookup, so a root of another type
      // fails with a ClassCastException at once, before missing children are checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Checks run as iconDelete, ivLightUserPortrait, tvLiveDes, tvNickName, tvUnReadCount; with
      // tvLiveDes and tvUnReadCount both absent, the message names tvLiveDes.
      id = R.id.iconDelete;
      FontTextView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.ivLightUserPortrait;
      RoundedImageView ivLightUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivLightUserPortrait == null) {
        break missingId;
      }

      id = R.id.tvLiveDes;
      TextView tvLiveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDes == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUnReadCount;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      HomeViewHomeLiveTrendEntranceLightBinding binding = new HomeViewHomeLiveTrendEntranceLightBinding((RelativeLayout) rootView,
          containerLayout, iconDelete, ivLightUserPortrait, tvLiveDes, tvNickName, tvUnReadCount);
      MethodTracer.o(33263);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33263);
    throw e;
  }
}
