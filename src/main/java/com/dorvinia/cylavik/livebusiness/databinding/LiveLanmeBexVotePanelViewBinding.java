/*
 * Binds the vote panel layout: a FrameLayout root holding six ViewStub fields, one per panel, each
 * in a full and a mini form. inflate builds the layout detached, adds it to parent if asked, then
 * passes the root to bind. bind looks up all six stubs in a fixed order and throws a
 * NullPointerException naming the first one missing. Since the fields hold stubs, the panels
 * themselves exist only once a caller inflates the matching stub.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * {@link R.layout#live_room_seating_vote_panel_view} 对应的ViewBinding
 */
public final class LiveLanmeBexVotePanelViewBinding implements ViewBinding {
    /**
     * bind casts the received view to FrameLayout only after all six lookups succeed, so a wrong
     * root type throws ClassCastException at that point.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the ViewStub itself. Once inflate() is called on a stub, it is replaced in its parent
     * by the inflated layout and cannot be inflated again; this field keeps pointing at the
     * detached stub, so keep the View that inflate() returns to reach the panel.
     */
    @NonNull
    public final ViewStub vsDoubleMiniPanel;

    @NonNull
    public final ViewStub vsDoublePanel;

    @NonNull
    public final ViewStub vsMultipleMiniPanel;

    @NonNull
    public final ViewStub vsMultiplePanel;

    @NonNull
    public final ViewStub vsTopicMiniPanel;

    @NonNull
    public final ViewStub vsTopicPanel;

    /**
     * All six stub parameters share the ViewStub type, so a swapped argument still compiles; bind
     * passes them in field order.
     */
    public LiveLanmeBexVotePanelViewBinding(@NonNull FrameLayout rootView,
                                                @NonNull ViewStub vsDoubleMiniPanel,
                                                @NonNull ViewStub vsDoublePanel,
                                                @NonNull ViewStub vsMultipleMiniPanel,
                                                @NonNull ViewStub vsMultiplePanel,
                                                @NonNull ViewStub vsTopicMiniPanel,
                                                @NonNull ViewStub vsTopicPanel) {
        this.rootView = rootView;
        this.vsDoubleMiniPanel = vsDoubleMiniPanel;
        this.vsDoublePanel = vsDoublePanel;
        this.vsMultipleMiniPanel = vsMultipleMiniPanel;
        this.vsMultiplePanel = vsMultiplePanel;
        this.vsTopicMiniPanel = vsTopicMiniPanel;
        this.vsTopicPanel = vsTopicPanel;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19023);
        FrameLayout root = getRootView();
        MethodTracer.o(19023);
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static LiveLanmeBexVotePanelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19021);
        View root = inflater.inflate(R.layout.live_room_seating_vote_panel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexVotePanelViewBinding binding = bind(root);
        MethodTracer.o(19021);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexVotePanelViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(19022);
        int id;
        // bind expects all six stubs still in the hierarchy; a stub that was already inflated has
        // left its parent, so its lookup no longer finds it. The lookup order decides the message:
        // if vsDoublePanel and vsTopicPanel are both missing, it names vsDoublePanel.
        missingId:
        {
            id = R.id.vsDoubleMiniPanel;
            ViewStub vsDoubleMiniPanel = ViewBindings.findChildViewById(rootView, id);
            if (vsDoubleMiniPanel == null) {
                break missingId;
            }

            id = R.id.vsDoublePanel;
            ViewStub vsDoublePanel = ViewBindings.findChildViewById(rootView, id);
            if (vsDoublePanel == null) {
                break missingId;
            }

            id = R.id.vsMultipleMiniPanel;
            ViewStub vsMultipleMiniPanel = ViewBindings.findChildViewById(rootView, id);
            if (vsMultipleMiniPanel == null) {
                break missingId;
            }

            id = R.id.vsMultiplePanel;
            ViewStub vsMultiplePanel = ViewBindings.findChildViewById(rootView, id);
            if (vsMultiplePanel == null) {
                break missingId;
            }

            id = R.id.vsTopicMiniPanel;
            ViewStub vsTopicMiniPanel = ViewBindings.findChildViewById(rootView, id);
            if (vsTopicMiniPanel == null) {
                break missingId;
            }

            id = R.id.vsTopicPanel;
            ViewStub vsTopicPanel = ViewBindings.findChildViewById(rootView, id);
            if (vsTopicPanel == null) {
                break missingId;
            }

            LiveLanmeBexVotePanelViewBinding binding =  new LiveLanmeBexVotePanelViewBinding((FrameLayout) rootView, vsDoubleMiniPanel,
                    vsDoublePanel, vsMultipleMiniPanel, vsMultiplePanel, vsTopicMiniPanel, vsTopicPanel);

            MethodTracer.o(19022);
            return binding;
        }
        // Turns the failing id into its resource name for the message; id still holds it because
        // each lookup assigns id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Called before the throw so the failure path is bracketed like the success path.
        MethodTracer.o(19022);
        throw e;
    }
}
