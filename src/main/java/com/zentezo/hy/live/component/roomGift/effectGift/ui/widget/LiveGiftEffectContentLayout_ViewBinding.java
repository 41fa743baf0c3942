/*
 * Binds nine views of a gift effect content layout: two content rows, the name, gift and count
 * texts, the root row, a configured effect text and a rich text view. The constructor writes each
 * view found under the given root into a field of the layout. It also stores the layout itself,
 * and unbind later uses that reference to null those same fields. Calling unbind a second time
 * throws, because the reference is already gone by then.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveGiftEffectContentLayout_ViewBinding implements Unbinder {
    /**
     * This is the sole state of the binding. It is set by the constructor and set to null by
     * unbind.
     */
    public LiveGiftEffectContentLayout liveGiftEffectContentLayout;

    @UiThread
    public LiveGiftEffectContentLayout_ViewBinding(LiveGiftEffectContentLayout liveGiftEffectContentLayout, View view) {
        this.liveGiftEffectContentLayout = liveGiftEffectContentLayout;
        // The description strings quote names that differ from some of the field names. They are
        // used only as text in the exception raised when a lookup fails, so they have no effect on
        // which field receives the view.
        liveGiftEffectContentLayout.firstContentLayout = Utils.findRequiredViewAsType(view, R.id.llFirstContent, "field 'llFirstContent'", LinearLayout.class);
        liveGiftEffectContentLayout.secondContentLayout = Utils.findRequiredViewAsType(view, R.id.llSecondContent, "field 'llSecondContent'", LinearLayout.class);
        liveGiftEffectContentLayout.firstNameText = Utils.findRequiredViewAsType(view, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
        liveGiftEffectContentLayout.secondNameText = Utils.findRequiredViewAsType(view, R.id.tvSecondName, "field 'tvSecondName'", TextView.class);
        liveGiftEffectContentLayout.giftNameText = Utils.findRequiredViewAsType(view, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
        liveGiftEffectContentLayout.giftNumText = Utils.findRequiredViewAsType(view, R.id.tvGiftNum, "field 'mGiftNum'", TextView.class);
        liveGiftEffectContentLayout.rootView = Utils.findRequiredViewAsType(view, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
        liveGiftEffectContentLayout.effectTextContent = Utils.findRequiredViewAsType(view, R.id.tvConfigEffectTxtContent, "field 'tvConfigEffectTxtContent'", TextView.class);
        // The rich text lookup asks for AppCompatTextView, so the view under this id must be of
        // that class or a subclass.
        liveGiftEffectContentLayout.richTextView = Utils.findRequiredViewAsType(view, R.id.tvRichText, "field 'tvRichText'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The exit is also called on the error path before the exception leaves, so enter and exit
        // stay balanced.
        MethodTracer.enter(112821);
        LiveGiftEffectContentLayout liveGiftEffectContentLayout = this.liveGiftEffectContentLayout;
        if (liveGiftEffectContentLayout == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(112821);
            throw illegalStateException;
        } else {
            // Nulling the stored layout first makes a repeated unbind fail at the check above
            // instead of clearing the fields twice.
            this.liveGiftEffectContentLayout = null;
            liveGiftEffectContentLayout.firstContentLayout = null;
            liveGiftEffectContentLayout.secondContentLayout = null;
            liveGiftEffectContentLayout.firstNameText = null;
            liveGiftEffectContentLayout.secondNameText = null;
            liveGiftEffectContentLayout.giftNameText = null;
            liveGiftEffectContentLayout.giftNumText = null;
            liveGiftEffectContentLayout.rootView = null;
            liveGiftEffectContentLayout.effectTextContent = null;
            liveGiftEffectContentLayout.richTextView = null;
            MethodTracer.exit(112821);
        }
    }
}
