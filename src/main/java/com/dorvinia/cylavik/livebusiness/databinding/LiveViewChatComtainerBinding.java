package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@link R.layout#live_view_chat_comtainer} can be used to get an instance
 * of {@link FrameLayout} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveViewChatComtainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LiveChatContainerView chatContainer;

  /**
   * chatContainer is the only child the binding holds; bind passes it only after it was found.
   */
  public LiveViewChatComtainerBinding(@NonNull FrameLayout root,
      @NonNull LiveChatContainerView chatContainer) {
    this.root = root;
    this.chatContainer = chatContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of each method here calls MethodTracer.e with the same number passed to
    // MethodTracer.d on entry.
    MethodTracer.d(105519);
    FrameLayout frameLayout = getRootView();
    MethodTracer.e(105519);
    return frameLayout;
  }

  /**
   * Inflates an instance of {@link LiveViewChatComtainerBinding} for the given
   * {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @return new instance
   */
  @NonNull
  public static LiveViewChatComtainerBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(105516);
    LiveViewChatComtainerBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(105516);
    return inflate;
  }

  /**
   * Inflates an instance of {@link LiveViewChatComtainerBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return new instance
   */
  @NonNull
  public static LiveViewChatComtainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(105517);
    // attachToRoot is false so the inflated FrameLayout is returned, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_view_chat_comtainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewChatComtainerBinding bind = bind(root);
    MethodTracer.e(105517);
    return bind;
  }

  /**
   * Returns the FrameLayout root of this layout.
   *
   * @return this View
   */
  @NonNull
  public FrameLayout getRootView() {
    return root;
  }

  /**
   * Binds the {@link View} of the given {@code rootView} to a new instance of
   * {@link LiveViewChatComtainerBinding}
   * if all the views were properly associated with their IDs. In cases where not all views could
   * be associated, an exception is thrown.
   *
   * @param rootView The root view of the inflated layout
   * @return new instance of {@link LiveViewChatComtainerBinding} that binds the {@code rootView}
   *          {@link View}.
   */
  @NonNull
  public static LiveViewChatComtainerBinding bind(@NonNull View rootView) {
    MethodTracer.d(105518);
    String missingId;
    // The error names the camel-case form liveStudioMainChatContainer, while the resource ID is
    // live_studio_main_chat_container.
    missingId = "liveStudioMainChatContainer";
    // A view with this ID that is not a LiveChatContainerView fails with ClassCastException here,
    // not with the missing-ID exception.
    LiveChatContainerView chatContainer = rootView.findViewById(R.id.live_studio_main_chat_container);
    if (chatContainer == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.e(105518);
      throw nullPointerException;
    }
    // The root must be a FrameLayout; the cast runs only after the chat container was found.
    LiveViewChatComtainerBinding liveViewChatComtainerBinding = new LiveViewChatComtainerBinding((FrameLayout) rootView, chatContainer);
    MethodTracer.e(105518);
    return liveViewChatComtainerBinding;
  }
}
