/*
 * Binds a LiveOverlayView's title and close views by layout id and routes clicks on the close view
 * to the target's handleCloseClick. The binding keeps its own reference to the close view, so
 * unbind can detach the listener it installed after the target's field has been cleared. unbind
 * may run only once.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveOverlayView_ViewBinding implements Unbinder {
  public LiveOverlayView target;

  /**
   * Kept separately so unbind can still detach the click listener after target.closeButton is
   * nulled.
   */
  public View closeView;

  @UiThread
  public LiveOverlayView_ViewBinding(final LiveOverlayView target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.live_over_lay_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_over_lay_close, "field 'closeButton' and method 'handleCloseClick'");
    target.closeButton = view;
    closeView = view;
    // The debouncing listener suppresses rapid repeat clicks. The anonymous listener captures
    // target, which is why target is declared final in the parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodTracer.enter(114260);
        target.handleCloseClick(clicked);
        MethodTracer.exit(114260);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(114261);
    LiveOverlayView target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(114261);
      throw illegalStateException;
    }
    this.target = null;

    target.titleView = null;
    target.closeButton = null;

    // Removing the listener drops the view's path back to the target through the captured
    // reference.
    closeView.setOnClickListener(null);
    closeView = null;
    MethodTracer.exit(114261);
  }
}
