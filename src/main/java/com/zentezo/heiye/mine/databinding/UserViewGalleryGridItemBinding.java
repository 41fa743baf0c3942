/*
 * Wraps one CardView as a binding root, held in a public, non-final field that the getter and
 * getRoot both return.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewGalleryGridItemBinding implements ViewBinding {
    @NonNull
    public CardView galleryItemCard;

    @NonNull
    public CardView getGalleryItemCard() {
        return galleryItemCard;
    }

    /**
     * getRoot returns that same field value via the getter, with the tracer's enter and exit calls
     * using a matching constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29535);
        View view = getGalleryItemCard();
        MethodTracer.onMethodExit(29535);
        return view;
    }
}
