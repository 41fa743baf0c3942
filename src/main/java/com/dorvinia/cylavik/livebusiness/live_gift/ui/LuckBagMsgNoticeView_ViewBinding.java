/*
 * Binds the four child views of a LuckBagMsgNoticeView: the constructor looks up each id under
 * source, casts the view to its type and stores it in the target's field, failing at once if a
 * view is missing or of the wrong type. unbind clears those fields and the target reference, so
 * the binding can be undone only once.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LuckBagMsgNoticeView_ViewBinding implements Unbinder {
  public LuckBagMsgNoticeView target;

  @UiThread
  public LuckBagMsgNoticeView_ViewBinding(LuckBagMsgNoticeView target) {
    // With one argument the target view is also the root that is searched for the child views.
    this(target, target);
  }

  @UiThread
  public LuckBagMsgNoticeView_ViewBinding(LuckBagMsgNoticeView target, View source) {
    this.target = target;

    target.bagGiftMsgContent = Utils.findRequiredViewAsType(source, R.id.bag_gift_msg_content, "field 'bagGiftMsgContent'", TextView.class);
    target.bagGiftSvgaView = Utils.findRequiredViewAsType(source, R.id.bag_gift_svga, "field 'bagGiftSvgaView'", SVGAImageView.class);
    target.bagGiftContentLayout = Utils.findRequiredViewAsType(source, R.id.bag_gift_content_layout, "field 'bagGiftContentLayout'", RelativeLayout.class);
    target.mMultiContentLayout = Utils.findRequiredViewAsType(source, R.id.multi_content_layout, "field 'mMultiContentLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(102452);
    LuckBagMsgNoticeView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException( "Bindings already cleared.");
      MethodTracer.exit(102452);
      throw e;
    }
    // Clearing target before the fields makes any later unbind hit the null check above and throw
    // instead of running twice.
    this.target = null;

    target.bagGiftMsgContent = null;
    target.bagGiftSvgaView = null;
    target.bagGiftContentLayout = null;
    target.mMultiContentLayout = null;
    MethodTracer.exit(102452);
  }
}
