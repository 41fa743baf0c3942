/*
 * Contract for custom views: supply a layout resource id and an init step that takes the usual
 * context, attribute set and style arguments.
 */
package com.zentezo.hy.basic.temp.live.listener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;

 /**
   * 所有自定义 View 的基类接口（ 包括显示型的 ViewGroup，及自定义基于显示类的交互 View ）
   */
  public interface ICustomLayout {
      @LayoutRes
      int getLayoutId();

      void init(Context context, AttributeSet attrs, int defStyle);
  }
