/*
 * Binds the home_fragment_mygold layout, rooted in a ConstraintLayout, to thirteen child views.
 * These are a rounded background image, an icon button, four LinearLayout groups, a RecyclerView,
 * a record row and five TextViews. Both inflate overloads funnel into bind. bind resolves the
 * thirteen ids one after another and creates the binding only if every lookup returns a view; the
 * first miss aborts with a NullPointerException naming that field. getRoot and each static method
 * pair MethodTracer enter and exit using one number per method, closing the pair before any return
 * or throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeFragmentMygoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RoundedImageView comes from the roundedimageview library, so the view with the bg_balance id
   * must be that class for the typed lookup to succeed.
   */
  @NonNull
  public final RoundedImageView bgBalance;

  @NonNull
  public final IconFontTextView iconLeftBtn;

  /**
   * The four LinearLayout fields share one type, so swapping two of them in a direct constructor
   * call still compiles and silently mislabels the views.
   */
  @NonNull
  public final LinearLayout llFunButtonLayout;

  @NonNull
  public final LinearLayout llLeftButtonAliPay;

  @NonNull
  public final LinearLayout llMoneyItem;

  @NonNull
  public final LinearLayout llRightButtonWx;

  /**
   * Looked up by the snake_case id recycler_view, unlike R.id.recyclerView in the follow list
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChargeTips;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * Takes fourteen arguments in field order with no checks; bind is the path that guarantees each
   * one is non-null.
   */
  public HomeFragmentMygoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgBalance, @NonNull IconFontTextView iconLeftBtn,
      @NonNull LinearLayout llFunButtonLayout, @NonNull LinearLayout llLeftButtonAliPay,
      @NonNull LinearLayout llMoneyItem, @NonNull LinearLayout llRightButtonWx,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRecord,
      @NonNull TextView tvBalance, @NonNull TextView tvChargeTips, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRecord, @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.bgBalance = bgBalance;
    this.iconLeftBtn = iconLeftBtn;
    this.llFunButtonLayout = llFunButtonLayout;
    this.llLeftButtonAliPay = llLeftButtonAliPay;
    this.llMoneyItem = llMoneyItem;
    this.llRightButtonWx = llRightButtonWx;
    this.recyclerView = recyclerView;
    this.rlRecord = rlRecord;
    this.tvBalance = tvBalance;
    this.tvChargeTips = tvChargeTips;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRecord = tvRecord;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(91893);
    ConstraintLayout it = rootView;
    MethodTracer.exit(91893);
    return it;
  }

  @NonNull
  public static HomeFragmentMygoldBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(91890);
    // Inflates without a parent or attach, so the returned root stands alone.
    HomeFragmentMygoldBinding it = inflate(inflater, null, false);
    MethodTracer.exit(91890);
    return it;
  }

  @NonNull
  public static HomeFragmentMygoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(91891);
    // The root is added to parent manually after inflation, so attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_mygold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeFragmentMygoldBinding it = bind(root);
    MethodTracer.exit(91891);
    return it;
  }

  @NonNull
  public static HomeFragmentMygoldBinding bind(@NonNull View rootView) {
    MethodTracer.enter(91892);
    // Each missing view breaks out with its name for the error message.
    String missingId;
    missingId: {
      // Ids mix snake_case and camelCase, bg_balance here and iconLeftBtn next, but each is
      // reported by its camelCase field name.
      missingId = "bgBalance";
      RoundedImageView bgBalance = rootView.findViewById(R.id.bg_balance);
      if (bgBalance == null) {
        break missingId;
      }

      missingId = "iconLeftBtn";
      IconFontTextView iconLeftBtn = rootView.findViewById(R.id.iconLeftBtn);
      if (iconLeftBtn == null) {
        break missingId;
      }

      missingId = "llFunButtonLayout";
      LinearLayout llFunButtonLayout = rootView.findViewById(R.id.llFunButtonLayout);
      if (llFunButtonLayout == null) {
        break missingId;
      }

      missingId = "llLeftButtonAliPay";
      // Each name is written into missingId just before its lookup, so a break always reports the
      // view being sought at that moment.
      LinearLayout llLeftButtonAliPay = rootView.findViewById(R.id.llLeftButtonAliPay);
      if (llLeftButtonAliPay == null) {
        break missingId;
      }

      missingId = "llMoneyItem";
      LinearLayout llMoneyItem = rootView.findViewById(R.id.ll_money_item);
      if (llMoneyItem == null) {
        break missingId;
      }

      missingId = "llRightButtonWx";
      LinearLayout llRightButtonWx = rootView.findViewById(R.id.llRightButtonWx);
      if (llRightButtonWx == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // A miss here reports recyclerView even though the id searched is recycler_view, because
      // missingId holds the field name, not the id.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlRecord";
      RelativeLayout rlRecord = rootView.findViewById(R.id.rl_record);
      if (rlRecord == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      missingId = "tvChargeTips";
      TextView tvChargeTips = rootView.findViewById(R.id.tv_charge_tips);
      if (tvChargeTips == null) {
        break missingId;
      }

      missingId = "tvLeftBtn";
      TextView tvLeftBtn = rootView.findViewById(R.id.tvLeftBtn);
      if (tvLeftBtn == null) {
        break missingId;
      }

      missingId = "tvRecord";
      TextView tvRecord = rootView.findViewById(R.id.tv_record);
      if (tvRecord == null) {
        break missingId;
      }

      missingId = "tvRightBtn";
      TextView tvRightBtn = rootView.findViewById(R.id.tvRightBtn);
      if (tvRightBtn == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast assumes the top element is
      // a ConstraintLayout.
      HomeFragmentMygoldBinding rv = new HomeFragmentMygoldBinding((ConstraintLayout) rootView,
          bgBalance, iconLeftBtn, llFunButtonLayout, llLeftButtonAliPay, llMoneyItem, llRightButtonWx,
          recyclerView, rlRecord, tvBalance, tvChargeTips, tvLeftBtn, tvRecord, tvRightBtn);
      MethodTracer.exit(91892);
      return rv;
    }
    // With thirteen sequential checks, a layout lacking both tvChargeTips and tvRecord reports
    // tvChargeTips, the earlier of the two.
    NullPointerException e = new NullPointerException("Missing required view with ID: " + missingId);
    // Exit is recorded before the throw so the trace pair matches on the failure path.
    MethodTracer.exit(91892);
    throw e;
  }
}
