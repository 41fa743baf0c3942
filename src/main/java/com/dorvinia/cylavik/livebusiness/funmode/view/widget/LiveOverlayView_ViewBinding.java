/*
 * ButterKnife binding for the overlay. The constructor finds the title text and the close icon,
 * which is required and must be present. It wires the close icon's click through a debouncing
 * listener to onClose, and unbind undoes this.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

public class LiveOverlayView_ViewBinding implements Unbinder {
  private LiveOverlayView target;

  private View closeView;

  @UiThread
  public LiveOverlayView_ViewBinding(LiveOverlayView target) {
    this(target, target);
  }

  @UiThread
  public LiveOverlayView_ViewBinding(final LiveOverlayView target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.live_over_lay_title, "field 'mTitleView'", TextView.class);
    // The close view fills the field and is also kept in closeView, so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.live_over_lay_close, "field 'mCloseIcon' and method 'onClose'");
    target.mCloseIcon = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOverlayView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCloseIcon = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
