/*
 * Answers the social module's navigation contract with no effect: the four start methods open
 * nothing, and every getter returns null, whether intent, fragment, activity class or session
 * listener.
 */
package app.social;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.basic.router.provider.social.ISocialModuleService;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.registry.AccompanyModuleBase;

public class SocialServiceImpl extends AccompanyModuleBase implements ISocialModuleService {
    @Override
    public void startPrivateChatActivity(Context context, long userId) {

    }

    /**
     * The join-verification flag and all ids are ignored; no dialog is shown.
     */
    @Override
    public void startGroupDetailInfoDialog(FragmentActivity activity, Long userId, Long roomId, String requestId, String targetId, boolean
            joinGroupVerify) {

    }

    @Override
    public void startInviteFriendsPage(Context context, int type, long roomId) {

    }

    @Override
    public void startPrivateChatActivityForOrderService(Context context, long userId, long orderId) {

    }

    @Override
    public Intent getStrangerConversationIntent(Context context) {

        // Returns null, so a caller that would start this intent must check it first.
        return null;
    }

    @Override
    public Fragment getConversationFragment() {

        return null;
    }

    @Override
    public Class getPrivateChatActivityClass() {

        return null;
    }

    @Override
    public Class getStrangerConversationActivityClass() {

        return null;
    }

    @Override
    public SessionDBHelper.OnSessionUserChangedListener getOnSessionUserChangedListenerImpl() {

        // No OnSessionUserChangedListener is provided, so code registering it must handle null.
        return null;
    }


}
