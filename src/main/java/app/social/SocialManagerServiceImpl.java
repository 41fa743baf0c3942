package app.social;

import com.zentezo.hy.basic.router.provider.social.ISocialManagerModuleService;

import java.util.List;

import app.registry.AccompanyModuleBase;
import kotlin.coroutines.Continuation;

/**
 * <p>关系系统实现类 实现ISocialManagerModuleService接口，所有请求均返回 null</p>
 */

public final class SocialManagerServiceImpl extends AccompanyModuleBase implements ISocialManagerModuleService {

    /**
     * Each method implements a Kotlin suspend function, so the Continuation comes last and the
     * return value is the result itself. Returning null ends the call at once with a null result,
     * and the continuation is never resumed.
     */
    @Override
    public Object requestCustomManagerList(Continuation continuation) {
        return null;
    }

    @Override
    public Object requestUserStatusList(List userIds, boolean forceRefresh, Continuation continuation) {
        return null;
    }

    @Override
    public Object requestFollowUser(long userId, int operation, Continuation continuation) {
        return null;
    }

    @Override
    public Object requestUserRelationshipList(long userId, int type, int size, String cursor, Continuation continuation) {
        return null;
    }

    @Override
    public Object requestUserPlusInfo(long userId, Continuation continuation) {
        return null;
    }

    @Override
    public Object requestUserTargetInfo(long userId, long targetId, int type, Continuation continuation) {
        return null;
    }
}
