/*
 * Holds the RelativeLayout at the root of one common-user item view and exposes it through
 * ViewBinding, with getRoot returning the same object as getRootLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding class for layout <code>social_view_item_common_user.xml</code>
 * <p>
 * The root element `<RelativeLayout/>`
 */
public final class SocialViewItemCommonUserBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(120508);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.exit(120508);
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

}
