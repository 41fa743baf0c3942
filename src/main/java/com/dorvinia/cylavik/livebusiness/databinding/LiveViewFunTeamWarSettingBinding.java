/*
 * Holds typed references to the six child views of the team war setting layout, whose root must be
 * a RelativeLayout. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates without attaching, optionally adds the root to parent, and then passes the
 * root to bind. bind finds each child by resource ID in a fixed order, throws on the first one
 * that is absent, and casts the root before calling the constructor. Each method, including
 * getRoot, pairs a MethodTracer enter with an exit before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewFunTeamWarSettingBinding is used to interact with views in
 * live_view_fun_team_war_setting inflated from {@code R.layout.live_view_fun_team_war_setting}.
 */
public final class LiveViewFunTeamWarSettingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given, and getRoot returns it with
   * that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView delayTimeView;

  @NonNull
  public final TextView showTimeView;

  @NonNull
  public final TextView subTipView;

  @NonNull
  public final ShapeTvTextView timeView;

  @NonNull
  public final ShapeTextView timeOprButton;

  /**
   * Assigns the references without checks; only bind verifies that each child exists.
   */
  public LiveViewFunTeamWarSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull TextView delayTimeView,
      @NonNull TextView showTimeView, @NonNull TextView subTipView,
      @NonNull ShapeTvTextView timeView, @NonNull ShapeTextView timeOprButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.delayTimeView = delayTimeView;
    this.showTimeView = showTimeView;
    this.subTipView = subTipView;
    this.timeView = timeView;
    this.timeOprButton = timeOprButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Even this accessor is traced, so every call to getRoot also makes one enter and one exit
    // call.
    MethodTracer.enter(98691);
    RelativeLayout relativeLayout = rootView;
    MethodTracer.exit(98691);
    return relativeLayout;
  }

  /**
   * Inflates the layout for this binding without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The new LiveViewFunTeamWarSettingBinding instance.
   */
  @NonNull
  public static LiveViewFunTeamWarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(98688);
    // Passing null and false yields a detached root that gets no layout parameters from a parent.
    LiveViewFunTeamWarSettingBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(98688);
    return binding;
  }

  /**
   * Inflates the layout for this binding, optionally attaching it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup used for the layout parameters of the inflated view.
   * @param attachToParent Whether the inflated view should be added to {@code parent}.
   * @return The new LiveViewFunTeamWarSettingBinding instance.
   */
  @NonNull
  public static LiveViewFunTeamWarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(98689);
    // Inflating with attach set to false means parent only supplies layout parameters, so whether
    // the root is attached depends solely on the flag below.
    View root = inflater.inflate(R.layout.live_view_fun_team_war_setting, parent, false);
    // When the flag is true, the root is added to parent as its last child, which requires parent
    // to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so getRoot returns that root whether or not it was
    // attached.
    LiveViewFunTeamWarSettingBinding binding = bind(root);
    MethodTracer.exit(98689);
    return binding;
  }

  @NonNull
  public static LiveViewFunTeamWarSettingBinding bind(@NonNull View rootView) {
    // Lookups run in the order of the constructor parameters, and the first absent ID ends the
    // method with a NullPointerException.
    MethodTracer.enter(98690);
      String missingId;
      ShapeTextView confirmButton = rootView.findViewById(R.id.team_war_confirm);
      if (confirmButton == null) {
        missingId = "teamWarConfirm";
          // Exit is recorded before the throw so the tracer's enter and exit stay paired on
          // failure.
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98690);
          throw nullPointerException;
      }
      TextView delayTimeView = rootView.findViewById(R.id.team_war_delay_time);
      if (delayTimeView == null) {
        missingId = "teamWarDelayTime";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98690);
          throw nullPointerException;
      }
      TextView showTimeView = rootView.findViewById(R.id.team_war_show_time);
      if (showTimeView == null) {
        missingId = "teamWarShowTime";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98690);
          throw nullPointerException;
      }
      TextView subTipView = rootView.findViewById(R.id.team_war_sub_tip);
      if (subTipView == null) {
        missingId = "teamWarSubTip";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98690);
          throw nullPointerException;
      }
      ShapeTvTextView timeView = rootView.findViewById(R.id.team_war_time);
      if (timeView == null) {
        missingId = "teamWarTime";
          // For example, if team_war_time is absent, the first four lookups succeed and the
          // message reads "Missing required view with ID: teamWarTime".
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98690);
          throw nullPointerException;
      }
      ShapeTextView timeOprButton = rootView.findViewById(R.id.team_war_time_opr);
      if (timeOprButton == null) {
        missingId = "teamWarTimeOpr";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(98690);
          throw nullPointerException;
      }
      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout,
      // which happens only after all six children were found.
      LiveViewFunTeamWarSettingBinding ret = new LiveViewFunTeamWarSettingBinding((RelativeLayout) rootView,
          confirmButton, delayTimeView, showTimeView, subTipView, timeView, timeOprButton);
      MethodTracer.exit(98690);
      return ret;
  }
}
