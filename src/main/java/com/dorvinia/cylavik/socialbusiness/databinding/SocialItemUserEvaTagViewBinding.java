/*
 * Binds the user evaluation tag item layout, a LinearLayout with a count TextView and a text
 * TextView, to typed fields. inflate turns the layout resource into views and calls bind. bind
 * finds both TextViews by id in a fixed order and returns the holder, or throws an NPE naming the
 * first one absent. getRoot gives the LinearLayout for adding to a parent.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialItemUserEvaTagViewBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so any other root type fails with a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required child; bind never builds an instance with either TextView null.
     */
    @NonNull
    public final TextView evaTagCount;

    @NonNull
    public final TextView evaTagText;

    public SocialItemUserEvaTagViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView evaTagCount,
            @NonNull TextView evaTagText
    ) {
        this.rootView = rootView;
        this.evaTagCount = evaTagCount;
        this.evaTagText = evaTagText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(116238);
        LinearLayout linearLayout = rootView;
        MethodTracer.exit(116238);
        return linearLayout;
    }

    @NonNull
    public static SocialItemUserEvaTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(116235);
        // No parent is given, so the returned LinearLayout is detached.
        SocialItemUserEvaTagViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(116235);
        return inflate;
    }

    @NonNull
    public static SocialItemUserEvaTagViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(116236);
        // Passing parent with attach false lets the inflater create layout params for parent while
        // this method keeps control of attaching.
        View root = inflater.inflate(R.layout.social_item_user_eva_tag_view, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialItemUserEvaTagViewBinding bind = bind(root);
        MethodTracer.exit(116236);
        return bind;
    }

    @NonNull
    public static SocialItemUserEvaTagViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(116237);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        missingId:
        {
            // evaTagCount is checked first; if it is missing, the message names it even when
            // evaTagText is also absent.
            id = R.id.evaTagCount;
            missingId = "evaTagCount";
            TextView evaTagCount = rootView.findViewById(id);
            if (evaTagCount == null) {
                break missingId;
            }
            // Reached only after evaTagCount was found; missingId is overwritten here so that a
            // failure now reports evaTagText.
            id = R.id.evaTagText;
            missingId = "evaTagText";
            TextView evaTagText = rootView.findViewById(id);
            if (evaTagText == null) {
                break missingId;
            }
            SocialItemUserEvaTagViewBinding socialItemUserEvaTagViewBinding = new SocialItemUserEvaTagViewBinding((LinearLayout) rootView, evaTagCount, evaTagText);
            MethodTracer.exit(116237);
            return socialItemUserEvaTagViewBinding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer bracket before the exception leaves the method.
        MethodTracer.exit(116237);
        throw NPEException;
    }
}
