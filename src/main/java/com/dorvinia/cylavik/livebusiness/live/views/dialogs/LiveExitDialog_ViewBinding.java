/*
 * Copies the three row views of LiveExitDialog from its decor view into the dialog's fields and
 * clears them again on unbind.
 */
package com.dorvinia.cylavik.livebusiness.live.views.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

public class LiveExitDialog_ViewBinding implements Unbinder {
  private LiveExitDialog target;

  @UiThread
  public LiveExitDialog_ViewBinding(LiveExitDialog target) {
    // Uses the dialog's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveExitDialog_ViewBinding(LiveExitDialog target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or is not a LinearLayout.
    target.llReport = Utils.findRequiredViewAsType(source, R.id.llReport, "field 'llReport'", LinearLayout.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.llExit, "field 'llExit'", LinearLayout.class);
    target.llMini = Utils.findRequiredViewAsType(source, R.id.llMini, "field 'llMini'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveExitDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReport = null;
    target.llExit = null;
    target.llMini = null;
  }
}
