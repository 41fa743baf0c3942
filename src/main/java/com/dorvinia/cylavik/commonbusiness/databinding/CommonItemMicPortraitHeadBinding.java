/*
 * Exposes a BasicFeedSettlingCircleImageView as the root through a public mutable field. getRoot
 * widens it to View, or returns null if it was never assigned, and brackets the read with
 * MethodTracer.i and MethodTracer.o using one number.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView;

/**
 * 上麦观众头像小头像
 */
public final class CommonItemMicPortraitHeadBinding implements ViewBinding {
  public BasicFeedSettlingCircleImageView rootView;

  public BasicFeedSettlingCircleImageView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45826);
    BasicFeedSettlingCircleImageView basicFeedSettlingCircleImageView = getRootView();
    MethodTracer.o(45826);
    return basicFeedSettlingCircleImageView;
  }
}
