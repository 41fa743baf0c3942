/*
 * Binds the fun gift item layout, whose coin icon, charm, image, name, price and selection
 * background are inflated directly into a parent the caller supplies. inflate attaches the layout
 * to that parent and then runs bind on the parent itself, so the parent becomes the binding's root
 * and the children are found beneath it. bind throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemFunGiftBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate passes the parent ViewGroup to bind as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final IconFontTextView coinIcon;

  @NonNull
  public final TextView giftCharm;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final View giftSelectBackground;

  public LiveItemFunGiftBinding(@NonNull View rootView, @NonNull IconFontTextView coinIcon,
      @NonNull TextView giftCharm, @NonNull ImageView giftImage, @NonNull TextView giftName,
      @NonNull TextView giftPrice, @NonNull View giftSelectBackground) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.giftCharm = giftCharm;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftSelectBackground = giftSelectBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root directly, with no tracer calls, unlike inflate and bind.
    return rootView;
  }

  @NonNull
  public static LiveItemFunGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(71573);
    // Rejects a null parent before inflating anything, closing the trace before it throws
    // NullPointerException("parent").
    if (parent == null) {
      NullPointerException nullPointException = new NullPointerException("parent");
      MethodTracer.exit(71573);
      throw nullPointException;
    }
    // Because parent is non-null, this two-argument inflate attaches the layout to parent. Its
    // return value, which is parent, is not needed.
    inflater.inflate(R.layout.live_item_fun_gift, parent);
    // Binds against parent, not a newly created view. getRoot will return parent, and the lookups
    // search all of parent's descendants.
    LiveItemFunGiftBinding b = bind(parent);
    MethodTracer.exit(71573);
    return b;
  }

  @NonNull
  public static LiveItemFunGiftBinding bind(@NonNull View rootView) {
    MethodTracer.enter(71574);
    String missingId;
    // missingId is set before each lookup, so a break reports the first view not found. If
    // coinIcon and giftCharm resolve but gift_image does not, the message ends with "giftImage".
    missingId: {
      missingId = "coinIcon";
      IconFontTextView coinIcon = rootView.findViewById(R.id.coin_icon);
      if (coinIcon == null) {
        break missingId;
      }

      missingId = "giftCharm";
      TextView giftCharm = rootView.findViewById(R.id.gift_charm);
      if (giftCharm == null) {
        break missingId;
      }

      missingId = "giftImage";
      ImageView giftImage = rootView.findViewById(R.id.gift_image);
      if (giftImage == null) {
        break missingId;
      }

      missingId = "giftName";
      TextView giftName = rootView.findViewById(R.id.gift_name);
      if (giftName == null) {
        break missingId;
      }

      missingId = "giftPrice";
      TextView giftPrice = rootView.findViewById(R.id.gift_price);
      if (giftPrice == null) {
        break missingId;
      }

      missingId = "giftSelectBackground";
      View giftSelectBackground = rootView.findViewById(R.id.gift_select_background);
      if (giftSelectBackground == null) {
        break missingId;
      }

      // No cast is needed because rootView is already typed as View.
      LiveItemFunGiftBinding viewBinding = new LiveItemFunGiftBinding(rootView, coinIcon,
          giftCharm, giftImage, giftName, giftPrice, giftSelectBackground);
      MethodTracer.exit(71574);
      return viewBinding;
    }
    // Thrown after the tracer exit so that the enter and exit pair is balanced on failure too.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(71574);
    throw nullPointException;
  }
}
