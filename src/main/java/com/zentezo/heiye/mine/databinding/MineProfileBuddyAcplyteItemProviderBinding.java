/*
 * Wraps a MineProfileBuddyAcolytePanel as a ViewBinding root with no inflate or lookup.
 * acolytePanel is public and mutable, so getRoot yields null until a caller assigns it, and then
 * whatever panel is set at each call.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyAcolytePanel;

public final class MineProfileBuddyAcplyteItemProviderBinding implements ViewBinding {
    public MineProfileBuddyAcolytePanel acolytePanel;

    public MineProfileBuddyAcolytePanel getAcolytePanel() {
        return acolytePanel;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29013);
        MineProfileBuddyAcolytePanel acolytePanel2 = getAcolytePanel();
        MethodTracer.o(29013);
        return acolytePanel2;
    }
}
