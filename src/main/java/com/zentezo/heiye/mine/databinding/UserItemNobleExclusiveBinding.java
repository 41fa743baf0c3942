/*
 * Exposes the SettingsButton in rootButton as the ViewBinding root, making the button the entire
 * view; getRoot returns it through getRootButton, between MethodTracer.i and o calls sharing one
 * number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

public final class UserItemNobleExclusiveBinding implements ViewBinding {
    @NonNull
    public SettingsButton rootButton;

    @NonNull
    public SettingsButton getRootButton() {
        return rootButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29453);
        SettingsButton settingsButton = getRootButton();
        MethodTracer.o(29453);
        return settingsButton;
    }
}
