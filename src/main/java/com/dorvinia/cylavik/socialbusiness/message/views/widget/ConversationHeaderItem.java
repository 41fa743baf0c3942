/*
 * Header row for the conversation list that shows an icon, a title and an unread badge, filled
 * from a Conversation. Every constructor calls initView first, so the view fields are set before
 * bindConversation or clearUnread is used.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public class ConversationHeaderItem extends LinearLayout {

    public LinearLayout panel;
    public ImageView icon;
    public FontTextView unreadCountView;
    public TextView titleView;

    public ConversationHeaderItem(Context context) {
        super(context);
        initView(context);
    }

    public ConversationHeaderItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConversationHeaderItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConversationHeaderItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void bindConversation(Conversation conversation) {
        MethodTracer.i(24195);
        long conversationId = conversation.id;
        // Only ids 7, 9 and 8 set an icon and a title; any other id leaves the icon and title the
        // view already shows.
        if (7L == conversationId) {
            icon.setBackgroundResource(R.drawable.social_say_hello_icon);
            titleView.setText(R.string.say_hello);
        } else if (9L == conversationId) {
            icon.setBackgroundResource(R.drawable.social_icon_visitor);
            titleView.setText(R.string.base_lately_visitor_message);
        } else if (8L == conversationId) {
            icon.setBackgroundResource(R.drawable.social_fans_notify_icon);
            titleView.setText(R.string.new_fans_notify);
        }
        int unreadCount = conversation.unreadCount;
        // The badge shows the count only when it is positive. Zero or a negative count hides it
        // with INVISIBLE, which keeps its space in the layout.
        if (unreadCount > 0) {
            unreadCountView.setText(String.valueOf(unreadCount));
            unreadCountView.setVisibility(VISIBLE);
        } else {
            unreadCountView.setVisibility(INVISIBLE);
        }
        MethodTracer.o(24195);
    }

    public void clearUnread(){
        MethodTracer.i(24196);
        // Sets the text to "0" as well as hiding the badge, so making it visible without rebinding
        // would not show a stale count.
        unreadCountView.setText(String.valueOf(0));
        unreadCountView.setVisibility(INVISIBLE);
        MethodTracer.o(24196);
    }

    public final void initView(Context context) {
        MethodTracer.i(24194);
        // Inflates the layout with this view as its parent, so the findViewById calls below find
        // children inside this view.
        inflate(context, R.layout.social_view_conversation_header_item, this);
        panel = (LinearLayout) findViewById(R.id.llHeaderPanel);
        icon = (ImageView) findViewById(R.id.ivHeader);
        unreadCountView = (FontTextView) findViewById(R.id.header_unread_count_view);
        titleView = (TextView) findViewById(R.id.tvHeader);
        MethodTracer.o(24194);
    }
}
