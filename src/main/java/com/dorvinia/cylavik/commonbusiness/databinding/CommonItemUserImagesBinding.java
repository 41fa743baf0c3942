/*
 * Binds the common_item_user_images layout, a LinearLayout root holding one required ImageView.
 * Both inflate overloads end in bind, which looks the image up under the root, throws if it is
 * absent, and otherwise wraps root and image in an object with final fields. Each public method
 * pairs MethodTracer.enter and exit with one number on every path out, including the throwing one.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonItemUserImagesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivPost;

    public CommonItemUserImagesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPost) {
        this.rootView = rootView;
        this.ivPost = ivPost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(98843);
        LinearLayout linearLayout = rootView;
        MethodTracer.exit(98843);
        return linearLayout;
    }

    @NonNull
    public static CommonItemUserImagesBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(98840);
        CommonItemUserImagesBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(98840);
        return inflate;
    }

    @NonNull
    public static CommonItemUserImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(98841);
        // Inflation never attaches here, so the parent only supplies layout params; the add is
        // done by hand next, which means a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.common_item_user_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CommonItemUserImagesBinding bind = bind(root);
        MethodTracer.exit(98841);
        return bind;
    }

    @NonNull
    public static CommonItemUserImagesBinding bind(@NonNull View rootView) {
        MethodTracer.enter(98842);
        // Each step records the view it looks for, so a break reports the missing one.
        int id;
        String missingId;
        missingId: {
            id = R.id.ivPost;
            missingId = "ivPost";
            ImageView ivPost = rootView.findViewById(id);
            if (ivPost == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            CommonItemUserImagesBinding bind = new CommonItemUserImagesBinding((LinearLayout) rootView, ivPost);
            MethodTracer.exit(98842);
            return bind;
        }
        // Reached only through the break, giving for example the message "Missing required view
        // with ID: ivPost".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(98842);
        throw exception;
    }
}
