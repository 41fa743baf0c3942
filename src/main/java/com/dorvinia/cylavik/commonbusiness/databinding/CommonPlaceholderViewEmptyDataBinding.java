/*
 * Binds the five views of the common_placeholder_view_empty_data layout as public final fields: an
 * IconFontTextView, an image, a button container with its text, and a content text. The layout is
 * inflated straight into a caller-supplied parent, and that parent, not a view of the layout,
 * becomes rootView. bind then finds each child by id in declaration order and throws a
 * NullPointerException naming the first one missing. Traced methods bracket their bodies with
 * MethodTracer.i and MethodTracer.o, calling o on the throwing path too.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonPlaceholderViewEmptyDataBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container was bound; after inflate it is the
     * parent passed in.
     */
    public final View rootView;

    public final IconFontTextView iconPlaceHolder;

    public final AppCompatImageView ivPlaceHolderIcon;

    public final LinearLayoutCompat llPlaceHolderButton;

    public final AppCompatTextView tvPlaceHolderButton;

    public final AppCompatTextView tvPlaceHolderContent;

    public CommonPlaceholderViewEmptyDataBinding(View rootView, IconFontTextView iconPlaceHolder,
                                                 AppCompatImageView ivPlaceHolderIcon, LinearLayoutCompat llPlaceHolderButton,
                                                 AppCompatTextView tvPlaceHolderButton, AppCompatTextView tvPlaceHolderContent) {
        this.rootView = rootView;
        this.iconPlaceHolder = iconPlaceHolder;
        this.ivPlaceHolderIcon = ivPlaceHolderIcon;
        this.llPlaceHolderButton = llPlaceHolderButton;
        this.tvPlaceHolderButton = tvPlaceHolderButton;
        this.tvPlaceHolderContent = tvPlaceHolderContent;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no attachToParent flag: the content is always added to parent.
     */
    public static CommonPlaceholderViewEmptyDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(45853);
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the inflated content to
            // parent, so the views bind looks for now sit under parent.
            inflater.inflate(R.layout.common_placeholder_view_empty_data, parent);
            CommonPlaceholderViewEmptyDataBinding bind = bind(parent);
            MethodTracer.o(45853);
            return bind;
        }
        // A null parent is rejected before inflating, since the content would have nowhere to
        // attach; the message is just "parent".
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(45853);
        throw nullPointerException;
    }

    public static CommonPlaceholderViewEmptyDataBinding bind(View rootView) {
        MethodTracer.i(45854);
        // id holds the view looked up last; it is reported when that view is missing
        int id = R.id.iconPlaceHolder;
        IconFontTextView iconPlaceHolder = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iconPlaceHolder != null) {
            id = R.id.ivPlaceHolderIcon;
            AppCompatImageView ivPlaceHolderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceHolderIcon != null) {
                id = R.id.llPlaceHolderButton;
                LinearLayoutCompat llPlaceHolderButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (llPlaceHolderButton != null) {
                    id = R.id.tvPlaceHolderButton;
                    AppCompatTextView tvPlaceHolderButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPlaceHolderButton != null) {
                        id = R.id.tvPlaceHolderContent;
                        AppCompatTextView tvPlaceHolderContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPlaceHolderContent != null) {
                            // rootView is not cast here, so any View holding these children can be
                            // bound.
                            CommonPlaceholderViewEmptyDataBinding commonPlaceholderViewEmptyDataBinding = new CommonPlaceholderViewEmptyDataBinding(rootView, iconPlaceHolder, ivPlaceHolderIcon, llPlaceHolderButton, tvPlaceHolderButton, tvPlaceHolderContent);
                            MethodTracer.o(45854);
                            return commonPlaceholderViewEmptyDataBinding;
                        }
                    }
                }
            }
        }
        // If the first three views exist but tvPlaceHolderButton does not, id was last set to
        // R.id.tvPlaceHolderButton. Later ids are never checked, so only that name appears in the
        // message.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(45854);
        throw nullPointerException;
    }
}
