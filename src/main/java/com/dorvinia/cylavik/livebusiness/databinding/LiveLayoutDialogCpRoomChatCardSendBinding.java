/*
 * Binds the send dialog built from live_layout_dialog_cp_room_chat_card_send, with a FrameLayout
 * root and nine required children: a middle content frame, two images, the chat card view, a
 * bottom row, cancel and send texts, and two ViewStubs. The one-argument inflate passes to the
 * three-argument form, which inflates without attaching, optionally adds the root to the parent,
 * and calls bind. bind resolves every child by id and fails fast on the first one that is absent,
 * so a binding object only exists once all nine are present.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.cp.ui.widget.LiveCpRoomChatCardUseView;
import com.dorvinia.cylavik.livebusiness.R;

/** Binding for R.layout.live_layout_dialog_cp_room_chat_card_send */
public final class LiveLayoutDialogCpRoomChatCardSendBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final FrameLayout flMiddleContent;
  @NonNull public final ImageView ivIconFree;
  @NonNull public final ImageView ivTitle;
  /**
   * Filled from the view whose id is liveCpRoomChatCardUseView, not from an id matching this field
   * name; renaming either one must keep bind's lookup in step with the layout.
   */
  @NonNull public final LiveCpRoomChatCardUseView chatCardUseView;
  @NonNull public final LinearLayoutCompat llBottom;
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvSend;
  /**
   * Both stub fields keep the ViewStub objects found at bind time. Inflating a stub swaps it out
   * of the hierarchy for its content, so after that these references still point to the stub, not
   * to what it produced.
   */
  @NonNull public final ViewStub viewStubIncreaseTime;
  @NonNull public final ViewStub viewStubLaunchChat;

  public LiveLayoutDialogCpRoomChatCardSendBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout flMiddleContent,
      @NonNull ImageView ivIconFree,
      @NonNull ImageView ivTitle,
      @NonNull LiveCpRoomChatCardUseView chatCardUseView,
      @NonNull LinearLayoutCompat llBottom,
      @NonNull TextView tvCancel,
      @NonNull TextView tvSend,
      @NonNull ViewStub viewStubIncreaseTime,
      @NonNull ViewStub viewStubLaunchChat) {
    this.rootView = rootView;
    this.flMiddleContent = flMiddleContent;
    this.ivIconFree = ivIconFree;
    this.ivTitle = ivTitle;
    this.chatCardUseView = chatCardUseView;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.viewStubIncreaseTime = viewStubIncreaseTime;
    this.viewStubLaunchChat = viewStubLaunchChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same bracketing as the other methods, with a number unique to this method; the root is read
    // between the paired MethodTracer calls.
    MethodTracer.i(17997);
    FrameLayout methodRet = rootView;
    MethodTracer.o(17997);
    return methodRet;
  }

  @NonNull
  public static LiveLayoutDialogCpRoomChatCardSendBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(17994);
    // Delegates with a null parent and attachToParent false, so addView is never reached and the
    // null parent is never dereferenced. Because there is no container, the root's layout
    // parameters are not built from the parent at inflate time.
    LiveLayoutDialogCpRoomChatCardSendBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17994);
    return binding;
  }

  @NonNull
  public static LiveLayoutDialogCpRoomChatCardSendBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(17995);
    // Attach is forced to false so that only the explicit addView below can attach the root. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_layout_dialog_cp_room_chat_card_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutDialogCpRoomChatCardSendBinding binding = bind(root);
    MethodTracer.o(17995);
    return binding;
  }

  @NonNull
  public static LiveLayoutDialogCpRoomChatCardSendBinding bind(@NonNull View rootView) {
    MethodTracer.i(17996);
    int id;
    // The lookups follow field order. id is overwritten before each search, so a break reports the
    // earliest missing child; for example, if tvCancel and tvSend are both absent, only tvCancel
    // is named.
    missingId: {
      id = R.id.flMiddleContent;
      FrameLayout flMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (flMiddleContent == null) {
        break missingId;
      }

      id = R.id.ivIconFree;
      ImageView ivIconFree = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFree == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.liveCpRoomChatCardUseView;
      LiveCpRoomChatCardUseView chatCardUseView = ViewBindings.findChildViewById(rootView, id);
      if (chatCardUseView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.viewStubIncreaseTime;
      ViewStub viewStubIncreaseTime = ViewBindings.findChildViewById(rootView, id);
      if (viewStubIncreaseTime == null) {
        break missingId;
      }

      id = R.id.viewStubLaunchChat;
      ViewStub viewStubLaunchChat = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLaunchChat == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups return non-null. The cast requires the
      // root to be a FrameLayout, and the arguments must follow the constructor's parameter order,
      // because neighbouring types repeat (two ImageViews, two TextViews, two ViewStubs) and a
      // swap would still compile.
      LiveLayoutDialogCpRoomChatCardSendBinding binding = new LiveLayoutDialogCpRoomChatCardSendBinding((FrameLayout) rootView,
          flMiddleContent, ivIconFree, ivTitle, chatCardUseView, llBottom, tvCancel, tvSend,
          viewStubIncreaseTime, viewStubLaunchChat);
      MethodTracer.o(17996);
      return binding;
    }
    // Builds the message from the resource name of the id that failed, and calls the closing
    // MethodTracer.o before the throw so the exception path is paired like the return path.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exc = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17996);
    throw exc;
  }
}
