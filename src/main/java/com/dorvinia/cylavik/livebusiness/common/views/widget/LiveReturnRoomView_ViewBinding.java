/*
 * Binds and releases the text view field of LiveReturnRoomView. The two-argument constructor finds
 * the required return_text view in source and assigns it to mReturnTextView; the one-argument form
 * uses the target as its own source. unbind clears that field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveReturnRoomView_ViewBinding implements Unbinder {
  public LiveReturnRoomView target;

  @UiThread
  public LiveReturnRoomView_ViewBinding(LiveReturnRoomView target) {
    this(target, target);
  }

  @UiThread
  public LiveReturnRoomView_ViewBinding(LiveReturnRoomView target, View source) {
    this.target = target;

    target.mReturnTextView = Utils.findRequiredViewAsType(source, R.id.return_text, "field 'mReturnTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MethodTracer.enter(71877);
    LiveReturnRoomView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(71877);
      throw e;
    }
    this.target = null;

    target.mReturnTextView = null;
    MethodTracer.exit(71877);
  }
}
