/*
 * Holds typed references to the six child views of the room service user item layout, plus its
 * LinearLayout root. Both inflate overloads lead into bind, which resolves the children by id in
 * declaration order and throws a NullPointerException naming the first one missing. getRoot and
 * each static method wrap their work in MethodTracer start and end calls with a number per method,
 * and close the trace on every exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 跟 live_view_room_service_item_user 布局绑定的对象。
 * 
 */
public final class LiveViewRoomServiceItemUserBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout by the cast there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final FrameLayout holderView;

  @NonNull
  public final ImageView seatSelectedImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ShapeTvTextView seatView;

  @NonNull
  public final ShapeTvTextView strokeView;

  public LiveViewRoomServiceItemUserBinding(@NonNull LinearLayout rootView,
                                            @NonNull CircleImageView avatarImage, @NonNull FrameLayout holderView,
                                            @NonNull ImageView seatSelectedImage, @NonNull LinearLayout avatarLayout,
                                            @NonNull ShapeTvTextView seatView, @NonNull ShapeTvTextView strokeView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.holderView = holderView;
    this.seatSelectedImage = seatSelectedImage;
    this.avatarLayout = avatarLayout;
    this.seatView = seatView;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.start(99114);
    LinearLayout linearLayout = rootView;
    MethodTracer.end(99114);
    return linearLayout;
  }

  @NonNull
  public static LiveViewRoomServiceItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.start(99111);
    // Passes a null parent and no attaching, which leaves placement to the caller.
    LiveViewRoomServiceItemUserBinding bind = inflate(inflater, null, false);
    MethodTracer.end(99111);
    return bind;
  }

  @NonNull
  public static LiveViewRoomServiceItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.start(99112);
    // With attachToRoot false, the inflater returns the item's own root. The parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.live_view_room_service_item_user, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewRoomServiceItemUserBinding bind = bind(root);
    MethodTracer.end(99112);
    return bind;
  }

  @NonNull
  public static LiveViewRoomServiceItemUserBinding bind(@NonNull View rootView) {
    MethodTracer.start(99113);
    // The name of the first view that cannot be found goes into the exception.
    String missingId;
    // Example: if the seat-selected image is missing, the avatar and holder lookups succeed and
    // missingId becomes ivSeatSelectedView. The break then skips the remaining three lookups, and
    // the exception message ends with that name.
    missingId: {
      missingId = "cvAvatarImageView";
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(R.id.cv_avatar_image_view);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "flUserHolderView";
      FrameLayout holderView = (FrameLayout) rootView.findViewById(R.id.fl_user_holder_view);
      if (holderView == null) {
        break missingId;
      }

      missingId = "ivSeatSelectedView";
      ImageView seatSelectedImage = (ImageView) rootView.findViewById(R.id.iv_seat_selected_view);
      if (seatSelectedImage == null) {
        break missingId;
      }

      missingId = "ivUserAvatarLayout";
      LinearLayout avatarLayout = (LinearLayout) rootView.findViewById(R.id.iv_user_avatar_layout);
      if (avatarLayout == null) {
        break missingId;
      }

      missingId = "shapeTvSeatView";
      ShapeTvTextView seatView = (ShapeTvTextView) rootView.findViewById(R.id.shape_tv_seat_view);
      if (seatView == null) {
        break missingId;
      }

      missingId = "shapeTvStrokeView";
      ShapeTvTextView strokeView = (ShapeTvTextView) rootView.findViewById(R.id.shape_tv_stroke_view);
      if (strokeView == null) {
        break missingId;
      }

      // Only reached after all six views were found. The cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      LiveViewRoomServiceItemUserBinding bind = new LiveViewRoomServiceItemUserBinding((LinearLayout) rootView,
          avatarImage, holderView, seatSelectedImage, avatarLayout, seatView, strokeView);
      MethodTracer.end(99113);
      return bind;
    }
    // The tracer end comes before the throw, so the failure exit is traced like the success one.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(99113);
    throw e;
  }
}
