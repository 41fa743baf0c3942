/*
 * Binds the fragment's recyclerView field to the list_accept_users view and sets the field back to
 * null on unbind. findRequiredViewAsType throws if that view is missing or is of another type.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

public class AcceptPlayGameRoomFragment_ViewBinding implements Unbinder {
  private AcceptPlayGameRoomFragment target;

  @UiThread
  public AcceptPlayGameRoomFragment_ViewBinding(AcceptPlayGameRoomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_accept_users, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptPlayGameRoomFragment target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
