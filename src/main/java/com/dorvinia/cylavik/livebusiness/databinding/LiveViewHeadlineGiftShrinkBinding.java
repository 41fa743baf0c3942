/*
 * Binds the collapsed headline-gift row, under a LinearLayout root: the sender's avatar as a
 * CircleImageView, the gift icon and count, and an inner row. Inflation goes from the one-argument
 * inflate through the three-argument one, which inflates detached, adds the root to parent on
 * request and calls bind. bind resolves four ids in order and returns a binding only when all of
 * them are found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHeadlineGiftShrinkBinding implements ViewBinding {
  /**
   * Taken from bind's argument by a cast; any root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout headlineGiftShrinkView;

  /**
   * Found with findViewById like the rest, so the view with send_user_avatar must be a
   * CircleImageView, or the implicit cast on assignment fails.
   */
  @NonNull
  public final CircleImageView sendUserAvatar;

  public LiveViewHeadlineGiftShrinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCount, @NonNull ImageView giftIcon,
      @NonNull LinearLayout headlineGiftShrinkView, @NonNull CircleImageView sendUserAvatar) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.headlineGiftShrinkView = headlineGiftShrinkView;
    this.sendUserAvatar = sendUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewHeadlineGiftShrinkBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(81671);
    LiveViewHeadlineGiftShrinkBinding s = inflate(inflater, null, false);
    MethodTracer.exit(81671);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftShrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(81672);
    // Inflating with attachToRoot false returns the layout root itself, which bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.live_view_headline_gift_shrink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHeadlineGiftShrinkBinding s = bind(root);
    MethodTracer.exit(81672);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftShrinkBinding bind(@NonNull View rootView) {
    MethodTracer.enter(81673);
    // Set to each field name before its lookup. If only sendUserAvatar is missing, the first three
    // lookups succeed and the message ends in "sendUserAvatar".
    String missingId;
    missingId: {
      missingId = "giftCount";
      TextView giftCount = rootView.findViewById(R.id.gift_count);
      if (giftCount == null) {
        break missingId;
      }

      missingId = "giftIcon";
      ImageView giftIcon = rootView.findViewById(R.id.gift_icon);
      if (giftIcon == null) {
        break missingId;
      }

      missingId = "headlineGiftShrinkView";
      LinearLayout headlineGiftShrinkView = rootView.findViewById(R.id.headline_gift_shrink_view);
      if (headlineGiftShrinkView == null) {
        break missingId;
      }

      missingId = "sendUserAvatar";
      CircleImageView sendUserAvatar = rootView.findViewById(R.id.send_user_avatar);
      if (sendUserAvatar == null) {
        break missingId;
      }

      LiveViewHeadlineGiftShrinkBinding s = new LiveViewHeadlineGiftShrinkBinding((LinearLayout) rootView,
          giftCount, giftIcon, headlineGiftShrinkView, sendUserAvatar);
      MethodTracer.exit(81673);
      return s;
    }
    // Reached only through a break, so missingId is always assigned here.
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(81673);
    throw s;
  }
}
