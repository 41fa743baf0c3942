/*
 * Binds the home_item_my_gold_money_item layout, rooted in a RelativeLayout, to a LinearLayout, a
 * nested RelativeLayout and two TextViews. The no-parent inflate delegates to the three-argument
 * form, which inflates and then calls bind. bind fetches the four children by id in order and
 * returns a new binding only when all exist. Otherwise it throws a NullPointerException naming the
 * first absent field. Each static method and getRoot are wrapped by MethodTracer enter and exit
 * with a matching number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeItemMyGoldMoneyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as RelativeLayout, so the view carrying ll_parent_layout must be of that class for
   * the typed lookup.
   */
  @NonNull
  public final RelativeLayout llParentLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNeedRmb;

  public HomeItemMyGoldMoneyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llParentLayout,
      @NonNull TextView tvMoney, @NonNull TextView tvNeedRmb) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llParentLayout = llParentLayout;
    this.tvMoney = tvMoney;
    this.tvNeedRmb = tvNeedRmb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(94276);
    RelativeLayout it = rootView;
    MethodTracer.exit(94276);
    return it;
  }

  @NonNull
  public static HomeItemMyGoldMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(94273);
    // Supplies null and false, so the item root comes back without layout params from any
    // container.
    HomeItemMyGoldMoneyItemBinding it = inflate(inflater, null, false);
    MethodTracer.exit(94273);
    return it;
  }

  @NonNull
  public static HomeItemMyGoldMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(94274);
    // Passing a parent with attachToParent false still lets the inflater read the root's layout_
    // attributes against it while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.home_item_my_gold_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeItemMyGoldMoneyItemBinding it = bind(root);
    MethodTracer.exit(94274);
    return it;
  }

  @NonNull
  public static HomeItemMyGoldMoneyItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(94275);
    // Each missing view breaks out with its name for the error message.
    String missingId;
    missingId: {
      // Lookups stop at the first null; with tvMoney and tvNeedRmb both missing, the message names
      // tvMoney.
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llParentLayout";
      RelativeLayout llParentLayout = rootView.findViewById(R.id.ll_parent_layout);
      if (llParentLayout == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvNeedRmb";
      TextView tvNeedRmb = rootView.findViewById(R.id.tv_need_rmb);
      if (tvNeedRmb == null) {
        break missingId;
      }

      // The cast assumes the item's top element is a RelativeLayout; another root type raises
      // ClassCastException.
      HomeItemMyGoldMoneyItemBinding rv = new HomeItemMyGoldMoneyItemBinding((RelativeLayout) rootView,
          llContent, llParentLayout, tvMoney, tvNeedRmb);
      MethodTracer.exit(94275);
      return rv;
    }
    // Tracer exit is called before throwing so failed binds still close their entry.
    NullPointerException e = new NullPointerException("Missing required view with ID: " + missingId);
    MethodTracer.exit(94275);
    throw e;
  }
}
