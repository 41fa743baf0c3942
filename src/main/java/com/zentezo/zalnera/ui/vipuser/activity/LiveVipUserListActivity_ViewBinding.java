/*
 * Binds the VIP user list activity's views by ID onto its fields and sends taps on the root
 * container to onClose, which finishes the screen. Every lookup is required and throws when an ID
 * is missing or the type differs. The root view is held only so unbind can remove its listener,
 * and unbind clears every bound field.
 */
package com.zentezo.zalnera.ui.vipuser.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.ui.vipuser.widgets.LiveVipUserListVipOpenPanelView;

public class LiveVipUserListActivity_ViewBinding implements Unbinder {
  private LiveVipUserListActivity target;

  private View closeClickView;

  @UiThread
  public LiveVipUserListActivity_ViewBinding(LiveVipUserListActivity target) {
    // Searches from the window's decor view, so the content layout must already be set for its IDs
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVipUserListActivity_ViewBinding(final LiveVipUserListActivity target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.vip_user_list_content_ll, "field 'mContentLayout'", LinearLayout.class);
    // The root serves as both viewContainer and the close target, so one lookup feeds both and its
    // error text names both.
    View view = Utils.findRequiredView(source, R.id.vip_user_list_root, "field 'viewContainer' and method 'onClose'");
    target.viewContainer = Utils.castView(view, R.id.vip_user_list_root, "field 'viewContainer'", FrameLayout.class);
    closeClickView = view;
    // Debounced so a quick double tap on the backdrop calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.vipUsersTitle = Utils.findRequiredViewAsType(source, R.id.vip_user_list_title, "field 'vipUsersTitle'", TextView.class);
    target.vipUserRv = Utils.findRequiredViewAsType(source, R.id.vip_user_list_rl, "field 'vipUserRv'", RecyclerView.class);
    target.nullDateView = Utils.findRequiredViewAsType(source, R.id.vip_user_list_null_data_fl, "field 'nullDateView'", FrameLayout.class);
    target.openPanelView = Utils.findRequiredViewAsType(source, R.id.vip_user_list_my_vip, "field 'openPanelView'", LiveVipUserListVipOpenPanelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVipUserListActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.viewContainer = null;
    target.vipUsersTitle = null;
    target.vipUserRv = null;
    target.nullDateView = null;
    target.openPanelView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
