/*
 * Binds a song area layout, made of a song choice button and a chorus lyric view, to the container
 * it is inflated into. inflate requires a non-null parent, adds the layout's views to it, and
 * binds that parent, so the binding's root is the caller's container. bind looks up the button
 * first and then the lyric view, throwing a NullPointerException with the resource name of the
 * first one not found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusLyricView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingChoiceSongButtonView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexChorusViewSongAreaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveLanmeBexSingChoiceSongButtonView choiceSongButtonView;

  @NonNull
  public final LiveLanmeBexChorusLyricView chorusLyricView;

  public LiveLanmeBexChorusViewSongAreaBinding(@NonNull View rootView,
      @NonNull LiveLanmeBexSingChoiceSongButtonView choiceSongButtonView,
      @NonNull LiveLanmeBexChorusLyricView chorusLyricView) {
    this.rootView = rootView;
    this.choiceSongButtonView = choiceSongButtonView;
    this.chorusLyricView = chorusLyricView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLanmeBexChorusViewSongAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(18798);
    // A null parent fails here with the message "parent", because the @NonNull annotation alone
    // does not stop a null at run time.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18798);
      throw e;
    } else {
      inflater.inflate(R.layout.live_room_seating_chorus_view_song_area, parent);
      // parent is bound, not the inflated result, because inflating with a parent attaches the new
      // views beneath it.
      LiveLanmeBexChorusViewSongAreaBinding binding = bind(parent);
      MethodTracer.o(18798);
      return binding;
    }
  }

  @NonNull
  public static LiveLanmeBexChorusViewSongAreaBinding bind(@NonNull View rootView) {
    MethodTracer.i(18799);
    String missingId;
    NullPointerException e;
    int id;
    id = R.id.choiceSongButtonView;
    LiveLanmeBexSingChoiceSongButtonView choiceSongButtonView = ViewBindings.findChildViewById(rootView, id);
    if (choiceSongButtonView == null) {
      // getResourceName turns the numeric id into its full resource name for the message; for
      // example, when the button is absent the name ends in id/choiceSongButtonView.
      missingId = rootView.getResources().getResourceName(id);
      e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.o(18799);
      throw e;
    }

    id = R.id.chorusLyricView;
    LiveLanmeBexChorusLyricView chorusLyricView = ViewBindings.findChildViewById(rootView, id);
    if (chorusLyricView == null) {
      missingId = rootView.getResources().getResourceName(id);
      e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.o(18799);
      throw e;
    }

    LiveLanmeBexChorusViewSongAreaBinding binding = new LiveLanmeBexChorusViewSongAreaBinding(rootView, choiceSongButtonView, chorusLyricView);
    MethodTracer.o(18799);
    return binding;
  }
}
