/*
 * Inflates the lucky bag detail dialog layout and holds final, typed references to its root and 23
 * child views, so callers never look views up by id themselves. Both inflate overloads end in
 * bind, which looks up each required child in a fixed order and builds the binding only if every
 * lookup succeeds. If a lookup fails, bind throws a NullPointerException that names the resource
 * id. Each public method is bracketed by a MethodTracer.i/o pair with its own number. The o call
 * runs before the method returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Each field is final and set once in the constructor, so a binding always points at the views of
 * the one inflated hierarchy it was built from.
 */
public final class LiveRoomPendantLuckyBagDetailDialogActivityBinding implements ViewBinding {
  /**
   * After bind, this and awardBg are the same object, because both are taken from rootView.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout clCondition1;

  public final ConstraintLayout clCondition2;

  public final ConstraintLayout clPanelView;

  public final ConstraintLayout awardBg;

  public final IconFontTextView iftvMore;

  public final ImageView ivAwardIcon;

  public final ImageView ivCountDownBg;

  public final LinearLayout llCondition;

  public final TextView tvAwardCountDown;

  public final TextView tvAwardInfo;

  public final TextView tvAwardInfo2;

  public final TextView tvCondition1;

  public final TextView tvCondition2;

  public final TextView tvConditionStatus1;

  public final TextView tvConditionStatus2;

  public final FontTextView tvCountDown;

  public final TextView tvJoinNum;

  public final TextView tvNextOperation;

  public final FontTextView tvPrizeValues;

  public final TextView tvTips;

  public final TextView tvWinnerInfo;

  public final View viewAwardBg;

  public final View viewSeparation;

  public final View viewValuesIcon;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees none of
   * the child views is null.
   */
  public LiveRoomPendantLuckyBagDetailDialogActivityBinding(ConstraintLayout root,
      ConstraintLayout clCondition1, ConstraintLayout clCondition2,
      ConstraintLayout clPanelView, ConstraintLayout awardBg,
      IconFontTextView iftvMore, ImageView ivAwardIcon,
      ImageView ivCountDownBg, LinearLayout llCondition,
      TextView tvAwardCountDown, TextView tvAwardInfo,
      TextView tvAwardInfo2, TextView tvCondition1, TextView tvCondition2,
      TextView tvConditionStatus1, TextView tvConditionStatus2,
      FontTextView tvCountDown, TextView tvJoinNum, TextView tvNextOperation,
      FontTextView tvPrizeValues, TextView tvTips, TextView tvWinnerInfo,
      View viewAwardBg, View viewSeparation, View viewValuesIcon) {
    this.root = root;
    this.clCondition1 = clCondition1;
    this.clCondition2 = clCondition2;
    this.clPanelView = clPanelView;
    this.awardBg = awardBg;
    this.iftvMore = iftvMore;
    this.ivAwardIcon = ivAwardIcon;
    this.ivCountDownBg = ivCountDownBg;
    this.llCondition = llCondition;
    this.tvAwardCountDown = tvAwardCountDown;
    this.tvAwardInfo = tvAwardInfo;
    this.tvAwardInfo2 = tvAwardInfo2;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvConditionStatus1 = tvConditionStatus1;
    this.tvConditionStatus2 = tvConditionStatus2;
    this.tvCountDown = tvCountDown;
    this.tvJoinNum = tvJoinNum;
    this.tvNextOperation = tvNextOperation;
    this.tvPrizeValues = tvPrizeValues;
    this.tvTips = tvTips;
    this.tvWinnerInfo = tvWinnerInfo;
    this.viewAwardBg = viewAwardBg;
    this.viewSeparation = viewSeparation;
    this.viewValuesIcon = viewValuesIcon;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type; getRoot returns the same object
   * typed as View, as the ViewBinding interface requires.
   */
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  public View getRoot() {
    // The MethodTracer.i and o calls with the same number bracket the body, and o runs before the
    // value is returned.
    MethodTracer.i(18707);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18707);
    return layout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  public static LiveRoomPendantLuckyBagDetailDialogActivityBinding inflate(
      LayoutInflater inflater) {
    MethodTracer.i(18704);
    LiveRoomPendantLuckyBagDetailDialogActivityBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18704);
    return binding;
  }

  public static LiveRoomPendantLuckyBagDetailDialogActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18705);
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet, so the add below happens only on request.
    View root = inflater.inflate(R.layout.live_room_pendant_lucky_bag_detail_dialog_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; with false, parent
    // may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomPendantLuckyBagDetailDialogActivityBinding binding = bind(root);
    MethodTracer.o(18705);
    return binding;
  }

  /**
   * Looks views up among the descendants of rootView with ViewBindings.findChildViewById. The id
   * variable is set before each lookup so that, on failure, it still holds the id that was not
   * found.
   */
  public static LiveRoomPendantLuckyBagDetailDialogActivityBinding bind(View rootView) {
    MethodTracer.i(18706);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.clCondition1;
      ConstraintLayout clCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (clCondition1 == null) {
        break missingId;
      }

      id = R.id.clCondition2;
      ConstraintLayout clCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (clCondition2 == null) {
        break missingId;
      }

      id = R.id.clPanelView;
      ConstraintLayout clPanelView = ViewBindings.findChildViewById(rootView, id);
      if (clPanelView == null) {
        break missingId;
      }

      // awardBg is the root itself, cast rather than looked up by id. A root that is not a
      // ConstraintLayout fails here with a ClassCastException before the later ids are checked.
      ConstraintLayout awardBg = (ConstraintLayout) rootView;

      id = R.id.iftvMore;
      IconFontTextView iftvMore = ViewBindings.findChildViewById(rootView, id);
      if (iftvMore == null) {
        break missingId;
      }

      id = R.id.ivAwardIcon;
      ImageView ivAwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.ivCountDownBg;
      ImageView ivCountDownBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDownBg == null) {
        break missingId;
      }

      id = R.id.llCondition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.tvAwardCountDown;
      TextView tvAwardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardCountDown == null) {
        break missingId;
      }

      id = R.id.tvAwardInfo;
      TextView tvAwardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo == null) {
        break missingId;
      }

      id = R.id.tvAwardInfo2;
      TextView tvAwardInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo2 == null) {
        break missingId;
      }

      id = R.id.tvCondition1;
      TextView tvCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tvCondition2;
      TextView tvCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tvConditionStatus1;
      TextView tvConditionStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionStatus1 == null) {
        break missingId;
      }

      id = R.id.tvConditionStatus2;
      TextView tvConditionStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionStatus2 == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      FontTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvJoinNum;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tvNextOperation;
      TextView tvNextOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOperation == null) {
        break missingId;
      }

      id = R.id.tvPrizeValues;
      FontTextView tvPrizeValues = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeValues == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWinnerInfo;
      TextView tvWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerInfo == null) {
        break missingId;
      }

      id = R.id.viewAwardBg;
      View viewAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAwardBg == null) {
        break missingId;
      }

      id = R.id.viewSeparation;
      View viewSeparation = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation == null) {
        break missingId;
      }

      id = R.id.viewValuesIcon;
      View viewValuesIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewValuesIcon == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; rootView is cast again for the root
      // field.
      LiveRoomPendantLuckyBagDetailDialogActivityBinding binding = new LiveRoomPendantLuckyBagDetailDialogActivityBinding((ConstraintLayout) rootView, clCondition1,
          clCondition2, clPanelView, awardBg, iftvMore, ivAwardIcon, ivCountDownBg,
          llCondition, tvAwardCountDown, tvAwardInfo, tvAwardInfo2, tvCondition1,
          tvCondition2, tvConditionStatus1, tvConditionStatus2, tvCountDown, tvJoinNum,
          tvNextOperation, tvPrizeValues, tvTips, tvWinnerInfo, viewAwardBg,
          viewSeparation, viewValuesIcon);
      MethodTracer.o(18706);
      return binding;
    }
    // getResourceName turns the numeric id into its full name. If tvTips were the first missing
    // view, the message would end with a name of the form package:id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exception is built first and thrown after the tracer's o call, so the i/o pair is closed
    // on this failure path too.
    MethodTracer.o(18706);
    throw e;
  }
}
