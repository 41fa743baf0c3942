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
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingSongEntranceView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingVerticalSeatHostItemView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Binds fifteen child views of LiveFunSeatContainerView by id and clears them again on unbind.
 * Each instance supports one bind/unbind cycle.
 */
public class LiveFunSeatContainerView_ViewBinding implements Unbinder {
  public LiveFunSeatContainerView target;

  /**
   * Every lookup is required. A missing id, or a view of an incompatible class, makes ButterKnife
   * throw here with the quoted field name in the message, so the layout and these field types must
   * stay in step.
   */
  @UiThread
  public LiveFunSeatContainerView_ViewBinding(LiveFunSeatContainerView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_seat_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTeamWarIconVs = Utils.findRequiredViewAsType(source, R.id.fun_seat_vs, "field 'mTeamWarIconVs'", ImageView.class);
    target.mMelnoRixHorizontalVs = Utils.findRequiredViewAsType(source, R.id.melnoRixHorizontalVs, "field 'mMelnoRixHorizontalVs'", ImageView.class);
    target.llSeatContainer = Utils.findRequiredViewAsType(source, R.id.llSeatContainer, "field 'llSeatContainer'", ConstraintLayout.class);
    target.miteViaCountDown = Utils.findRequiredViewAsType(source, R.id.miteViaCountDown, "field 'miteViaCountDown'", MiteViaProcessCountDownView.class);
    target.miteViaHostOperationView = Utils.findRequiredViewAsType(source, R.id.miteViaHostOperationView, "field 'miteViaHostOperationView'", MiteViaHostOperationView.class);
    target.miteViaCancelSelect = Utils.findRequiredViewAsType(source, R.id.miteViaCancelSelect, "field 'miteViaCancelSelect'", MiteViaCancelSelectView.class);
    target.liveSeatTranslationEffectView = Utils.findRequiredViewAsType(source, R.id.liveSeatTranslationEffectView, "field 'liveSeatTranslationEffectView'", MiteViaEffectView.class);
    target.miteViaSeatStage = Utils.findRequiredViewAsType(source, R.id.miteViaSeatStage, "field 'miteViaSeatStage'", MiteViaSeatStageView.class);
    // From here the field names do not match the ids (melnoRixStage, melnoRixEntrance,
    // liveRoomSingHorizontalFunSeatHostItemView). The layout id is what the lookup uses.
    target.mLiveLanmeBexSingVerticalSeatHostItemView = Utils.findRequiredViewAsType(source, R.id.melnoRixStage, "field 'mLiveLanmeBexSingVerticalSeatHostItemView'", LiveLanmeBexSingVerticalSeatHostItemView.class);
    target.mLiveLanmeBexSingSongEntranceView = Utils.findRequiredViewAsType(source, R.id.melnoRixEntrance, "field 'mLiveLanmeBexSingSongEntranceView'", LiveLanmeBexSingSongEntranceView.class);
    target.mLiveFunSeatLineView =  Utils.findRequiredViewAsType(source, R.id.liveFunSeatLineView, "field 'mLiveFunSeatLineView'", LiveLanmeBexBondLineView.class);
    target.liveFunCpRoomBgCardView = Utils.findRequiredViewAsType(source, R.id.liveFunCpRoomBgCardView, "field 'liveFunCpRoomBgCardView'", LiveFunCpRoomBgCardView.class);
    target.mLiveLanmeBexSingHorizontalSeatHostItemView = Utils.findRequiredViewAsType(source, R.id.liveRoomSingHorizontalFunSeatHostItemView, "field 'mLiveLanmeBexSingHorizontalSeatHostItemView'", LiveLanmeBexSingHorizontalSeatHostItemView.class);
    target.mFlSeatBottom = Utils.findRequiredViewAsType(source, R.id.flSeatBottom, "field 'mFlSeatBottom'", FrameLayout.class);
  }

  /**
   * A second call throws, because the first call clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(114232);
    LiveFunSeatContainerView target = this.target;
    if (target == null) {
      // The tracer exit runs before the throw, so the enter above is matched on both the failing
      // and the normal path.
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(114232);
      throw illegalStateException;
    }
    // The binding is cleared before the fields, so any later call stops at the null check instead
    // of touching the view again.
    this.target = null;

    target.mRecyclerView = null;
    target.mTeamWarIconVs = null;
    target.mMelnoRixHorizontalVs = null;
    target.llSeatContainer = null;
    target.miteViaCountDown = null;
    target.miteViaHostOperationView = null;
    target.miteViaCancelSelect = null;
    target.liveSeatTranslationEffectView = null;
    target.miteViaSeatStage = null;
    target.mLiveLanmeBexSingVerticalSeatHostItemView = null;
    target.mLiveLanmeBexSingSongEntranceView = null;
    target.mLiveFunSeatLineView = null;
    target.liveFunCpRoomBgCardView = null;
    target.mLiveLanmeBexSingHorizontalSeatHostItemView = null;
    target.mFlSeatBottom = null;
    MethodTracer.exit(114232);
  }
}
