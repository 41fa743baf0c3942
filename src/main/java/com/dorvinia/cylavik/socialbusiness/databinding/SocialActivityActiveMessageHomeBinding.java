/*
 * View binding for the social_activity_active_message_home layout. inflate creates the view tree,
 * and bind finds the five required children and wraps them, with the root, in one holder of final
 * fields. getRoot and getRootLayout return the same RelativeLayout; getRoot types it as View for
 * the ViewBinding interface. A missing child makes bind throw a NullPointerException that names
 * the missing resource.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialActivityActiveMessageHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final IconFontTextView icBackBtn;

    @NonNull
    public final IconFontTextView icMoreBtn;

    @NonNull
    public final TabLayout titleTagLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor only stores references; bind is the path that checks them for null.
     */
    public SocialActivityActiveMessageHomeBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull LinearLayout contentContainer,
                                                   @NonNull IconFontTextView icBackBtn,
                                                   @NonNull IconFontTextView icMoreBtn,
                                                   @NonNull TabLayout titleTagLayout,
                                                   @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.contentContainer = contentContainer;
        this.icBackBtn = icBackBtn;
        this.icMoreBtn = icMoreBtn;
        this.titleTagLayout = titleTagLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(124998);
        RelativeLayout root = getRootLayout();
        MethodTracer.exit(124998);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialActivityActiveMessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(124995);
        // With a null parent, the layout_ attributes on the layout's root element are not applied,
        // and the view is not attached.
        SocialActivityActiveMessageHomeBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(124995);
        return inflate;

    }

    @NonNull
    public static SocialActivityActiveMessageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(124996);
        // Inflates with attachToRoot false even when attaching, so parent still supplies layout
        // params and the inflated view, not the parent, is returned; attaching is then done by
        // hand. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.social_activity_active_message_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivityActiveMessageHomeBinding bind = bind(root);
        MethodTracer.exit(124996);
        return bind;

    }

    @NonNull
    public static SocialActivityActiveMessageHomeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(124997);
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before it searches, so breaking out of this block leaves id naming
        // the first missing view for the error message.
        missingId:
        {
            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.icBackBtn;
            IconFontTextView icBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (icBackBtn == null) {
                break missingId;
            }

            id = R.id.icMoreBtn;
            IconFontTextView icMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (icMoreBtn == null) {
                break missingId;
            }

            id = R.id.titleTagLayout;
            TabLayout titleTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTagLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the bound view is a RelativeLayout; any other root type throws
            // ClassCastException here, even if all children were found.
            SocialActivityActiveMessageHomeBinding bind = new SocialActivityActiveMessageHomeBinding((RelativeLayout) rootView, contentContainer, icBackBtn, icMoreBtn, titleTagLayout, viewPager);
            MethodTracer.exit(124997);
            return bind;
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(124997);
        // The tracer exit runs before the throw, so the enter is matched on the failure path too.
        throw nullPointerException;
    }
}
