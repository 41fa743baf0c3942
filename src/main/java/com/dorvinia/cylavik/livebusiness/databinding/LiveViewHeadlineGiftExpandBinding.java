/*
 * Binds the expanded headline-gift card, under a LinearLayout root: sender and receiver names, the
 * gift icon and count, a people count and an inner row. Calls flow from inflate(inflater) to the
 * three-argument inflate, which inflates without attaching, adds the root to parent on request and
 * passes it to bind. bind resolves six ids in a set order and either returns a full binding or
 * throws for the first one missing.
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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHeadlineGiftExpandBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of any other type ends in ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countPeople;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Looked up like the others, so if the root carries headline_gift_expand_view, this field and
   * rootView refer to one view.
   */
  @NonNull
  public final LinearLayout headlineGiftExpandView;

  @NonNull
  public final TextView receiveUsername;

  @NonNull
  public final TextView sendUsername;

  public LiveViewHeadlineGiftExpandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countPeople, @NonNull TextView giftCount, @NonNull ImageView giftIcon,
      @NonNull LinearLayout headlineGiftExpandView, @NonNull TextView receiveUsername,
      @NonNull TextView sendUsername) {
    this.rootView = rootView;
    this.countPeople = countPeople;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.headlineGiftExpandView = headlineGiftExpandView;
    this.receiveUsername = receiveUsername;
    this.sendUsername = sendUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewHeadlineGiftExpandBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(110786);
    // Delegates with a null parent and attachToParent false, so this path never reaches the branch
    // that calls parent.addView.
    LiveViewHeadlineGiftExpandBinding s = inflate(inflater, null, false);
    MethodTracer.exit(110786);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(110787);
    // The false flag makes inflate return the layout root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.live_view_headline_gift_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHeadlineGiftExpandBinding s = bind(root);
    MethodTracer.exit(110787);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftExpandBinding bind(@NonNull View rootView) {
    MethodTracer.enter(110788);
    // Holds the field name of the lookup in progress. With giftIcon missing, countPeople and
    // giftCount succeed first, and the exception message ends in "giftIcon".
    String missingId;
    missingId: {
      missingId = "countPeople";
      TextView countPeople = rootView.findViewById(R.id.count_people);
      if (countPeople == null) {
        break missingId;
      }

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

      missingId = "headlineGiftExpandView";
      LinearLayout headlineGiftExpandView = rootView.findViewById(R.id.headline_gift_expand_view);
      if (headlineGiftExpandView == null) {
        break missingId;
      }

      missingId = "receiveUsername";
      TextView receiveUsername = rootView.findViewById(R.id.receive_username);
      if (receiveUsername == null) {
        break missingId;
      }

      missingId = "sendUsername";
      TextView sendUsername = rootView.findViewById(R.id.send_username);
      if (sendUsername == null) {
        break missingId;
      }

      // Runs only after all six lookups returned views; each is passed in declaration order.
      LiveViewHeadlineGiftExpandBinding s = new LiveViewHeadlineGiftExpandBinding((LinearLayout) rootView,
          countPeople, giftCount, giftIcon, headlineGiftExpandView, receiveUsername, sendUsername
          );
      MethodTracer.exit(110788);
      return s;
    }
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(110788);
    throw s;
  }
}
