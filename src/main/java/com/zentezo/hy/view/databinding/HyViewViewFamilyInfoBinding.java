/*
 * View binding for a layout that holds an effect icon and a family name text view. inflate
 * inflates the layout into the given parent, which attaches it, and then binds against the parent
 * itself. bind looks each required child up by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zentezo.hy.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.view.R;

/**
 * Generated class from layout hy_view_view_family_info.xml.
 */
public final class HyViewViewFamilyInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HYEffectView effectViewFamilyIcon;

  @NonNull
  public final TextView tvFamilyName;

  public HyViewViewFamilyInfoBinding(@NonNull View rootView,
      @NonNull HYEffectView effectViewFamilyIcon, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.effectViewFamilyIcon = effectViewFamilyIcon;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HyViewViewFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(38507);
    // A null parent fails fast with the message "parent" before anything is inflated.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(38507);
      throw exception;
    }
    // The two-argument inflate attaches the layout to parent, so the children become descendants
    // of parent.
    inflater.inflate(R.layout.hy_view_view_family_info, parent);
    // The parent serves as the binding root because the layout was attached to it and not returned
    // on its own.
    HyViewViewFamilyInfoBinding binding = bind(parent);
    MethodTracer.o(38507);
    return binding;
  }

  @NonNull
  public static HyViewViewFamilyInfoBinding bind(@NonNull View rootView) {
    MethodTracer.i(38508);
    int id;
    // Each step stores its id in `id` before the lookup, so a break leaves the id of the missing
    // view for the message below.
    missingId: {
      id = R.id.effectViewFamilyIcon;
      // findChildViewById searches the descendants of rootView for a view with this id.
      HYEffectView effectViewFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectViewFamilyIcon == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      HyViewViewFamilyInfoBinding binding = new HyViewViewFamilyInfoBinding(rootView, effectViewFamilyIcon, tvFamilyName);
      MethodTracer.o(38508);
      return binding;
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    MethodTracer.o(38508);
    throw exception;
  }
}
