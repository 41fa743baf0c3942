/*
 * Link card message view whose layout and orientation depend on the card type: type 2 gets a
 * horizontal row with layout _2, anything else a vertical stack with layout _0.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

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

    @TargetApi(21)
    public LinkCardMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        // Each null check sends a missing linkCard or card to the vertical layout. Orientation is
        // set here, as a side effect of choosing the layout, so the two always match.
        if (linkCard != null && linkCard.card != null && linkCard.card.type == 2) {
            setOrientation(HORIZONTAL);
            return R.layout.social_view_message_link_card_2;
        } else {
            setOrientation(VERTICAL);
            return R.layout.social_view_message_link_card_0;
        }
    }
}
