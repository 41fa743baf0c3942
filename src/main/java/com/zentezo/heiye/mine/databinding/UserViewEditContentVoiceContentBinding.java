/*
 * Wraps one EditContentVoiceView as a binding root, kept in a public, non-final field, so the
 * getter and getRoot return the same current object.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.EditContentVoiceView;

public final class UserViewEditContentVoiceContentBinding implements ViewBinding {
    @NonNull
    public EditContentVoiceView voiceContentView;

    @NonNull
    public EditContentVoiceView getVoiceContentView() {
        return voiceContentView;
    }

    /**
     * Traced wrapper around getVoiceContentView; the enter and exit calls carry the same constant
     * and return the view as a plain View.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29519);
        View view = getVoiceContentView();
        MethodTracer.onMethodExit(29519);
        return view;
    }
}
