/*
 * Binds a LinearLayoutCompat root with two ImageViews and a TextView. inflate produces the root
 * from its layout resource and passes it to bind. bind finds the left icon, the right icon and the
 * content view in that order, and throws a NullPointerException naming the first one that is
 * absent. Matching MethodTracer enter and exit calls wrap each traced method.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewAcompanyCallMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The parameter order (root, left icon, right icon, content) differs from the field
     * declaration order; bind's constructor call follows the parameters, and both icons share the
     * ImageView type, so a swap would still compile.
     */
    public SocialViewAcompanyCallMessageBinding(@NonNull LinearLayoutCompat rootLayout,
                                                @NonNull ImageView leftIcon,
                                                @NonNull ImageView rightIcon,
                                                @NonNull TextView content) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.content = content;
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23757);
        LinearLayoutCompat linearLayoutCompat = getRootLayout();
        MethodTracer.o(23757);
        return linearLayoutCompat;
    }

    @NonNull
    public static SocialViewAcompanyCallMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23755);
        // Inflated with attachToRoot false; the root is added to parent only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.social_view_acompany_call_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewAcompanyCallMessageBinding bind = bind(root);
        MethodTracer.o(23755);
        return bind;
    }

    @NonNull
    public static SocialViewAcompanyCallMessageBinding bind(@NonNull View rootView) {
        MethodTracer.i(23756);
        // On a failed lookup id still holds that lookup's ID; for example, it is
        // R.id.ivRightIconCall when only the left icon is found, so the message names the right
        // icon.
        int id = R.id.ivLeftIconCall;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.ivRightIconCall;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.tvContent;
                TextView content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    // The cast requires the inflated root to be a LinearLayoutCompat.
                    SocialViewAcompanyCallMessageBinding socialViewAcompanyCallMessageBinding = new SocialViewAcompanyCallMessageBinding((LinearLayoutCompat) rootView, leftIcon, rightIcon, content);
                    MethodTracer.o(23756);
                    return socialViewAcompanyCallMessageBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(23756);
        throw nullPointerException;
    }
}
