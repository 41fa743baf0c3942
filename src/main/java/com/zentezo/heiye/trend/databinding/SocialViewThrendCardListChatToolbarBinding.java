package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.dorvinia.cylavik.socialbusiness.trends.views.TrendEmojiMsgEditor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_thrend_card_list_chat_toolbar.xml</b>.
 */
public final class SocialViewThrendCardListChatToolbarBinding implements ViewBinding {
  /**
   * The root is the editor view itself; chatToolbar can be the same object, because findViewById
   * matches the root's own id.
   */
  @NonNull
  public final TrendEmojiMsgEditor rootView;

  @NonNull
  public final TrendEmojiMsgEditor chatToolbar;

  public SocialViewThrendCardListChatToolbarBinding(@NonNull TrendEmojiMsgEditor rootView,
      @NonNull TrendEmojiMsgEditor chatToolbar) {
    this.rootView = rootView;
    this.chatToolbar = chatToolbar;
  }

  @Override
  @NonNull
  public TrendEmojiMsgEditor getRoot() {
    MethodTracer.begin(38593);
    TrendEmojiMsgEditor tt = rootView;
    MethodTracer.end(38593);
    return tt;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewThrendCardListChatToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.begin(38585);
    // No parent, so the root's layout_ attributes are not turned into LayoutParams.
    SocialViewThrendCardListChatToolbarBinding v = inflate(inflater, null, false);
    MethodTracer.end(38585);
    return v;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   * @param parent   The parent view to attach the views to.
   * @param attachToParent Whether to add to the parent view.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewThrendCardListChatToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(38588);
    // Inflates detached so the return value is the new root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.social_view_thrend_card_list_chat_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    SocialViewThrendCardListChatToolbarBinding v = bind(root);
    MethodTracer.end(38588);
    return v;
  }

  /**
   * Binds the given {@link View}.
   *
   * @param rootView The root view to bind a new binding.
   *
   * @return The newly created view binding for the {@code rootView}.
   */
  @NonNull
  public static SocialViewThrendCardListChatToolbarBinding bind(@NonNull View rootView) {
    MethodTracer.begin(38590);
    // The error message below names this resource id, trendCardChatToolbar, not the field name
    // chatToolbar.
    int id = R.id.trend_card_chat_toolbar;
    TrendEmojiMsgEditor chatToolbar = rootView.findViewById(id);
    if (chatToolbar == null) {
      NullPointerException e = new NullPointerException("Missing required view with ID: "
          .concat("trendCardChatToolbar"));
      MethodTracer.end(38590);
      throw e;
    }

    // Throws ClassCastException if the bound root is not a TrendEmojiMsgEditor.
    SocialViewThrendCardListChatToolbarBinding binding = new SocialViewThrendCardListChatToolbarBinding(
        (TrendEmojiMsgEditor) rootView, chatToolbar);

    MethodTracer.end(38590);
    return binding;
  }
}
