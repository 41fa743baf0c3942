/*
 * Binds accompany_market_order_view_skill_select, whose views are inflated directly into a
 * caller's parent instead of under a root of their own, so the binding's root is that parent.
 * inflate attaches the layout to the parent and then binds the parent. bind requires only tvSkill
 * and throws a NullPointerException naming it when it is absent.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyMarketOrderViewSkillSelectBinding implements ViewBinding {

  /**
   * Holds the view passed to bind, which after inflate is the caller's parent rather than a view
   * from this layout; that is why it is typed as plain View and there is no getRootLayout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvSkill;

  public AccompanyMarketOrderViewSkillSelectBinding(@NonNull View rootView,
      @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccompanyMarketOrderViewSkillSelectBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(35820);
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before anything is inflated, even though the parameter is annotated @NonNull.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(35820);
      throw e;
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent; that
    // return value is ignored, and parent itself is bound below.
    inflater.inflate(R.layout.accompany_market_order_view_skill_select, parent);
    AccompanyMarketOrderViewSkillSelectBinding accompanyMarketOrderViewSkillSelectBinding = bind(parent);
    MethodTracer.o(35820);
    return accompanyMarketOrderViewSkillSelectBinding;
  }

  @NonNull
  public static AccompanyMarketOrderViewSkillSelectBinding bind(@NonNull View rootView) {
    MethodTracer.i(35821);
    int viewId = R.id.tvSkill;
    // Through inflate, rootView is the parent, so this lookup searches all of the parent's
    // children, not only the views just inflated.
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (textView != null) {
      AccompanyMarketOrderViewSkillSelectBinding accompanyMarketOrderViewSkillSelectBinding = new AccompanyMarketOrderViewSkillSelectBinding(rootView, textView);
      MethodTracer.o(35821);
      return accompanyMarketOrderViewSkillSelectBinding;
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(35821);
    throw nullPointerException;
  }
}
