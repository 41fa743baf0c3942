package com.zentezo.hy.live.component.roomFramework.main.ui.popupWindow;

import android.content.Context;
import android.view.ViewGroup;

import com.zentezo.hy.basic.temp.live.ui.widget.LivePopupBase;

/**
 * The room's announcement popup. close takes it down at once, without the hide animation.
 */
public class LivePopupAnnounced extends LivePopupBase {

    public LivePopupAnnounced(Context context) {
        super(context);
    }

    public void close() {
        isShown = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onHidden();
    }
}
