/*
 * Exposes a LiveHomeTopAreaItemView as a binding root. No code in this class assigns the public
 * rootView field.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.mvvm.ui.LiveHomeTopAreaItemView;

public final class HomeLiveTopAreaBinding implements ViewBinding {
  @NonNull
  public LiveHomeTopAreaItemView rootView;

  /**
   * Delegates to getRootView between matching MethodTracer calls and widens the typed root to
   * View.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120104);
    LiveHomeTopAreaItemView t = this.getRootView();
    MethodTracer.exit(120104);
    return t;
  }

  @NonNull
  public LiveHomeTopAreaItemView getRootView() {
    return rootView;
  }
}
