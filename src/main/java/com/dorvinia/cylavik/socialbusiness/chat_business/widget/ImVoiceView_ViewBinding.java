/*
 * Binds the eight child views of a voice-message layout onto an ImVoiceView and clears them again
 * on unbind. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor rather than leaving a null field. The binding holds the target until unbind, which
 * nulls the fields and then refuses a second call.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialRecordingHintView;

public class ImVoiceView_ViewBinding implements Unbinder {
  public ImVoiceView target;

  @UiThread
  public ImVoiceView_ViewBinding(ImVoiceView target, View source) {
    this.target = target;

    target.playIcon = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'play'", ImageView.class);
    target.waveIcon = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'wave'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", IconFontTextView.class);
    target.timeDotText = Utils.findRequiredViewAsType(source, R.id.tv_time_dot, "field 'timeDot'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.tv_time_layout, "field 'timeLayout'", LinearLayout.class);
    // unreadView is kept as a plain View with no type cast, so any widget type may carry the
    // view_unread id.
    target.unreadView = Utils.findRequiredView(source, R.id.view_unread, "field 'unread'");
    target.clipLayout = Utils.findRequiredViewAsType(source, R.id.fl_clip, "field 'clipView'", SocialClipFrameLayout.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'hintView'", SocialRecordingHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The tracer exit is paired with this enter on both paths, including just before the exception
    // is thrown when the bindings were already cleared.
    MethodTracer.enter(119769);
    ImVoiceView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(119769);
      throw exception;
    }
    // Clearing the stored target before the fields is what makes a repeated unbind hit the null
    // check above and throw.
    this.target = null;

    target.playIcon = null;
    target.waveIcon = null;
    target.timeText = null;
    target.timeDotText = null;
    target.timeLayout = null;
    target.unreadView = null;
    target.clipLayout = null;
    target.hintView = null;
    MethodTracer.exit(119769);
  }
}
