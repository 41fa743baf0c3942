/*
 * Binds live_view_pp_gift_panel_layout, a FrameLayout root holding seven ViewStub placeholders, so
 * callers can inflate each placeholder's content only when it is needed. The inflate overloads
 * create the tree and hand its root to bind. bind finds every stub by ID and stops at the first
 * absent one with a NullPointerException naming its field. The binding keeps the stubs themselves,
 * not the views they later produce.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewPpGiftPanelLayoutBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to FrameLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * This ID is camelCase (R.id.liveViewStubMiteViaEffect), unlike the snake_case IDs of the
     * other stubs. Search for it in that form.
     */
    @NonNull
    public final ViewStub liveViewStubMiteViaEffect;

    /**
     * Like every stub field, this keeps pointing at the ViewStub after ViewStub.inflate() runs.
     * The stub then leaves the hierarchy and cannot be inflated again, so callers must keep the
     * View that inflate() returns to reach the new content.
     */
    @NonNull
    public final ViewStub liveViewstubLiveHitLayout;

    @NonNull
    public final ViewStub liveViewstubLivePopupContainer;

    @NonNull
    public final ViewStub liveViewstubLoachAnim;

    @NonNull
    public final ViewStub liveViewstubSvgaAnim;

    @NonNull
    public final ViewStub liveViewstubUserRelationAnim;

    @NonNull
    public final ViewStub liveViewstubWebAnim;

    public LiveViewPpGiftPanelLayoutBinding(@NonNull FrameLayout rootView,
                                             @NonNull ViewStub liveViewStubMiteViaEffect,
                                             @NonNull ViewStub liveViewstubLiveHitLayout,
                                             @NonNull ViewStub liveViewstubLivePopupContainer,
                                             @NonNull ViewStub liveViewstubLoachAnim,
                                             @NonNull ViewStub liveViewstubSvgaAnim,
                                             @NonNull ViewStub liveViewstubUserRelationAnim,
                                             @NonNull ViewStub liveViewstubWebAnim) {
        this.rootView = rootView;
        this.liveViewStubMiteViaEffect = liveViewStubMiteViaEffect;
        this.liveViewstubLiveHitLayout = liveViewstubLiveHitLayout;
        this.liveViewstubLivePopupContainer = liveViewstubLivePopupContainer;
        this.liveViewstubLoachAnim = liveViewstubLoachAnim;
        this.liveViewstubSvgaAnim = liveViewstubSvgaAnim;
        this.liveViewstubUserRelationAnim = liveViewstubUserRelationAnim;
        this.liveViewstubWebAnim = liveViewstubWebAnim;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(52968);
        FrameLayout root = rootView;
        MethodTracer.exit(52968);
        return root;
    }

    /**
     * Uses no parent, so the root gets no LayoutParams from its layout attributes until the caller
     * adds it to a container.
     */
    @NonNull
    public static LiveViewPpGiftPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(52963);
        LiveViewPpGiftPanelLayoutBinding binding =inflate(inflater, null, false);
        MethodTracer.exit(52963);
        return binding;
    }

    @NonNull
    public static LiveViewPpGiftPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(52964);
        // Passing parent with attachToRoot false returns the layout's own FrameLayout root, as
        // bind requires, and lets LayoutParams be built for parent's type; addView below then
        // attaches it.
        View root = inflater.inflate(R.layout.live_view_pp_gift_panel_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewPpGiftPanelLayoutBinding binding = bind(root);
        MethodTracer.exit(52964);
        return binding;
    }

    /**
     * Must run before any stub is inflated: an inflated stub is removed from its parent, so a
     * later bind no longer finds a ViewStub under that ID and fails. The seven lookups run in
     * field order, and the first absent ID ends the search.
     */
    @NonNull
    public static LiveViewPpGiftPanelLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(52965);
        String missingId;
        missing: {
            // If this first lookup fails, the reported name is exactly the resource ID. For the
            // other six stubs, the message gives the camelCase field name rather than the
            // snake_case ID.
            ViewStub liveViewStubMiteViaEffect = (ViewStub) rootView.findViewById(R.id.liveViewStubMiteViaEffect);
            if (liveViewStubMiteViaEffect == null) {
                missingId = "liveViewStubMiteViaEffect";
                break missing;
            }

            ViewStub liveViewstubLiveHitLayout = (ViewStub) rootView.findViewById(R.id.live_viewstub_live_hit_layout);
            if (liveViewstubLiveHitLayout == null) {
                missingId = "liveViewstubLiveHitLayout";
                break missing;
            }

            ViewStub liveViewstubLivePopupContainer = (ViewStub) rootView.findViewById(R.id.live_viewstub_live_popup_container);
            if (liveViewstubLivePopupContainer == null) {
                missingId = "liveViewstubLivePopupContainer";
                break missing;
            }

            ViewStub liveViewstubLoachAnim = (ViewStub) rootView.findViewById(R.id.live_viewstub_loach_anim);
            if (liveViewstubLoachAnim == null) {
                missingId = "liveViewstubLoachAnim";
                break missing;
            }

            ViewStub liveViewstubSvgaAnim = (ViewStub) rootView.findViewById(R.id.live_viewstub_svga_anim);
            if (liveViewstubSvgaAnim == null) {
                missingId = "liveViewstubSvgaAnim";
                break missing;
            }

            ViewStub liveViewstubUserRelationAnim = (ViewStub) rootView.findViewById(R.id.live_viewstub_user_relation_anim);
            if (liveViewstubUserRelationAnim == null) {
                missingId = "liveViewstubUserRelationAnim";
                break missing;
            }

            ViewStub liveViewstubWebAnim = (ViewStub) rootView.findViewById(R.id.live_viewstub_web_anim);
            if (liveViewstubWebAnim == null) {
                missingId = "liveViewstubWebAnim";
                break missing;
            }

            // The root is cast to FrameLayout only after all seven stubs are found, so a root of
            // another class throws ClassCastException rather than the missing-ID exception.
            LiveViewPpGiftPanelLayoutBinding binding = new LiveViewPpGiftPanelLayoutBinding((FrameLayout) rootView, liveViewStubMiteViaEffect,
                    liveViewstubLiveHitLayout, liveViewstubLivePopupContainer, liveViewstubLoachAnim,
                    liveViewstubSvgaAnim, liveViewstubUserRelationAnim, liveViewstubWebAnim);
            MethodTracer.exit(52965);
            return binding;
        }
        // Example: if live_viewstub_svga_anim is absent but the four stubs checked before it
        // exist, the message ends with liveViewstubSvgaAnim, and the two later stubs are never
        // looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(52965);
        throw nullPointerException;
    }
}
