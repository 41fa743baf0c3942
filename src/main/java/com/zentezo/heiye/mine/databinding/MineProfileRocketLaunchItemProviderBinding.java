/*
 * Exposes a MineProfileRocketLaunchItemView as the ViewBinding root. The view is held in a public
 * field that can be reassigned. Nothing here creates or assigns it, so itemView and getRoot return
 * null until a caller sets the field.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.widget.MineProfileRocketLaunchItemView;

public final class MineProfileRocketLaunchItemProviderBinding implements ViewBinding {
    public MineProfileRocketLaunchItemView itemView;

    @NonNull
    public MineProfileRocketLaunchItemView getItemView() {
        return this.itemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29243);
        MineProfileRocketLaunchItemView itemView = getItemView();
        MethodTracer.o(29243);
        return itemView;
    }
}
