package com.zentezo.hy.basic.router.provider.social;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 社交模块对外提供能力
 */
public interface ISocialModuleService extends IBaseService {

    /**
     * IM底层依赖层 {@link SessionDBHelper.OnSessionUserChangedListener}
     *
     * @return SessionDBHelper.OnSessionUserChangedListener
     */
    SessionDBHelper.OnSessionUserChangedListener getOnSessionUserChangedListenerImpl();

    /**
     * 获取私信聊天界面的Class
     */
    Class<? extends AppCompatActivity> getPrivateChatActivityClass();

    /**
     * 获取陌生人会话的界面Class
     *
     * @return Class<? extends AppCompatActivity>
     */
    Class<? extends AppCompatActivity> getStrangerConversationActivityClass();

    /**
     * 构造会话界面的Fragment
     *
     * @return Fragment
     */
    Fragment getConversationFragment();

    /**
     * @param context     Context
     * @param userId      目标userId
     */
    void startPrivateChatActivity(Context context, long userId);

    /**
     * @param context Context
     */
    Intent getStrangerConversationIntent(Context context);

    /**
     * 打开邀请好友页面
     *
     * @param context context
     * @param source  来源
     */
    void startInviteFriendsPage(Context context, int source, long sceneId);

    /**
     * @param activity
     * @param applyId
     * @param senderId
     */
    void startPrivateChatActivityForOrderService(Context activity, long applyId, long senderId);

    void startGroupDetailInfoDialog(@NotNull FragmentActivity activity, Long fromUser, Long ownerUserId, String groupName, String groupAvatar, boolean isMuted);
}
