package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tip under the room's chat list while it is scrolled away from the bottom: it shows how many
 * comments arrived meanwhile and hides when there are none. Tapping it is handled by the chat
 * container, which scrolls the list back down.
 */
public class LiveChatNewMessageTipsView extends AppCompatTextView {

    public LiveChatNewMessageTipsView(Context context) {
        this(context, null);
    }

    public LiveChatNewMessageTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnreadCount(int unreadCount) {
        if (unreadCount <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setText(String.valueOf(unreadCount));
        setVisibility(View.VISIBLE);
    }
}
