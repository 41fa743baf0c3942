/*
 * Binds the fragment's two label lists to the list_game and list_platform views and wires the
 * apply button to onApplyButtonClick. The button view is kept so that unbind can remove its
 * listener. Unbind then nulls both list fields and the kept view, and a second unbind throws.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

public class ApplyPlayGameRoomFragment_ViewBinding implements Unbinder {
  private ApplyPlayGameRoomFragment target;

  private View applyButtonView;

  @UiThread
  public ApplyPlayGameRoomFragment_ViewBinding(final ApplyPlayGameRoomFragment target,
      View source) {
    this.target = target;

    View view;
    target.gameList = Utils.findRequiredViewAsType(source, R.id.list_game, "field 'gameList'", RecyclerView.class);
    target.platFromList = Utils.findRequiredViewAsType(source, R.id.list_platform, "field 'platFromList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onApplyButtonClick'");
    applyButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so a quick double tap runs onApplyButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPlayGameRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameList = null;
    target.platFromList = null;

    // Removing the listener stops the button from calling back into the target after unbind.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
