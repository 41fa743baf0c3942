/*
 * Inflates a single audience row layout and binds its ConstraintLayout root with an avatar, two
 * text views and a centre view. The inflate method passes the inflated root to bind. bind checks
 * the four ids in order and either builds the binding or throws a NullPointerException naming the
 * first missing one. Each method except getRootLayout is bracketed by MethodTracer.i/o calls with
 * its own number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomPendantLuckyBagItemAudienceBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The avatar type comes from the circleimageview library, so the layout must declare that exact
   * class for the lookup's inferred type to match.
   */
  public final CircleImageView civAvatar;

  public final AppCompatTextView tvCount;

  public final AppCompatTextView tvUserName;

  public final View viewCenterBlock;

  public LiveRoomPendantLuckyBagItemAudienceBinding(ConstraintLayout root,
      CircleImageView civAvatar, AppCompatTextView tvCount,
      AppCompatTextView tvUserName, View viewCenterBlock) {
    this.root = root;
    this.civAvatar = civAvatar;
    this.tvCount = tvCount;
    this.tvUserName = tvUserName;
    this.viewCenterBlock = viewCenterBlock;
  }

  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18721);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18721);
    return layout;
  }

  /**
   * The inflater receives parent only to create layout params; attachment happens below and only
   * on request.
   */
  public static LiveRoomPendantLuckyBagItemAudienceBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18719);
    View root = inflater.inflate(R.layout.live_room_pendant_lucky_bag_item_audience, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; a row built for a
    // list container would normally pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomPendantLuckyBagItemAudienceBinding binding = bind(root);
    MethodTracer.o(18719);
    return binding;
  }

  public static LiveRoomPendantLuckyBagItemAudienceBinding bind(View rootView) {
    MethodTracer.i(18720);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is civAvatar, tvCount, tvUserName, viewCenterBlock, and the first null ends
      // the block with id still set to that view.
      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewCenterBlock;
      View viewCenterBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBlock == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a ConstraintLayout for the
      // cast to succeed.
      LiveRoomPendantLuckyBagItemAudienceBinding binding = new LiveRoomPendantLuckyBagItemAudienceBinding((ConstraintLayout) rootView, civAvatar, tvCount,
          tvUserName, viewCenterBlock);
      MethodTracer.o(18720);
      return binding;
    }
    // The exception text carries the full resource name of the missing id, and the tracer pair is
    // closed before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18720);
    throw e;
  }
}
