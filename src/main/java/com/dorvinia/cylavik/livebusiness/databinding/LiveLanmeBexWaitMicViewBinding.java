/*
 * Binding for the wait-mic view. inflate appends the layout's views to a parent, and bind then
 * fetches the three required children (tvSubTitle, tvTitle and viewMicBackground), throwing on the
 * first one it cannot find. Fields are set once in the constructor and never change.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvinia.cylavik.livebusiness.R;

/**
 * Binding of live_lanme_bex_wait_mic_view (a merge layout): rootView is the parent passed to
 * inflate, and the views are looked up among its children.
 */
public final class LiveLanmeBexWaitMicViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMicBackground;

  public LiveLanmeBexWaitMicViewBinding(@NonNull View rootView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View viewMicBackground) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewMicBackground = viewMicBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLanmeBexWaitMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced for Java callers, so this explicit check makes the error name the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.live_lanme_bex_wait_mic_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveLanmeBexWaitMicViewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw after the labelled block can name the missing
    // view; e.g. if tvSubTitle is found but tvTitle is not, it reports the tvTitle id.
    int id;
    missingId: {
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewMicBackground;
      View viewMicBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMicBackground == null) {
        break missingId;
      }

      return new LiveLanmeBexWaitMicViewBinding(rootView, tvSubTitle, tvTitle, viewMicBackground);
    }
    // Only parent's children are searched, so an earlier child of parent with one of these ids
    // would shadow the newly inflated view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
