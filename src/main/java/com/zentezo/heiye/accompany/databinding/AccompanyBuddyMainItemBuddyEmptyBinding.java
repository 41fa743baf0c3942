/*
 * Binds the empty-state item of the buddy list, exposing its RelativeLayout root, a text view and
 * an icon-font view. The inflate methods build the view tree and hand it to bind. bind looks up
 * both children in turn and either returns the binding or throws a NullPointerException naming the
 * first child it did not find, after closing its tracer section.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p>我的搭子，无搭子</p>
 */
public final class AccompanyBuddyMainItemBuddyEmptyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * If this view is missing, bind reports the name "moreLiveEmpty", which differs from both the
     * field name and the id it is looked up by.
     */
    @NonNull
    public final TextView moreLiveEmptyText;
    @NonNull
    public final IconFontTextView moreLiveIconFont;

    public AccompanyBuddyMainItemBuddyEmptyBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull TextView moreLiveEmptyText,
                                                    @NonNull IconFontTextView moreLiveIconFont) {
        this.rootView = rootView;
        this.moreLiveEmptyText = moreLiveEmptyText;
        this.moreLiveIconFont = moreLiveIconFont;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(84753);
        
        RelativeLayout root = getRootLayout();
        
        MethodTracer.end(84753);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * This overload delegates with a null parent and no attachment, so the root gets no layout
     * params from a container.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(84750);
        
        AccompanyBuddyMainItemBuddyEmptyBinding binding = inflate(inflater, null, false);
        
        MethodTracer.end(84750);
        return binding;
    }

    @NonNull
    public static AccompanyBuddyMainItemBuddyEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(84751);
        
        // The layout is inflated unattached, so parent only supplies layout params; the separate
        // addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.accompany_buddy_main_item_buddy_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        AccompanyBuddyMainItemBuddyEmptyBinding binding = bind(root);
        
        MethodTracer.end(84751);
        return binding;
    }

    @NonNull
    public static AccompanyBuddyMainItemBuddyEmptyBinding bind(@NonNull View rootView) {
        MethodTracer.begin(84752);
        
        // Each lookup records its name first, so a missing view can be reported by it.
        String missingId;
        // Lookups stop at the first failure. If the text view is absent, the message names
        // "moreLiveEmpty" even when the icon view is missing too.
        missingId: {
            missingId = "moreLiveEmpty";
            TextView moreLiveEmptyText = rootView.findViewById(R.id.more_live_empty);
            if (moreLiveEmptyText == null) {
                break missingId;
            }

            missingId = "moreLiveIconFont";
            IconFontTextView moreLiveIconFont = rootView.findViewById(R.id.more_live_icon_font);
            if (moreLiveIconFont == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; another root type throws
            // ClassCastException here instead of returning a binding.
            AccompanyBuddyMainItemBuddyEmptyBinding binding = new AccompanyBuddyMainItemBuddyEmptyBinding((RelativeLayout) rootView,
                    moreLiveEmptyText, moreLiveIconFont);
            
            MethodTracer.end(84752);
            return binding;
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(84752);
        throw e;
    }

}
