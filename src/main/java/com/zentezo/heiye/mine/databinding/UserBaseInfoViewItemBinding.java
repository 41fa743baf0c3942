/*
 * Exposes a UserBaseInfoView as the binding root. getRoot calls the typed getter inside a
 * MethodTracer start/end pair, so both accessors return the same object.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.UserBaseInfoView;

public final class UserBaseInfoViewItemBinding implements ViewBinding {

    /**
     * Public and not final, so it is assigned directly after the binding is created.
     */
    @NonNull
    public UserBaseInfoView userBaseInfoView;

    @NonNull
    public UserBaseInfoView getUserBaseInfoView() {
        return userBaseInfoView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.start(112196);
        UserBaseInfoView userBaseInfoView1 = getUserBaseInfoView();
        MethodTracer.end(112196);
        return userBaseInfoView1;
    }
}
