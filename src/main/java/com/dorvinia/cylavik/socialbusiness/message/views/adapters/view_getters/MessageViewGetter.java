/*
 * Declares the contract a message list uses to build its item views and to send user actions back
 * out. An implementation returns an item for a position, message and type through getView, and
 * exposes a MessageOptionsCallback that the items call on clicks, long presses, failed-send taps
 * and greeting sends. UserBadgesGetter separately supplies a badge list for each user id.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.adapters.view_getters;

import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.temp.social.bean.UserBadge;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.message.views.adapters.RongYunMessageListAdapter;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 消息视图获取器
 */
public interface MessageViewGetter {

    /**
     * 获取消息操作回调
     */
    MessageOptionsCallback getMessageOptionsCallback();

    /**
     * 获取消息视图
     *
     * @param type 消息类型
     */
    RongYunMessageListAdapter.IMessageListItem getView(int position, View convertView, ViewGroup parent, LZMessage lzMessage, int type, boolean scrollAfterInertfaceShow);

    /**
     * Looks up the badges to show for one user id; the wildcard return type lets an implementation
     * return a list of any UserBadge subtype.
     */
    interface UserBadgesGetter {
        List<? extends UserBadge> getUserBadges(long userId);
    }

    // 消息控制操作回调
    interface MessageOptionsCallback {

        /**
         * 当点击消息内容
         *
         * @param message
         */
        void onMessageContentClick(Message message);

        /**
         * 当点击消息内容长按
         *
         * @param message
         */
        boolean onMessageContentLongClick(Message message);

        /**
         * 当点击消息发送失败视图
         *
         * @param message
         */
        void onMessageFailedViewClick(Message message);


        void onActivityMessageFunClick(Message message);

        /**
         * 点击头像事件
         *
         * @param message
         */
        void onMessageUserPortraitClick(Message message);

        /**
         * 点击播放预览
         *
         * @param sayHelloText
         */

        void onSendPlaySayHi(String sayHelloText);

        /**
         * 发送 文本打招呼
         *
         * @param text
         */
        void onSendMessageClick(String text);

        /**
         * 请求用户基本数据
         *
         * @param userId
         */
        void requestUser(long userId);

        /**
         * Carries both an activity id and a ready-built Message, unlike onSendMessageClick and
         * onSendPlaySayHi, which pass only text.
         */
        void onSendSayHelloMsg(String activityId, Message sayHelloMsg);

    }


}
