/*
 * Wraps an AccompanyElfMainMatrixTranslateView as a ViewBinding through a public, mutable rootView
 * field. There is no inflate or bind, so the field holds null until a caller assigns it, and
 * getRoot returns whatever it holds.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMatrixTranslateView;

public final class AccompanyElfMainItemLargeSemicircleSelectorLayoutBinding implements ViewBinding {
    public AccompanyElfMainMatrixTranslateView rootView;

    /**
     * Returns the field directly, without tracer calls.
     */
    public AccompanyElfMainMatrixTranslateView getMatrixView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35679);
        AccompanyElfMainMatrixTranslateView matrixView = getMatrixView();
        MethodTracer.o(35679);
        return matrixView;
    }
}
