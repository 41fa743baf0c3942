package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Live room operation fragment team war play
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationFragmentTeamWarPlayBinding implements ViewBinding {
    /**
     * The team war play fragment root layout.
     */
    @NonNull
    public FrameLayout rootLayout;

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // The MethodTracer i and o calls share the number 18454. Any early return added here must
        // call o first so the pair stays closed.
        MethodTracer.i(18454);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(18454);
        return rootLayout;
    }

    /**
     * Returns the team war play fragment root layout.
     *
     * @return the team war play fragment root layout
     */
    @NonNull
    public FrameLayout getRootLayout() {
        // Reads the public field as it is now. The field is not final, so the value can change
        // between calls.
        return rootLayout;
    }
}
