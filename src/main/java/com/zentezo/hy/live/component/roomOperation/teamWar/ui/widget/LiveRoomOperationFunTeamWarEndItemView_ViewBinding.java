/*
 * Binds the item view's avatar, name, border layout and MVP badge to their views by resource id,
 * and releases those references in unbind. The constructor fills the fields once and unbind clears
 * them. unbind can be called only once.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveRoomOperationFunTeamWarEndItemView_ViewBinding implements Unbinder {
  public LiveRoomOperationFunTeamWarEndItemView target;

  @UiThread
  public LiveRoomOperationFunTeamWarEndItemView_ViewBinding(
          LiveRoomOperationFunTeamWarEndItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails right away.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'mAvatar'", ImageView.class);
    target.mName   = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mName'", TextView.class);
    target.mGradientBorderLayout = Utils.findRequiredViewAsType(
            source,
            R.id.item_end_main_avatar_layout,
            "field 'mGradientBorderLayout'",
            GradientBorderLayout.class
    );
    target.ivMvp = Utils.findRequiredViewAsType(source, R.id.item_mvp, "field 'ivMvp'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MethodTracer.enter(114094);
    // Reads target into a local before clearing the field, so the view fields can still be nulled
    // after this.target is reset.
    LiveRoomOperationFunTeamWarEndItemView target = this.target;
    if (target == null) {
      // The tracer exit runs before the throw to keep enter and exit balanced on this failing
      // path.
      IllegalStateException tekiApmInjectThrow = new IllegalStateException(  "Bindings already cleared.");
      MethodTracer.exit(114094);
      throw tekiApmInjectThrow;

    }
    this.target = null;

    // Dropping these references lets the child views be garbage-collected even if the binding
    // object lives on.
    target.mAvatar = null;
    target.mName = null;
    target.mGradientBorderLayout = null;
    target.ivMvp = null;
    MethodTracer.exit(114094);
  }
}
