/*
 * Binds the four views of one more-options grid row to the fields of a
 * MoreOptionsAdapter.ViewHolder. Utils.findRequiredViewAsType looks each one up by id in the
 * inflated row and fails if the view is missing or of the wrong type. ButterKnife.bind in the
 * ViewHolder constructor finds this class by its name, and unbind clears the same fields.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.socialbusiness.R;

public class ChatMsgEditorView$MoreOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMsgEditorView.MoreOptionsAdapter.ViewHolder target;

  @UiThread
  public ChatMsgEditorView$MoreOptionsAdapter$ViewHolder_ViewBinding(
      ChatMsgEditorView.MoreOptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.optionImg = Utils.findRequiredViewAsType(source, R.id.option_img, "field 'optionImg'", ImageView.class);
    target.optionImgLocal = Utils.findRequiredViewAsType(source, R.id.option_img_local, "field 'optionImgLocal'", TextView.class);
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
    target.optionNewestCountView = Utils.findRequiredViewAsType(source, R.id.option_newest_count_view, "field 'optionNewestCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMsgEditorView.MoreOptionsAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionImg = null;
    target.optionImgLocal = null;
    target.optionTitle = null;
    target.optionNewestCountView = null;
  }
}
