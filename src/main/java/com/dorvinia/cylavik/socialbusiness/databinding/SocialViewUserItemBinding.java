/*
 * View binding for the social_view_user_item layout that inflates the layout straight into a
 * required parent and then binds that parent as its root. bind searches the given view for five
 * children by id and fails with a NullPointerException naming the first absent one; the
 * constructor keeps the children in final fields. Because the root is the parent passed in,
 * getRoot returns that container, not a view created by the inflation.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewUserItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView ageView;

    @NonNull
    public final LinearLayout genderAndAgeLayout;

    @NonNull
    public final IconFontTextView genderIconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final RoundedImageView portraitView;

    public SocialViewUserItemBinding(@NonNull View view, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView2, @NonNull RoundedImageView roundedImageView) {
        this.rootView = view;
        this.ageView = textView;
        this.genderAndAgeLayout = linearLayout;
        this.genderIconView = iconFontTextView;
        this.nameView = textView2;
        this.portraitView = roundedImageView;
    }

    @NonNull
    public static SocialViewUserItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.enter(117316);
        if (viewGroup != null) {
            // The two-argument LayoutInflater.inflate attaches the new views to the non-null
            // parent, so bind can find them through it on the next line.
            layoutInflater.inflate(R.layout.social_view_user_item, viewGroup);
            // Binding the parent rather than an inflated result makes rootView the caller's own
            // container.
            SocialViewUserItemBinding bind = bind(viewGroup);
            MethodTracer.exit(117316);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(117316);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SocialViewUserItemBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(117317);
        // Lookups run in field order; the first one that returns null sets the name used in the
        // exception, and later children are not checked.
        TextView textView = (TextView) view.findViewById(R.id.age_view);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.gender_and_age_layout);
            if (linearLayout != null) {
                IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.gender_icon_view);
                if (iconFontTextView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.name_view);
                    if (textView2 != null) {
                        RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.portrait_view);
                        if (roundedImageView != null) {
                            // The view is stored as a plain View with no cast, so any container
                            // type is accepted as root.
                            SocialViewUserItemBinding socialViewUserItemBinding = new SocialViewUserItemBinding(view, textView, linearLayout, iconFontTextView, textView2, roundedImageView);
                            MethodTracer.exit(117317);
                            return socialViewUserItemBinding;
                        }
                        str = "portraitView";
                    } else {
                        str = "nameView";
                    }
                } else {
                    str = "genderIconView";
                }
            } else {
                str = "genderAndAgeLayout";
            }
        } else {
            str = "ageView";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(117317);
        throw nullPointerException;
    }
}
