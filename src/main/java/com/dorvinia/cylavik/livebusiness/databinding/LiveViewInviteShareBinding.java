/*
 * Holds the share panel's root LinearLayout and its five ImageViews, each found by id. inflate
 * builds the layout and passes the root to bind. bind looks up the five children in a fixed order,
 * then either returns a new binding or throws. Each method that calls MethodTracer.i calls
 * MethodTracer.o with the same number before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewInviteShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView mLiveShareCopy;

  @NonNull
  public final ImageView mLiveShareQQ;

  @NonNull
  public final ImageView mLiveShareQQZone;

  @NonNull
  public final ImageView mLiveShareWeChat;

  @NonNull
  public final ImageView mLiveShareWePyq;

  /**
   * Stores the six views as given, with no lookup or null check, so only bind confirms that they
   * exist.
   */
  public LiveViewInviteShareBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView mLiveShareCopy, @NonNull ImageView mLiveShareQQ,
      @NonNull ImageView mLiveShareQQZone, @NonNull ImageView mLiveShareWeChat,
      @NonNull ImageView mLiveShareWePyq) {
    this.rootLayout = rootLayout;
    this.mLiveShareCopy = mLiveShareCopy;
    this.mLiveShareQQ = mLiveShareQQ;
    this.mLiveShareQQZone = mLiveShareQQZone;
    this.mLiveShareWeChat = mLiveShareWeChat;
    this.mLiveShareWePyq = mLiveShareWePyq;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19229);
    LinearLayout root = getRootLayout();
    MethodTracer.o(19229);
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LiveViewInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19227);
    // Inflating with attach set to false still lets parent supply layout params, and the root is
    // added by hand only when asked. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.live_view_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewInviteShareBinding instance = bind(root);
    MethodTracer.o(19227);
    return instance;
  }

  @NonNull
  public static LiveViewInviteShareBinding bind(@NonNull View rootView) {
    MethodTracer.i(19228);

    // id holds the id being looked up, so when a lookup fails and breaks out of the block, it
    // still names the missing view.
    int id = 0;
    ImageView mLiveShareCopy = null;
    ImageView mLiveShareQQ = null;
    ImageView mLiveShareQQZone = null;
    ImageView mLiveShareWeChat = null;
    ImageView mLiveShareWePyq = null;
    // Checks run in field order and stop at the first miss. If the copy icon is found but
    // mLiveShareQQ is not, id is R.id.mLiveShareQQ and the message names that resource.
    missingId: {
      id = R.id.mLiveShareCopy;
      mLiveShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (mLiveShareCopy == null) {
        break missingId;
      }

      id = R.id.mLiveShareQQ;
      mLiveShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (mLiveShareQQ == null) {
        break missingId;
      }

      id = R.id.mLiveShareQQZone;
      mLiveShareQQZone = ViewBindings.findChildViewById(rootView, id);
      if (mLiveShareQQZone == null) {
        break missingId;
      }

      id = R.id.mLiveShareWeChat;
      mLiveShareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (mLiveShareWeChat == null) {
        break missingId;
      }

      id = R.id.mLiveShareWePyq;
      mLiveShareWePyq = ViewBindings.findChildViewById(rootView, id);
      if (mLiveShareWePyq == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all five
      // children were found.
      LiveViewInviteShareBinding liveViewInviteShareBinding = new LiveViewInviteShareBinding((LinearLayout) rootView,
          mLiveShareCopy, mLiveShareQQ, mLiveShareQQZone, mLiveShareWeChat, mLiveShareWePyq);
      MethodTracer.o(19228);
      return liveViewInviteShareBinding;
    }

    // missing resource IDs
    String resourceName = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    // The trace is closed before the throw, so the failing exit is recorded too.
    MethodTracer.o(19228);
    throw e;
  }
}
