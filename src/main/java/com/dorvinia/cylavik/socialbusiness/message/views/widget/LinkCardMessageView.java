/*
 * A link-card message view whose only addition to its base class is choosing the layout resource
 * and orientation from the card's type. It reads linkCard when asked for the layout, so the result
 * depends on that field's value at that moment.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dorvinia.cylavik.common.base.models.bean.ChatLinkCard;
import com.dorvinia.cylavik.socialbusiness.R;

public class LinkCardMessageView extends BaseLinkCardMessageView {
    public LinkCardMessageView(Context context) {
        super(context);
    }

    public LinkCardMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkCardMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinkCardMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A card type of 2 gives the horizontal layout view_message_link_card_2. Any other type, or a
     * missing linkCard or missing inner card, falls back to view_message_link_card_0 with vertical
     * orientation. The orientation is set here as a side effect alongside returning the id.
     */
    @Override
    protected int getLayoutResId() {
        int layoutId = 0;
        ChatLinkCard card = this.linkCard;
        if (card != null && card.card != null && card.card.type == 2) {
            layoutId = R.layout.view_message_link_card_2;
            setOrientation(HORIZONTAL);
        } else {
            layoutId = R.layout.view_message_link_card_0;
            setOrientation(VERTICAL);
        }
        return layoutId;
    }
}
