/*
 * ButterKnife binding for the end-of-war panel. The constructor finds the title image, grid, tip
 * text, bottom image and confirm button by id, and fails if one is missing or has the wrong type.
 * It then routes confirm clicks through a debouncing listener to onSureClick. unbind clears all of
 * this again.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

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

public class LiveFunTeamWarEndView_ViewBinding implements Unbinder {
  private LiveFunTeamWarEndView target;

  private View endSureView;

  @UiThread
  public LiveFunTeamWarEndView_ViewBinding(LiveFunTeamWarEndView target) {
    this(target, target);
  }

  @UiThread
  public LiveFunTeamWarEndView_ViewBinding(final LiveFunTeamWarEndView target, View source) {
    this.target = target;

    View view;
    target.mImageWarView = Utils.findRequiredViewAsType(source, R.id.team_war_title, "field 'mImageWarView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_war_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mteamWarNullTip = Utils.findRequiredViewAsType(source, R.id.team_war_null_tip, "field 'mteamWarNullTip'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.team_war_bottom_image, "field 'mBottomView'", ImageView.class);
    // The confirm view is both a field and the click source; it is also kept in endSureView so
    // unbind can still detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.team_war_end_sure, "field 'mEndSure' and method 'onSureClick'");
    target.mEndSure = Utils.castView(view, R.id.team_war_end_sure, "field 'mEndSure'", ShapeTvTextView.class);
    endSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFunTeamWarEndView target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageWarView = null;
    target.mRecyclerView = null;
    target.mteamWarNullTip = null;
    target.mBottomView = null;
    target.mEndSure = null;

    endSureView.setOnClickListener(null);
    endSureView = null;
  }
}
