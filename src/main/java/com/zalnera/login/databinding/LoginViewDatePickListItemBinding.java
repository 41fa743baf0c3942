/*
 * Exposes a single TextView as a list item's root view; the field is assigned directly, and
 * getRoot returns it between paired tracer calls.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginViewDatePickListItemBinding implements ViewBinding {
    @NonNull
    public TextView listItemText;

    public TextView getListItemText() {
        return listItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25261);
        TextView root = getListItemText();
        MethodTracer.o(25261);
        return root;
    }
}
