/*
 * ButterKnife binding for FunGiftItemView. The constructor copies six child views, found by id,
 * into the target's public fields; unbind nulls those fields and drops the target, so a second
 * unbind fails.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class FunGiftItemView_ViewBinding implements Unbinder {
    public FunGiftItemView target;

    @UiThread
    public FunGiftItemView_ViewBinding(FunGiftItemView target) {
        // Searches the target itself, which works because FunGiftItemView inflates its layout into
        // itself before binding.
        this(target, target);
    }

    @UiThread
    public FunGiftItemView_ViewBinding(FunGiftItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImage'", ImageView.class);
        target.mGiftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'mGiftName'", TextView.class);
        target.mGiftPrice = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'mGiftPrice'", TextView.class);
        target.mGiftCharm = Utils.findRequiredViewAsType(source, R.id.gift_charm, "field 'mGiftCharm'", TextView.class);
        // mSelectView needs no cast, so the untyped lookup is used.
        target.mSelectView = Utils.findRequiredView(source, R.id.gift_select_background, "field 'mSelectView'");
        target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coin_icon, "field 'coinIcon'", IconFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(96393);
        FunGiftItemView target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(96393);
            throw illegalStateException;
        }
        this.target = null;

        target.mGiftImage = null;
        target.mGiftName = null;
        target.mGiftPrice = null;
        target.mGiftCharm = null;
        target.mSelectView = null;
        target.coinIcon = null;
        MethodTracer.exit(96393);
    }
}
