/*
 * Binds a layout holding an interaction area and a PK score bar, inflated directly into a required
 * parent. inflate rejects a null parent, attaches the layout's views to it, and binds against the
 * parent, so the holder's root is the parent view. bind looks up the interaction area and then the
 * score bar. It returns a holder only when both are found, and otherwise throws a
 * NullPointerException that names the missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionAreaView;
import com.zentezo.bizarch.dolphin.gardator.pkscorebar.DolphinRoundPKScoreBarView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingPreInteractionViewBinding implements ViewBinding {
  public final View rootView;

  public final DolphinRoundInteractionAreaView interactionAreaView;

  public final DolphinRoundPKScoreBarView scoreBarView;

  public LiveLanmeBexRoundSingingPreInteractionViewBinding(View rootView,
      DolphinRoundInteractionAreaView interactionAreaView,
      DolphinRoundPKScoreBarView scoreBarView) {
    this.rootView = rootView;
    this.interactionAreaView = interactionAreaView;
    this.scoreBarView = scoreBarView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexRoundSingingPreInteractionViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18900);
    // Checking parent first means a null parent fails with the message "parent", and the inflater
    // and bind are never reached with a null parent.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(18900);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_room_seating_round_singing_pre_interaction_view, parent);
    LiveLanmeBexRoundSingingPreInteractionViewBinding inflate = bind(parent);
    MethodTracer.o(18900);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingPreInteractionViewBinding bind(View rootView) {
    MethodTracer.i(18901);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // If both children are missing, only interactionAreaView is reported, because the first
      // failed lookup breaks out before the score bar is tried.
      id = R.id.interactionAreaView;
      DolphinRoundInteractionAreaView interactionAreaView = ViewBindings.findChildViewById(rootView, id);
      if (interactionAreaView == null) {
        break missingId;
      }

      id = R.id.scoreBarView;
      DolphinRoundPKScoreBarView scoreBarView = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarView == null) {
        break missingId;
      }

      LiveLanmeBexRoundSingingPreInteractionViewBinding inflate = new LiveLanmeBexRoundSingingPreInteractionViewBinding(rootView,
          interactionAreaView, scoreBarView);
      MethodTracer.o(18901);
      return inflate;
    }
    // The labeled block is left only through a break, so reaching this line means id holds the id
    // of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18901);
    throw nullPointerException;
  }
}
