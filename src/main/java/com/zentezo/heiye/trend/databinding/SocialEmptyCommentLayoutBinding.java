/*
 * Binds the social_empty_comment_layout, whose only bound view is its LinearLayout root. Both
 * inflate overloads pass the inflated root to bind, which checks for a null root and wraps it
 * without looking up any children.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialEmptyCommentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SocialEmptyCommentLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialEmptyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(46287);
        // No parent and no attach, so the root comes back detached.
        SocialEmptyCommentLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(46287);
        return inflate;
    }

    @NonNull
    public static SocialEmptyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(46289);
        // attachToRoot is always false so the root itself is returned; a true attachToParent needs
        // a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.social_empty_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialEmptyCommentLayoutBinding bind = bind(root);
        MethodTracer.exit(46289);
        return bind;
    }

    @NonNull
    public static SocialEmptyCommentLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(46291);
        // @NonNull is not enforced at runtime, so a null root is rejected here with the message
        // "rootView"; the exit call precedes the throw to keep the tracer calls paired.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            MethodTracer.exit(46291);
            throw nullPointerException;
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        SocialEmptyCommentLayoutBinding obj = new SocialEmptyCommentLayoutBinding((LinearLayout) rootView);
        MethodTracer.exit(46291);
        return obj;
    }
}
