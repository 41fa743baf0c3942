/*
 * Binds accompany_market_order_view_band_copy, a LinearLayout root holding tvBand and tvTip.
 * inflate builds the hierarchy and passes it to bind, which throws a NullPointerException naming
 * whichever of the two views is missing first. getRoot and getRootLayout return the same root
 * object.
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

public final class AccompanyMarketOrderViewBandCopyBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBand;

  @NonNull
  public final TextView tvTip;

  public AccompanyMarketOrderViewBandCopyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBand, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvBand = tvBand;
    this.tvTip = tvTip;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35815);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.o(35815);
    return linearLayout;
  }

  @NonNull
  public static AccompanyMarketOrderViewBandCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    MethodTracer.i(35813);
    // attachToRoot is fixed at false so the layout's own root is returned; the root argument only
    // provides layout params until the optional addView below.
    View view = inflater.inflate(R.layout.accompany_market_order_view_band_copy, root, false);
    // A true attachToRoot with a null root fails at addView, so the two arguments must agree.
    if (attachToRoot) {
      root.addView(view);
    }
    AccompanyMarketOrderViewBandCopyBinding accompanyMarketOrderViewBandCopyBinding = bind(view);
    MethodTracer.o(35813);
    return accompanyMarketOrderViewBandCopyBinding;
  }

  /**
   * Binds the the views in the given root.
   *
   * @param rootView The root view.
   * @return The binding.
   * @throws NullPointerException when a view with a id doesn't exist in rootView.
   */

  @NonNull
  public static AccompanyMarketOrderViewBandCopyBinding bind(@NonNull View rootView) {
    MethodTracer.i(35814);
    int viewId;
    // tvBand is checked before tvTip, so if both are absent the message names tvBand.
    rootId: {
      viewId = R.id.tvBand;
      TextView tvBand = ViewBindings.findChildViewById(rootView, viewId);
      if (tvBand == null) {
        break rootId;
      }

      viewId = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTip == null) {
        break rootId;
      }

      // The LinearLayout cast comes after both lookups, so a root of the wrong type is reported as
      // a ClassCastException only when both children exist.
      AccompanyMarketOrderViewBandCopyBinding accompanyMarketOrderViewBandCopyBinding = new AccompanyMarketOrderViewBandCopyBinding((LinearLayout) rootView, tvBand,
          tvTip);
      MethodTracer.o(35814);
      return accompanyMarketOrderViewBandCopyBinding;
    }
    // viewId still holds the id whose lookup returned null, and that id's resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(viewId);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(35814);
    throw nullPointerException;
  }
}
