/*
 * Binds the home video button layout, which has a play icon ImageView and a tips TextView. inflate
 * inflates the layout directly into a required parent and then calls bind on that parent, so the
 * parent becomes the binding's root. bind looks up both views by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class UserViewHomeVideoButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final TextView videoTips;

  public UserViewHomeVideoButtonBinding(@NonNull View rootView,
      @NonNull ImageView videoPlayIcon, @NonNull TextView videoTips) {
    this.rootView = rootView;
    this.videoPlayIcon = videoPlayIcon;
    this.videoTips = videoTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewHomeVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull  ViewGroup parent) {
    MethodTracer.start(112560);
    // The explicit check turns a null parent into a NullPointerException with the message parent,
    // ending the trace first so the start call stays paired.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(112560);
      throw e;
    }
    // With a non-null root the two-argument inflate attaches the new views to parent, and bind
    // then searches parent's descendants for the two ids.
    inflater.inflate(R.layout.user_view_home_video_button, parent);
    UserViewHomeVideoButtonBinding userViewHomeVideoButtonBinding = bind(parent);
    MethodTracer.end(112560);
    return userViewHomeVideoButtonBinding;
  }

  @NonNull
  public static UserViewHomeVideoButtonBinding bind(@NonNull View rootView) {
    MethodTracer.start(112561);
    int id;
    missingId: {
      id = R.id.iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView videoTips = ViewBindings.findChildViewById(rootView, id);
      if (videoTips == null) {
        break missingId;
      }

      UserViewHomeVideoButtonBinding binding =   new UserViewHomeVideoButtonBinding(
          rootView, videoPlayIcon, videoTips);
      MethodTracer.end(112561);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(112561);
    throw e;
  }
}
