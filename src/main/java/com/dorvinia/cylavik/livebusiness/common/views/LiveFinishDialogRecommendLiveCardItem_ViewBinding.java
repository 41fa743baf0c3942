/*
 * Generated ButterKnife binding for the recommend card item. The constructor looks up the badge
 * TextView by id and assigns it to the target's field. unbind drops that field and the target
 * reference, and it may be called only once.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFinishDialogRecommendLiveCardItem_ViewBinding implements Unbinder {
    public LiveFinishDialogRecommendLiveCardItem target;

    @UiThread
    public LiveFinishDialogRecommendLiveCardItem_ViewBinding(LiveFinishDialogRecommendLiveCardItem target) {
        // Uses the item itself as the root, so the lookup searches only the item's own view
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public LiveFinishDialogRecommendLiveCardItem_ViewBinding(LiveFinishDialogRecommendLiveCardItem target, View source) {
        this.target = target;

        // The quoted field description ends up in the exception message when the id is missing or
        // the view is not a TextView.
        target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.live_media_card_badge_text, "field 'mTvSubscribe'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodTracer.enter(97454);
        LiveFinishDialogRecommendLiveCardItem target = this.target;
        // A second unbind throws. The tracer exit runs before the throw so the enter and exit
        // calls stay paired.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(97454);
            throw e;
        }
        // The reference is cleared before the field, so this binding no longer holds the view.
        this.target = null;

        target.mTvSubscribe = null;

        MethodTracer.exit(97454);
    }
}
