/*
 * Binds the views of a link-card message layout onto a BaseLinkCardMessageView and later detaches
 * them. The constructor looks up four views by id under the given root and writes them into the
 * target's fields. unbind clears those fields and the stored target, so it can run only once per
 * binding.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public class BaseLinkCardMessageView_ViewBinding implements Unbinder {
  public BaseLinkCardMessageView target;

  @UiThread
  public BaseLinkCardMessageView_ViewBinding(BaseLinkCardMessageView target, View source) {
    this.target = target;

    target.linkCardImage = Utils.findRequiredViewAsType(source, R.id.link_card_image, "field 'linkCardImage'", ImageView.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'linkText'", TextView.class);
    // The title is optional: if link_card_title is missing from the layout, linkCardTitle stays
    // null instead of failing like the three required lookups, so callers must null-check it.
    target.linkCardTitle = Utils.findOptionalViewAsType(source, R.id.link_card_title, "field 'linkCardTitle'", TextView.class);
    target.linkCardContent = Utils.findRequiredViewAsType(source, R.id.link_card_content, "field 'linkCardContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(119673);
    BaseLinkCardMessageView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(119673);
      throw exception;
    }
    this.target = null;

    target.linkCardImage = null;
    target.linkText = null;
    target.linkCardTitle = null;
    target.linkCardContent = null;
    MethodTracer.exit(119673);
  }
}
