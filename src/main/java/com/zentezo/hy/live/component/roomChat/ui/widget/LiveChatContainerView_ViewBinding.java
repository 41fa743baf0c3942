/*
 * Binds a LiveChatContainerView to its chat RecyclerView, a new-message tips view and an SVGA
 * image view, all found by id in the source view, and releases them in unbind. The constructor is
 * marked for the UI thread and expects all three ids in the layout.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public class LiveChatContainerView_ViewBinding implements Unbinder {
    public LiveChatContainerView target;

    @UiThread
    public LiveChatContainerView_ViewBinding(LiveChatContainerView target, View source) {
        this.target = target;

        // The lookup also checks the type, so a view under this id that is not a RecyclerView
        // makes binding fail.
        target.mLiveChatList = Utils.findRequiredViewAsType(source, R.id.live_chat_list_container, "field 'mLiveChatList'", RecyclerView.class);
        target.mNewMessageTips = Utils.findRequiredViewAsType(source, R.id.new_message_tips, "field 'mNewMessageTips'", LiveChatNewMessageTipsView.class);
        target.svgaIvWelcomeEffect = Utils.findRequiredViewAsType(source, R.id.svgaIvWelcomeEffect, "field 'svgaIvWelcomeEffect'", LtSvgaImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(111433);
        LiveChatContainerView target = this.target;
        // unbind may run only once per binding. A repeat call throws, after the tracer exit that
        // keeps enter and exit paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(111433);
            throw illegalStateException;
        }
        this.target = null;

        target.mLiveChatList = null;
        target.mNewMessageTips = null;
        target.svgaIvWelcomeEffect = null;

        MethodTracer.exit(111433);
    }
}
