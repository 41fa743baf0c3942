/*
 * Exposes a banner CardView as the binding root. getRoot returns it through getCardView between
 * MethodTracer calls numbered 32938.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedBannerItemProviderBinding implements ViewBinding {

    /**
     * Public and assigned by callers. Until it is set, getCardView and getRoot both return null.
     */
    public CardView cardView;

    public CardView getCardView() {
        return this.cardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32938);
        CardView cardView = getCardView();
        MethodTracer.o(32938);
        return cardView;
    }
}
