/*
 * Binds a layout holding a single scorer-seats view under the id judgeSeatsView, inflated directly
 * into a required parent. inflate rejects a null parent, attaches the layout's views to it, and
 * binds against that parent, so getRoot returns the parent. bind throws a NullPointerException
 * naming judgeSeatsView when that child cannot be found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatsView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingJudgeSeatViewBinding implements ViewBinding {
  public final View rootView;

  public final DolphinRoundScorerSeatsView judgeSeatsView;

  public LiveLanmeBexRoundSingingJudgeSeatViewBinding(View rootView,
      DolphinRoundScorerSeatsView judgeSeatsView) {
    this.rootView = rootView;
    this.judgeSeatsView = judgeSeatsView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexRoundSingingJudgeSeatViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18896);
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(18896);
      throw nullPointerException;
    }
    // Because parent is non-null, this overload attaches the inflated views to it, and the
    // following bind(parent) finds judgeSeatsView under parent rather than under a separate
    // inflated root.
    inflater.inflate(R.layout.live_room_seating_round_singing_judge_seat_view, parent);
    LiveLanmeBexRoundSingingJudgeSeatViewBinding inflate = bind(parent);
    MethodTracer.o(18896);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingJudgeSeatViewBinding bind(View rootView) {
    MethodTracer.i(18897);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // With a single lookup, the only id the error can report is judgeSeatsView.
      id = R.id.judgeSeatsView;
      DolphinRoundScorerSeatsView judgeSeatsView = ViewBindings.findChildViewById(rootView, id);
      if (judgeSeatsView == null) {
        break missingId;
      }

      LiveLanmeBexRoundSingingJudgeSeatViewBinding inflate = new LiveLanmeBexRoundSingingJudgeSeatViewBinding(rootView,
          judgeSeatsView);
      MethodTracer.o(18897);
      return inflate;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18897);
    throw nullPointerException;
  }
}
