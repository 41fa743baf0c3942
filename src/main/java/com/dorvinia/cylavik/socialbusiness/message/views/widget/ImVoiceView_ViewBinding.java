/*
 * Connects ImVoiceView's annotated fields to views in its inflated layout, and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time rather than later.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnera.common.views.ClipFrameLayout;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialRecordingHintView;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public class ImVoiceView_ViewBinding implements Unbinder {
  private ImVoiceView target;

  @UiThread
  public ImVoiceView_ViewBinding(ImVoiceView target) {
    // Uses the view itself as the root to search. This works because ImVoiceView inflates its
    // layout into itself before binding.
    this(target, target);
  }

  @UiThread
  public ImVoiceView_ViewBinding(ImVoiceView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not the expected class.
    target.play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'play'", ImageView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'wave'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", IconFontTextView.class);
    target.timeDot = Utils.findRequiredViewAsType(source, R.id.tv_time_dot, "field 'timeDot'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.tv_time_layout, "field 'timeLayout'", LinearLayout.class);
    // unread is a plain View, so only presence is checked, with no type cast.
    target.unread = Utils.findRequiredView(source, R.id.view_unread, "field 'unread'");
    target.clipView = Utils.findRequiredViewAsType(source, R.id.fl_clip, "field 'clipView'", ClipFrameLayout.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'hintView'", SocialRecordingHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImVoiceView target = this.target;
    // A second unbind is rejected. The target reference is cleared before the fields, so the
    // binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.wave = null;
    target.time = null;
    target.timeDot = null;
    target.timeLayout = null;
    target.unread = null;
    target.clipView = null;
    target.hintView = null;
  }
}
