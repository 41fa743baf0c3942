/*
 * Connects LiveFunTeamWarEndItemView's four annotated fields to their child views and clears them
 * again. The constructor looks each child up by id in the source view, which in the one-argument
 * form is the target itself, and Utils fails when an id is missing or has another type. unbind may
 * succeed only once per binding; a second call finds target null and throws.
 */
package com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFunTeamWarEndItemView_ViewBinding implements Unbinder {

  public LiveFunTeamWarEndItemView target;

  @UiThread
  public LiveFunTeamWarEndItemView_ViewBinding(LiveFunTeamWarEndItemView target) {
    this(target, target);
  }

  @UiThread
  public LiveFunTeamWarEndItemView_ViewBinding(LiveFunTeamWarEndItemView target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mName'", TextView.class);
    target.mGradientBorderLayout = Utils.findRequiredViewAsType(source, R.id.item_end_main_avatar_layout, "field 'mGradientBorderLayout'", GradientBorderLayout.class);
    target.ivMvp = Utils.findRequiredViewAsType(source, R.id.item_mvp, "field 'ivMvp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(86187);
    LiveFunTeamWarEndItemView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The tracer exit is recorded before throwing, so the enter at the top of unbind is matched
      // on this path too.
      MethodTracer.exit(86187);
      throw exception;
    }
    // Clearing the target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mGradientBorderLayout = null;
    target.ivMvp = null;
    MethodTracer.exit(86187);
  }
}
