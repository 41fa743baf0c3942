/*
 * Exposes a fan list item view, held in a public mutable field, as the binding root; nothing here
 * assigns itemView, so getRoot returns null until a caller sets it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.widget.SocialChatTrendFanListItemView;

public final class SocialChatTrendFanListItemProviderBinding implements ViewBinding {
    public SocialChatTrendFanListItemView itemView;

    public SocialChatTrendFanListItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(23635);
        View itemView = getItemView();
        MethodTracer.onMethodExit(23635);
        return itemView;
    }

}
