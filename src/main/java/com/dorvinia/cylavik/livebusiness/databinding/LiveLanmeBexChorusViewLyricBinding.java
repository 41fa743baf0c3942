/*
 * Binds a lyric layout, made of a lyric list and a text view, to the parent it is inflated into.
 * inflate adds the layout's content directly into parent and then binds parent itself, so getRoot
 * returns the caller's container rather than a new view. bind requires both children and throws a
 * NullPointerException naming the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.ktv.lyric.ui.widget.HYKTVLyricListView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexChorusViewLyricBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HYKTVLyricListView lyricListView;

  @NonNull
  public final TextView lyricText;

  public LiveLanmeBexChorusViewLyricBinding(@NonNull View rootView,
      @NonNull HYKTVLyricListView lyricListView, @NonNull TextView lyricText) {
    this.rootView = rootView;
    this.lyricListView = lyricListView;
    this.lyricText = lyricText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLanmeBexChorusViewLyricBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(18796);
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here,
    // before inflation, with a NullPointerException whose message is "parent".
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18796);
      throw e;
    } else {
      // Attaching to parent makes the inflated views parent's children, which is why bind is then
      // given parent as the root.
      inflater.inflate(R.layout.live_room_seating_chorus_view_lyric, parent);
      LiveLanmeBexChorusViewLyricBinding binding = bind(parent);
      MethodTracer.o(18796);
      return binding;
    }
  }

  @NonNull
  public static LiveLanmeBexChorusViewLyricBinding bind(@NonNull View rootView) {
    MethodTracer.i(18797);
    String missingId;
    NullPointerException e;
    int id;
    id = R.id.lyricListView;
    HYKTVLyricListView lyricListView = ViewBindings.findChildViewById(rootView, id);
    if (lyricListView == null) {
      missingId = rootView.getResources().getResourceName(id);
      e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.o(18797);
      throw e;
    }

    id = R.id.tvSongName;
    // The lyricText field holds the view with id tvSongName. It is looked up only after
    // lyricListView, so when both are absent the message names lyricListView.
    TextView lyricText = ViewBindings.findChildViewById(rootView, id);
    if (lyricText == null) {
      missingId = rootView.getResources().getResourceName(id);
      e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.o(18797);
      throw e;
    }

    LiveLanmeBexChorusViewLyricBinding binding = new LiveLanmeBexChorusViewLyricBinding(rootView, lyricListView, lyricText);
    MethodTracer.o(18797);
    return binding;
  }
}
