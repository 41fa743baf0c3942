/*
 * Connects JoinPlayGameRoomFragment to its layout. The constructor looks up the avatar, nickname,
 * tip and apply-button views under the given root, stores them in the fragment's fields, and wires
 * the apply button to onApplyClickAction through a DebouncingOnClickListener. unbind reverses this
 * once, nulling the fields and detaching the listener; a second call throws IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinPlayGameRoomFragment_ViewBinding implements Unbinder {
  private JoinPlayGameRoomFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's btnApply field
   * has been cleared.
   */
  private View btnApplyView;

  @UiThread
  public JoinPlayGameRoomFragment_ViewBinding(final JoinPlayGameRoomFragment target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.cv_join_avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.cv_join_nickname, "field 'nickname'", TextView.class);
    target.tvJoinTip = Utils.findRequiredViewAsType(source, R.id.cv_join_tip, "field 'tvJoinTip'", TextView.class);
    // The button is looked up once and used for both the field and the click listener. A missing
    // view makes the required lookup throw, naming both the field and the method in the message.
    View view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onApplyClickAction'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPlayGameRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.avatar = null;
    target.nickname = null;
    target.tvJoinTip = null;
    target.btnApply = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
