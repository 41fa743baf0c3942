/*
 * Forwards each social-relation request to SocialUserBusinessManager.get(), looking the manager up
 * again on every call and keeping no state of its own. The caller's arguments and Continuation
 * reach the manager in the same order, and its return value comes back unchanged.
 */
package app.social;

import com.zentezo.hy.basic.router.provider.social.ISocialManagerModuleService;

import java.util.List;

import app.registry.AccompanyModuleBase;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.SocialUserBusinessManager;
import kotlin.coroutines.Continuation;

/**
 * <p>关系系统实现类 实现ISocialManagerModuleService接口，请求交给 SocialUserBusinessManager</p>
 */

public final class SocialManagerServiceImpl extends AccompanyModuleBase implements ISocialManagerModuleService {

    /**
     * Each method implements a Kotlin suspend function, so the Continuation comes last and the
     * return value is the result itself, or the suspended marker while SocialUserBusinessManager's
     * request is on its way.
     */
    @Override
    public Object requestCustomManagerList(Continuation continuation) {
        return SocialUserBusinessManager.get().requestCustomManagerList(continuation);
    }

    @Override
    public Object requestUserStatusList(List userIds, boolean forceRefresh, Continuation continuation) {
        // userIds is passed on as the same raw List object, not a copy.
        return SocialUserBusinessManager.get().requestUserStatusList(userIds, forceRefresh, continuation);
    }

    @Override
    public Object requestFollowUser(long userId, int operation, Continuation continuation) {
        return SocialUserBusinessManager.get().requestFollowUser(userId, operation, continuation);
    }

    @Override
    public Object requestUserRelationshipList(long userId, int type, int size, String cursor, Continuation continuation) {
        // size and cursor go to the manager unchanged; this class does not track which page was
        // last fetched.
        return SocialUserBusinessManager.get().requestUserRelationshipList(userId, type, size, cursor, continuation);
    }

    @Override
    public Object requestUserPlusInfo(long userId, Continuation continuation) {
        return SocialUserBusinessManager.get().requestUserPlusInfo(userId, continuation);
    }

    @Override
    public Object requestUserTargetInfo(long userId, long targetId, int type, Continuation continuation) {
        // userId, targetId and type keep their order, so swapping the two longs at a call site
        // would not be caught here.
        return SocialUserBusinessManager.get().requestUserTargetInfo(userId, targetId, type, continuation);
    }
}
