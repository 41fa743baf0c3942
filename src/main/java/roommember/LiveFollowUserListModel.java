/*
 * Loads the current user's follow list page by page. A static performanceId serves as a paging
 * cursor: each reply's value feeds the next request. A refresh clears it to start over. Each reply
 * also triggers any prompt it carries and is converted to the app's response type.
 */
package roommember;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveFollowUserListContract;
import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.functions.Function;

import app.live.roommember.LiveFollowUserConverter;
import io.reactivex.Observable;

public class LiveFollowUserListModel extends BaseModel implements LiveFollowUserListContract.IModel {
    // Last performanceId from the server, sent with the next request; reset on refresh.
    public static String performanceId = "";

    /**
     * The cursor only advances when the reply has a performanceId. A reply without one keeps the
     * previous cursor, so the next page repeats it.
     */
    public static LiveMyFollowUserListResponse convertResponse(LZLiveBusinessPtlbuf.ResponseMyFollowUserList responseMyFollowUserList) {
        MethodTracer.i(17088);
        if (responseMyFollowUserList.hasPerformanceId()) {
            performanceId = responseMyFollowUserList.getPerformanceId();
        }
        if (responseMyFollowUserList.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(responseMyFollowUserList.getPrompt());
        }
        LiveMyFollowUserListResponse liveMyFollowUserListResponse = LiveFollowUserConverter.INSTANCE.toLiveMyFollowUserListResponse(responseMyFollowUserList);
        MethodTracer.o(17088);
        return liveMyFollowUserListResponse;
    }

    @Override // com.zentezo.hy.live.service.roomMember.mvp.contract.LiveFollowUserListContract.IModel
    public Observable fetchMyFollowUserList(boolean refresh) {
        MethodTracer.i(17087);
        // Clearing the cursor first means a refresh always asks for the first page with an empty
        // id.
        if (refresh) {
            performanceId = "";
        }
        // Example: refresh=false after a reply with id "x" sends (2, "x"). The cursor is read when
        // this method is called, not when the Observable is subscribed.
        Observable map = LiveUserRepository.Companion.get().fetchMyFollowUserList(refresh ? 1 : 2, performanceId)
                .map((Function<LZLiveBusinessPtlbuf.ResponseMyFollowUserList, LiveMyFollowUserListResponse>) responseMyFollowUserList -> convertResponse(responseMyFollowUserList));
        MethodTracer.o(17087);
        return map;
    }
}
