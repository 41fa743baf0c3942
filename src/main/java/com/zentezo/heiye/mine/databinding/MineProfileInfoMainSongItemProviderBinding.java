/*
 * Wraps a single song item view that is assigned from outside, since nothing here creates or looks
 * it up. getRoot returns whatever the public songItemView field holds when it is called.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.info.ui.adapter.widget.MineProfileInfoMainSongItemView;

/**
 * 音乐单个 item 的容器
 */
public final class MineProfileInfoMainSongItemProviderBinding implements ViewBinding {
  public MineProfileInfoMainSongItemView songItemView;

  public MineProfileInfoMainSongItemView getSongItemView() {
    return songItemView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    MethodTracer.i(29143);
    MineProfileInfoMainSongItemView songItemView = getSongItemView();
    MethodTracer.o(29143);
    return songItemView;
  }
}
