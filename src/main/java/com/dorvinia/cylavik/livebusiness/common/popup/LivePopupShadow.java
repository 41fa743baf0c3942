package com.dorvinia.cylavik.livebusiness.common.popup;

import android.content.Context;
import android.util.AttributeSet;

import com.zentezo.hy.basic.ui.widget.ShadowLayout;

/**
 * The live room popups' shadowed frame: the root of each live_popup_* layout and its inner
 * shadow layout. Draws the shadow of ShadowLayout around the popup's card.
 */
public class LivePopupShadow extends ShadowLayout {

    public LivePopupShadow(Context context) {
        super(context);
    }

    public LivePopupShadow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LivePopupShadow(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
