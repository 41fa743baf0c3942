/*
 * Binds the balance layout, accompany_market_order_view_balance. inflate creates its LinearLayout
 * root and hands it to bind, which pulls out the two text views and viewTopUp by id. bind throws a
 * NullPointerException naming the first view it cannot find. Unlike the order screen binding,
 * there is no one-argument inflate, so callers always pass a parent, or null, and an attach flag.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyMarketOrderViewBalanceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTag;

  @NonNull
  public final View viewTopUp;

  public AccompanyMarketOrderViewBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTag, @NonNull View viewTopUp) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvBalanceTag = tvBalanceTag;
    this.viewTopUp = viewTopUp;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35811);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.o(35811);
    return linearLayout;
  }

  @NonNull
  public static AccompanyMarketOrderViewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    MethodTracer.i(35809);
    // Inflates without attaching so that the returned view is the layout's own root; root, if
    // given, only supplies layout params.
    View view = inflater.inflate(R.layout.accompany_market_order_view_balance, root, false);
    // attachToRoot true requires a non-null root, because addView is called on it without a check.
    if (attachToRoot) {
      root.addView(view);
    }
    AccompanyMarketOrderViewBalanceBinding accompanyMarketOrderViewBalanceBinding = bind(view);
    MethodTracer.o(35809);
    return accompanyMarketOrderViewBalanceBinding;
  }

  /**
   * Binds the the views in the given root.
   *
   * @param rootView The root view.
   * @return The binding.
   * @throws NullPointerException when a view with a id doesn't exist in rootView.
   */

  @NonNull
  public static AccompanyMarketOrderViewBalanceBinding bind(@NonNull View rootView) {
    MethodTracer.i(35810);
    int viewId;
    // Lookups run in the order tvBalance, tvBalanceTag, viewTopUp, and viewId keeps the id of the
    // first one not found for the error message after the block.
    rootId: {
      viewId = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, viewId);
      if (tvBalance == null) {
        break rootId;
      }

      viewId = R.id.tvBalanceTag;
      TextView tvBalanceTag = ViewBindings.findChildViewById(rootView, viewId);
      if (tvBalanceTag == null) {
        break rootId;
      }

      viewId = R.id.viewTopUp;
      View viewTopUp = ViewBindings.findChildViewById(rootView, viewId);
      if (viewTopUp == null) {
        break rootId;
      }

      // rootView is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type with every child present fails here with a ClassCastException.
      AccompanyMarketOrderViewBalanceBinding accompanyMarketOrderViewBalanceBinding = new AccompanyMarketOrderViewBalanceBinding((LinearLayout) rootView, tvBalance,
          tvBalanceTag, viewTopUp);
      MethodTracer.o(35810);
      return accompanyMarketOrderViewBalanceBinding;
    }
    // For example, a missing tvBalanceTag produces "Missing required view with ID:
    // <package>:id/tvBalanceTag".
    String missingId = rootView.getResources().getResourceName(viewId);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(35810);
    throw nullPointerException;
  }
}
