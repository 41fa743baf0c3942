/*
 * Binds the live_view_income_item layout, a RelativeLayout row, to eight required child views held
 * in final fields: a level layout, a user cover, a user name, a trade text, a right-side layout
 * and three lizhi views. The inflate overloads create the row and call bind, which resolves the
 * children one by one in a fixed order and stops at the first one absent. The holder is then built
 * in a single constructor call, so a binding returned by bind has no null field. getRoot, inflate
 * and bind each close their MethodTracer.enter with the matching exit before returning or
 * throwing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewIncomeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LiveUserLevelLayout liveIncomeLevelLayout;

  @NonNull
  public final TextView liveIncomeLizhiCount;

  @NonNull
  public final ImageView liveIncomeLizhiImg;

  @NonNull
  public final TextView liveIncomeLizhiTime;

  @NonNull
  public final LinearLayout liveIncomeRightLayout;

  @NonNull
  public final TextView liveIncomeTrade;

  @NonNull
  public final UserIconHollowImageView liveIncomeUserCover;

  @NonNull
  public final TextView liveIncomeUserName;

  /**
   * Four parameters are TextViews, so swapping two of them still compiles. Callers who build the
   * holder directly must keep each view in its own slot.
   */
  public LiveViewIncomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveUserLevelLayout liveIncomeLevelLayout, @NonNull TextView liveIncomeLizhiCount,
      @NonNull ImageView liveIncomeLizhiImg, @NonNull TextView liveIncomeLizhiTime,
      @NonNull LinearLayout liveIncomeRightLayout, @NonNull TextView liveIncomeTrade,
      @NonNull UserIconHollowImageView liveIncomeUserCover, @NonNull TextView liveIncomeUserName) {
    this.rootView = rootView;
    this.liveIncomeLevelLayout = liveIncomeLevelLayout;
    this.liveIncomeLizhiCount = liveIncomeLizhiCount;
    this.liveIncomeLizhiImg = liveIncomeLizhiImg;
    this.liveIncomeLizhiTime = liveIncomeLizhiTime;
    this.liveIncomeRightLayout = liveIncomeRightLayout;
    this.liveIncomeTrade = liveIncomeTrade;
    this.liveIncomeUserCover = liveIncomeUserCover;
    this.liveIncomeUserName = liveIncomeUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(97654);
    RelativeLayout root = rootView;
    MethodTracer.exit(97654);
    return root;
  }

  @NonNull
  public static LiveViewIncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(97651);
    // Without a parent, the root's layout_ attributes from XML are not turned into layout params
    // until it is added to some container.
    LiveViewIncomeItemBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(97651);
    return binding;
  }

  @NonNull
  public static LiveViewIncomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(97652);
    View root = inflater.inflate(R.layout.live_view_income_item, parent, false);
    // Adding the view here rather than through inflate keeps root as the inflated row itself;
    // inflating with attach true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewIncomeItemBinding binding = bind(root);
    MethodTracer.exit(97652);
    return binding;
  }

  @NonNull
  public static LiveViewIncomeItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(97653);
    int id;
    String missingId;
    // The labeled block gives every failed lookup one shared exit: break jumps past the return to
    // the exception code.
    missingId: {
      // id is reassigned at each step, but only missingId reaches the exception message.
      id = R.id.live_income_level_layout;
      missingId = "liveIncomeLevelLayout";
      LiveUserLevelLayout liveIncomeLevelLayout = rootView.findViewById(id);
      if (liveIncomeLevelLayout == null) {
        break missingId;
      }

      id = R.id.live_income_lizhi_count;
      missingId = "liveIncomeLizhiCount";
      TextView liveIncomeLizhiCount = rootView.findViewById(id);
      if (liveIncomeLizhiCount == null) {
        break missingId;
      }

      id = R.id.live_income_lizhi_img;
      missingId = "liveIncomeLizhiImg";
      ImageView liveIncomeLizhiImg = rootView.findViewById(id);
      if (liveIncomeLizhiImg == null) {
        break missingId;
      }

      id = R.id.live_income_lizhi_time;
      missingId = "liveIncomeLizhiTime";
      TextView liveIncomeLizhiTime = rootView.findViewById(id);
      if (liveIncomeLizhiTime == null) {
        break missingId;
      }

      id = R.id.live_income_right_layout;
      missingId = "liveIncomeRightLayout";
      LinearLayout liveIncomeRightLayout = rootView.findViewById(id);
      if (liveIncomeRightLayout == null) {
        break missingId;
      }

      id = R.id.live_income_trade;
      missingId = "liveIncomeTrade";
      TextView liveIncomeTrade = rootView.findViewById(id);
      if (liveIncomeTrade == null) {
        break missingId;
      }

      id = R.id.live_income_user_cover;
      missingId = "liveIncomeUserCover";
      // If every earlier view exists but the cover is absent, missingId is liveIncomeUserCover
      // when break runs.
      UserIconHollowImageView liveIncomeUserCover = rootView.findViewById(id);
      if (liveIncomeUserCover == null) {
        break missingId;
      }

      id = R.id.live_income_user_name;
      missingId = "liveIncomeUserName";
      TextView liveIncomeUserName = rootView.findViewById(id);
      if (liveIncomeUserName == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The cast to RelativeLayout throws
      // if the root is another type.
      LiveViewIncomeItemBinding bind = new LiveViewIncomeItemBinding((RelativeLayout) rootView,
          liveIncomeLevelLayout, liveIncomeLizhiCount, liveIncomeLizhiImg, liveIncomeLizhiTime,
          liveIncomeRightLayout, liveIncomeTrade, liveIncomeUserCover, liveIncomeUserName);
      MethodTracer.exit(97653);
      return bind;
    }
    // String.concat builds the message, for example "Missing required view with ID:
    // liveIncomeTrade".
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(97653);
    throw e;
  }
}
