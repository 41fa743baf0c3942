/*
 * Thin model for the user card. Every method forwards its arguments to the shared
 * LiveUserRepository and returns the resulting Observable unchanged. There is no caching, mapping
 * or threading here, so subscription and error handling are the caller's job.
 */
package roommember;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract;
import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository;

import io.reactivex.Observable;

/**
 * The class holds no state, so each call reaches the repository through Companion.get() afresh.
 */
public class LiveUserCardModel extends BaseModel implements LiveUserCardContract.IModel {
    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveEntertainmentAuthCards(long userId) {
        MethodTracer.i(17094);
        Observable fetchLiveEntertainmentAuthCards = LiveUserRepository.Companion.get().fetchLiveEntertainmentAuthCards(userId);
        MethodTracer.o(17094);
        return fetchLiveEntertainmentAuthCards;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveKickUserOperation(long liveId, long userId) {
        MethodTracer.i(17092);
        // Kick and unkick share one repository call and differ only in the third argument: 1 here,
        // 2 in fetchLiveUnKickUserOperation.
        Observable fetchLiveKickUserOperation = LiveUserRepository.Companion.get().fetchLiveKickUserOperation(liveId, userId, 1);
        MethodTracer.o(17092);
        return fetchLiveKickUserOperation;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveManageUser(long liveId, int role, long userId, int operation) {
        MethodTracer.i(17090);
        // All four arguments go through in the same order they arrive. role and operation are not
        // checked or mapped here.
        Observable fetchLiveManageUser = LiveUserRepository.Companion.get().fetchLiveManageUser(liveId, role, userId, operation);
        MethodTracer.o(17090);
        return fetchLiveManageUser;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveSettingManager(long liveId, long userId, int operation) {
        MethodTracer.i(17095);
        // Like fetchLiveManageUser, but without a role. operation is forwarded as given.
        Observable fetchLiveSettingManager = LiveUserRepository.Companion.get().fetchLiveSettingManager(liveId, userId, operation);
        MethodTracer.o(17095);
        return fetchLiveSettingManager;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveUnKickUserOperation(long liveId, long userId) {
        MethodTracer.i(17093);
        // The same call as kick with 2 as the third argument, so any change to that call affects
        // both actions.
        Observable fetchLiveKickUserOperation = LiveUserRepository.Companion.get().fetchLiveKickUserOperation(liveId, userId, 2);
        MethodTracer.o(17093);
        return fetchLiveKickUserOperation;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveUserPlus(long userId) {
        MethodTracer.i(17091);
        // Passes userId straight through and returns the repository's Observable as is.
        Observable fetchLiveUserPlus = LiveUserRepository.Companion.get().fetchLiveUserPlus(userId);
        MethodTracer.o(17091);
        return fetchLiveUserPlus;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract.IModel
    public Observable fetchLiveUserTargetInfo(long liveId, long targetUserId) {
        MethodTracer.i(17089);
        // The third argument is fixed at 2, and callers cannot change it through this interface.
        Observable fetchLiveUserTargetInfo = LiveUserRepository.Companion.get().fetchLiveUserTargetInfo(liveId, targetUserId, 2);
        MethodTracer.o(17089);
        return fetchLiveUserTargetInfo;
    }
}
