/*
 * Binds the match list tips item layout: a ConstraintLayout root holding a background view, an
 * icon, a feedback text and a marquee-capable tips text. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the four children in order and either builds the
 * binding or throws a NullPointerException naming the first one missing. getRoot, inflate and bind
 * are each wrapped in a MethodTracer enter and exit pair.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemMatchListTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgTipView;

  @NonNull
  public final ImageView ivTipCon;

  @NonNull
  public final TextView matchFeedback;

  @NonNull
  public final MarqueeControlTextView matchTips;

  /**
   * Stores the references without checking them. bind is what guarantees they are non-null.
   */
  public LiveItemMatchListTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTipView,
      @NonNull ImageView ivTipCon, @NonNull TextView matchFeedback,
      @NonNull MarqueeControlTextView matchTips) {
    this.rootView = rootView;
    this.bgTipView = bgTipView;
    this.ivTipCon = ivTipCon;
    this.matchFeedback = matchFeedback;
    this.matchTips = matchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(101070);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.exit(101070);
    return constraintLayout;
  }

  @NonNull
  public static LiveItemMatchListTipsBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(101067);
    // Returns a detached root, with no parent and no XML layout params applied.
    LiveItemMatchListTipsBinding b = inflate(inflater, null, false);
    MethodTracer.exit(101067);
    return b;
  }

  @NonNull
  public static LiveItemMatchListTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(101068);
    // Inflates unattached so that the return value is the new root. parent, when non-null, still
    // provides the layout params.
    View root = inflater.inflate(R.layout.live_item_match_list_tips, parent, false);
    // A true attachToParent needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveItemMatchListTipsBinding b = bind(root);
    MethodTracer.exit(101068);
    return b;
  }

  @NonNull
  public static LiveItemMatchListTipsBinding bind(@NonNull View rootView) {
    MethodTracer.enter(101069);
    String missingId;
    // The name is set before each lookup, so a break reports the first absent view. If bg_tipView
    // and iv_tip_con exist but match_Feedback does not, the message ends with "matchFeedback" and
    // match_Tips is never searched.
    missingId: {
      missingId = "bgTipView";
      View bgTipView = rootView.findViewById(R.id.bg_tipView);
      if (bgTipView == null) {
        break missingId;
      }

      missingId = "ivTipCon";
      ImageView ivTipCon = rootView.findViewById(R.id.iv_tip_con);
      if (ivTipCon == null) {
        break missingId;
      }

      missingId = "matchFeedback";
      TextView matchFeedback = rootView.findViewById(R.id.match_Feedback);
      if (matchFeedback == null) {
        break missingId;
      }

      missingId = "matchTips";
      MarqueeControlTextView matchTips = rootView.findViewById(R.id.match_Tips);
      if (matchTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      LiveItemMatchListTipsBinding viewBinding = new LiveItemMatchListTipsBinding(
          (ConstraintLayout) rootView, bgTipView, ivTipCon, matchFeedback, matchTips);
      MethodTracer.exit(101069);
      return viewBinding;
    }
    // Thrown after the tracer exit so that the failure path also closes the trace.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(101069);
    throw nullPointException;
  }
}
