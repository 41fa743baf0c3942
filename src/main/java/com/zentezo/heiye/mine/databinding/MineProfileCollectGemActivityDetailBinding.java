/*
 * Gives typed access to the views of the mine_profile_collect_gem_activity_detail layout: a back
 * label, an avatar image, name and id texts, a right menu text, a plain View, a sliding tab strip
 * and a ViewPager. Both inflate methods build the tree and pass it to bind. bind finds every
 * required child by id and throws before any binding exists if one is absent. getRoot reaches the
 * FrameLayout root through getRootLayout. Each public method except getRootLayout pairs
 * MethodTracer.i with MethodTracer.o, using the same number on every way out.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;

public final class MineProfileCollectGemActivityDetailBinding implements ViewBinding {

    /**
     * Root of the tree; bind casts its argument to FrameLayout, so a layout whose root is another
     * type fails there with ClassCastException.
     */
    public final FrameLayout rootView;

    public final FontTextView fontTvGoBack;

    public final ImageView ivAvatar;

    public final SlidingTabLayout sTabLayout;

    public final TextView tvName;

    public final TextView tvRadioId;

    public final TextView tvRightMenu;

    public final View viewCenterAvatar;

    public final ViewPager viewPager;

    /**
     * Stores the views as given with no null checks, so only bind guarantees that every field is
     * non-null.
     */
    public MineProfileCollectGemActivityDetailBinding(FrameLayout frameLayout, FontTextView fontTextView, ImageView imageView, SlidingTabLayout slidingTabLayout, TextView textView, TextView textView2, TextView textView3, View view, ViewPager viewPager) {
        this.rootView = frameLayout;
        this.fontTvGoBack = fontTextView;
        this.ivAvatar = imageView;
        this.sTabLayout = slidingTabLayout;
        this.tvName = textView;
        this.tvRadioId = textView2;
        this.tvRightMenu = textView3;
        this.viewCenterAvatar = view;
        this.viewPager = viewPager;
    }

    /**
     * Searches in a fixed order and writes each id into id before its lookup. The first null
     * therefore falls out of the nesting with id naming that view, and no later view is searched.
     * For example, with fontTvGoBack and ivAvatar present but sTabLayout absent, id stays
     * R.id.sTabLayout and the exception message ends with that id's resource name.
     */
    public static MineProfileCollectGemActivityDetailBinding bind(View view) {
        MethodTracer.i(29086);
        int id = R.id.fontTvGoBack;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, id);
        if (fontTextView != null) {
            id = R.id.ivAvatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.sTabLayout;
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, id);
                if (slidingTabLayout != null) {
                    id = R.id.tvName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvRadioId;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvRightMenu;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.viewCenterAvatar;
                                View centerAvatarView = ViewBindings.findChildViewById(view, id);
                                if (centerAvatarView != null) {
                                    id = R.id.viewPager;
                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                    if (viewPager != null) {
                                        MineProfileCollectGemActivityDetailBinding mineProfileCollectGemActivityDetailBinding = new MineProfileCollectGemActivityDetailBinding((FrameLayout) view, fontTextView, imageView, slidingTabLayout, textView, textView2, textView3, centerAvatarView, viewPager);
                                        MethodTracer.o(29086);
                                        return mineProfileCollectGemActivityDetailBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Runs before the throw so the failure path also closes the i/o pair.
        MethodTracer.o(29086);
        throw nullPointerException;
    }

    /**
     * Passes a null parent with no attachment, so the root receives no layout params from a
     * parent.
     */
    public static MineProfileCollectGemActivityDetailBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29084);
        MineProfileCollectGemActivityDetailBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29084);
        return inflate;
    }

    public static MineProfileCollectGemActivityDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(29085);
        // The parent goes to LayoutInflater only so it can build layout params for the root;
        // attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.mine_profile_collect_gem_activity_detail, viewGroup, false);
        // Attaching happens before bind. A null viewGroup is only usable when z is false, since
        // addView would otherwise fail with NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        MineProfileCollectGemActivityDetailBinding bind = bind(inflate);
        MethodTracer.o(29085);
        return bind;
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29087);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29087);
        return rootLayout;
    }
}
