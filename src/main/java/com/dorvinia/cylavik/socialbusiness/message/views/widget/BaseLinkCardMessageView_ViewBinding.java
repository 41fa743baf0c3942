/*
 * Binds the view fields of BaseLinkCardMessageView by id from a source view and clears them on
 * unbind. The image, link text and content views are required, so a layout that lacks them fails
 * at bind time. The title is looked up as optional, and the divider is read directly with
 * findViewById, which leaves it null when it is absent.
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

public class BaseLinkCardMessageView_ViewBinding implements Unbinder {
  private BaseLinkCardMessageView target;

  @UiThread
  public BaseLinkCardMessageView_ViewBinding(BaseLinkCardMessageView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public BaseLinkCardMessageView_ViewBinding(BaseLinkCardMessageView target, View source) {
    this.target = target;

    target.linkCardImage = Utils.findRequiredViewAsType(source, R.id.link_card_image, "field 'linkCardImage'", ImageView.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'linkText'", TextView.class);
    target.linkCardTitle = Utils.findOptionalViewAsType(source, R.id.link_card_title, "field 'linkCardTitle'", TextView.class);
    target.linkCardContent = Utils.findRequiredViewAsType(source, R.id.link_card_content, "field 'linkCardContent'", TextView.class);
    target.linkDivider = source.findViewById(R.id.link_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLinkCardMessageView target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkCardImage = null;
    target.linkText = null;
    target.linkCardTitle = null;
    target.linkCardContent = null;
    target.linkDivider = null;
  }
}
