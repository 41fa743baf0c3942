/*
 * Binds the social_chat_item_view_quick_say_hello layout after inflating it straight into a
 * caller's ViewGroup, so the parent itself becomes the binding's root. bind finds recyclerView,
 * tvTitle and viewDivider by id in that order. It throws a NullPointerException naming the first
 * one it cannot find. Unlike getRoot, inflate and bind are bracketed by MethodTracer.i and o calls
 * sharing a number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatItemViewQuickSayHelloBinding implements ViewBinding {
    /**
     * A plain View rather than a specific layout type, because inflate passes the parent ViewGroup
     * here and bind does no cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    public SocialChatItemViewQuickSayHelloBinding(@NonNull View rootView,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull TextView tvTitle,
                                                  @NonNull View viewDivider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialChatItemViewQuickSayHelloBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(23526);
        if (parent == null) {
            NullPointerException expBinaryInfo = new NullPointerException("parent");
            MethodTracer.o(23526);
            throw expBinaryInfo;
        }
        // The two-argument inflate attaches the inflated content to parent, so the children end up
        // inside parent and bind can find them there.
        inflater.inflate(R.layout.social_chat_item_view_quick_say_hello, parent);
        // Binds the parent, not the view returned by inflate, so rootView and getRoot give back
        // the caller's ViewGroup.
        SocialChatItemViewQuickSayHelloBinding value = bind(parent);
        MethodTracer.o(23526);
        return value;
    }

    @NonNull
    public static SocialChatItemViewQuickSayHelloBinding bind(@NonNull View rootView) {
        MethodTracer.i(23527);
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // No cast is applied, so any View type can serve as root.
            SocialChatItemViewQuickSayHelloBinding value = new SocialChatItemViewQuickSayHelloBinding(rootView, recyclerView,
                    tvTitle, viewDivider);
            MethodTracer.o(23527);
            return value;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException expBinaryInfo = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23527);
        throw expBinaryInfo;
    }
}
