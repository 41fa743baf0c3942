/*
 * Binds the views of the mine_invite_friend_main_activity layout to typed final fields, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind, and bind also
 * accepts a root that is already inflated. bind checks that each required child exists and fails
 * at once with the resource name of the first missing one. getRoot hands back the outer
 * FrameLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineInviteFriendMainActivityBinding implements ViewBinding {
    /**
     * The inflated root itself. bind passes this same object to containerLayout as well.
     */
    public final FrameLayout rootView;

    public final ConstraintLayout contentLayout;

    /**
     * Not looked up by id. When built by bind it holds the root view, so it and rootView are the
     * same instance.
     */
    public final FrameLayout containerLayout;

    public final TabLayout tabLayout;

    public final TextView titleView;

    public final ViewPager2 viewPager;

    public MineInviteFriendMainActivityBinding(FrameLayout frameLayout,
                                               ConstraintLayout constraintLayout,
                                               FrameLayout frameLayout2,
                                               TabLayout tabLayout,
                                               TextView textView,
                                               ViewPager2 viewPager2) {
        this.rootView = frameLayout;
        this.contentLayout = constraintLayout;
        this.containerLayout = frameLayout2;
        this.tabLayout = tabLayout;
        this.titleView = textView;
        this.viewPager = viewPager2;
    }

    /**
     * Calls the three-argument form with a null parent and no attachment. With a null parent,
     * LayoutInflater does not turn the root's layout_ attributes into layout params.
     */
    public static MineInviteFriendMainActivityBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(28982);
        MineInviteFriendMainActivityBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(28982);
        return inflate;
    }

    /**
     * Always inflates with attachToRoot false and adds the view by hand when asked, so the binding
     * wraps the layout root rather than the parent. viewGroup may be null only when attachToParent
     * is false; otherwise addView is called on null.
     */
    public static MineInviteFriendMainActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(28983);
        View inflate = layoutInflater.inflate(R.layout.mine_invite_friend_main_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        MineInviteFriendMainActivityBinding bind = bind(inflate);
        MethodTracer.o(28983);
        return bind;
    }

    /**
     * Looks up each required child in a fixed order and sets id before each lookup, so the thrown
     * message names the first missing view. For example, if clContentView and
     * inviteFriendMainTabLayout are found but tvTitle is not, vpContainer is never searched and
     * the message ends with the resource name of tvTitle.
     */
    public static MineInviteFriendMainActivityBinding bind(View view) {
        MethodTracer.i(28984);
        int id = R.id.clContentView;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The cast runs only after the first lookup succeeds. A root that is not a FrameLayout
            // fails here with ClassCastException, not through the missing-view path.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.inviteFriendMainTabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.tvTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.vpContainer;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (viewPager2 != null) {
                        MineInviteFriendMainActivityBinding mineInviteFriendMainActivityBinding = new MineInviteFriendMainActivityBinding(frameLayout, constraintLayout, frameLayout, tabLayout, textView, viewPager2);
                        MethodTracer.o(28984);
                        return mineInviteFriendMainActivityBinding;
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds that lookup's id. MethodTracer.o is
        // called with the entry number before the throw, as it is before the return.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(28984);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(28985);
        // Delegates to getRootView, so the ViewBinding contract returns the same FrameLayout that
        // callers get with its concrete type.
        FrameLayout root = getRootView();
        MethodTracer.o(28985);
        return root;
    }

    public FrameLayout getRootView() {
        return rootView;
    }
}
