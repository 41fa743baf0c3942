/*
 * Binds the three LiveBoxGiftCountItem views of live_box_gift_countinfo_layout. Here inflate
 * always inflates into a parent the caller supplies and then binds that parent itself, so the
 * binding's root is the caller's container, not a view created here. bind makes three lookups and
 * throws a NullPointerException naming the first missing view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountItem;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveBoxGiftCountinfoLayoutBinding implements ViewBinding {
  /**
   * A plain View because bind does no cast, so inflate can pass in a caller's ViewGroup of any
   * type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveBoxGiftCountItem boxGiftCountOne;

  @NonNull
  public final LiveBoxGiftCountItem boxGiftCountThree;

  @NonNull
  public final LiveBoxGiftCountItem boxGiftCountTwo;

  public LiveBoxGiftCountinfoLayoutBinding(@NonNull View rootView,
      @NonNull LiveBoxGiftCountItem boxGiftCountOne,
      @NonNull LiveBoxGiftCountItem boxGiftCountThree,
      @NonNull LiveBoxGiftCountItem boxGiftCountTwo) {
    this.rootView = rootView;
    this.boxGiftCountOne = boxGiftCountOne;
    this.boxGiftCountThree = boxGiftCountThree;
    this.boxGiftCountTwo = boxGiftCountTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBoxGiftCountinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(71654);
    // @NonNull is not enforced at runtime, so this check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.exit(71654);
      throw nullPointerException;
    }
    // With a non-null root, this two-argument inflate attaches the result to parent; the return
    // value is unused because bind searches parent, and parent's earlier children are searched
    // before the newly added views, so one of them carrying the same ID would be found first.
    inflater.inflate(R.layout.live_box_gift_countinfo_layout, parent);
    LiveBoxGiftCountinfoLayoutBinding binding = bind(parent);
    MethodTracer.exit(71654);
    return binding;
  }

  @NonNull
  public static LiveBoxGiftCountinfoLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(71655);
    // Each lookup records its name first, so a missing view can be reported by name.
    String missingId;
    // Lookups run in the order One, Three, Two; if boxGiftCountThree is missing, boxGiftCountTwo
    // is never looked up and the message names boxGiftCountThree.
    missingId: {
      missingId = "boxGiftCountOne";
      LiveBoxGiftCountItem boxGiftCountOne = rootView.findViewById(R.id.boxGiftCountOne);
      if (boxGiftCountOne == null) {
        break missingId;
      }

      missingId = "boxGiftCountThree";
      LiveBoxGiftCountItem boxGiftCountThree = rootView.findViewById(R.id.boxGiftCountThree);
      if (boxGiftCountThree == null) {
        break missingId;
      }

      missingId = "boxGiftCountTwo";
      LiveBoxGiftCountItem boxGiftCountTwo = rootView.findViewById(R.id.boxGiftCountTwo);
      if (boxGiftCountTwo == null) {
        break missingId;
      }

      LiveBoxGiftCountinfoLayoutBinding binding = new LiveBoxGiftCountinfoLayoutBinding(rootView,
          boxGiftCountOne, boxGiftCountThree, boxGiftCountTwo);
      MethodTracer.exit(71655);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(71655);
    throw nullPointerException;
  }
}
