/*
 * Binds and clears the child-view fields of a FunGiftItemView. The constructor finds each of the
 * six views by id inside the source view and assigns it to the target's field; a missing or
 * wrongly typed view fails with the quoted field name. unbind nulls those same fields and may run
 * only once.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class FunGiftItemView_ViewBinding implements Unbinder {
  private FunGiftItemView target;

  @UiThread
  public FunGiftItemView_ViewBinding(FunGiftItemView target) {
    // The target is also the view to search, because the custom view inflates its own layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public FunGiftItemView_ViewBinding(FunGiftItemView target, View source) {
    this.target = target;

    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImage'", ImageView.class);
    target.mGiftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'mGiftName'", TextView.class);
    target.mGiftPrice = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'mGiftPrice'", TextView.class);
    target.mGiftCharm = Utils.findRequiredViewAsType(source, R.id.gift_charm, "field 'mGiftCharm'", TextView.class);
    // mSelectView is a plain View, so no type check or cast is done for it.
    target.mSelectView = Utils.findRequiredView(source, R.id.gift_select_background, "field 'mSelectView'");
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coin_icon, "field 'coinIcon'", IconFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunGiftItemView target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftImage = null;
    target.mGiftName = null;
    target.mGiftPrice = null;
    target.mGiftCharm = null;
    target.mSelectView = null;
    target.coinIcon = null;
  }
}
