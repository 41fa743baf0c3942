package com.dorvinia.cylavik.network.checker;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.widget.Header;

/**
 * Wires PromptDiagnosisActivity's four bound fields and its click handler. The constructor looks
 * up the header, the progress text, the info text and the check button, casts each to its field
 * type and routes debounced button clicks to target.onClick. unbind nulls all four fields and
 * removes the listener, and it can run only once; a second call throws IllegalStateException.
 */
public class PromptDiagnosisActivity_ViewBinding implements Unbinder {
  private PromptDiagnosisActivity target;

  private View source;

  @UiThread
  public PromptDiagnosisActivity_ViewBinding(PromptDiagnosisActivity target) {
    // Defaults the source to the window's decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDiagnosisActivity_ViewBinding(final PromptDiagnosisActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing or of the wrong type, and the quoted
    // string names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, com.dorvinia.cylavik.R.id.tv_netcheck_progress, "field 'mTvProgress'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, com.dorvinia.cylavik.R.id.tv_netcheck_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.net_checker_check_btn, "field 'mBtnCheck' and method 'onClick'");
    target.mBtnCheck = Utils.castView(view, com.dorvinia.cylavik.R.id.net_checker_check_btn, "field 'mBtnCheck'", Button.class);
    // Kept so unbind can remove the click listener.
    this.source = view;
    // Debounced, so near-simultaneous taps start one rerun of the check, not two.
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
    PromptDiagnosisActivity target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields no longer refer to any views.
    target.mHeader = null;
    target.mTvProgress = null;
    target.mTvInfo = null;
    target.mBtnCheck = null;

    source.setOnClickListener(null);
    source = null;
  }
}
