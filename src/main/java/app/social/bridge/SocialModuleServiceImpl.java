/*
 * Exposes the social module's UI entry points behind ISocialModuleService, so other modules can
 * use them without importing the classes. Each method returns a fragment, listener, activity class
 * or intent, or starts a page or dialog, mostly by delegating to that screen's own factory or
 * starter. Invite-friends requests are handed on to the user module's service when it is present.
 */
package app.social.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.conversation.list.ui.activity.SocialConversationListStrangerActivity;
import com.zentezo.heiye.social.conversation.list.ui.fragment.SocialConversationListFragment;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleService;
import com.zentezo.hy.basic.router.provider.user.IUserModuleService;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.dialog.SocialGroupChatDetailInfoDialog;

import session.SessionUserChangedListener;

public class SocialModuleServiceImpl implements ISocialModuleService {
    @Override
    public Fragment getConversationFragment() {
        MethodTracer.i(23488);
        // Creates a new fragment through the companion factory on every call, so callers must not
        // expect a shared instance.
        SocialConversationListFragment newInstance = SocialConversationListFragment.Companion.newInstance();
        MethodTracer.o(23488);
        return newInstance;
    }

    @Override
    public SessionDBHelper.OnSessionUserChangedListener getOnSessionUserChangedListenerImpl() {
        MethodTracer.i(23487);
        // A new listener is built on each call, so calling twice gives two independent listeners.
        SessionUserChangedListener sessionUserChangedListener = new SessionUserChangedListener();
        MethodTracer.o(23487);
        return sessionUserChangedListener;
    }

    @Override
    public Class getPrivateChatActivityClass() {
        return PrivateChatActivity.class;
    }

    @Override
    public Class getStrangerConversationActivityClass() {
        return SocialConversationListStrangerActivity.class;
    }

    @Override
    public Intent getStrangerConversationIntent(Context context) {
        MethodTracer.i(23491);
        Intent createIntent = SocialConversationListStrangerActivity.Companion.createIntent(context);
        MethodTracer.o(23491);
        return createIntent;
    }

    @Override
    public void startGroupDetailInfoDialog(FragmentActivity fragmentActivity, Long groupId, Long ownerId, String groupName, String groupPortrait, boolean isJoined) {
        MethodTracer.i(23493);
        // groupId and ownerId are unboxed with longValue, so passing null for either throws
        // NullPointerException before the dialog is built.
        SocialGroupChatDetailInfoDialog socialGroupChatDetailInfoDialog = new SocialGroupChatDetailInfoDialog(fragmentActivity, groupId.longValue(), ownerId.longValue(), groupName, groupPortrait, isJoined);
        socialGroupChatDetailInfoDialog.show();
        MethodTracer.o(23493);
    }

    @Override
    public void startInviteFriendsPage(Context context, int source, long targetId) {
        MethodTracer.i(23492);
        // The user module service may be absent; in that case the request is silently dropped
        // rather than failing.
        IUserModuleService iUserModuleService = ModuleServiceUtil.UserService.userModuleService;
        if (iUserModuleService != null) {
            iUserModuleService.startInviteFriendsPage(context, source);
        }
        MethodTracer.o(23492);
    }

    @Override
    public void startPrivateChatActivity(Context context, long userId) {
        MethodTracer.i(23490);
        // Always tags the chat with the source string "others"; the order-service entry below uses
        // a separate starter instead.
        context.startActivity(PrivateChatActivity.intentFor(context, userId, "others"));
        MethodTracer.o(23490);
    }

    @Override
    public void startPrivateChatActivityForOrderService(Context context, long userId, long orderId) {
        MethodTracer.i(23489);
        // Starts the chat through the activity's own static starter with the order id, rather than
        // building an intent here and calling context.startActivity.
        PrivateChatActivity.startFromIncompleteOrderDialog(context, userId, orderId);
        MethodTracer.o(23489);
    }
}
