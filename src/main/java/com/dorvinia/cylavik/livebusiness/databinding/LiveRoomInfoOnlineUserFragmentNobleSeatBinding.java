/*
 * Binds the noble seat fragment layout to typed fields. Its ConstraintLayout root holds a refresh
 * layout with a RecyclerView, empty and loading images, and noble texts and views. The
 * one-argument inflate calls the three-argument form with no parent; that form inflates
 * unattached, adds the root to the parent when asked, and passes the root to bind. bind checks the
 * twelve children in a fixed order and throws, naming the first missing id. Otherwise it casts the
 * root and builds the binding. Tracer entry and exit calls with the same number bracket each
 * method on every path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * A view Binding object generate from layout live_room_info_online_user_fragment_noble_seat.xml.
 */
public final class LiveRoomInfoOnlineUserFragmentNobleSeatBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind succeeds only for roots of that class.
   */
  public final ConstraintLayout rootView;

  public final ImageView ivEmptyIcon;

  public final ImageView ivLoadingView;

  /**
   * Found by id anywhere under the root, so it need not be a direct child of it, and the same
   * holds for every other field.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvOnlineUser;

  public final TextView tvEmptyTips;

  public final TextView tvNobleDes;

  public final TextView tvNobleTitle;

  public final TextView tvOpenNobleTips;

  public final View viewBtnOpenNoble;

  public final View viewNobleArea;

  public final View viewNobleIcon;

  public final View viewOpenNoble;

  /**
   * Assigns without checks; only bind guarantees that every field is non-null.
   */
  public LiveRoomInfoOnlineUserFragmentNobleSeatBinding(ConstraintLayout rootView,
      ImageView ivEmptyIcon,
      ImageView ivLoadingView, SmartRefreshLayout refreshLayout,
      RecyclerView rvOnlineUser, TextView tvEmptyTips,
      TextView tvNobleDes, TextView tvNobleTitle,
      TextView tvOpenNobleTips, View viewBtnOpenNoble,
      View viewNobleArea, View viewNobleIcon, View viewOpenNoble) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivLoadingView = ivLoadingView;
    this.refreshLayout = refreshLayout;
    this.rvOnlineUser = rvOnlineUser;
    this.tvEmptyTips = tvEmptyTips;
    this.tvNobleDes = tvNobleDes;
    this.tvNobleTitle = tvNobleTitle;
    this.tvOpenNobleTips = tvOpenNobleTips;
    this.viewBtnOpenNoble = viewBtnOpenNoble;
    this.viewNobleArea = viewNobleArea;
    this.viewNobleIcon = viewNobleIcon;
    this.viewOpenNoble = viewOpenNoble;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18289);
    ConstraintLayout layout = getRootLayout();
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18289);
    return layout;
  }

  public static LiveRoomInfoOnlineUserFragmentNobleSeatBinding inflate(
      LayoutInflater inflater) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18286);
    // With a null parent, the root's layout attributes are not turned into layout params at
    // inflate time, and nothing is attached.
    LiveRoomInfoOnlineUserFragmentNobleSeatBinding binding = inflate(inflater, null, false);
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18286);
    return binding;
  }

  public static LiveRoomInfoOnlineUserFragmentNobleSeatBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18287);
    // Inflating with attach set to false keeps the new root as the return value. Inflating
    // attached would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.live_room_info_online_user_fragment_noble_seat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding against the new root keeps lookups inside this layout, even when the parent has
    // other children.
    LiveRoomInfoOnlineUserFragmentNobleSeatBinding binding = bind(root);
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18287);
    return binding;
  }

  public static LiveRoomInfoOnlineUserFragmentNobleSeatBinding bind(View rootView) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18288);
    // The first missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id gets reported when several views are missing. It is
      // always the first one in this sequence, starting with ivEmptyIcon.
      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ivLoadingView;
      ImageView ivLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOnlineUser;
      RecyclerView rvOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUser == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tvNobleDes;
      TextView tvNobleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleDes == null) {
        break missingId;
      }

      id = R.id.tvNobleTitle;
      TextView tvNobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenNobleTips;
      TextView tvOpenNobleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNobleTips == null) {
        break missingId;
      }

      id = R.id.viewBtnOpenNoble;
      View viewBtnOpenNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnOpenNoble == null) {
        break missingId;
      }

      id = R.id.viewNobleArea;
      View viewNobleArea = ViewBindings.findChildViewById(rootView, id);
      if (viewNobleArea == null) {
        break missingId;
      }

      id = R.id.viewNobleIcon;
      View viewNobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewNobleIcon == null) {
        break missingId;
      }

      id = R.id.viewOpenNoble;
      View viewOpenNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenNoble == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a missing child is reported before
      // a wrong root type.
      LiveRoomInfoOnlineUserFragmentNobleSeatBinding binding = new LiveRoomInfoOnlineUserFragmentNobleSeatBinding((ConstraintLayout) rootView, ivEmptyIcon, ivLoadingView, refreshLayout, rvOnlineUser, tvEmptyTips, tvNobleDes, tvNobleTitle, tvOpenNobleTips, viewBtnOpenNoble, viewNobleArea, viewNobleIcon, viewOpenNoble);
      com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18288);
      return binding;
    }
    // For example, with viewNobleArea absent, nine lookups succeed and id holds
    // R.id.viewNobleArea. The message then reads "Missing required view with ID:" followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18288);
    throw nullPointerException;
  }
}
