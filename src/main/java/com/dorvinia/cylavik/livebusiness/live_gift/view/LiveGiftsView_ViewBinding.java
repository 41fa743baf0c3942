/*
 * Connects LiveGiftsView's RecyclerView field to its view and disconnects it again. The
 * constructor finds R.id.live_list_view in the source view and assigns it, throwing if the view is
 * missing or of the wrong type. unbind nulls the field, and a second call throws
 * IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveGiftsView_ViewBinding implements Unbinder {
  public LiveGiftsView target;

  @UiThread
  public LiveGiftsView_ViewBinding(LiveGiftsView target) {
    // The target view itself serves as the hierarchy that is searched.
    this(target, target);
  }

  @UiThread
  public LiveGiftsView_ViewBinding(LiveGiftsView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(91992);
    LiveGiftsView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(91992);
      throw exception;
    }
    // The target is cleared first so that any later unbind sees null and fails.
    this.target = null;

    target.mRecyclerView = null;
    MethodTracer.exit(91992);
  }
}
