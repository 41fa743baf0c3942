/*
 * Holds typed references to a RelativeLayout root and ten child views of the room service card
 * layout. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. getRoot and each static
 * method wrap their body in MethodTracer start and end calls with one number per method, and end
 * the trace before returning or throwing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 跟 live_view_room_service_item_card 布局绑定的对象。
 * 
 */
public final class LiveViewRoomServiceItemCardBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to RelativeLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView angleImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final LinearLayout discountPriceLayout;

  @NonNull
  public final FrameLayout picLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView discountCount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  public LiveViewRoomServiceItemCardBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView angleImage, @NonNull ImageView image, @NonNull SVGAImageView svgaImage,
                                            @NonNull LinearLayout discountPriceLayout, @NonNull FrameLayout picLayout,
                                            @NonNull TextView desc, @NonNull TextView discountCount, @NonNull TextView discountPrice,
                                            @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.angleImage = angleImage;
    this.image = image;
    this.svgaImage = svgaImage;
    this.discountPriceLayout = discountPriceLayout;
    this.picLayout = picLayout;
    this.desc = desc;
    this.discountCount = discountCount;
    this.discountPrice = discountPrice;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field unchanged; the tracer calls are the only extra work.
    MethodTracer.start(101376);
    RelativeLayout relativeLayout = rootView;
    MethodTracer.end(101376);
    return relativeLayout;
  }

  @NonNull
  public static LiveViewRoomServiceItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.start(101373);
    // Inflates with no parent, so the root is attached nowhere until the caller adds it.
    LiveViewRoomServiceItemCardBinding bind = inflate(inflater, null, false);
    MethodTracer.end(101373);
    return bind;
  }

  @NonNull
  public static LiveViewRoomServiceItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.start(101374);
    // attachToRoot is false here so that the inflater returns the card's own root rather than the
    // parent. A non-null parent only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.live_view_room_service_item_card, parent, false);
    // If this is true and parent is null, the addView call throws a NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewRoomServiceItemCardBinding bind = bind(root);
    MethodTracer.end(101374);
    return bind;
  }

  @NonNull
  public static LiveViewRoomServiceItemCardBinding bind(@NonNull View rootView) {
    MethodTracer.start(101375);
    // The name of the first view that cannot be found goes into the exception.
    String missingId;
    // Each lookup first stores its name in missingId, and a null result breaks out of this
    // labelled block to the throw. Example: if the picture frame is absent, the first four lookups
    // succeed, missingId is llRoomServicePic, the last five views are never looked up, and the
    // message ends with that name.
    missingId: {
      missingId = "ivRoomServiceAngle";
      ImageView angleImage = (ImageView) rootView.findViewById(R.id.iv_room_service_angle);
      if (angleImage == null) {
        break missingId;
      }

      missingId = "ivRoomServiceImage";
      ImageView image = (ImageView) rootView.findViewById(R.id.iv_room_service_image);
      if (image == null) {
        break missingId;
      }

      missingId = "ivRoomServiceSvga";
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(R.id.iv_room_service_svga);
      if (svgaImage == null) {
        break missingId;
      }

      missingId = "llRoomServiceDiscountPriceLayout";
      LinearLayout discountPriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_room_service_discount_price_layout);
      if (discountPriceLayout == null) {
        break missingId;
      }

      missingId = "llRoomServicePic";
      FrameLayout picLayout = (FrameLayout) rootView.findViewById(R.id.ll_room_service_pic);
      if (picLayout == null) {
        break missingId;
      }

      missingId = "tvRoomServiceDesc";
      TextView desc = (TextView) rootView.findViewById(R.id.tv_room_service_desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "tvRoomServiceDiscountCount";
      TextView discountCount = (TextView) rootView.findViewById(R.id.tv_room_service_discount_count);
      if (discountCount == null) {
        break missingId;
      }

      missingId = "tvRoomServiceDiscountPrice";
      TextView discountPrice = (TextView) rootView.findViewById(R.id.tv_room_service_discount_price);
      if (discountPrice == null) {
        break missingId;
      }

      missingId = "tvRoomServiceName";
      TextView name = (TextView) rootView.findViewById(R.id.tv_room_service_name);
      if (name == null) {
        break missingId;
      }

      missingId = "tvRoomServicePrice";
      TextView price = (TextView) rootView.findViewById(R.id.tv_room_service_price);
      if (price == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views. The cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      LiveViewRoomServiceItemCardBinding bind = new LiveViewRoomServiceItemCardBinding((RelativeLayout) rootView,
          angleImage, image, svgaImage, discountPriceLayout, picLayout, desc, discountCount, discountPrice, name,
          price);
      MethodTracer.end(101375);
      return bind;
    }
    // The tracer is ended before the throw so the failure path also closes what start opened.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(101375);
    throw e;
  }
}
