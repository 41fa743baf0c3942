/*
 * Exposes a SocialConversationMainOfficialRecommendItemView as the binding root; getRoot widens it
 * to View between MethodTracer.i and MethodTracer.o calls on one number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.conversation.main.ui.adapter.itemView.SocialConversationMainOfficialRecommendItemView;

public final class SocialItemProviderOfficialRecommendBinding implements ViewBinding {
  /**
   * Public and not final, and set by nothing in this class, so getRoot returns whatever outside
   * code last stored, or null.
   */
  public SocialConversationMainOfficialRecommendItemView rootView;

  public SocialConversationMainOfficialRecommendItemView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23701);
    SocialConversationMainOfficialRecommendItemView root = getRootView();
    MethodTracer.o(23701);
    return root;
  }
}
