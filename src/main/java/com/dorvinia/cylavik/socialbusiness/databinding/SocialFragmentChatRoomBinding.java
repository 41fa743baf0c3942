/*
 * Binds the chat room fragment layout. Two of its children are included sub-layouts, so bind finds
 * their root views and passes each to that layout's own bind method, keeping the nested bindings
 * as fields. The remaining children are held directly. The first missing required view raises a
 * NullPointerException that names it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialFragmentChatRoomBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included input area, built from the view with id chatRoomInputLayout.
   */
  public final SocialViewChatMsgEditorForStubBinding inputLayoutBinding;

  /**
   * Nested binding for the included title bar, built from the view with id chatRoomTitleBarLayout.
   */
  public final SocialChatRoomTitleBarLayoutBinding titleBarLayoutBinding;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView; bind fills it by casting the root.
   */
  public final ConstraintLayout rootContent;

  public final RecyclerView ryChatList;

  public SocialFragmentChatRoomBinding(ConstraintLayout rootView,
      SocialViewChatMsgEditorForStubBinding inputLayoutBinding,
      SocialChatRoomTitleBarLayoutBinding titleBarLayoutBinding,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      ConstraintLayout rootContent, RecyclerView ryChatList) {
    this.rootView = rootView;
    this.inputLayoutBinding = inputLayoutBinding;
    this.titleBarLayoutBinding = titleBarLayoutBinding;
    this.refreshLayout = refreshLayout;
    this.rootContent = rootContent;
    this.ryChatList = ryChatList;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(23669);
    try {
      return getRootLayout();
    } finally {
      MethodTracer.o(23669);
    }
  }

  /**
   * Convenience form with no parent; the returned root is detached.
   */
  public static SocialFragmentChatRoomBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(23666);
    SocialFragmentChatRoomBinding binding = inflate(inflater, null, false);
    MethodTracer.o(23666);
    return binding;
  }

  public static SocialFragmentChatRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23667);
    // attachToRoot is false so that the layout root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.social_fragment_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentChatRoomBinding binding = bind(root);
    MethodTracer.o(23667);
    return binding;
  }

  public static SocialFragmentChatRoomBinding bind(View rootView) {
    MethodTracer.i(23668);
    int id;
    missingId: {
      id = R.id.chatRoomInputLayout;
      View chatRoomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomInputLayout == null) {
        break missingId;
      }
      // Runs before the title bar lookup, so the input binding is built even if a later view in
      // this layout turns out to be missing.
      SocialViewChatMsgEditorForStubBinding inputLayoutBinding = SocialViewChatMsgEditorForStubBinding.bind(chatRoomInputLayout);

      id = R.id.chatRoomTitleBarLayout;
      View chatRoomTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTitleBarLayout == null) {
        break missingId;
      }
      SocialChatRoomTitleBarLayoutBinding titleBarLayoutBinding = SocialChatRoomTitleBarLayoutBinding.bind(chatRoomTitleBarLayout);

      id = R.id.refreshLayout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.ryChatList;
      RecyclerView ryChatList = ViewBindings.findChildViewById(rootView, id);
      if (ryChatList == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as rootContent.
      SocialFragmentChatRoomBinding binding = new SocialFragmentChatRoomBinding((ConstraintLayout) rootView, inputLayoutBinding,
          titleBarLayoutBinding, refreshLayout, rootContent, ryChatList);
      MethodTracer.o(23668);
      return binding;
    }
    // id still holds the lookup that failed, so the message names that view; for an include, that
    // is the include's root id.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23668);
    throw exception;
  }
}
