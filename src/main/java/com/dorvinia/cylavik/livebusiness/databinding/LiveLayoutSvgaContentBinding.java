/*
 * A minimal binding whose root is the svgaContent field itself, with no child lookups and no
 * tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveLayoutSvgaContentBinding implements ViewBinding {

    @NonNull
    public View svgaContent;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.svgaContent;
    }
}
