/*
 * Forwards a user-info query to LiveUserRepository and passes the caller's list in a fresh copy.
 */
package roommember;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserInfoContract;
import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class LiveUserInfoModel extends BaseModel implements LiveUserInfoContract.IModel {
    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserInfoContract.IModel
    public Observable fetchLiveUserInfo(long liveId, long userId, List userList) {
        MethodTracer.i(17096);
        // The repository gets its own ArrayList, so later changes to the caller's list do not
        // reach the request. A null userList makes addAll throw NullPointerException.
        List userListCopy = new ArrayList<>();
        userListCopy.addAll(userList);
        Observable fetchLiveUserInfo = LiveUserRepository.Companion.get().fetchLiveUserInfo(liveId, userId, userListCopy);
        MethodTracer.o(17096);
        return fetchLiveUserInfo;
    }
}
