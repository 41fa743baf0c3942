/*
 * Wires the container's two view fields to their views and routes clicks on the about view to
 * showAbout. unbind undoes all of this and may be called only once per binding.
 */
package com.dorvinia.cylavik.livebusiness.live.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFansMedalListContainer_ViewBinding implements Unbinder {
  public LiveFansMedalListContainer target;

  public View aboutView;

  @UiThread
  public LiveFansMedalListContainer_ViewBinding(LiveFansMedalListContainer target) {
    // The container itself is used as the root to search, because it inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public LiveFansMedalListContainer_ViewBinding(final LiveFansMedalListContainer target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and puts the quoted
    // field or method name in the message.
    target.mMedalCountTextView = Utils.findRequiredViewAsType(source, R.id.fans_medal_count, "field 'mMedalCountTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fans_medal_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fans_medal_about, "method 'showAbout'");
    aboutView = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap calls showAbout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodTracer.begin(84989);
        target.showAbout();
        MethodTracer.end(84989);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.begin(109313);
    LiveFansMedalListContainer target = this.target;
    // A null target marks the binding as already cleared; a second unbind throws, closing the
    // trace first.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.end(109313);
      throw exception;
    }
    this.target = null;

    target.mMedalCountTextView = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the click handler's reference to the target.
    aboutView.setOnClickListener(null);
    aboutView = null;

    MethodTracer.end(109313);
  }
}
