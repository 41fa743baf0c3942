/*
 * Holds typed references to the root and twenty child views of the
 * live_room_operation_sing_fragment_second_confrim_order layout: a balance view, a back icon, a
 * gift icon, text fields for gift, song, singer and prices, and several plain block views. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, then hand the
 * root to bind. bind checks each child by id in a fixed order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the missing view. Each method
 * brackets its work with MethodTracer.i and MethodTracer.o using one shared number per method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.CommonBalanceView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingFragmentSecondConfrimOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonBalanceView cbBalance;

  @NonNull
  public final IconFontTextView iftvBackIcon;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvOrderSong;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSingerTitle;

  @NonNull
  public final TextView tvSong;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackBlock;

  @NonNull
  public final View viewLogo;

  @NonNull
  public final View viewPriceBlock;

  @NonNull
  public final View viewSingerBlock;

  @NonNull
  public final View viewSongBlock;

  @NonNull
  public final View viewTitleBlock;

  public LiveRoomOperationSingFragmentSecondConfrimOrderBinding(
      @NonNull ConstraintLayout rootView, @NonNull CommonBalanceView cbBalance,
      @NonNull IconFontTextView iftvBackIcon, @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvGiftName, @NonNull TextView tvOrderSong, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvResultPrice, @NonNull TextView tvSinger, @NonNull TextView tvSingerTitle,
      @NonNull TextView tvSong, @NonNull TextView tvSongTitle, @NonNull TextView tvTitle,
      @NonNull View viewBackBlock, @NonNull View viewLogo, @NonNull View viewPriceBlock,
      @NonNull View viewSingerBlock, @NonNull View viewSongBlock, @NonNull View viewTitleBlock) {
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.iftvBackIcon = iftvBackIcon;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvOrderSong = tvOrderSong;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceTitle = tvPriceTitle;
    this.tvResultPrice = tvResultPrice;
    this.tvSinger = tvSinger;
    this.tvSingerTitle = tvSingerTitle;
    this.tvSong = tvSong;
    this.tvSongTitle = tvSongTitle;
    this.tvTitle = tvTitle;
    this.viewBackBlock = viewBackBlock;
    this.viewLogo = viewLogo;
    this.viewPriceBlock = viewPriceBlock;
    this.viewSingerBlock = viewSingerBlock;
    this.viewSongBlock = viewSongBlock;
    this.viewTitleBlock = viewTitleBlock;
  }

  /**
   * Returns the root typed as ConstraintLayout; getRoot returns the same object, typed as a plain
   * View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout between a matched MethodTracer.i and MethodTracer.o pair.
    MethodTracer.i(18535);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18535);
    return layout;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentSecondConfrimOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18532);
    // Inflates with no parent and no attaching, so the root is built without parent layout params.
    LiveRoomOperationSingFragmentSecondConfrimOrderBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18532);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentSecondConfrimOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18533);
    // Inflates with attachToRoot false whatever the flag says. The parent, if given, only supplies
    // layout params, and attaching happens below by hand. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.live_room_operation_sing_fragment_second_confrim_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationSingFragmentSecondConfrimOrderBinding binding = bind(root);
    MethodTracer.o(18533);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentSecondConfrimOrderBinding bind(@NonNull View rootView) {
    MethodTracer.i(18534);
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // The catch block below turns that id into a name.
    missingId: {
      // Lookups run in this fixed order, from cbBalance to viewTitleBlock. If both tvPrice and
      // tvSong were absent, the search would stop at tvPrice and report only that name.
      id = R.id.cbBalance;
      CommonBalanceView cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.iftvBackIcon;
      // The generic lookup result is cast to the declared type on assignment. A view that has this
      // id but a different class fails with ClassCastException instead of reaching the null break.
      IconFontTextView iftvBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (iftvBackIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvOrderSong;
      TextView tvOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSong == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvResultPrice;
      TextView tvResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPrice == null) {
        break missingId;
      }

      id = R.id.tvSinger;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tvSingerTitle;
      TextView tvSingerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerTitle == null) {
        break missingId;
      }

      id = R.id.tvSong;
      TextView tvSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.tvSongTitle;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackBlock;
      // The plain View fields such as viewBackBlock are checked only for presence; a view of any
      // class with this id is accepted.
      View viewBackBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBackBlock == null) {
        break missingId;
      }

      id = R.id.viewLogo;
      View viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      id = R.id.viewPriceBlock;
      View viewPriceBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBlock == null) {
        break missingId;
      }

      id = R.id.viewSingerBlock;
      View viewSingerBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewSingerBlock == null) {
        break missingId;
      }

      id = R.id.viewSongBlock;
      View viewSongBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewSongBlock == null) {
        break missingId;
      }

      id = R.id.viewTitleBlock;
      View viewTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBlock == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order exactly.
      LiveRoomOperationSingFragmentSecondConfrimOrderBinding binding = new LiveRoomOperationSingFragmentSecondConfrimOrderBinding((ConstraintLayout) rootView, cbBalance, iftvBackIcon,
          ivGiftIcon, tvGiftName, tvOrderSong, tvPrice, tvPriceDesc, tvPriceTitle, tvResultPrice,
          tvSinger, tvSingerTitle, tvSong, tvSongTitle, tvTitle, viewBackBlock, viewLogo,
          viewPriceBlock, viewSingerBlock, viewSongBlock, viewTitleBlock);
      MethodTracer.o(18534);
      return binding;
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit call comes before the throw, so this failing path is still paired with the
    // MethodTracer.i at the top.
    MethodTracer.o(18534);
    throw e;
  }
}
