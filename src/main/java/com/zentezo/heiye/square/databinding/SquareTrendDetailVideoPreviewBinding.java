/*
 * Exposes a public, non-final HYVideoPlayView field as the root of a view binding, so the player
 * view itself is the root. getRoot returns it through getVideoPlayView inside a MethodTracer entry
 * and exit pair.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.video.ui.widget.HYVideoPlayView;

public final class SquareTrendDetailVideoPreviewBinding implements ViewBinding {
  @NonNull
  public HYVideoPlayView videoPlayView;

  @NonNull
  public HYVideoPlayView getVideoPlayView() {
    return videoPlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(38170);
    HYVideoPlayView root = getVideoPlayView();
    MethodTracer.o(38170);
    return root;
  }

}
