/*
 * Binds the mine_profile_modify_info_view_label_show layout, a LinearLayoutCompat root holding an
 * icon-font text view and a label text view. inflate builds the tree unattached, attaches it to
 * parent on request and calls bind. bind requires both children and throws a NullPointerException
 * naming the first one missing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class MineProfileModifyInfoViewLabelShowBinding implements ViewBinding {
    @NonNull
    public final IconFontTextView iftvDlete;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView tvLabel;
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * rootView comes first in the parameter list although the fields declare it last. bind passes
     * the root as both rootView and rootLayout.
     */
    public MineProfileModifyInfoViewLabelShowBinding(@NonNull LinearLayoutCompat rootView, @NonNull IconFontTextView iftvDlete, @NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.iftvDlete = iftvDlete;
        this.rootLayout = rootLayout;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static MineProfileModifyInfoViewLabelShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29221);
        View root = inflater.inflate(R.layout.mine_profile_modify_info_view_label_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileModifyInfoViewLabelShowBinding bind = bind(root);
        MethodTracer.o(29221);
        return bind;
    }

    @NonNull
    public static MineProfileModifyInfoViewLabelShowBinding bind(@NonNull View rootView) {
        MethodTracer.i(29222);
        int id = R.id.iftvDlete;
        IconFontTextView iftvDlete = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iftvDlete != null) {
            // The root cast happens only after iftvDlete is found. So when iftvDlete is missing, a
            // root of the wrong type still yields the missing-view exception, while a wrong root
            // type with iftvDlete present throws ClassCastException.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView;
            id = R.id.tvLabel;
            AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            // Both lookups must succeed; for example, if tvLabel is absent, id stays at
            // R.id.tvLabel and the message names it.
            if (tvLabel != null) {
                MineProfileModifyInfoViewLabelShowBinding mineProfileModifyInfoViewLabelShowBinding = new MineProfileModifyInfoViewLabelShowBinding(linearLayoutCompat, iftvDlete, linearLayoutCompat, tvLabel);
                MethodTracer.o(29222);
                return mineProfileModifyInfoViewLabelShowBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29222);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot returns the root LinearLayoutCompat through getRootView, widened to View for the
        // ViewBinding interface.
        MethodTracer.i(29223);
        LinearLayoutCompat root = getRootView();
        MethodTracer.o(29223);
        return root;
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }
}
