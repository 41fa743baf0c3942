/*
 * Binds the conversation list fragment layout to typed final fields: a RelativeLayout root with an
 * empty-state frame, an inner relative layout, the conversation RecyclerView and a
 * SmartRefreshLayout. The one-argument inflate builds a detached tree by delegating with no
 * parent. The three-argument form inflates, optionally attaches, then calls bind. bind resolves
 * the four children in a fixed order and throws naming the first absent one, so a binding is only
 * ever built with every view present.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 会话列表界面
 */
public final class SocialConversationListFragmentBinding implements ViewBinding {
    /**
     * Typed root returned by getRootLayout and, as a plain View, by getRoot.
     */
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flEmptyConversation;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RecyclerView rvConversationList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public SocialConversationListFragmentBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull FrameLayout flEmptyConversation,
                                                  @NonNull RelativeLayout rlRoot,
                                                  @NonNull RecyclerView rvConversationList,
                                                  @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.flEmptyConversation = flEmptyConversation;
        this.rlRoot = rlRoot;
        this.rvConversationList = rvConversationList;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static SocialConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(23642);
        // Delegates with no parent and no attaching, so the returned root is detached and the
        // caller must add it to a container itself.
        SocialConversationListFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.onMethodExit(23642);
        return inflate;
    }

    @NonNull
    public static SocialConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23643);
        // Inflating against parent without attaching lets the root take layout params from the
        // parent; attaching happens only through addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.social_conversation_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialConversationListFragmentBinding bind = bind(root);
        MethodTracer.onMethodExit(23643);
        return bind;
    }

    @NonNull
    public static SocialConversationListFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23644);
        // Each step writes id before its lookup and nests the next step inside the success branch,
        // so the first absent view stops the chain and its id reaches the exception; a layout
        // lacking only smartRefreshLayout reports that id after the three earlier lookups succeed.
        int id = R.id.flEmptyConversation;
        FrameLayout flEmptyConversation = ViewBindings.findChildViewById(rootView, id);
        if (flEmptyConversation != null) {
            id = R.id.rlRoot;
            // rlRoot is looked up as a child of the root and stored separately from rootView, even
            // though both are RelativeLayouts.
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot != null) {
                id = R.id.rvConversationList;
                RecyclerView rvConversationList = ViewBindings.findChildViewById(rootView, id);
                if (rvConversationList != null) {
                    id = R.id.smartRefreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        // The cast requires the bound view to be a RelativeLayout; a root of any
                        // other type throws ClassCastException here.
                        SocialConversationListFragmentBinding bind = new SocialConversationListFragmentBinding((RelativeLayout) rootView, flEmptyConversation, rlRoot, rvConversationList, refreshLayout);
                        MethodTracer.onMethodExit(23644);
                        return bind;
                    }
                }
            }
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23644);
        throw e;
    }

    @NonNull
    public RelativeLayout getRootLayout(){
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot(){
        MethodTracer.onMethodEnter(23645);
        View root = getRootLayout();
        MethodTracer.onMethodExit(23645);
        return root;
    }
}
