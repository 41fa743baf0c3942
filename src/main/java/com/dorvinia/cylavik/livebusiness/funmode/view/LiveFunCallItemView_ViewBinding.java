/*
 * Wires LiveFunCallItemView to its layout: each annotated field gets the child view with the
 * matching id, and taps on the avatar and up-mic views are routed to the target's click handlers.
 * unbind undoes both by clearing the fields and detaching the two click listeners.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunCallItemView_ViewBinding implements Unbinder {
  private LiveFunCallItemView target;

  /**
   * Kept so that unbind can remove the click listener from the same view later.
   */
  private View avatarView;

  private View upMicView;

  /**
   * Uses the target itself as the root to search, which fits a view whose children were inflated
   * into it.
   */
  @UiThread
  public LiveFunCallItemView_ViewBinding(LiveFunCallItemView target) {
    this(target, target);
  }

  @UiThread
  public LiveFunCallItemView_ViewBinding(final LiveFunCallItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description string, so a layout missing this child fails at bind time rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.call_item_avatar, "field 'mAvatar' and method 'onItemAvatarClick'");
    target.mAvatar = Utils.castView(view, R.id.call_item_avatar, "field 'mAvatar'", RoundedImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemAvatarClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.call_item_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUpMic, "field 'tvUpMic' and method 'onConnectChangedClick'");
    target.tvUpMic = Utils.castView(view, R.id.tvUpMic, "field 'tvUpMic'", TextView.class);
    upMicView = view;
    // DebouncingOnClickListener drops further taps until the current one has been processed;
    // castParam then checks that the clicked view is a TextView before onConnectChangedClick is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectChangedClick(Utils.castParam(p0, "doClick", 0, "onConnectChangedClick", 0, TextView.class));
      }
    });
    target.mLlUserAge = Utils.findRequiredViewAsType(source, R.id.llUserAge, "field 'mLlUserAge'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.mIconGender = Utils.findRequiredViewAsType(source, R.id.iconGender, "field 'mIconGender'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFunCallItemView target = this.target;
    // A second unbind call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.tvUpMic = null;
    target.mLlUserAge = null;
    target.tvAge = null;
    target.mIconGender = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    upMicView.setOnClickListener(null);
    upMicView = null;
  }
}
