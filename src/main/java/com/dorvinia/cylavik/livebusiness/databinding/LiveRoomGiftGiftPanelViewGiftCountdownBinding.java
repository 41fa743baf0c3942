/*
 * Binds the gift countdown layout: an icon-font view and a countdown text inside a root
 * LinearLayout that also fills llGiftCountdownContent. bind is the only factory and takes a root
 * inflated elsewhere. It checks the icon first, then the text, and the first one absent ends the
 * search with a NullPointerException naming its resource.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelViewGiftCountdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView iftvCountdownIcon;

  /**
   * Same LinearLayout as rootView; bind puts the cast root into both fields.
   */
  @NonNull
  public final LinearLayout llGiftCountdownContent;

  @NonNull
  public final TextView tvGiftCountdown;

  public LiveRoomGiftGiftPanelViewGiftCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView iftvCountdownIcon,
      @NonNull LinearLayout llGiftCountdownContent, @NonNull TextView tvGiftCountdown) {
    this.rootView = rootView;
    this.iftvCountdownIcon = iftvCountdownIcon;
    this.llGiftCountdownContent = llGiftCountdownContent;
    this.tvGiftCountdown = tvGiftCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.i(18217);
    LinearLayout root = this.rootView;
    MethodTracer.o(18217);
    return root;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelViewGiftCountdownBinding bind(@NonNull View rootView) {
    MethodTracer.i(18216);
    int missingId;
    IconFontTextView iftvCountdownIcon = ViewBindings.findChildViewById(rootView, R.id.iftvCountdownIcon);
    if (iftvCountdownIcon == null) {
      missingId = R.id.iftvCountdownIcon;
    } else {
      // The cast comes after the icon lookup, so a missing icon is reported before a root of the
      // wrong type would throw ClassCastException.
      LinearLayout llGiftCountdownContent = (LinearLayout) rootView;
      TextView tvGiftCountdown = ViewBindings.findChildViewById(rootView, R.id.tvGiftCountdown);
      if (tvGiftCountdown == null) {
        missingId = R.id.tvGiftCountdown;
      } else {
        LiveRoomGiftGiftPanelViewGiftCountdownBinding binding = new LiveRoomGiftGiftPanelViewGiftCountdownBinding(
            (LinearLayout) rootView, iftvCountdownIcon, llGiftCountdownContent, tvGiftCountdown);
        MethodTracer.o(18216);
        return binding;
      }
    }

    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout entry.
    String resourceName = rootView.getResources().getResourceName(missingId);
    NullPointerException exception = new NullPointerException(
        "Missing required view with ID: ".concat(resourceName));
    MethodTracer.o(18216);
    throw exception;
  }
}
