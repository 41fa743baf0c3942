/*
 * Wraps the notice item layout, whose root is itself a TextView, so the binding holds that single
 * view and makes no child lookups. Both inflate methods end in bind, which only checks for null
 * and casts.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnera.voicecall.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class VoicecallItemNoticeBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public VoicecallItemNoticeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        MethodTracer.enter(39341);
        TextView textView = this.rootView;
        MethodTracer.exit(39341);
        return textView;
    }

    @NonNull
    public static VoicecallItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(39338);
        VoicecallItemNoticeBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(39338);
        return inflate;
    }

    @NonNull
    public static VoicecallItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(39339);
        // Inflates unattached and adds to parent by hand only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.voicecall_item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        VoicecallItemNoticeBinding bind = bind(root);
        MethodTracer.exit(39339);
        return bind;
    }

    @NonNull
    public static VoicecallItemNoticeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(39340);
        // With no ID lookups, the only failure bind reports itself is a null root, thrown as a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            NullPointerException nPE = new NullPointerException("rootView");
            MethodTracer.exit(39340);
            throw nPE;
        }
        // The cast requires the inflated root to be a TextView; any other view type fails with
        // ClassCastException.
        VoicecallItemNoticeBinding voicecallItemNoticeBinding = new VoicecallItemNoticeBinding((TextView) rootView);
        MethodTracer.exit(39340);
        return voicecallItemNoticeBinding;
    }
}
