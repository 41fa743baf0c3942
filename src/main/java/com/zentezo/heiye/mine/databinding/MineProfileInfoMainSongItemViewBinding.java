/*
 * Holds typed references to one song row, whose root view must be a RelativeLayout with an index
 * text and a name text. inflate always inflates the layout detached, adds it to parent only on
 * request, and then binds the new root. bind resolves the two children in order, casts the root,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;

/**
 * mine_profile_info_main_song_item_view.xml 生成的ViewBinding类
 */

public final class MineProfileInfoMainSongItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FontTextView songIndex;

  @NonNull
  public final TextView songName;
  public MineProfileInfoMainSongItemViewBinding(@NonNull RelativeLayout rootView,

      @NonNull FontTextView songIndex, @NonNull TextView songName) {
    this.rootView = rootView;
    this.songIndex = songIndex;
    this.songName = songName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Goes through getRootView, so the result is the RelativeLayout that bind received.
    MethodTracer.i(29147);
    RelativeLayout rootView = getRootView();
    MethodTracer.o(29147);
    return rootView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params. When attachToParent is
   * true, the view is added explicitly, and parent must then be non-null.
   */
  @NonNull
  public static MineProfileInfoMainSongItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(29145);
    View root = inflater.inflate(R.layout.mine_profile_info_main_song_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MineProfileInfoMainSongItemViewBinding viewBinding = bind(root);
    MethodTracer.o(29145);
    return viewBinding;
  }

  public static MineProfileInfoMainSongItemViewBinding bind(View rootView) {
    MethodTracer.i(29146);
    int id;
    // id is set before each lookup, so if tvSongName is missing, the index lookup has already
    // succeeded and the message names the tvSongName id.
    missingId: {
      id = R.id.tvSongIndex;
      FontTextView songIndex = ViewBindings.findChildViewById(rootView, id);
      if (songIndex == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout causes a
      // ClassCastException here instead of the missing-view exception.
      MineProfileInfoMainSongItemViewBinding viewBinding = new MineProfileInfoMainSongItemViewBinding((RelativeLayout) rootView,
         songIndex, songName);
      MethodTracer.o(29146);
      return viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(29146);
    throw e;
  }
}
