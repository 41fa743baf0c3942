/*
 * Binds the header layout's four views: two IconFontTextViews and two AppCompatTextViews. inflate
 * merges the layout into a mandatory parent and binds that parent, so rootView is the container
 * rather than a layout view. bind checks the children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Traced methods open with MethodTracer.i and
 * call MethodTracer.o before returning or throwing.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewHeaderBinding implements ViewBinding {
    /**
     * Plain View because it holds whatever container bind received; via inflate that is the
     * parent.
     */
    public final View rootView;

    public final IconFontTextView iftvBack;

    public final IconFontTextView iftvRightMore;

    public final AppCompatTextView tvRightButton;

    public final AppCompatTextView tvTitle;

    public CommonViewHeaderBinding(View rootView, IconFontTextView iftvBack,
                                   IconFontTextView iftvRightMore, AppCompatTextView tvRightButton,
                                   AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.iftvBack = iftvBack;
        this.iftvRightMore = iftvRightMore;
        this.tvRightButton = tvRightButton;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        // Returns the bound container untraced, unlike the traced inflate and bind.
        return this.rootView;
    }

    /**
     * No attach flag: the layout content always becomes part of parent.
     */
    public static CommonViewHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(45887);
        // A null parent throws NullPointerException("parent") before inflating, since the content
        // must attach somewhere.
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the content to parent, which
            // bind then searches.
            inflater.inflate(R.layout.common_view_header, parent);
            CommonViewHeaderBinding bind = bind(parent);
            MethodTracer.o(45887);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(45887);
        throw nullPointerException;
    }

    public static CommonViewHeaderBinding bind(View rootView) {
        MethodTracer.i(45888);
        // id holds the view looked up last; it is reported when that view is missing
        int id = R.id.iftvBack;
        IconFontTextView iftvBack = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iftvBack != null) {
            id = R.id.iftvRightMore;
            IconFontTextView iftvRightMore = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (iftvRightMore != null) {
                id = R.id.tvRightButton;
                AppCompatTextView tvRightButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRightButton != null) {
                    id = R.id.tvTitle;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // rootView is not cast, so any container holding these four children can
                        // be bound.
                        CommonViewHeaderBinding commonViewHeaderBinding = new CommonViewHeaderBinding(rootView, iftvBack, iftvRightMore, tvRightButton, tvTitle);
                        MethodTracer.o(45888);
                        return commonViewHeaderBinding;
                    }
                }
            }
        }
        // If iftvBack and iftvRightMore exist but tvRightButton does not, id stays
        // R.id.tvRightButton, and tvTitle is never checked.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(45888);
        throw nullPointerException;
    }
}
