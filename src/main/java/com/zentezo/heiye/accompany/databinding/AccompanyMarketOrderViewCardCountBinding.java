/*
 * Binds accompany_market_order_view_card_count, a LinearLayout root holding a view with id
 * discount, the ImageView ivLogo and the TextView tvCount. inflate creates the hierarchy and hands
 * it to bind, which looks each one up by id and builds the instance only if all three are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyMarketOrderViewCardCountBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a plain View, so its concrete class is whatever the layout declares, and callers must
   * cast it to use anything beyond View.
   */
  @NonNull
  public final View discount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCount;

  public AccompanyMarketOrderViewCardCountBinding(@NonNull LinearLayout rootView,
      @NonNull View discount, @NonNull ImageView ivLogo, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.discount = discount;
    this.ivLogo = ivLogo;
    this.tvCount = tvCount;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35819);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.o(35819);
    return linearLayout;
  }

  @NonNull
  public static AccompanyMarketOrderViewCardCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    MethodTracer.i(35817);
    // The root argument only supplies layout params here; attaching is left to the addView below
    // so that the method returns the layout's own root.
    View view = inflater.inflate(R.layout.accompany_market_order_view_card_count, root, false);
    // Requires a non-null root whenever attachToRoot is true.
    if (attachToRoot) {
      root.addView(view);
    }
    AccompanyMarketOrderViewCardCountBinding accompanyMarketOrderViewCardCountBinding = bind(view);
    MethodTracer.o(35817);
    return accompanyMarketOrderViewCardCountBinding;
  }

  /**
   * Binds the the views in the given root.
   *
   * @param rootView The root view.
   * @return The binding.
   * @throws NullPointerException when a view with a id doesn't exist in rootView.
   */

  @NonNull
  public static AccompanyMarketOrderViewCardCountBinding bind(@NonNull View rootView) {
    MethodTracer.i(35818);
    int viewId;
    // Lookups run in the order discount, ivLogo, tvCount, each setting viewId first, so a break
    // leaves viewId on the first missing view.
    rootId: {
      viewId = R.id.discount;
      View discount = ViewBindings.findChildViewById(rootView, viewId);
      if (discount == null) {
        break rootId;
      }

      viewId = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, viewId);
      if (ivLogo == null) {
        break rootId;
      }

      viewId = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, viewId);
      if (tvCount == null) {
        break rootId;
      }

      // Reached only with all three views found; the LinearLayout cast can still fail if the root
      // has another type.
      AccompanyMarketOrderViewCardCountBinding accompanyMarketOrderViewCardCountBinding = new AccompanyMarketOrderViewCardCountBinding((LinearLayout) rootView,
          discount, ivLogo, tvCount);
      MethodTracer.o(35818);
      return accompanyMarketOrderViewCardCountBinding;
    }
    // For example, a layout without ivLogo produces "Missing required view with ID:
    // <package>:id/ivLogo".
    String missingId = rootView.getResources().getResourceName(viewId);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(35818);
    throw nullPointerException;
  }
}
