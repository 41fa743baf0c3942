/*
 * Binds the views of the live_view_chat_room_notice layout, whose root must be a FrameLayout.
 * inflate builds the layout without attaching it, adds it to parent only when attachToParent is
 * true, and passes the new root to bind. bind looks up five children by id, stopping at the first
 * absent one and throwing a NullPointerException that names it. Otherwise it returns a binding
 * that holds the root cast to FrameLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewChatRoomNoticeBinding implements ViewBinding {
  public final FrameLayout root;

  public final FrameLayout flMark;

  public final FrameLayout iconEdit;

  public final ImageView ivMark;

  public final TextView tvContent;

  public final TextView tvSeeAll;

  public LiveViewChatRoomNoticeBinding(FrameLayout root, FrameLayout flMark,
      FrameLayout iconEdit, ImageView ivMark, TextView tvContent,
      TextView tvSeeAll) {
    this.root = root;
    this.flMark = flMark;
    this.iconEdit = iconEdit;
    this.ivMark = ivMark;
    this.tvContent = tvContent;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View to meet the ViewBinding interface.
    MethodTracer.i(19109);
    FrameLayout rootLayout = getRootLayout();
    MethodTracer.o(19109);
    return rootLayout;
  }

  public FrameLayout getRootLayout() {
    return root;
  }

  public static LiveViewChatRoomNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19107);
    // parent may be null only when attachToParent is false, since true leads to addView on it.
    // bind runs on the inflated root, not on parent.
    View root = inflater.inflate(R.layout.live_view_chat_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewChatRoomNoticeBinding binding = LiveViewChatRoomNoticeBinding.bind(root);
    MethodTracer.o(19107);
    return binding;
  }

  public static LiveViewChatRoomNoticeBinding bind(View rootView) {
    MethodTracer.i(19108);
    // On the first missing child view, break out with its id.
    int id;
    // Checks run in the order flMark, iconEdit, ivMark, tvContent, tvSeeAll, so if both ivMark and
    // tvSeeAll are absent, only ivMark is reported.
    missingId: {
      id = R.id.flMark;
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      FrameLayout iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. The FrameLayout cast comes last, so a
      // wrongly typed root raises ClassCastException instead of the missing-view exception.
      LiveViewChatRoomNoticeBinding binding = new LiveViewChatRoomNoticeBinding((FrameLayout) rootView, flMark,
          iconEdit, ivMark, tvContent, tvSeeAll);
      MethodTracer.o(19108);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19108);
    throw exception;
  }
}
