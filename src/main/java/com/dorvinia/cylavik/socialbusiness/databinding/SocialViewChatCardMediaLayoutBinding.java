/*
 * Exposes the public cardView field as the binding root through getCardView; nothing in the class
 * assigns the field, so getRoot returns null until it is set elsewhere.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatCardMediaLayoutBinding implements ViewBinding {
    public CardView cardView;

    public CardView getCardView() {
        return cardView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23767);
        CardView cardView = getCardView();
        MethodTracer.o(23767);
        return cardView;
    }

}
