/*
 * Binds the entrance view of a double vote. inflate attaches the layout into a required parent,
 * and bind pulls two effect views, a score icon, the score row and its font text out of that
 * parent. The parent itself is stored as the root, so the binding holds no view of its own. bind
 * checks the five ids in a fixed order and stops at the first missing one, throwing instead of
 * returning a partly filled binding.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteDoubleVoteEntranceViewBinding implements ViewBinding {
  /**
   * Holds the view bind was given, which after inflate is the caller's parent.
   */
  public final View rootView;

  public final HYEffectView effectCall;

  public final HYEffectView effectDefault;

  public final ImageView scoreIcon;

  public final LinearLayoutCompat scoreLayout;

  public final FontTextView scoreText;

  public LiveLanmeBexVoteDoubleVoteEntranceViewBinding(View rootView,
      HYEffectView effectCall, HYEffectView effectDefault,
      ImageView scoreIcon, LinearLayoutCompat scoreLayout,
      FontTextView scoreText) {
    this.rootView = rootView;
    this.effectCall = effectCall;
    this.effectDefault = effectDefault;
    this.scoreIcon = scoreIcon;
    this.scoreLayout = scoreLayout;
    this.scoreText = scoreText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexVoteDoubleVoteEntranceViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18958);
    // A null parent is rejected early with a NullPointerException whose message is parent, and the
    // tracer call is closed first.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18958);
      throw e;
    }
    // The layout is attached to parent here; the returned root is not kept because bind works on
    // parent directly.
    inflater.inflate(R.layout.live_room_seating_vote_double_vote_entrance_view, parent);
    LiveLanmeBexVoteDoubleVoteEntranceViewBinding viewBinding = bind(parent);
    MethodTracer.o(18958);
    return viewBinding;
  }

  public static LiveLanmeBexVoteDoubleVoteEntranceViewBinding bind(View rootView) {
    MethodTracer.i(18959);
    int id;
    // On a missing view, control leaves this block with id holding that view's id. For example, if
    // ivScoreIcon is absent, both effect lookups have passed and llScore and tvScore are never
    // searched.
    missingId: {
      id = R.id.hevCallEffect;
      HYEffectView effectCall = ViewBindings.findChildViewById(rootView, id);
      if (effectCall == null) {
        break missingId;
      }

      id = R.id.hevDefaultEffect;
      HYEffectView effectDefault = ViewBindings.findChildViewById(rootView, id);
      if (effectDefault == null) {
        break missingId;
      }

      id = R.id.ivScoreIcon;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayoutCompat scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tvScore;
      FontTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      LiveLanmeBexVoteDoubleVoteEntranceViewBinding viewBinding = new LiveLanmeBexVoteDoubleVoteEntranceViewBinding(
          rootView, effectCall, effectDefault, scoreIcon, scoreLayout, scoreText);
      MethodTracer.o(18959);
      return viewBinding;
    }
    // Turns the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18959);
    throw e;
  }
}
