/*
 * Binds the stealth enter-room notice layout to a ConstraintLayout root, an icon image view and
 * title and content text views, all kept as final fields. Callers either inflate the layout, which
 * hands its root to bind, or call bind on a view that is already inflated. bind looks up each
 * child by id and builds the binding only when all three are found. Every method except the
 * constructor and getRootView opens and closes a tracer call with the same number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatMainStealthEnterRoomNoticeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public LiveRoomChatMainStealthEnterRoomNoticeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same ConstraintLayout as getRootView, widened to View as the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18095);
    ConstraintLayout root = getRootView();
    MethodTracer.o(18095);
    return root;
  }

  @NonNull
  public static LiveRoomChatMainStealthEnterRoomNoticeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18093);
    // Passing false makes inflate return the inflated root rather than parent, so bind receives
    // the layout's own root. parent still supplies layout params, and attaching is done by hand
    // below only when asked.
    View root = inflater.inflate(R.layout.live_room_chat_main_stealth_enter_room_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomChatMainStealthEnterRoomNoticeViewBinding binding = bind(root);
    MethodTracer.o(18093);
    return binding;
  }

  @NonNull
  public static LiveRoomChatMainStealthEnterRoomNoticeViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(18094);
    int id;
    // Children are looked up in the order ivIcon, tvContent, tvTitle, and the first null breaks
    // out with id still holding that child's id. For example, if tvContent is missing, the error
    // names tvContent and tvTitle is never searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      LiveRoomChatMainStealthEnterRoomNoticeViewBinding liveRoomChatMainStealthEnterRoomNoticeViewBinding =new LiveRoomChatMainStealthEnterRoomNoticeViewBinding((ConstraintLayout) rootView,
          ivIcon, tvContent, tvTitle);
      MethodTracer.o(18094);
      return liveRoomChatMainStealthEnterRoomNoticeViewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18094);
    throw localNullPointerException;
  }
}
