/*
 * Binds the user profile screen layout and gathers its child views, plus a nested binding for the
 * included loading layout, into one object of final fields. The inflate overloads inflate the
 * profile layout and pass its root to bind. bind walks the required IDs one at a time and builds
 * the binding only when every lookup succeeds; the first missing ID ends the walk with a
 * NullPointerException that names it. Several views come as a plain instance and a Flow instance
 * (live state bar, tab layout, holder view), and bind requires both of each pair. The root
 * ConstraintLayout is stored in both rootLayout and rootContainer.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainAttentionButtonView;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainHeaderView;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainLiveStateBarView;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainUserInfoStateView;
import com.zentezo.hy.common.ui.widget.convenientbanner.ConvenientBanner;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineProfileMainActivityUserProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MineProfileMainAttentionButtonView attentionButtonView;
    @NonNull
    public final ConvenientBanner bannerView;
    /**
     * When built by bind, this is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MineProfileMainHeaderView headerView;
    /**
     * A nested binding, not a view; the included layout's root ConstraintLayout is reached through
     * includeLoading.getRoot().
     */
    @NonNull
    public final MineProfileMainActivityLoadingBinding includeLoading;
    @NonNull
    public final MineProfileMainLiveStateBarView liveRoomStateBarView;
    /**
     * A second view of the same type as liveRoomStateBarView, found under its own ID; bind
     * requires both.
     */
    @NonNull
    public final MineProfileMainLiveStateBarView liveRoomStateBarViewFlow;
    @NonNull
    public final LinearLayout llStateFlow;
    @NonNull
    public final HYEffectView nobleHyEffectView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Found under R.id.tabLayoutFlow, separately from tabLayout; a missing one of the two fails
     * bind.
     */
    @NonNull
    public final TabLayout tabLayoutFlow;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final MineProfileMainUserInfoStateView userInfoStateView;
    @NonNull
    public final View viewHolder;
    /**
     * Paired with viewHolder under its own ID; both are required lookups.
     */
    @NonNull
    public final View viewHolderFlow;
    @NonNull
    public final ViewPager vpProfile;

    public MineProfileMainActivityUserProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull MineProfileMainAttentionButtonView attentionButtonView,
            @NonNull ConvenientBanner bannerView,
            @NonNull ConstraintLayout rootContainer,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MineProfileMainHeaderView headerView,
            @NonNull MineProfileMainActivityLoadingBinding includeLoading,
            @NonNull MineProfileMainLiveStateBarView liveRoomStateBarView,
            @NonNull MineProfileMainLiveStateBarView liveRoomStateBarViewFlow,
            @NonNull LinearLayout llStateFlow,
            @NonNull HYEffectView nobleHyEffectView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TabLayout tabLayoutFlow,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull MineProfileMainUserInfoStateView userInfoStateView,
            @NonNull View viewHolder,
            @NonNull View viewHolderFlow,
            @NonNull ViewPager vpProfile) {
        this.rootLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.attentionButtonView = attentionButtonView;
        this.bannerView = bannerView;
        this.rootContainer = rootContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.headerView = headerView;
        this.includeLoading = includeLoading;
        this.liveRoomStateBarView = liveRoomStateBarView;
        this.liveRoomStateBarViewFlow = liveRoomStateBarViewFlow;
        this.llStateFlow = llStateFlow;
        this.nobleHyEffectView = nobleHyEffectView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tabLayoutFlow = tabLayoutFlow;
        this.toolbarLayout = toolbarLayout;
        this.userInfoStateView = userInfoStateView;
        this.viewHolder = viewHolder;
        this.viewHolderFlow = viewHolderFlow;
        this.vpProfile = vpProfile;
    }

    @NonNull
    public static MineProfileMainActivityUserProfileBinding bind(@NonNull View rootView) {
        MethodTracer.i(29162);
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {

            id = R.id.attentionButtonView;
            MineProfileMainAttentionButtonView mineProfileMainAttentionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (mineProfileMainAttentionButtonView != null) {

                id = R.id.bannerView;
                ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
                if (convenientBanner != null) {

                    // The root is cast only after appBarLayout, attentionButtonView and bannerView
                    // are found. A root of the wrong type therefore raises ClassCastException only
                    // when those three exist; otherwise the missing-view exception comes first.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

                    id = R.id.coordinatorLayout;
                    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                    if (coordinatorLayout != null) {

                        id = R.id.headerView;
                        MineProfileMainHeaderView mineProfileMainHeaderView = ViewBindings.findChildViewById(rootView, id);
                        if (mineProfileMainHeaderView != null) {

                            id = R.id.includeLoading;
                            // The included layout is found as a plain View and then bound by
                            // MineProfileMainActivityLoadingBinding.bind, which can throw for its
                            // own missing children before this walk goes on.
                            View loadingView = ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                MineProfileMainActivityLoadingBinding bind = MineProfileMainActivityLoadingBinding.bind(loadingView);

                                id = R.id.liveRoomStateBarView;
                                MineProfileMainLiveStateBarView liveStateBarView = ViewBindings.findChildViewById(rootView, id);
                                if (liveStateBarView != null) {

                                    id = R.id.liveRoomStateBarViewFlow;
                                    MineProfileMainLiveStateBarView liveStateBarViewFlow = ViewBindings.findChildViewById(rootView, id);
                                    if (liveStateBarViewFlow != null) {

                                        id = R.id.llStateFlow;
                                        LinearLayout stateFlowLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (stateFlowLayout != null) {

                                            id = R.id.nobleHyEffectView;
                                            HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
                                            if (effectView != null) {

                                                id = R.id.refreshLayout;
                                                SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (smartRefreshLayout != null) {

                                                    id = R.id.tabLayout;
                                                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (tabLayout != null) {

                                                        id = R.id.tabLayoutFlow;
                                                        TabLayout tabLayoutFlow = ViewBindings.findChildViewById(rootView, id);
                                                        if (tabLayoutFlow != null) {

                                                            id = R.id.toolbarLayout;
                                                            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (collapsingToolbarLayout != null) {

                                                                id = R.id.userInfoStateView;
                                                                MineProfileMainUserInfoStateView mineProfileMainUserInfoStateView = ViewBindings.findChildViewById(rootView, id);
                                                                if (mineProfileMainUserInfoStateView != null) {

                                                                    id = R.id.viewHolder;
                                                                    View holderView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (holderView != null) {

                                                                        id = R.id.viewHolderFlow;
                                                                        View holderFlowView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (holderFlowView != null) {

                                                                            id = R.id.vpProfile;
                                                                            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewPager != null) {

                                                                                // The arguments must follow the constructor's
                                                                                // parameter order. The root goes in twice, as
                                                                                // rootView and as rootContainer, and the nested
                                                                                // loading binding fills the includeLoading slot.
                                                                                MineProfileMainActivityUserProfileBinding mineProfileMainActivityUserProfileBinding =
                                                                                        new MineProfileMainActivityUserProfileBinding(constraintLayout, appBarLayout, mineProfileMainAttentionButtonView,
                                                                                                convenientBanner, constraintLayout, coordinatorLayout, mineProfileMainHeaderView, bind,
                                                                                                liveStateBarView, liveStateBarViewFlow, stateFlowLayout, effectView, smartRefreshLayout,
                                                                                                tabLayout, tabLayoutFlow, collapsingToolbarLayout, mineProfileMainUserInfoStateView, holderView, holderFlowView,
                                                                                                viewPager);
                                                                                MethodTracer.o(29162);
                                                                                return mineProfileMainActivityUserProfileBinding;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup failed, so the message names that resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29162);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileMainActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29160);
        // Delegates with a null parent and no attach, so the root gets no parent layout params.
        MineProfileMainActivityUserProfileBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29160);
        return inflate;
    }

    @NonNull
    public static MineProfileMainActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29161);
        // Because attachToRoot is false, the returned View is the profile root itself, which bind
        // then casts to ConstraintLayout.
        View inflate = inflater.inflate(R.layout.mine_profile_main_activity_user_profile, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileMainActivityUserProfileBinding bind = bind(inflate);
        MethodTracer.o(29161);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29163);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29163);
        return rootLayout;
    }
}
