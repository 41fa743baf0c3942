/*
 * Binds the voice listening widget layout: a voice icon, a progress bar, an SVGA animation view,
 * an icon-font time label and a separate time-dot TextView. inflate inflates the layout into a
 * required parent and binds on the parent, so the parent is the root returned by getRoot. bind
 * looks up the five views in declaration order. It builds the binding only when all of them are
 * present and otherwise throws a NullPointerException with the missing resource name. The
 * constructor only stores the given views and performs no lookup.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class UserViewVoiceListenWidgetLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView listenVoiceIcon;

  @NonNull
  public final ProgressBar listenVoiceProgress;

  @NonNull
  public final SVGAImageView listenVoiceSvga;

  @NonNull
  public final IconFontTextView listenVoiceTime;

  @NonNull
  public final TextView listenVoiceTimeDot;

  public UserViewVoiceListenWidgetLayoutBinding(@NonNull View rootView,
      @NonNull ImageView listenVoiceIcon, @NonNull ProgressBar listenVoiceProgress,
      @NonNull SVGAImageView listenVoiceSvga, @NonNull IconFontTextView listenVoiceTime,
      @NonNull TextView listenVoiceTimeDot) {
    this.rootView = rootView;
    this.listenVoiceIcon = listenVoiceIcon;
    this.listenVoiceProgress = listenVoiceProgress;
    this.listenVoiceSvga = listenVoiceSvga;
    this.listenVoiceTime = listenVoiceTime;
    this.listenVoiceTimeDot = listenVoiceTimeDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewVoiceListenWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.start(112663);
    // A null parent is rejected before inflation with a NullPointerException whose message is
    // parent, and the trace is ended before the throw.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(112663);
      throw e;
    }
    inflater.inflate(R.layout.user_view_voice_listen_widget_layout, parent);
    UserViewVoiceListenWidgetLayoutBinding userViewVoiceListenWidgetLayoutBinding = bind(parent);
    MethodTracer.end(112663);
    return userViewVoiceListenWidgetLayoutBinding;
  }

  @NonNull
  public static UserViewVoiceListenWidgetLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.start(112664);
    int id;
    // Each failed lookup breaks out with id still set to the view being searched, so only the
    // first missing view is reported; for example, with svgaListenVoice absent, tvListenVoiceTime
    // and tvListenVoiceTimeDot are never searched.
    missingId: {
      id = R.id.ivListenVoiceIcon;
      ImageView listenVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenVoiceIcon == null) {
        break missingId;
      }

      id = R.id.pbListenVoiceProgress;
      ProgressBar listenVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (listenVoiceProgress == null) {
        break missingId;
      }

      id = R.id.svgaListenVoice;
      SVGAImageView listenVoiceSvga = ViewBindings.findChildViewById(rootView, id);
      if (listenVoiceSvga == null) {
        break missingId;
      }

      id = R.id.tvListenVoiceTime;
      IconFontTextView listenVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (listenVoiceTime == null) {
        break missingId;
      }

      id = R.id.tvListenVoiceTimeDot;
      TextView listenVoiceTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (listenVoiceTimeDot == null) {
        break missingId;
      }

      UserViewVoiceListenWidgetLayoutBinding binding =   new UserViewVoiceListenWidgetLayoutBinding(rootView,
          listenVoiceIcon, listenVoiceProgress, listenVoiceSvga, listenVoiceTime,
          listenVoiceTimeDot);
      MethodTracer.end(112664);
      return binding;
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // built only after control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(112664);
    throw e;
  }
}
