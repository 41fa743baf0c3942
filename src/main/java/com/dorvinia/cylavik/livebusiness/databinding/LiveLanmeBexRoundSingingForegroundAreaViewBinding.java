/*
 * Binds a layout with a VS icon and a rule text, inflated directly into a required parent. inflate
 * rejects a null parent, attaches the layout's views to it, and binds against the parent, so the
 * holder's root is the parent view. bind looks up the icon first and then the text. It throws a
 * NullPointerException naming the first id that is not found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingForegroundAreaViewBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView vsIcon;

  public final TextView ruleText;

  public LiveLanmeBexRoundSingingForegroundAreaViewBinding(View rootView,
      AppCompatImageView vsIcon, TextView ruleText) {
    this.rootView = rootView;
    this.vsIcon = vsIcon;
    this.ruleText = ruleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexRoundSingingForegroundAreaViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18888);
    // The null check comes first because both the attaching inflate and bind(parent) depend on a
    // real parent.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(18888);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_room_seating_round_singing_foreground_area_view, parent);
    LiveLanmeBexRoundSingingForegroundAreaViewBinding inflate = bind(parent);
    MethodTracer.o(18888);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingForegroundAreaViewBinding bind(View rootView) {
    MethodTracer.i(18889);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // If the icon is present but the text is absent, id holds R.id.tvRule at the break, so the
      // message reports tvRule. If the icon is absent, the text lookup is skipped.
      id = R.id.ivRoundSingingVs;
      AppCompatImageView vsIcon = ViewBindings.findChildViewById(rootView, id);
      if (vsIcon == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      LiveLanmeBexRoundSingingForegroundAreaViewBinding inflate = new LiveLanmeBexRoundSingingForegroundAreaViewBinding(rootView,
          vsIcon, ruleText);
      MethodTracer.o(18889);
      return inflate;
    }
    // getResourceName turns the stored int id into its resource name, in the package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18889);
    throw nullPointerException;
  }
}
