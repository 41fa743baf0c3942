/*
 * Wraps the inflated social_view_play_dynamic_tablayout layout in typed references to its
 * LinearLayout root and six children: two LinearLayouts, a TabLayout, a ViewPager, an
 * IconFontTextView and a TextView. inflate goes through inflateWithParent, which inflates the
 * resource, optionally adds it to a parent and hands the root to bind. bind resolves each id in
 * order or throws a NullPointerException naming the first one it could not find. The binding links
 * no tabs to the pager and sets no text; it only holds the references.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

// ViewBinding: social_view_play_dynamic_tablayout.xml -> LinearLayout root, LinearLayout homeSex, TabLayout playerTabs, LinearLayout playerTabsLayout, ViewPager playerViewPager, IconFontTextView sexSelectIcon, TextView tvhomeSex
public final class SocialViewPlayDynamicTablayoutBinding implements ViewBinding {
     // Root layout 'LinearLayout'
    @NonNull
    public final LinearLayout rootLayout;
     // View 'LinearLayout' id is homeSex
    @NonNull
    public final LinearLayout homeSexLayout;
     // View 'TabLayout' id is playerTabs
    @NonNull
    public final TabLayout playerTabs;
     // View 'LinearLayout' id is playerTabsLayout
    @NonNull
    public final LinearLayout playerTabsLayout;
     // View 'ViewPager' id is playerViewPager
    @NonNull
    public final ViewPager viewPager;
     // View 'IconFontTextView' id is sexSelectIcon
    @NonNull
    public final IconFontTextView sexSelectIcon;
     // View 'TextView' id is tvhomeSex
    @NonNull
    public final TextView homeSexText;

    /**
     * homeSexLayout and playerTabsLayout are both LinearLayout, so swapping them compiles but
     * binds each field to the other view. bind passes arguments in field order.
     */
    public SocialViewPlayDynamicTablayoutBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout homeSexLayout,
        @NonNull TabLayout playerTabs,
        @NonNull LinearLayout playerTabsLayout,
        @NonNull ViewPager viewPager,
        @NonNull IconFontTextView sexSelectIcon,
        @NonNull TextView homeSexText
    ) {
        this.rootLayout = rootLayout;
        this.homeSexLayout = homeSexLayout;
        this.playerTabs = playerTabs;
        this.playerTabsLayout = playerTabsLayout;
        this.viewPager = viewPager;
        this.sexSelectIcon = sexSelectIcon;
        this.homeSexText = homeSexText;
    }

    @NonNull
    public static SocialViewPlayDynamicTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(115437);
        // No parent means the layout's root layout params are not applied.
        SocialViewPlayDynamicTablayoutBinding inflate = inflateWithParent(inflater, null, false);
        MethodTracer.exit(115437);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(115440);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(115440);
        return root;
    }

    @NonNull
    public static SocialViewPlayDynamicTablayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        MethodTracer.enter(115438);
        // attachToRoot is false so the returned view is the new root, not parent; a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.social_view_play_dynamic_tablayout, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayDynamicTablayoutBinding inflate = bind(root);
        MethodTracer.exit(115438);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialViewPlayDynamicTablayoutBinding bind(@NonNull View view) {
        MethodTracer.enter(115439);
        // Lookups run in field order, stop at the first null, and search view and its descendants.
        // Field names differ from ids: homeSexLayout comes from homeSex, viewPager from
        // playerViewPager, and homeSexText from tvhomeSex.
        LinearLayout homeSexLayout = view.findViewById(R.id.homeSex);
        String missingId;
        if (homeSexLayout != null) {
            TabLayout playerTabs = view.findViewById(R.id.playerTabs);
            if (playerTabs != null) {
                LinearLayout playerTabsLayout = view.findViewById(R.id.playerTabsLayout);
                if (playerTabsLayout != null) {
                    // Example: with homeSex, playerTabs and playerTabsLayout found but
                    // playerViewPager absent, missingId is "playerViewPager" and the later ids are
                    // never looked up.
                    ViewPager viewPager = view.findViewById(R.id.playerViewPager);
                    if (viewPager != null) {
                        IconFontTextView sexSelectIcon = view.findViewById(R.id.sexSelectIcon);
                        if (sexSelectIcon != null) {
                            TextView homeSexText = view.findViewById(R.id.tvhomeSex);
                            if (homeSexText != null) {
                                // view must be the layout's root LinearLayout, or the cast throws
                                // ClassCastException before exit runs.
                                SocialViewPlayDynamicTablayoutBinding inflate = new SocialViewPlayDynamicTablayoutBinding(
                                    (LinearLayout) view, homeSexLayout, playerTabs, playerTabsLayout,
                                    viewPager, sexSelectIcon, homeSexText
                                );
                                MethodTracer.exit(115439);
                                return inflate;
                            }
                            // The message uses the resource id name, so a missing tvhomeSex is
                            // reported as "tvhomeSex", not as homeSexText.
                            missingId = "tvhomeSex";
                        } else {
                            missingId = "sexSelectIcon";
                        }
                    } else {
                        missingId = "playerViewPager";
                    }
                } else {
                    missingId = "playerTabsLayout";
                }
            } else {
                missingId = "playerTabs";
            }
        } else {
            missingId = "homeSex";
        }
        NullPointerException nullPointerException;
        nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit precedes the throw so the missing-id path closes the enter above, just as the
        // return path does.
        MethodTracer.exit(115439);
        throw nullPointerException;
    }
}
