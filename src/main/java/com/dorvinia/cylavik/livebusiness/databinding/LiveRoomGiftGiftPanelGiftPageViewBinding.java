/*
 * Gives typed access to the gift page layout, whose root must be a ConstraintLayout, and its eight
 * required children. inflate builds the layout without attaching it, adds it to parent only when
 * asked, and then passes the new root to bind. bind checks the children one after another and
 * throws at the first one missing, so a binding exists only when every field is set. getRoot goes
 * through getRootLayout, so both return the same object, once as View and once as
 * ConstraintLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageLoadingView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageViewPager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftTab.LiveRoomGiftGiftPanelGiftPageTabLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelGiftPageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field names differ from the ids: this comes from clParcel, tabLayout from
     * liveGiftGroupTabLayout, viewPager from liveGiftPageViewPager, loadingView from
     * liveRoomGiftGiftPageLoading, giftParcelLayout from llGiftParcel, giftParcelText from
     * tvGiftParcel, parcelRedPoint from viewParcelRedPoint and separation from viewSeparation.
     */
    @NonNull
    public final ConstraintLayout parcelContainer;

    @NonNull
    public final LiveRoomGiftGiftPanelGiftPageTabLayout tabLayout;

    @NonNull
    public final LiveRoomGiftGiftPanelGiftPageViewPager viewPager;

    @NonNull
    public final LiveRoomGiftGiftPanelGiftPageLoadingView loadingView;

    @NonNull
    public final ConstraintLayout giftParcelLayout;

    @NonNull
    public final TextView giftParcelText;

    @NonNull
    public final View parcelRedPoint;

    @NonNull
    public final View separation;

    public LiveRoomGiftGiftPanelGiftPageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parcelContainer, @NonNull LiveRoomGiftGiftPanelGiftPageTabLayout tabLayout, @NonNull LiveRoomGiftGiftPanelGiftPageViewPager viewPager, @NonNull LiveRoomGiftGiftPanelGiftPageLoadingView loadingView, @NonNull ConstraintLayout giftParcelLayout, @NonNull TextView giftParcelText, @NonNull View parcelRedPoint, @NonNull View separation) {
        this.rootView = rootView;
        this.parcelContainer = parcelContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
        this.giftParcelLayout = giftParcelLayout;
        this.giftParcelText = giftParcelText;
        this.parcelRedPoint = parcelRedPoint;
        this.separation = separation;
    }

    /**
     * Returns the root with its ConstraintLayout type, which getRoot then widens to View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18193);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18193);
        return root;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18191);
        // With attachToRoot false, parent only supplies layout parameters and the new view stays
        // detached, so a null parent is accepted at this step.
        View root = inflater.inflate(R.layout.live_room_gift_gift_panel_gift_page_view, parent, false);
        // Attaching is done by hand; a caller passing true must also pass a non-null parent,
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftGiftPanelGiftPageViewBinding bind = bind(root);
        MethodTracer.o(18191);
        return bind;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18192);
        // id is reassigned before each lookup so the throw below can report which view was
        // missing. findChildViewById searches beneath rootView, so a root that is not a ViewGroup
        // finds nothing and fails at clParcel.
        int id = R.id.clParcel;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.liveGiftGroupTabLayout;
            LiveRoomGiftGiftPanelGiftPageTabLayout liveRoomGiftGiftPanelGiftPageTabLayout = (LiveRoomGiftGiftPanelGiftPageTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveRoomGiftGiftPanelGiftPageTabLayout != null) {
                id = R.id.liveGiftPageViewPager;
                LiveRoomGiftGiftPanelGiftPageViewPager liveRoomGiftGiftPanelGiftPageViewPager = (LiveRoomGiftGiftPanelGiftPageViewPager) ViewBindings.findChildViewById(rootView, id);
                if (liveRoomGiftGiftPanelGiftPageViewPager != null) {
                    id = R.id.liveRoomGiftGiftPageLoading;
                    LiveRoomGiftGiftPanelGiftPageLoadingView liveRoomGiftGiftPanelGiftPageLoadingView = (LiveRoomGiftGiftPanelGiftPageLoadingView) ViewBindings.findChildViewById(rootView, id);
                    if (liveRoomGiftGiftPanelGiftPageLoadingView != null) {
                        id = R.id.llGiftParcel;
                        ConstraintLayout llGiftParcel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llGiftParcel != null) {
                            id = R.id.tvGiftParcel;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.viewParcelRedPoint;
                                View viewParcelRedPoint = ViewBindings.findChildViewById(rootView, id);
                                if (viewParcelRedPoint != null) {
                                    id = R.id.viewSeparation;
                                    View viewSeparation = ViewBindings.findChildViewById(rootView, id);
                                    if (viewSeparation != null) {
                                        // The cast requires the bound root itself to be a
                                        // ConstraintLayout; any other root type fails here, only
                                        // after all eight children were found.
                                        LiveRoomGiftGiftPanelGiftPageViewBinding liveRoomGiftGiftPanelGiftPageViewBinding = new LiveRoomGiftGiftPanelGiftPageViewBinding((ConstraintLayout) rootView, constraintLayout, liveRoomGiftGiftPanelGiftPageTabLayout, liveRoomGiftGiftPanelGiftPageViewPager, liveRoomGiftGiftPanelGiftPageLoadingView, llGiftParcel, textView, viewParcelRedPoint, viewSeparation);
                                        MethodTracer.o(18192);
                                        return liveRoomGiftGiftPanelGiftPageViewBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with clParcel, the tab layout and the pager present but
        // liveRoomGiftGiftPageLoading absent, id holds that id and the message ends with its full
        // resource name. MethodTracer.o runs first so the trace opened at entry is closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18192);
        throw nullPointerException;
    }
}
