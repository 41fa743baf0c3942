/*
 * Exposes a conversation slide item, held in a public mutable field, as the binding root; getRoot
 * returns it as a plain View and returns null until a caller assigns item.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationSlideItem;

public final class SocialConversationListItemNormalPanelBinding implements ViewBinding {
    public ConversationSlideItem item;

    public ConversationSlideItem getItem() {
        return item;
    }

    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(23653);
        View item = getItem();
        MethodTracer.onMethodExit(23653);
        return item;
    }
}
