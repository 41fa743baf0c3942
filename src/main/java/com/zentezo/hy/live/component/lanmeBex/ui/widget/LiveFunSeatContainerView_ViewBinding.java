/*
 * Binds fifteen child views of a LiveFunSeatContainerView, found by layout id in the source
 * hierarchy, to fields on that target, and releases them again in unbind. The constructor does
 * every lookup up front, so a missing id or a view of the wrong class fails construction instead
 * of leaving a field null. unbind nulls exactly the fields the constructor assigned. When a view
 * is added or removed, both lists have to change together.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.bond.ui.widget.LiveLanmeBexBondLineView;
import com.zentezo.hy.live.component.lanmeBex.cp.ui.widget.LiveFunCpRoomBgCardView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaCancelSelectView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaHostOperationView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessCountDownView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaSeatStageView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingHorizontalSeatHostItemView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingChoiceSongButtonView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingVerticalSeatHostItemView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunSeatContainerView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind. After that it is null, and the null is how a second unbind
   * call is detected.
   */
  public LiveFunSeatContainerView target;

  /**
   * Runs on the UI thread because it reads the view hierarchy. Each lookup searches source's
   * subtree for the given id and casts the result to the stated class.
   */
  @UiThread
  public LiveFunSeatContainerView_ViewBinding(LiveFunSeatContainerView target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the exception ButterKnife throws when
    // the id is not found or the view has a different type. It plays no part in the lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fun_seat_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vsImageView = Utils.findRequiredViewAsType(source, R.id.fun_seat_vs, "field 'vsImageView'", ImageView.class);
    target.horizontalVsImageView = Utils.findRequiredViewAsType(source, R.id.melnoRixHorizontalVs, "field 'horizontalVsImageView'", ImageView.class);
    target.seatContainer = Utils.findRequiredViewAsType(source, R.id.llSeatContainer, "field 'seatContainer'", ConstraintLayout.class);
    target.datingCountDownView = Utils.findRequiredViewAsType(source, R.id.miteViaCountDown, "field 'datingCountDownView'", MiteViaProcessCountDownView.class);
    target.datingHostOperationView = Utils.findRequiredViewAsType(source, R.id.miteViaHostOperationView, "field 'datingHostOperationView'", MiteViaHostOperationView.class);
    target.datingCancelSelectView = Utils.findRequiredViewAsType(source, R.id.miteViaCancelSelect, "field 'datingCancelSelectView'", MiteViaCancelSelectView.class);
    target.datingEffectView = Utils.findRequiredViewAsType(source, R.id.liveSeatTranslationEffectView, "field 'datingEffectView'", MiteViaEffectView.class);
    target.datingSeatStageView = Utils.findRequiredViewAsType(source, R.id.miteViaSeatStage, "field 'datingSeatStageView'", MiteViaSeatStageView.class);
    // From here the field names do not match the ids (melnoRixStage, melnoRixEntrance,
    // liveRoomSingHorizontalFunSeatHostItemView). The layout id is what the lookup uses.
    target.verticalSingHostView = Utils.findRequiredViewAsType(source, R.id.melnoRixStage, "field 'verticalSingHostView'", LiveLanmeBexSingVerticalSeatHostItemView.class);
    target.choiceSongButtonView = Utils.findRequiredViewAsType(source, R.id.melnoRixEntrance, "field 'choiceSongButtonView'", LiveLanmeBexSingChoiceSongButtonView.class);
    target.bondLineView =  Utils.findRequiredViewAsType(source, R.id.liveFunSeatLineView, "field 'bondLineView'", LiveLanmeBexBondLineView.class);
    target.cpRoomBgCardView = Utils.findRequiredViewAsType(source, R.id.liveFunCpRoomBgCardView, "field 'cpRoomBgCardView'", LiveFunCpRoomBgCardView.class);
    target.horizontalSingHostView = Utils.findRequiredViewAsType(source, R.id.liveRoomSingHorizontalFunSeatHostItemView, "field 'horizontalSingHostView'", LiveLanmeBexSingHorizontalSeatHostItemView.class);
    target.seatBottomLayout = Utils.findRequiredViewAsType(source, R.id.flSeatBottom, "field 'seatBottomLayout'", FrameLayout.class);
  }

  /**
   * Subclasses that override this must call super so the target fields are still cleared. A second
   * call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(114232);
    LiveFunSeatContainerView target = this.target;
    // Only a repeated unbind reaches this branch, because the first call leaves this.target null.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // Exits the tracer before throwing, so the enter and exit calls with the same key stay
      // paired on the failing path as well.
      MethodTracer.exit(114232);
      throw illegalStateException;
    }
    // Clearing the binding's own reference first means any later unbind fails fast, even though
    // the field clearing below is not yet done.
    this.target = null;

    // Dropping these references stops the target from keeping the old child views reachable after
    // unbinding.
    target.recyclerView = null;
    target.vsImageView = null;
    target.horizontalVsImageView = null;
    target.seatContainer = null;
    target.datingCountDownView = null;
    target.datingHostOperationView = null;
    target.datingCancelSelectView = null;
    target.datingEffectView = null;
    target.datingSeatStageView = null;
    target.verticalSingHostView = null;
    target.choiceSongButtonView = null;
    target.bondLineView = null;
    target.cpRoomBgCardView = null;
    target.horizontalSingHostView = null;
    target.seatBottomLayout = null;
    MethodTracer.exit(114232);
  }
}
