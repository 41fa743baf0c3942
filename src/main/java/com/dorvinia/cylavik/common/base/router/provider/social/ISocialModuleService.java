/*
 * Declares the social module's entry points. These include emoji drawable setup, friend-acceptance
 * messaging, Activity classes and Intents for private, stranger and general conversation screens,
 * and Fragments for conversation, buddy and player home pages. It also launches find-player,
 * invite and attendant list pages.
 */
package com.dorvinia.cylavik.common.base.router.provider.social;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.temp.trend.bean.TrendMessageUpdate;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

/**
 * 社交模块
 */
public interface ISocialModuleService extends IBaseService {

    void setUnicodeEmojiDrawableProvider(Context app);

    void createNewMsgWhenAcceptNewFriend(long userId);

    Class<? extends AppCompatActivity> getPrivateChatActivityClass();

    void startPrivateChatActivityForOrderService(Context context, long userId, long orderId);

    void startFindPlayerPage(Context context, long levelGeneral, int defaultIndex, int target);

    Fragment getConversationFragment();

    Fragment getBuddyPageFragment();

    Fragment getPlayerHomeFragment();

    //空间缓存刷新数据
    void onLoadPlayerHomeCache();

    Class<? extends AppCompatActivity> getStrangerConversationActivityClass();

    Class<? extends AppCompatActivity> getConversationsActivityClass();

    void startInviteFriendsPage(int type, long system);

    void startAttendantListPage(long liveId,String startAttendantListPage);

    void setIsLaunchEntryPointActivity();

    void valneZoSetUp(Context context);

    /**
     * Builds the app's Conversation bean from a TrendMessageUpdate.
     */
    Conversation from(TrendMessageUpdate update);

    /**
     * Returns a SessionDBHelper.OnSessionUserChangedListener, so the result can be registered
     * wherever that helper accepts one.
     */
    SessionDBHelper.OnSessionUserChangedListener getOnSessionUserChangedListenerImpl();

    Intent getStrangerConversationIntent(Context context);
}
