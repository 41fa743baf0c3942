/*
 * Presents a MineProfileBuddyCpContainerView as a ViewBinding root without any layout inflation.
 * cpContainerView is a public field that nothing here assigns, so getRoot returns null until a
 * caller sets it, then the current value.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyCpContainerView;

public final class MineProfileBuddyCpItemProviderBinding implements ViewBinding {
    public MineProfileBuddyCpContainerView cpContainerView;

    public MineProfileBuddyCpContainerView getCpContainerView() {
        return cpContainerView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29017);
        MineProfileBuddyCpContainerView cpContainerView2 = getCpContainerView();
        MethodTracer.o(29017);
        return cpContainerView2;
    }
}
