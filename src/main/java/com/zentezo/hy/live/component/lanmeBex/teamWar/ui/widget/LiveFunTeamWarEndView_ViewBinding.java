/*
 * Connects LiveFunTeamWarEndView's four annotated fields to their child views and routes clicks on
 * the confirm button to onSureClick. The confirm button is looked up once, cast to ShapeTvTextView
 * for the field, and kept in sureView so unbind can detach its click listener.
 * DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a burst
 * of quick taps reaches onSureClick once. unbind clears every field, removes the listener, and
 * throws if it is called a second time.
 */
package com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFunTeamWarEndView_ViewBinding implements Unbinder {

  public LiveFunTeamWarEndView target;

  public View sureView;

  @UiThread
  public LiveFunTeamWarEndView_ViewBinding(LiveFunTeamWarEndView target) {
    this(target, target);
  }

  @UiThread
  public LiveFunTeamWarEndView_ViewBinding(LiveFunTeamWarEndView target, View source) {
    this.target = target;

    target.mImageWarView = Utils.findRequiredViewAsType(source, R.id.team_war_title, "field 'mImageWarView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_war_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mteamWarNullTip = Utils.findRequiredViewAsType(source, R.id.team_war_null_tip, "field 'mteamWarNullTip'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    View view = Utils.findRequiredView(source, R.id.team_war_end_sure, "field 'mEndSure' and method 'onSureClick'");
    target.mEndSure = Utils.castView(view, R.id.team_war_end_sure, "field 'mEndSure'", ShapeTvTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(105670);
        target.onSureClick();
        MethodTracer.exit(105670);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(97025);
    LiveFunTeamWarEndView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(97025);
      throw exception;
    }
    this.target = null;

    target.mImageWarView = null;
    target.mRecyclerView = null;
    target.mteamWarNullTip = null;
    target.mEndSure = null;

    // Detaching the listener stops the button from keeping a reference to the unbound target.
    sureView.setOnClickListener(null);
    sureView = null;
    MethodTracer.exit(97025);
  }
}
