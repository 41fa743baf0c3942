/*
 * Wires NetConnToServerFailActivity's bound fields and click handler. The constructor looks up the
 * header and the start-check view, casts them to the field types and routes debounced clicks to
 * target.onClick. unbind clears those fields and the listener, and it can run only once; a second
 * call throws.
 */
package com.dorvinia.cylavik.network.checker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.widget.Header;

public class NetConnToServerFailActivity_ViewBinding implements Unbinder {
  private NetConnToServerFailActivity target;

  private View source;

  @UiThread
  public NetConnToServerFailActivity_ViewBinding(NetConnToServerFailActivity target) {
    // Defaults the source to the window's decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetConnToServerFailActivity_ViewBinding(final NetConnToServerFailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail if the view is missing or of the wrong type, and the quoted string
    // names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.tv_start_check, "field 'tvStartCheck' and method 'onClick'");
    target.tvStartCheck = Utils.castView(view, com.dorvinia.cylavik.R.id.tv_start_check, "field 'tvStartCheck'", TextView.class);
    // Kept so unbind can remove the click listener.
    this.source = view;
    // Debounced, so near-simultaneous taps give a single onClick and a single launch of the
    // diagnosis.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetConnToServerFailActivity target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.tvStartCheck = null;

    source.setOnClickListener(null);
    source = null;
  }
}
