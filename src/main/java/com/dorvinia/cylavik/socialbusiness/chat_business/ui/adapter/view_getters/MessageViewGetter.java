/*
 * Builds or reuses the list item view for one LZMessage at a list position, given the recyclable
 * convertView, the parent, the message type and the in flag, and exposes the
 * MessageOptionsCallback that items report to.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters;

import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.RongYunMessageListAdapter;

public interface MessageViewGetter {

    RongYunMessageListAdapter.IMessageListItem getView(int position, View convertView, ViewGroup parent, LZMessage message, int messageType, boolean in);

    MessageOptionsCallback getMessageOptionsCallback();
}
