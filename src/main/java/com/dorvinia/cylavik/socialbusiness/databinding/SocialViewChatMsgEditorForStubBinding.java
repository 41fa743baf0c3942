/*
 * Wraps an already-inflated ChatMsgEditorView as a view binding whose root and only named view are
 * one object: bind casts the given view and builds the binding, and getRoot returns that same
 * view.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView;

public final class SocialViewChatMsgEditorForStubBinding implements ViewBinding {

    public final ChatMsgEditorView rootView;

    /**
     * Holds the same instance as rootView, because bind passes its one cast view for both
     * constructor arguments.
     */
    public final ChatMsgEditorView vChatMsgEditor;

    public SocialViewChatMsgEditorForStubBinding(ChatMsgEditorView rootView, ChatMsgEditorView vChatMsgEditor) {
        this.rootView = rootView;
        this.vChatMsgEditor = vChatMsgEditor;
    }

    public static SocialViewChatMsgEditorForStubBinding bind(View view) {
        MethodTracer.i(23784);
        // A null view throws a NullPointerException with message "rootView"; a non-null view that
        // is not a ChatMsgEditorView fails the cast with ClassCastException instead.
        if (view != null) {
            ChatMsgEditorView chatMsgEditorView = (ChatMsgEditorView) view;
            SocialViewChatMsgEditorForStubBinding binding = new SocialViewChatMsgEditorForStubBinding(chatMsgEditorView, chatMsgEditorView);
            MethodTracer.o(23784);
            return binding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.o(23784);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23785);
        ChatMsgEditorView root = getRootView();
        MethodTracer.o(23785);
        return root;
    }

    public ChatMsgEditorView getRootView() {
        return this.rootView;
    }
}
