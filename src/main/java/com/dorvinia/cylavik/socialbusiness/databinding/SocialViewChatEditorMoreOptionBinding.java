/*
 * Exposes the public frameLayout field as the binding root through getFrameLayout; nothing in the
 * class assigns the field, so getRoot returns null until it is set elsewhere.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatEditorMoreOptionBinding implements ViewBinding {
    public FrameLayout frameLayout;

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23771);
        FrameLayout frameLayout = getFrameLayout();
        MethodTracer.o(23771);
        return frameLayout;
    }

}
